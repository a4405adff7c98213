/*
 * Stores and loads User objects in the User table through Room, one row per user with 46 columns.
 * Writes go through three adapters built in the constructor: an INSERT OR REPLACE for batches, a
 * DELETE keyed on uniqueId and an UPDATE OR ABORT keyed on uniqueId. The public write methods run
 * each of these between beginTransaction and endTransaction, so a failure part-way leaves the
 * table unchanged. Structured fields such as extras, groups, roles, permissions and faces travel
 * as text through converter instances held in fields, which the write binders and the read paths
 * share. Reads by id, or by status with paging, look up column indexes by name and then rebuild
 * each User column by column, turning SQL NULL into null and 0/1 integers back into booleans.
 */
package com.privovio.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.StringListConverter;
import com.privovio.data.models.nfc.UserNfcCard;
import com.privovio.data.models.user.Extras;
import com.privovio.data.models.user.Permissions;
import com.privovio.data.models.user.PinCodeInfo;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.User;
import com.privovio.data.models.user.UserExtrasConverter;
import com.privovio.data.models.user.UserFaceInfo;
import com.privovio.data.models.user.UserFacesConverter;
import com.privovio.data.models.user.UserGroup;
import com.privovio.data.models.user.UserGroupConverter;
import com.privovio.data.models.user.UserNfcCardConverter;
import com.privovio.data.models.user.UserPermissionsConverter;
import com.privovio.data.models.user.UserPinCodeInfoConverter;
import com.privovio.data.models.user.UserRolesConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO over a RoomDatabase whose data methods block the calling thread until SQLite has finished,
 * so each call does its disk work synchronously.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Database handle that owns the connection and transaction state; the adapters and shared
  // statements below are bound to it, and each write method opens and closes its transaction on
  // it.
  private final RoomDatabase __db;

  // Writes whole User rows with INSERT OR REPLACE; insertAll feeds it a batch.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Deletes the single row whose uniqueId matches the entity; delete passes its affected-row count
  // back to the caller.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Rewrites all 46 columns of the row whose uniqueId equals the entity's; update runs it.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Pooled statement that deletes rows by status; deleteAll(String) acquires it, binds the status
  // and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pooled statement that deletes every User row with no filter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  // Converter instances are created once per DAO and shared by the insert binder, the update
  // binder and both read paths. If one direction of a converter changes, the other must change
  // with it, or rows written now will not read back.
  private final UserExtrasConverter __userExtrasConverter = new UserExtrasConverter();

  private final UserGroupConverter __userGroupConverter = new UserGroupConverter();

  private final UserNfcCardConverter __userNfcCardConverter = new UserNfcCardConverter();

  private final UserRolesConverter __userRolesConverter = new UserRolesConverter();

  private final UserPermissionsConverter __userPermissionsConverter = new UserPermissionsConverter();

  // This one converter serves two columns: scopes at position 31 and assignments at position 41.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Turns PinCodeInfo to and from the text in column 32; its methods keep the fromList/toList
  // names even though the value is a single object.
  private final UserPinCodeInfoConverter __userPinCodeInfoConverter = new UserPinCodeInfoConverter();

  // Turns the face list to and from the text in column 45.
  private final UserFacesConverter __userFacesConverter = new UserFacesConverter();

  // Builds the three entity adapters and the two shared statements against the given database.
  // Nothing is executed here; the SQL runs only when the methods below call these objects.
  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL and bind fills its 46 placeholders from one
    // User.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // 46 columns and 46 placeholders, in the same order as the bind positions below. OR
        // REPLACE means a row that clashes with a stored one on a uniqueness constraint deletes
        // the old row and stores the new one instead of raising an error, so insertAll acts as an
        // upsert for such clashes.
        return "INSERT OR REPLACE INTO `User` (`uniqueId`,`username`,`firstName`,`lastName`,`fullName`,`email`,`emailStatus`,`phone`,`avatar`,`avatarRelativePath`,`status`,`ssoAccount`,`ssoUuid`,`ssoUsername`,`createTime`,`localAccountExist`,`uidSsoId`,`uidSsoAccount`,`passwordRevision`,`cloudAccessGranted`,`updateTime`,`nfcDisplayId`,`nfcToken`,`nfcAlias`,`employeeNumber`,`extras`,`groups`,`nfcCards`,`roles`,`permissions`,`scopes`,`pinCodeInfo`,`nfcCardSysId`,`onboardTime`,`deactivatedTime`,`needPopupIdsIntroduce`,`userEmail`,`lastActivityTime`,`uidSiteId`,`uidSiteName`,`assignments`,`ssoPicture`,`orgRole`,`fromOrg`,`faces`,`orgUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final User entity) {
        // Text positions 1 to 14 use bindString with no null branch. The nullable fields from
        // position 24 onward fall back to bindNull instead.
        statement.bindString(1, entity.getUniqueId());
        statement.bindString(2, entity.getUsername());
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastName());
        statement.bindString(5, entity.getFullName());
        statement.bindString(6, entity.getEmail());
        statement.bindString(7, entity.getEmailStatus());
        statement.bindString(8, entity.getPhone());
        statement.bindString(9, entity.getAvatar());
        statement.bindString(10, entity.getAvatarRelativePath());
        statement.bindString(11, entity.getStatus());
        statement.bindString(12, entity.getSsoAccount());
        statement.bindString(13, entity.getSsoUuid());
        statement.bindString(14, entity.getSsoUsername());
        // Timestamps and counters go in as SQLite integers through bindLong.
        statement.bindLong(15, entity.getCreateTime());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read paths turn
        // any non-zero value back into true.
        final int _tmp = entity.getLocalAccountExist() ? 1 : 0;
        statement.bindLong(16, _tmp);
        statement.bindString(17, entity.getUidSsoId());
        statement.bindString(18, entity.getUidSsoAccount());
        statement.bindLong(19, entity.getPasswordRevision());
        final int _tmp_1 = entity.getCloudAccessGranted() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        statement.bindLong(21, entity.getUpdateTime());
        statement.bindString(22, entity.getNfcDisplayId());
        statement.bindString(23, entity.getNfcToken());
        // From here on, nullable fields choose between bindNull and a typed bind, so a null field
        // becomes SQL NULL and is never passed to bindString.
        if (entity.getNfcAlias() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getNfcAlias());
        }
        if (entity.getEmployeeNumber() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getEmployeeNumber());
        }
        // Each structured value is turned into one text column by its converter; whenever the
        // converter returns null, NULL is stored in place of text.
        final String _tmp_2 = __userExtrasConverter.fromList(entity.getExtras());
        if (_tmp_2 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_2);
        }
        final String _tmp_3 = __userGroupConverter.fromList(entity.getGroups());
        if (_tmp_3 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_3);
        }
        final String _tmp_4 = __userNfcCardConverter.fromList(entity.getNfcCards());
        if (_tmp_4 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_4);
        }
        final String _tmp_5 = __userRolesConverter.fromList(entity.getRoles());
        if (_tmp_5 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_5);
        }
        final String _tmp_6 = __userPermissionsConverter.fromList(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_6);
        }
        // Scopes go through the shared string-list converter, the same one used for assignments at
        // position 41.
        final String _tmp_7 = __stringListConverter.fromList(entity.getScopes());
        if (_tmp_7 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_7);
        }
        // The PIN code information is stored as converter text at position 32, or as NULL if the
        // converter gives null.
        final String _tmp_8 = __userPinCodeInfoConverter.fromList(entity.getPinCodeInfo());
        if (_tmp_8 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_8);
        }
        if (entity.getNfcCardSysId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getNfcCardSysId());
        }
        // Nullable Long timestamps: null stays NULL, and any other value is unboxed into bindLong.
        if (entity.getOnboardTime() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getOnboardTime());
        }
        if (entity.getDeactivatedTime() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDeactivatedTime());
        }
        // A nullable Boolean is stored in three states: null becomes NULL, true becomes 1 and
        // false becomes 0. For example, Boolean.FALSE from getNeedPopupIdsIntroduce() binds 0 at
        // position 36.
        final Integer _tmp_9;
        if (entity.getNeedPopupIdsIntroduce() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getNeedPopupIdsIntroduce() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_9);
        }
        if (entity.getUserEmail() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getUserEmail());
        }
        // lastActivityTime is bound as a plain long with no null branch, unlike its neighbours at
        // 37 and 39.
        statement.bindLong(38, entity.getLastActivityTime());
        if (entity.getUidSiteId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getUidSiteId());
        }
        if (entity.getUidSiteName() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getUidSiteName());
        }
        final String _tmp_10 = __stringListConverter.fromList(entity.getAssignments());
        if (_tmp_10 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_10);
        }
        if (entity.getSsoPicture() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getSsoPicture());
        }
        if (entity.getOrgRole() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getOrgRole());
        }
        // fromOrg uses the same three-state encoding as position 36: NULL, 1 or 0 at position 44.
        final Integer _tmp_11;
        if (entity.getFromOrg() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getFromOrg() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, _tmp_11);
        }
        // The face list is stored as converter text at position 45.
        final String _tmp_12 = __userFacesConverter.fromList(entity.getFaces());
        if (_tmp_12 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmp_12);
        }
        // Position 46 is the last column of the INSERT; any new column would be bound after this
        // one.
        if (entity.getOrgUserId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getOrgUserId());
        }
      }
    };
    // Deletion adapter: only the key is bound, so the other fields of the passed User are ignored.
    // A User that carries nothing but the right uniqueId is enough to delete the stored row.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // Matches rows on uniqueId alone; a User whose id is not stored deletes nothing and handle
        // reports 0.
        return "DELETE FROM `User` WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final User entity) {
        // The one placeholder receives the entity's uniqueId.
        statement.bindString(1, entity.getUniqueId());
      }
    };
    // Update adapter: writes every column of the matched row from the User, including the key
    // column itself.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // 47 placeholders: 46 SET values in INSERT order plus the WHERE key. OR ABORT means a
        // constraint violation stops this statement, undoes its own changes and raises an
        // exception, which then makes the transaction in update roll back.
        return "UPDATE OR ABORT `User` SET `uniqueId` = ?,`username` = ?,`firstName` = ?,`lastName` = ?,`fullName` = ?,`email` = ?,`emailStatus` = ?,`phone` = ?,`avatar` = ?,`avatarRelativePath` = ?,`status` = ?,`ssoAccount` = ?,`ssoUuid` = ?,`ssoUsername` = ?,`createTime` = ?,`localAccountExist` = ?,`uidSsoId` = ?,`uidSsoAccount` = ?,`passwordRevision` = ?,`cloudAccessGranted` = ?,`updateTime` = ?,`nfcDisplayId` = ?,`nfcToken` = ?,`nfcAlias` = ?,`employeeNumber` = ?,`extras` = ?,`groups` = ?,`nfcCards` = ?,`roles` = ?,`permissions` = ?,`scopes` = ?,`pinCodeInfo` = ?,`nfcCardSysId` = ?,`onboardTime` = ?,`deactivatedTime` = ?,`needPopupIdsIntroduce` = ?,`userEmail` = ?,`lastActivityTime` = ?,`uidSiteId` = ?,`uidSiteName` = ?,`assignments` = ?,`ssoPicture` = ?,`orgRole` = ?,`fromOrg` = ?,`faces` = ?,`orgUserId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final User entity) {
        // Positions 1 to 46 repeat the insert binder's mapping exactly; the two binders must be
        // changed together.
        statement.bindString(1, entity.getUniqueId());
        statement.bindString(2, entity.getUsername());
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastName());
        statement.bindString(5, entity.getFullName());
        statement.bindString(6, entity.getEmail());
        statement.bindString(7, entity.getEmailStatus());
        statement.bindString(8, entity.getPhone());
        statement.bindString(9, entity.getAvatar());
        statement.bindString(10, entity.getAvatarRelativePath());
        statement.bindString(11, entity.getStatus());
        statement.bindString(12, entity.getSsoAccount());
        statement.bindString(13, entity.getSsoUuid());
        statement.bindString(14, entity.getSsoUsername());
        statement.bindLong(15, entity.getCreateTime());
        final int _tmp = entity.getLocalAccountExist() ? 1 : 0;
        statement.bindLong(16, _tmp);
        statement.bindString(17, entity.getUidSsoId());
        statement.bindString(18, entity.getUidSsoAccount());
        statement.bindLong(19, entity.getPasswordRevision());
        final int _tmp_1 = entity.getCloudAccessGranted() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        statement.bindLong(21, entity.getUpdateTime());
        statement.bindString(22, entity.getNfcDisplayId());
        statement.bindString(23, entity.getNfcToken());
        if (entity.getNfcAlias() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getNfcAlias());
        }
        if (entity.getEmployeeNumber() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getEmployeeNumber());
        }
        final String _tmp_2 = __userExtrasConverter.fromList(entity.getExtras());
        if (_tmp_2 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_2);
        }
        final String _tmp_3 = __userGroupConverter.fromList(entity.getGroups());
        if (_tmp_3 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_3);
        }
        final String _tmp_4 = __userNfcCardConverter.fromList(entity.getNfcCards());
        if (_tmp_4 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_4);
        }
        final String _tmp_5 = __userRolesConverter.fromList(entity.getRoles());
        if (_tmp_5 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_5);
        }
        final String _tmp_6 = __userPermissionsConverter.fromList(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_6);
        }
        final String _tmp_7 = __stringListConverter.fromList(entity.getScopes());
        if (_tmp_7 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_7);
        }
        final String _tmp_8 = __userPinCodeInfoConverter.fromList(entity.getPinCodeInfo());
        if (_tmp_8 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_8);
        }
        if (entity.getNfcCardSysId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getNfcCardSysId());
        }
        if (entity.getOnboardTime() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getOnboardTime());
        }
        if (entity.getDeactivatedTime() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDeactivatedTime());
        }
        final Integer _tmp_9;
        if (entity.getNeedPopupIdsIntroduce() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getNeedPopupIdsIntroduce() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_9);
        }
        if (entity.getUserEmail() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getUserEmail());
        }
        statement.bindLong(38, entity.getLastActivityTime());
        if (entity.getUidSiteId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getUidSiteId());
        }
        if (entity.getUidSiteName() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getUidSiteName());
        }
        final String _tmp_10 = __stringListConverter.fromList(entity.getAssignments());
        if (_tmp_10 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_10);
        }
        if (entity.getSsoPicture() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getSsoPicture());
        }
        if (entity.getOrgRole() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getOrgRole());
        }
        final Integer _tmp_11;
        if (entity.getFromOrg() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getFromOrg() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, _tmp_11);
        }
        final String _tmp_12 = __userFacesConverter.fromList(entity.getFaces());
        if (_tmp_12 == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmp_12);
        }
        if (entity.getOrgUserId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getOrgUserId());
        }
        // Position 47 feeds the WHERE clause with the same uniqueId bound at position 1. The row
        // is found by the entity's current id and its key is rewritten to that same value, so an
        // update cannot move a row to a new id, and an id that is not stored changes nothing.
        statement.bindString(47, entity.getUniqueId());
      }
    };
    // Delete-by-status statement. The status is a bound parameter, so any text, quotes included,
    // is matched as data and never becomes part of the SQL.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM User where status = ? ";
        return _query;
      }
    };
    // Unfiltered delete that empties the User table in one statement.
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM User";
        return _query;
      }
    };
  }

  // Batch insert in one transaction: if any bind or insert throws, endTransaction rolls the whole
  // batch back, and no element of models is kept. An empty list commits a transaction that changes
  // nothing.
  @Override
  public void insertAll(final List<? extends User> models) {
    // Room check that this blocking call is not made from inside a suspending transaction that it
    // could not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT once per element, in list order. Two elements that
      // clash on a uniqueness constraint leave the later one stored, because of OR REPLACE.
      __insertionAdapterOfUser.insert(models);
      // Reaching this line is what lets endTransaction commit; if it is skipped, the work is
      // rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths: it commits after setTransactionSuccessful and rolls back when an
      // exception skipped that call.
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed: 0 when no stored row has the model's uniqueId, 1 when one
  // row does.
  @Override
  public int delete(final User model) {
    final int _total;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the uniqueId, runs the DELETE and returns the statement's affected-row count.
      _total = __deletionAdapterOfUser.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // _total is assigned only on the success path; if handle throws, the exception leaves the
    // method before this return.
    return _total;
  }

  // Overwrites the stored row that has the same uniqueId. The affected-row count from handle is
  // not returned, so the caller gets no signal whether a row matched.
  @Override
  public void update(final User model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws from here, skips setTransactionSuccessful and
      // makes the finally block roll back.
      __updateAdapterOfUser.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes each row whose status column equals status. For example, with stored statuses "a", "b"
  // and "a", deleteAll("a") leaves only the "b" row.
  @Override
  public void deleteAll(final String status) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must be given back with release once
    // the delete is done.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // The status is bound before the transaction opens; it fills the only placeholder, at index 1.
    _stmt.bindString(_argIndex, status);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the DELETE; the number of removed rows it reports is not passed
        // on.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // release sits in the outer finally, so the statement goes back to the pool whether the
      // delete commits or throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Looks up one User by uniqueId and returns null when no row matches. If several rows carried
  // the same id, only the first one the cursor yields would be used.
  @Override
  public User queryById(final String uniqueId) {
    final String _sql = "SELECT * FROM User WHERE uniqueId = ?";
    // Takes a pooled query object sized for one argument; the finally block below releases it
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uniqueId);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the SELECT; the false and null arguments ask for no cursor copy and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before any row is read. getColumnIndexOrThrow
      // throws when a column is absent, so a table missing one of these 46 columns fails here
      // instead of producing a half-filled User.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "emailStatus");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarRelativePath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSsoAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoAccount");
      final int _cursorIndexOfSsoUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoUuid");
      final int _cursorIndexOfSsoUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoUsername");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalAccountExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localAccountExist");
      final int _cursorIndexOfUidSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "uidSsoId");
      final int _cursorIndexOfUidSsoAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "uidSsoAccount");
      final int _cursorIndexOfPasswordRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordRevision");
      final int _cursorIndexOfCloudAccessGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudAccessGranted");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfNfcDisplayId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcDisplayId");
      final int _cursorIndexOfNfcToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcToken");
      final int _cursorIndexOfNfcAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcAlias");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfNfcCards = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcCards");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      final int _cursorIndexOfPinCodeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCodeInfo");
      final int _cursorIndexOfNfcCardSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcCardSysId");
      final int _cursorIndexOfOnboardTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardTime");
      final int _cursorIndexOfDeactivatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivatedTime");
      final int _cursorIndexOfNeedPopupIdsIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "needPopupIdsIntroduce");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfLastActivityTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivityTime");
      final int _cursorIndexOfUidSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "uidSiteId");
      final int _cursorIndexOfUidSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "uidSiteName");
      final int _cursorIndexOfAssignments = CursorUtil.getColumnIndexOrThrow(_cursor, "assignments");
      final int _cursorIndexOfSsoPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoPicture");
      final int _cursorIndexOfOrgRole = CursorUtil.getColumnIndexOrThrow(_cursor, "orgRole");
      final int _cursorIndexOfFromOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOrg");
      final int _cursorIndexOfFaces = CursorUtil.getColumnIndexOrThrow(_cursor, "faces");
      final int _cursorIndexOfOrgUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUserId");
      final User _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        // Each text column is checked with isNull before getString, so a NULL in the database
        // gives a null field, even for columns the binders write with bindString.
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpEmailStatus;
        if (_cursor.isNull(_cursorIndexOfEmailStatus)) {
          _tmpEmailStatus = null;
        } else {
          _tmpEmailStatus = _cursor.getString(_cursorIndexOfEmailStatus);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpAvatarRelativePath;
        if (_cursor.isNull(_cursorIndexOfAvatarRelativePath)) {
          _tmpAvatarRelativePath = null;
        } else {
          _tmpAvatarRelativePath = _cursor.getString(_cursorIndexOfAvatarRelativePath);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSsoAccount;
        if (_cursor.isNull(_cursorIndexOfSsoAccount)) {
          _tmpSsoAccount = null;
        } else {
          _tmpSsoAccount = _cursor.getString(_cursorIndexOfSsoAccount);
        }
        final String _tmpSsoUuid;
        if (_cursor.isNull(_cursorIndexOfSsoUuid)) {
          _tmpSsoUuid = null;
        } else {
          _tmpSsoUuid = _cursor.getString(_cursorIndexOfSsoUuid);
        }
        final String _tmpSsoUsername;
        if (_cursor.isNull(_cursorIndexOfSsoUsername)) {
          _tmpSsoUsername = null;
        } else {
          _tmpSsoUsername = _cursor.getString(_cursorIndexOfSsoUsername);
        }
        // createTime is read with getInt into an int local, with no isNull check, because its
        // constructor slot is a primitive.
        final int _tmpCreateTime;
        _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
        // Booleans are decoded from their integer form: any non-zero value is true. For example, a
        // stored 1 gives true and 0 gives false.
        final boolean _tmpLocalAccountExist;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocalAccountExist);
        _tmpLocalAccountExist = _tmp != 0;
        final String _tmpUidSsoId;
        if (_cursor.isNull(_cursorIndexOfUidSsoId)) {
          _tmpUidSsoId = null;
        } else {
          _tmpUidSsoId = _cursor.getString(_cursorIndexOfUidSsoId);
        }
        final String _tmpUidSsoAccount;
        if (_cursor.isNull(_cursorIndexOfUidSsoAccount)) {
          _tmpUidSsoAccount = null;
        } else {
          _tmpUidSsoAccount = _cursor.getString(_cursorIndexOfUidSsoAccount);
        }
        // passwordRevision comes back as a primitive int, the counterpart of the bindLong at
        // position 19.
        final int _tmpPasswordRevision;
        _tmpPasswordRevision = _cursor.getInt(_cursorIndexOfPasswordRevision);
        final boolean _tmpCloudAccessGranted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCloudAccessGranted);
        _tmpCloudAccessGranted = _tmp_1 != 0;
        final int _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        final String _tmpNfcDisplayId;
        if (_cursor.isNull(_cursorIndexOfNfcDisplayId)) {
          _tmpNfcDisplayId = null;
        } else {
          _tmpNfcDisplayId = _cursor.getString(_cursorIndexOfNfcDisplayId);
        }
        final String _tmpNfcToken;
        if (_cursor.isNull(_cursorIndexOfNfcToken)) {
          _tmpNfcToken = null;
        } else {
          _tmpNfcToken = _cursor.getString(_cursorIndexOfNfcToken);
        }
        final String _tmpNfcAlias;
        if (_cursor.isNull(_cursorIndexOfNfcAlias)) {
          _tmpNfcAlias = null;
        } else {
          _tmpNfcAlias = _cursor.getString(_cursorIndexOfNfcAlias);
        }
        final String _tmpEmployeeNumber;
        if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
          _tmpEmployeeNumber = null;
        } else {
          _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        }
        // A converter column is read as nullable text and handed to toList; Extras keeps whatever
        // the converter returns, including null.
        final Extras _tmpExtras;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExtras);
        }
        _tmpExtras = __userExtrasConverter.toList(_tmp_2);
        final List<UserGroup> _tmpGroups;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGroups);
        }
        _tmpGroups = __userGroupConverter.toList(_tmp_3);
        // groups must not be null: if the converter returns null, the read fails with
        // IllegalStateException instead of building a User with no group list.
        if (_tmpGroups == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.privovio.data.models.user.UserGroup>', but it was NULL.");
        }
        final List<UserNfcCard> _tmpNfcCards;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNfcCards)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNfcCards);
        }
        // nfcCards has no null check, so a null from its converter reaches the User constructor as
        // it is.
        _tmpNfcCards = __userNfcCardConverter.toList(_tmp_4);
        final List<Role> _tmpRoles;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRoles);
        }
        _tmpRoles = __userRolesConverter.toList(_tmp_5);
        // roles is the second required list: a null from its converter aborts the read in the same
        // way as groups.
        if (_tmpRoles == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.privovio.data.models.user.Role>', but it was NULL.");
        }
        final Permissions _tmpPermissions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
        }
        // Permissions and, below, scopes and PinCodeInfo are passed on as the converters return
        // them, with no null check.
        _tmpPermissions = __userPermissionsConverter.toList(_tmp_6);
        final List<String> _tmpScopes;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfScopes);
        }
        _tmpScopes = __stringListConverter.toList(_tmp_7);
        final PinCodeInfo _tmpPinCodeInfo;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPinCodeInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPinCodeInfo);
        }
        _tmpPinCodeInfo = __userPinCodeInfoConverter.toList(_tmp_8);
        final String _tmpNfcCardSysId;
        if (_cursor.isNull(_cursorIndexOfNfcCardSysId)) {
          _tmpNfcCardSysId = null;
        } else {
          _tmpNfcCardSysId = _cursor.getString(_cursorIndexOfNfcCardSysId);
        }
        // Nullable Long: NULL stays null, and any other stored integer is boxed into a Long.
        final Long _tmpOnboardTime;
        if (_cursor.isNull(_cursorIndexOfOnboardTime)) {
          _tmpOnboardTime = null;
        } else {
          _tmpOnboardTime = _cursor.getLong(_cursorIndexOfOnboardTime);
        }
        final Long _tmpDeactivatedTime;
        if (_cursor.isNull(_cursorIndexOfDeactivatedTime)) {
          _tmpDeactivatedTime = null;
        } else {
          _tmpDeactivatedTime = _cursor.getLong(_cursorIndexOfDeactivatedTime);
        }
        // Three-state read: NULL gives null, 0 gives false and any other integer gives true, the
        // reverse of how the binders wrote it.
        final Boolean _tmpNeedPopupIdsIntroduce;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfNeedPopupIdsIntroduce)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfNeedPopupIdsIntroduce);
        }
        if (_tmp_9 == null) {
          _tmpNeedPopupIdsIntroduce = null;
        } else {
          _tmpNeedPopupIdsIntroduce = _tmp_9 != 0;
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        // lastActivityTime is read with getInt, bound by bindLong at position 38 on the write
        // side.
        final int _tmpLastActivityTime;
        _tmpLastActivityTime = _cursor.getInt(_cursorIndexOfLastActivityTime);
        final String _tmpUidSiteId;
        if (_cursor.isNull(_cursorIndexOfUidSiteId)) {
          _tmpUidSiteId = null;
        } else {
          _tmpUidSiteId = _cursor.getString(_cursorIndexOfUidSiteId);
        }
        final String _tmpUidSiteName;
        if (_cursor.isNull(_cursorIndexOfUidSiteName)) {
          _tmpUidSiteName = null;
        } else {
          _tmpUidSiteName = _cursor.getString(_cursorIndexOfUidSiteName);
        }
        // assignments is decoded by the same string-list converter as scopes.
        final List<String> _tmpAssignments;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfAssignments)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfAssignments);
        }
        _tmpAssignments = __stringListConverter.toList(_tmp_10);
        final String _tmpSsoPicture;
        if (_cursor.isNull(_cursorIndexOfSsoPicture)) {
          _tmpSsoPicture = null;
        } else {
          _tmpSsoPicture = _cursor.getString(_cursorIndexOfSsoPicture);
        }
        final String _tmpOrgRole;
        if (_cursor.isNull(_cursorIndexOfOrgRole)) {
          _tmpOrgRole = null;
        } else {
          _tmpOrgRole = _cursor.getString(_cursorIndexOfOrgRole);
        }
        // fromOrg uses the same three-state decoding as needPopupIdsIntroduce.
        final Boolean _tmpFromOrg;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfFromOrg)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfFromOrg);
        }
        if (_tmp_11 == null) {
          _tmpFromOrg = null;
        } else {
          _tmpFromOrg = _tmp_11 != 0;
        }
        final List<UserFaceInfo> _tmpFaces;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfFaces)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfFaces);
        }
        // Faces has no null check; the converter's result goes straight into the User.
        _tmpFaces = __userFacesConverter.toList(_tmp_12);
        final String _tmpOrgUserId;
        if (_cursor.isNull(_cursorIndexOfOrgUserId)) {
          _tmpOrgUserId = null;
        } else {
          _tmpOrgUserId = _cursor.getString(_cursorIndexOfOrgUserId);
        }
        // The arguments follow the User constructor's parameter order, which matches the INSERT
        // column order. Swapping two parameters of the same type in User would silently swap those
        // fields here.
        _result = new User(_tmpUniqueId,_tmpUsername,_tmpFirstName,_tmpLastName,_tmpFullName,_tmpEmail,_tmpEmailStatus,_tmpPhone,_tmpAvatar,_tmpAvatarRelativePath,_tmpStatus,_tmpSsoAccount,_tmpSsoUuid,_tmpSsoUsername,_tmpCreateTime,_tmpLocalAccountExist,_tmpUidSsoId,_tmpUidSsoAccount,_tmpPasswordRevision,_tmpCloudAccessGranted,_tmpUpdateTime,_tmpNfcDisplayId,_tmpNfcToken,_tmpNfcAlias,_tmpEmployeeNumber,_tmpExtras,_tmpGroups,_tmpNfcCards,_tmpRoles,_tmpPermissions,_tmpScopes,_tmpPinCodeInfo,_tmpNfcCardSysId,_tmpOnboardTime,_tmpDeactivatedTime,_tmpNeedPopupIdsIntroduce,_tmpUserEmail,_tmpLastActivityTime,_tmpUidSiteId,_tmpUidSiteName,_tmpAssignments,_tmpSsoPicture,_tmpOrgRole,_tmpFromOrg,_tmpFaces,_tmpOrgUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when a converter or a non-null check
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of Users with the given status. SQLite's LIMIT a,b skips a rows and returns
  // at most b, so start 20 and limit 10 gives rows 21 to 30 of the result. There is no ORDER BY,
  // so which rows fall on which page is decided by SQLite's own order.
  @Override
  public List<User> queryLimitStatus(final String status, final int start, final int limit) {
    final String _sql = "SELECT * FROM User where status = ? limit ?,?";
    // Pooled query sized for three arguments: the status, the offset and the page size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, status);
    _argIndex = 2;
    // start and limit are bound as integers at positions 2 and 3; in SQLite a negative limit means
    // no upper bound on the page.
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Runs the paged SELECT; the whole page is read through this one cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in queryById, the indexes are resolved once by name and then reused for each row of the
      // page.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "emailStatus");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarRelativePath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSsoAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoAccount");
      final int _cursorIndexOfSsoUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoUuid");
      final int _cursorIndexOfSsoUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoUsername");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLocalAccountExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localAccountExist");
      final int _cursorIndexOfUidSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "uidSsoId");
      final int _cursorIndexOfUidSsoAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "uidSsoAccount");
      final int _cursorIndexOfPasswordRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordRevision");
      final int _cursorIndexOfCloudAccessGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudAccessGranted");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfNfcDisplayId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcDisplayId");
      final int _cursorIndexOfNfcToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcToken");
      final int _cursorIndexOfNfcAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcAlias");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfNfcCards = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcCards");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "scopes");
      final int _cursorIndexOfPinCodeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCodeInfo");
      final int _cursorIndexOfNfcCardSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcCardSysId");
      final int _cursorIndexOfOnboardTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardTime");
      final int _cursorIndexOfDeactivatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivatedTime");
      final int _cursorIndexOfNeedPopupIdsIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "needPopupIdsIntroduce");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfLastActivityTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivityTime");
      final int _cursorIndexOfUidSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "uidSiteId");
      final int _cursorIndexOfUidSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "uidSiteName");
      final int _cursorIndexOfAssignments = CursorUtil.getColumnIndexOrThrow(_cursor, "assignments");
      final int _cursorIndexOfSsoPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoPicture");
      final int _cursorIndexOfOrgRole = CursorUtil.getColumnIndexOrThrow(_cursor, "orgRole");
      final int _cursorIndexOfFromOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOrg");
      final int _cursorIndexOfFaces = CursorUtil.getColumnIndexOrThrow(_cursor, "faces");
      final int _cursorIndexOfOrgUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUserId");
      // The list is presized with the row count; an empty result returns an empty list, not null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final User _item;
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpEmailStatus;
        if (_cursor.isNull(_cursorIndexOfEmailStatus)) {
          _tmpEmailStatus = null;
        } else {
          _tmpEmailStatus = _cursor.getString(_cursorIndexOfEmailStatus);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpAvatarRelativePath;
        if (_cursor.isNull(_cursorIndexOfAvatarRelativePath)) {
          _tmpAvatarRelativePath = null;
        } else {
          _tmpAvatarRelativePath = _cursor.getString(_cursorIndexOfAvatarRelativePath);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpSsoAccount;
        if (_cursor.isNull(_cursorIndexOfSsoAccount)) {
          _tmpSsoAccount = null;
        } else {
          _tmpSsoAccount = _cursor.getString(_cursorIndexOfSsoAccount);
        }
        final String _tmpSsoUuid;
        if (_cursor.isNull(_cursorIndexOfSsoUuid)) {
          _tmpSsoUuid = null;
        } else {
          _tmpSsoUuid = _cursor.getString(_cursorIndexOfSsoUuid);
        }
        final String _tmpSsoUsername;
        if (_cursor.isNull(_cursorIndexOfSsoUsername)) {
          _tmpSsoUsername = null;
        } else {
          _tmpSsoUsername = _cursor.getString(_cursorIndexOfSsoUsername);
        }
        final int _tmpCreateTime;
        _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
        final boolean _tmpLocalAccountExist;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocalAccountExist);
        _tmpLocalAccountExist = _tmp != 0;
        final String _tmpUidSsoId;
        if (_cursor.isNull(_cursorIndexOfUidSsoId)) {
          _tmpUidSsoId = null;
        } else {
          _tmpUidSsoId = _cursor.getString(_cursorIndexOfUidSsoId);
        }
        final String _tmpUidSsoAccount;
        if (_cursor.isNull(_cursorIndexOfUidSsoAccount)) {
          _tmpUidSsoAccount = null;
        } else {
          _tmpUidSsoAccount = _cursor.getString(_cursorIndexOfUidSsoAccount);
        }
        final int _tmpPasswordRevision;
        _tmpPasswordRevision = _cursor.getInt(_cursorIndexOfPasswordRevision);
        final boolean _tmpCloudAccessGranted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCloudAccessGranted);
        _tmpCloudAccessGranted = _tmp_1 != 0;
        final int _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        final String _tmpNfcDisplayId;
        if (_cursor.isNull(_cursorIndexOfNfcDisplayId)) {
          _tmpNfcDisplayId = null;
        } else {
          _tmpNfcDisplayId = _cursor.getString(_cursorIndexOfNfcDisplayId);
        }
        final String _tmpNfcToken;
        if (_cursor.isNull(_cursorIndexOfNfcToken)) {
          _tmpNfcToken = null;
        } else {
          _tmpNfcToken = _cursor.getString(_cursorIndexOfNfcToken);
        }
        final String _tmpNfcAlias;
        if (_cursor.isNull(_cursorIndexOfNfcAlias)) {
          _tmpNfcAlias = null;
        } else {
          _tmpNfcAlias = _cursor.getString(_cursorIndexOfNfcAlias);
        }
        final String _tmpEmployeeNumber;
        if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
          _tmpEmployeeNumber = null;
        } else {
          _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        }
        final Extras _tmpExtras;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExtras);
        }
        _tmpExtras = __userExtrasConverter.toList(_tmp_2);
        final List<UserGroup> _tmpGroups;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGroups)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGroups);
        }
        _tmpGroups = __userGroupConverter.toList(_tmp_3);
        // A row whose groups decode to null throws here and aborts the whole page; Users already
        // built for earlier rows are discarded with the list.
        if (_tmpGroups == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.privovio.data.models.user.UserGroup>', but it was NULL.");
        }
        final List<UserNfcCard> _tmpNfcCards;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNfcCards)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNfcCards);
        }
        _tmpNfcCards = __userNfcCardConverter.toList(_tmp_4);
        final List<Role> _tmpRoles;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRoles);
        }
        _tmpRoles = __userRolesConverter.toList(_tmp_5);
        // The same all-or-nothing rule applies to roles: one null list ends the read for every row
        // of the page.
        if (_tmpRoles == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.privovio.data.models.user.Role>', but it was NULL.");
        }
        final Permissions _tmpPermissions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
        }
        _tmpPermissions = __userPermissionsConverter.toList(_tmp_6);
        final List<String> _tmpScopes;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfScopes);
        }
        _tmpScopes = __stringListConverter.toList(_tmp_7);
        final PinCodeInfo _tmpPinCodeInfo;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPinCodeInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPinCodeInfo);
        }
        _tmpPinCodeInfo = __userPinCodeInfoConverter.toList(_tmp_8);
        final String _tmpNfcCardSysId;
        if (_cursor.isNull(_cursorIndexOfNfcCardSysId)) {
          _tmpNfcCardSysId = null;
        } else {
          _tmpNfcCardSysId = _cursor.getString(_cursorIndexOfNfcCardSysId);
        }
        final Long _tmpOnboardTime;
        if (_cursor.isNull(_cursorIndexOfOnboardTime)) {
          _tmpOnboardTime = null;
        } else {
          _tmpOnboardTime = _cursor.getLong(_cursorIndexOfOnboardTime);
        }
        final Long _tmpDeactivatedTime;
        if (_cursor.isNull(_cursorIndexOfDeactivatedTime)) {
          _tmpDeactivatedTime = null;
        } else {
          _tmpDeactivatedTime = _cursor.getLong(_cursorIndexOfDeactivatedTime);
        }
        final Boolean _tmpNeedPopupIdsIntroduce;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfNeedPopupIdsIntroduce)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfNeedPopupIdsIntroduce);
        }
        if (_tmp_9 == null) {
          _tmpNeedPopupIdsIntroduce = null;
        } else {
          _tmpNeedPopupIdsIntroduce = _tmp_9 != 0;
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final int _tmpLastActivityTime;
        _tmpLastActivityTime = _cursor.getInt(_cursorIndexOfLastActivityTime);
        final String _tmpUidSiteId;
        if (_cursor.isNull(_cursorIndexOfUidSiteId)) {
          _tmpUidSiteId = null;
        } else {
          _tmpUidSiteId = _cursor.getString(_cursorIndexOfUidSiteId);
        }
        final String _tmpUidSiteName;
        if (_cursor.isNull(_cursorIndexOfUidSiteName)) {
          _tmpUidSiteName = null;
        } else {
          _tmpUidSiteName = _cursor.getString(_cursorIndexOfUidSiteName);
        }
        final List<String> _tmpAssignments;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfAssignments)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfAssignments);
        }
        _tmpAssignments = __stringListConverter.toList(_tmp_10);
        final String _tmpSsoPicture;
        if (_cursor.isNull(_cursorIndexOfSsoPicture)) {
          _tmpSsoPicture = null;
        } else {
          _tmpSsoPicture = _cursor.getString(_cursorIndexOfSsoPicture);
        }
        final String _tmpOrgRole;
        if (_cursor.isNull(_cursorIndexOfOrgRole)) {
          _tmpOrgRole = null;
        } else {
          _tmpOrgRole = _cursor.getString(_cursorIndexOfOrgRole);
        }
        final Boolean _tmpFromOrg;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfFromOrg)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfFromOrg);
        }
        if (_tmp_11 == null) {
          _tmpFromOrg = null;
        } else {
          _tmpFromOrg = _tmp_11 != 0;
        }
        final List<UserFaceInfo> _tmpFaces;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfFaces)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfFaces);
        }
        _tmpFaces = __userFacesConverter.toList(_tmp_12);
        final String _tmpOrgUserId;
        if (_cursor.isNull(_cursorIndexOfOrgUserId)) {
          _tmpOrgUserId = null;
        } else {
          _tmpOrgUserId = _cursor.getString(_cursorIndexOfOrgUserId);
        }
        // Each row becomes a new User built with the same constructor order as in queryById.
        _item = new User(_tmpUniqueId,_tmpUsername,_tmpFirstName,_tmpLastName,_tmpFullName,_tmpEmail,_tmpEmailStatus,_tmpPhone,_tmpAvatar,_tmpAvatarRelativePath,_tmpStatus,_tmpSsoAccount,_tmpSsoUuid,_tmpSsoUsername,_tmpCreateTime,_tmpLocalAccountExist,_tmpUidSsoId,_tmpUidSsoAccount,_tmpPasswordRevision,_tmpCloudAccessGranted,_tmpUpdateTime,_tmpNfcDisplayId,_tmpNfcToken,_tmpNfcAlias,_tmpEmployeeNumber,_tmpExtras,_tmpGroups,_tmpNfcCards,_tmpRoles,_tmpPermissions,_tmpScopes,_tmpPinCodeInfo,_tmpNfcCardSysId,_tmpOnboardTime,_tmpDeactivatedTime,_tmpNeedPopupIdsIntroduce,_tmpUserEmail,_tmpLastActivityTime,_tmpUidSiteId,_tmpUidSiteName,_tmpAssignments,_tmpSsoPicture,_tmpOrgRole,_tmpFromOrg,_tmpFaces,_tmpOrgUserId);
        // Rows are appended in cursor order, so the list keeps the order SQLite returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on both the normal return and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because each converter this class needs is constructed directly as a
  // field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
