/*
 * Stores Door objects in the Door table and reads them back. Booleans become 0/1 integers, and the
 * extras and doorGuard lists become single text columns through DoorExtraConverter and
 * DoorGuardConverter. The constructor compiles each SQL text once into Room adapters and shared
 * statements tied to one RoomDatabase. insert, update and delete each wrap one adapter call in its
 * own transaction, and deleteByFloorId runs a reusable statement the same way. queryAll and
 * queryById build Door objects field by field through setters with the same conversion rules, and
 * upId links each door to the id passed as floorId.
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

import com.privovio.data.models.building.Door;
import com.privovio.data.models.building.DoorExtraConverter;
import com.privovio.data.models.building.DoorGuardConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DoorDao_Impl extends DoorDao {
  /**
   * Database that all adapters and statements share; every transaction started below runs on this
   * object.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Door> __insertionAdapterOfDoor;

  private final EntityDeletionOrUpdateAdapter<Door> __deletionAdapterOfDoor;

  private final EntityDeletionOrUpdateAdapter<Door> __updateAdapterOfDoor;

  /**
   * Kept as instance fields so writes and reads use the same converter objects: fromList feeds
   * columns 10 and 12, and toList rebuilds the lists when reading.
   */
  private final DoorExtraConverter __doorExtraConverter = new DoorExtraConverter();

  private final DoorGuardConverter __doorGuardConverter = new DoorGuardConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFloorId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DoorDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoor = new EntityInsertionAdapter<Door>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes insert an upsert: inserting a door whose uniqueId already exists
        // overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `Door` (`uniqueId`,`name`,`upId`,`extraType`,`fullName`,`locationType`,`timezone`,`isOpen`,`dpsConnected`,`extras`,`isHotelType`,`doorGuard`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Door entity) {
        // Placeholder numbers follow the column list above, so index 1 is uniqueId and index 12 is
        // doorGuard; reordering that list means renumbering every bind.
        statement.bindString(1, entity.getUniqueId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getUpId());
        statement.bindString(4, entity.getExtraType());
        statement.bindString(5, entity.getFullName());
        statement.bindString(6, entity.getLocationType());
        statement.bindString(7, entity.getTimezone());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = entity.isOpen() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getDpsConnected() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final String _tmp_2;
        // The converter result may be null, and only the two list columns get a bindNull branch;
        // the plain text columns go straight to bindString.
        _tmp_2 = __doorExtraConverter.fromList(entity.getExtras());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final int _tmp_3 = entity.isHotelType() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __doorGuardConverter.fromList(entity.getDoorGuard());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfDoor = new EntityDeletionOrUpdateAdapter<Door>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on uniqueId only; the other fields of the passed Door play no part.
        return "DELETE FROM `Door` WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Door entity) {
        statement.bindString(1, entity.getUniqueId());
      }
    };
    this.__updateAdapterOfDoor = new EntityDeletionOrUpdateAdapter<Door>(__db) {
      @Override
      protected String createQuery() {
        // The 13th placeholder is the WHERE key; OR ABORT stops this statement on a constraint
        // violation and undoes its change.
        return "UPDATE OR ABORT `Door` SET `uniqueId` = ?,`name` = ?,`upId` = ?,`extraType` = ?,`fullName` = ?,`locationType` = ?,`timezone` = ?,`isOpen` = ?,`dpsConnected` = ?,`extras` = ?,`isHotelType` = ?,`doorGuard` = ? WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Door entity) {
        statement.bindString(1, entity.getUniqueId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getUpId());
        statement.bindString(4, entity.getExtraType());
        statement.bindString(5, entity.getFullName());
        statement.bindString(6, entity.getLocationType());
        statement.bindString(7, entity.getTimezone());
        final int _tmp = entity.isOpen() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getDpsConnected() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __doorExtraConverter.fromList(entity.getExtras());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final int _tmp_3 = entity.isHotelType() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __doorGuardConverter.fromList(entity.getDoorGuard());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        // uniqueId is bound both as the new value and as the match key, so an update cannot move a
        // row to another id. For a door with uniqueId "A" it rewrites row "A", or changes nothing
        // if no such row exists.
        statement.bindString(13, entity.getUniqueId());
      }
    };
    this.__preparedStmtOfDeleteByFloorId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument named floorId is matched against upId, so upId holds the floor id of each
        // door.
        final String _query = "DELETE FROM DOOR WHERE DOOR.upId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DOOR";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Door entity) {
    // Throws if called from within a suspending Room transaction on this thread, because the
    // blocking work would escape that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoor.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; an exception from insert rolls the change
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Door entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, but update discards it, so an update that matched
      // no row gives no signal.
      __updateAdapterOfDoor.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Door entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count comes from handle: 1 when a row with that uniqueId existed, 0 otherwise. The
      // return inside try still passes through finally, which commits.
      _total += __deletionAdapterOfDoor.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByFloorId(final String floorId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the value is bound before the
    // transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFloorId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, floorId);
    try {
      __db.beginTransaction();
      try {
        // Removes every door whose upId equals floorId in one statement; matching no rows is not
        // an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the statement for reuse even when execution or commit throws.
      __preparedStmtOfDeleteByFloorId.release(_stmt);
    }
  }

  @Override
  public List<Door> queryAll() {
    // Listing the columns explicitly with aliases fixes their positions, which lets the loop below
    // use constant indexes 0 through 11.
    final String _sql = "SELECT `DOOR`.`uniqueId` AS `uniqueId`, `DOOR`.`name` AS `name`, `DOOR`.`upId` AS `upId`, `DOOR`.`extraType` AS `extraType`, `DOOR`.`fullName` AS `fullName`, `DOOR`.`locationType` AS `locationType`, `DOOR`.`timezone` AS `timezone`, `DOOR`.`isOpen` AS `isOpen`, `DOOR`.`dpsConnected` AS `dpsConnected`, `DOOR`.`extras` AS `extras`, `DOOR`.`isHotelType` AS `isHotelType`, `DOOR`.`doorGuard` AS `doorGuard` FROM DOOR";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used in place rather than copied, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _columnIndexOfUniqueId = 0;
      final int _columnIndexOfName = 1;
      final int _columnIndexOfUpId = 2;
      final int _columnIndexOfExtraType = 3;
      final int _columnIndexOfFullName = 4;
      final int _columnIndexOfLocationType = 5;
      final int _columnIndexOfTimezone = 6;
      final int _columnIndexOfIsOpen = 7;
      final int _columnIndexOfDpsConnected = 8;
      final int _columnIndexOfExtras = 9;
      final int _columnIndexOfIsHotelType = 10;
      final int _columnIndexOfDoorGuard = 11;
      // Presized from the row count; an empty table gives an empty list.
      final List<Door> _result = new ArrayList<Door>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Door _item;
        // Door is built with its no-argument constructor and then filled through setters in column
        // order.
        _item = new Door();
        final String _tmpUniqueId = _cursor.getString(_columnIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpName = _cursor.getString(_columnIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUpId = _cursor.getString(_columnIndexOfUpId);
        _item.setUpId(_tmpUpId);
        final String _tmpExtraType = _cursor.getString(_columnIndexOfExtraType);
        _item.setExtraType(_tmpExtraType);
        final String _tmpFullName = _cursor.getString(_columnIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpLocationType = _cursor.getString(_columnIndexOfLocationType);
        _item.setLocationType(_tmpLocationType);
        final String _tmpTimezone = _cursor.getString(_columnIndexOfTimezone);
        _item.setTimezone(_tmpTimezone);
        final boolean _tmpIsOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_columnIndexOfIsOpen);
        // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false.
        _tmpIsOpen = _tmp != 0;
        _item.setOpen(_tmpIsOpen);
        final boolean _tmpDpsConnected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_columnIndexOfDpsConnected);
        _tmpDpsConnected = _tmp_1 != 0;
        _item.setDpsConnected(_tmpDpsConnected);
        final String _tmpExtras;
        // A NULL column becomes a null string, which is passed to toList unchanged, mirroring the
        // bindNull written when fromList returned null.
        if (_cursor.isNull(_columnIndexOfExtras)) {
          _tmpExtras = null;
        } else {
          _tmpExtras = _cursor.getString(_columnIndexOfExtras);
        }
        _item.setExtras(__doorExtraConverter.toList(_tmpExtras));
        final boolean _tmpIsHotelType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_columnIndexOfIsHotelType);
        _tmpIsHotelType = _tmp_2 != 0;
        _item.setHotelType(_tmpIsHotelType);
        final String _tmpDoorGuard;
        if (_cursor.isNull(_columnIndexOfDoorGuard)) {
          _tmpDoorGuard = null;
        } else {
          _tmpDoorGuard = _cursor.getString(_columnIndexOfDoorGuard);
        }
        _item.setDoorGuard(__doorGuardConverter.toList(_tmpDoorGuard));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Door queryById(final String id) {
    // SELECT * leaves column order to the table definition, so the indexes below are looked up by
    // name; a missing column makes getColumnIndexOrThrow throw.
    final String _sql = "SELECT * FROM DOOR WHERE DOOR.uniqueId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpId = CursorUtil.getColumnIndexOrThrow(_cursor, "upId");
      final int _cursorIndexOfExtraType = CursorUtil.getColumnIndexOrThrow(_cursor, "extraType");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfDpsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "dpsConnected");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfIsHotelType = CursorUtil.getColumnIndexOrThrow(_cursor, "isHotelType");
      final int _cursorIndexOfDoorGuard = CursorUtil.getColumnIndexOrThrow(_cursor, "doorGuard");
      final Door _result;
      // Only the first row is read; uniqueId is the key that delete and update match on, and no
      // row at all yields null.
      if (_cursor.moveToFirst()) {
        _result = new Door();
        final String _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUpId = _cursor.getString(_cursorIndexOfUpId);
        _result.setUpId(_tmpUpId);
        final String _tmpExtraType = _cursor.getString(_cursorIndexOfExtraType);
        _result.setExtraType(_tmpExtraType);
        final String _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _result.setFullName(_tmpFullName);
        final String _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
        _result.setLocationType(_tmpLocationType);
        final String _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        _result.setTimezone(_tmpTimezone);
        final boolean _tmpIsOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp != 0;
        _result.setOpen(_tmpIsOpen);
        final boolean _tmpDpsConnected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDpsConnected);
        _tmpDpsConnected = _tmp_1 != 0;
        _result.setDpsConnected(_tmpDpsConnected);
        final String _tmpExtras;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmpExtras = null;
        } else {
          _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
        }
        _result.setExtras(__doorExtraConverter.toList(_tmpExtras));
        final boolean _tmpIsHotelType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHotelType);
        _tmpIsHotelType = _tmp_2 != 0;
        _result.setHotelType(_tmpIsHotelType);
        final String _tmpDoorGuard;
        if (_cursor.isNull(_cursorIndexOfDoorGuard)) {
          _tmpDoorGuard = null;
        } else {
          _tmpDoorGuard = _cursor.getString(_cursorIndexOfDoorGuard);
        }
        _result.setDoorGuard(__doorGuardConverter.toList(_tmpDoorGuard));
      } else {
        // Callers get null when no door has the given id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes; both converters are created directly as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
