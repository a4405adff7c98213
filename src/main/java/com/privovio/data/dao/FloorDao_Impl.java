/*
 * Writes Floor rows and reads them back by their parent id, storing every column as text. The
 * constructor prepares Room adapters and shared delete statements against one RoomDatabase. insert
 * replaces any row with the same key, and deleteByBuildingId removes every floor whose upId equals
 * the given building id. queryByBuildingId returns those floors sorted by name. Each write runs in
 * its own transaction, so a failure leaves the table unchanged.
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

import com.privovio.data.models.building.Floor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FloorDao_Impl extends FloorDao {
  /**
   * Database that every adapter and statement is bound to and that runs the transactions below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Floor> __insertionAdapterOfFloor;

  private final EntityDeletionOrUpdateAdapter<Floor> __deletionAdapterOfFloor;

  private final EntityDeletionOrUpdateAdapter<Floor> __updateAdapterOfFloor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBuildingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FloorDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFloor = new EntityInsertionAdapter<Floor>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means inserting a floor with an existing uniqueId overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `Floor` (`extraType`,`fullName`,`locationType`,`name`,`timezone`,`uniqueId`,`upId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Floor entity) {
        // Bind indexes follow the column list above, where uniqueId is sixth, not first; changing
        // the list order means renumbering these binds.
        statement.bindString(1, entity.getExtraType());
        statement.bindString(2, entity.getFullName());
        statement.bindString(3, entity.getLocationType());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getTimezone());
        statement.bindString(6, entity.getUniqueId());
        statement.bindString(7, entity.getUpId());
      }
    };
    this.__deletionAdapterOfFloor = new EntityDeletionOrUpdateAdapter<Floor>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Floor` WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Floor entity) {
        statement.bindString(1, entity.getUniqueId());
      }
    };
    this.__updateAdapterOfFloor = new EntityDeletionOrUpdateAdapter<Floor>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Floor` SET `extraType` = ?,`fullName` = ?,`locationType` = ?,`name` = ?,`timezone` = ?,`uniqueId` = ?,`upId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Floor entity) {
        statement.bindString(1, entity.getExtraType());
        statement.bindString(2, entity.getFullName());
        statement.bindString(3, entity.getLocationType());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getTimezone());
        statement.bindString(6, entity.getUniqueId());
        statement.bindString(7, entity.getUpId());
        // Index 8 is the WHERE key and repeats uniqueId, so the row is matched by the floor's
        // current id.
        statement.bindString(8, entity.getUniqueId());
      }
    };
    this.__preparedStmtOfDeleteByBuildingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // upId holds the parent building id, which is also the value queryByBuildingId filters on.
        final String _query = "delete from Floor where upId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Floor";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Floor entity) {
    // Room throws if this runs inside a suspending transaction on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFloor.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBuildingId(final String buildingId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction, then released in the
    // outer finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBuildingId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, buildingId);
    try {
      __db.beginTransaction();
      try {
        // Removes every floor of the building in one statement; an id with no floors deletes
        // nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByBuildingId.release(_stmt);
    }
  }

  @Override
  public List<Floor> queryByBuildingId(final String buildingId) {
    // Sorted by name in SQLite's default text ordering, so names "B" and "A" come back as A then
    // B.
    final String _sql = "select * from Floor where upId = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, buildingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves column positions to the table, so each index is looked up by name;
      // getColumnIndexOrThrow throws if a column is missing.
      final int _cursorIndexOfExtraType = CursorUtil.getColumnIndexOrThrow(_cursor, "extraType");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfUpId = CursorUtil.getColumnIndexOrThrow(_cursor, "upId");
      // Presized to the row count; a building with no floors gives an empty list.
      final List<Floor> _result = new ArrayList<Floor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Floor _item;
        final String _tmpExtraType = _cursor.getString(_cursorIndexOfExtraType);
        final String _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final String _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        final String _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final String _tmpUpId = _cursor.getString(_cursorIndexOfUpId);
        // Floor is built through its constructor, so the arguments must keep this order, which
        // matches the column list the insert uses.
        _item = new Floor(_tmpExtraType,_tmpFullName,_tmpLocationType,_tmpName,_tmpTimezone,_tmpUniqueId,_tmpUpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally so a failing row read does not leak the cursor or the
      // pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes, since every Floor field is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
