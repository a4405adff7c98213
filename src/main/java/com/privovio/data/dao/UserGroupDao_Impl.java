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
import com.privovio.data.models.user.UserGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for UserGroup rows, written in the form of the other generated DAOs (this one was not
 * among them). upIds is stored as JSON text through StringListConverter; delete and update match
 * on uniqueId.
 */
public final class UserGroupDao_Impl extends UserGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserGroup> __insertionAdapterOfUserGroup;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final EntityDeletionOrUpdateAdapter<UserGroup> __deletionAdapterOfUserGroup;

  private final EntityDeletionOrUpdateAdapter<UserGroup> __updateAdapterOfUserGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserGroupDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserGroup = new EntityInsertionAdapter<UserGroup>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `UserGroup` (`uniqueId`,`name`,`upId`,`upIds`,`systemName`,`createTime`,`userCount`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserGroup entity) {
        bindUserGroup(statement, entity);
      }
    };
    this.__deletionAdapterOfUserGroup = new EntityDeletionOrUpdateAdapter<UserGroup>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `UserGroup` WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserGroup entity) {
        statement.bindString(1, entity.getUniqueId());
      }
    };
    this.__updateAdapterOfUserGroup = new EntityDeletionOrUpdateAdapter<UserGroup>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `UserGroup` SET `uniqueId` = ?,`name` = ?,`upId` = ?,`upIds` = ?,`systemName` = ?,`createTime` = ?,`userCount` = ? WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserGroup entity) {
        bindUserGroup(statement, entity);
        statement.bindString(8, entity.getUniqueId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from UserGroup";
        return _query;
      }
    };
  }

  private void bindUserGroup(final SupportSQLiteStatement statement, final UserGroup entity) {
    statement.bindString(1, entity.getUniqueId());
    statement.bindString(2, entity.getName());
    if (entity.getUpId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUpId());
    }
    final String _tmp = __stringListConverter.fromList(entity.getUpIds());
    if (_tmp == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp);
    }
    if (entity.getSystemName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getSystemName());
    }
    statement.bindString(6, entity.getCreateTime());
    statement.bindLong(7, entity.getUserCount());
  }

  @Override
  public void insert(final UserGroup entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGroup.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends UserGroup> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGroup.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final UserGroup entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfUserGroup.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserGroup entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserGroup.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserGroup> loadAll() {
    final String _sql = "SELECT * from UserGroup order by name collate nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public UserGroup queryById(final String id) {
    final String _sql = "SELECT * from UserGroup where uniqueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final List<UserGroup> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<UserGroup> query(final String key) {
    final String _sql = "SELECT * from UserGroup where name like '%' || ? || '%' order by name collate nocase";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    return query(_statement);
  }

  private List<UserGroup> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpId = CursorUtil.getColumnIndexOrThrow(_cursor, "upId");
      final int _cursorIndexOfUpIds = CursorUtil.getColumnIndexOrThrow(_cursor, "upIds");
      final int _cursorIndexOfSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userCount");
      final List<UserGroup> _result = new ArrayList<UserGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpUpId = _cursor.isNull(_cursorIndexOfUpId) ? null : _cursor.getString(_cursorIndexOfUpId);
        final String _tmpSystemName = _cursor.isNull(_cursorIndexOfSystemName) ? null : _cursor.getString(_cursorIndexOfSystemName);
        final UserGroup _item = new UserGroup(_cursor.getString(_cursorIndexOfUniqueId), _cursor.getString(_cursorIndexOfName), _tmpUpId, _tmpSystemName, _cursor.getString(_cursorIndexOfCreateTime), _cursor.getInt(_cursorIndexOfUserCount));
        final String _tmpUpIds = _cursor.isNull(_cursorIndexOfUpIds) ? null : _cursor.getString(_cursorIndexOfUpIds);
        _item.setUpIds(__stringListConverter.toList(_tmpUpIds));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
