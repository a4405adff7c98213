package com.privovio.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.StringListConverter;
import com.privovio.data.models.building.LocationPinWithDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the devices pinned per location, written in the form of the other generated DAOs
 * (this one was not among them). deviceIds is stored as JSON text through StringListConverter;
 * delete and update match on locationId.
 */
public final class LocationPinWithDeviceDao_Impl extends LocationPinWithDeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationPinWithDevice> __insertionAdapterOfLocationPinWithDevice;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final EntityDeletionOrUpdateAdapter<LocationPinWithDevice> __deletionAdapterOfLocationPinWithDevice;

  private final EntityDeletionOrUpdateAdapter<LocationPinWithDevice> __updateAdapterOfLocationPinWithDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocationId;

  public LocationPinWithDeviceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationPinWithDevice = new EntityInsertionAdapter<LocationPinWithDevice>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LocationPinWithDevice` (`locationId`,`deviceIds`,`lastPinTime`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final LocationPinWithDevice entity) {
        bindLocationPinWithDevice(statement, entity);
      }
    };
    this.__deletionAdapterOfLocationPinWithDevice = new EntityDeletionOrUpdateAdapter<LocationPinWithDevice>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `LocationPinWithDevice` WHERE `locationId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final LocationPinWithDevice entity) {
        statement.bindString(1, entity.getLocationId());
      }
    };
    this.__updateAdapterOfLocationPinWithDevice = new EntityDeletionOrUpdateAdapter<LocationPinWithDevice>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `LocationPinWithDevice` SET `locationId` = ?,`deviceIds` = ?,`lastPinTime` = ? WHERE `locationId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final LocationPinWithDevice entity) {
        bindLocationPinWithDevice(statement, entity);
        statement.bindString(4, entity.getLocationId());
      }
    };
    this.__preparedStmtOfDeleteByLocationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationPinWithDevice WHERE locationId = ?";
        return _query;
      }
    };
  }

  private void bindLocationPinWithDevice(final SupportSQLiteStatement statement, final LocationPinWithDevice entity) {
    statement.bindString(1, entity.getLocationId());
    final String _tmp = __stringListConverter.fromList(entity.getDeviceIds());
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp);
    }
    statement.bindLong(3, entity.getLastPinTime());
  }

  @Override
  public void insert(final LocationPinWithDevice entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationPinWithDevice.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends LocationPinWithDevice> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationPinWithDevice.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final LocationPinWithDevice entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfLocationPinWithDevice.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocationPinWithDevice entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationPinWithDevice.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByLocationId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocationId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByLocationId.release(_stmt);
    }
  }

  @Override
  public Flow<List<LocationPinWithDevice>> queryAll() {
    final String _sql = "SELECT * from LocationPinWithDevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"LocationPinWithDevice"}, new Callable<List<LocationPinWithDevice>>() {
      @Override
      public List<LocationPinWithDevice> call() throws Exception {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LocationPinWithDevice queryByLocationId(final String id) {
    final String _sql = "SELECT * from LocationPinWithDevice WHERE locationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    try {
      final List<LocationPinWithDevice> _result = read(_statement);
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _statement.release();
    }
  }

  private List<LocationPinWithDevice> read(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfDeviceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIds");
      final int _cursorIndexOfLastPinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPinTime");
      final List<LocationPinWithDevice> _result = new ArrayList<LocationPinWithDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpDeviceIds = _cursor.isNull(_cursorIndexOfDeviceIds) ? null : _cursor.getString(_cursorIndexOfDeviceIds);
        final List<String> _deviceIds = __stringListConverter.toList(_tmpDeviceIds);
        if (_deviceIds == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        }
        _result.add(new LocationPinWithDevice(_cursor.getString(_cursorIndexOfLocationId), _deviceIds, _cursor.getLong(_cursorIndexOfLastPinTime)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
