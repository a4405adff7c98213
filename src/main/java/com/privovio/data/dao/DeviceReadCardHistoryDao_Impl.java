/*
 * Records device ids in the DeviceReadCardHistory table, where deviceId is the only column each
 * row holds. The constructor builds Room statement adapters once around the shared RoomDatabase.
 * insert runs the insertion adapter inside its own transaction, and queryAll turns every row back
 * into a DeviceReadCardHistory. Inserting an id that is already stored replaces that row, so each
 * deviceId appears at most once.
 */
package com.privovio.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.device.DeviceReadCardHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceReadCardHistoryDao_Impl extends DeviceReadCardHistoryDao {
  /**
   * Database supplied by the caller; every adapter and statement below is bound to it, and it owns
   * the transactions and the query pool.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceReadCardHistory> __insertionAdapterOfDeviceReadCardHistory;

  private final EntityDeletionOrUpdateAdapter<DeviceReadCardHistory> __deletionAdapterOfDeviceReadCardHistory;

  private final EntityDeletionOrUpdateAdapter<DeviceReadCardHistory> __updateAdapterOfDeviceReadCardHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceReadCardHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceReadCardHistory = new EntityInsertionAdapter<DeviceReadCardHistory>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a repeated deviceId into an overwrite instead of a constraint error, so
        // inserting the same device twice leaves one row.
        return "INSERT OR REPLACE INTO `DeviceReadCardHistory` (`deviceId`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeviceReadCardHistory entity) {
        statement.bindString(1, entity.getDeviceId());
      }
    };
    this.__deletionAdapterOfDeviceReadCardHistory = new EntityDeletionOrUpdateAdapter<DeviceReadCardHistory>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DeviceReadCardHistory` WHERE `deviceId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeviceReadCardHistory entity) {
        statement.bindString(1, entity.getDeviceId());
      }
    };
    this.__updateAdapterOfDeviceReadCardHistory = new EntityDeletionOrUpdateAdapter<DeviceReadCardHistory>(__db) {
      @Override
      protected String createQuery() {
        // Both placeholders receive the same deviceId, so the row is matched by its id and that id
        // is written back unchanged.
        return "UPDATE OR ABORT `DeviceReadCardHistory` SET `deviceId` = ? WHERE `deviceId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeviceReadCardHistory entity) {
        statement.bindString(1, entity.getDeviceId());
        statement.bindString(2, entity.getDeviceId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM DeviceReadCardHistory";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DeviceReadCardHistory entity) {
    // Room throws here if the calling thread is inside a coroutine-based transaction, because this
    // blocking call would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceReadCardHistory.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws; if setTransactionSuccessful was not reached, the insert is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceReadCardHistory> queryAll() {
    final String _sql = "SELECT `DeviceReadCardHistory`.`deviceId` AS `deviceId` FROM DeviceReadCardHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first; null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index 0 is fixed because the SELECT names exactly one column.
      final int _columnIndexOfDeviceId = 0;
      // Presized to the row count so the list does not grow inside the loop; an empty table yields
      // an empty list, never null.
      final List<DeviceReadCardHistory> _result = new ArrayList<DeviceReadCardHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceReadCardHistory _item;
        final String _tmpDeviceId = _cursor.getString(_columnIndexOfDeviceId);
        _item = new DeviceReadCardHistory(_tmpDeviceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes, since deviceId is a plain string column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
