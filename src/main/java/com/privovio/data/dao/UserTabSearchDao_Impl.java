/*
 * Implements the UserTabSearchDao contract with Room for UserTabSearchHistory rows, which hold an
 * id, a searchKey and a lastVisitTime. Writes use insert, update and delete adapters and shared
 * statements that the constructor builds once, and each write runs in its own transaction on the
 * RoomDatabase passed in. Reads take a pooled RoomSQLiteQuery and map each cursor row to a new
 * UserTabSearchHistory. queryByKey returns that result directly, while queryAllFlow hands the
 * mapping to a Flow that runs it again whenever the table changes. The blocking methods first
 * assert that they are not running inside a suspending transaction.
 */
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

import com.privovio.data.models.search.UserTabSearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTabSearchDao_Impl extends UserTabSearchDao {
  // Database that every adapter, shared statement and query in this class runs against and whose
  // transactions they use.
  private final RoomDatabase __db;

  // Inserts or replaces a whole row, and is compiled once for reuse.
  private final EntityInsertionAdapter<UserTabSearchHistory> __insertionAdapterOfUserTabSearchHistory;

  // Deletes by id alone, so the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<UserTabSearchHistory> __deletionAdapterOfUserTabSearchHistory;

  // Rewrites all three columns of the row whose current id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<UserTabSearchHistory> __updateAdapterOfUserTabSearchHistory;

  // Reusable compiled delete keyed on searchKey. It is acquired and released around each
  // deleteByKey call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserTabSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTabSearchHistory = new EntityInsertionAdapter<UserTabSearchHistory>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new row id. For example, an
        // entity with id 0 is added as a new row, while one with id 5 replaces row 5 if it exists.
        return "INSERT OR REPLACE INTO `UserTabSearchHistory` (`id`,`searchKey`,`lastVisitTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserTabSearchHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSearchKey());
        statement.bindLong(3, entity.getLastVisitTime());
      }
    };
    this.__deletionAdapterOfUserTabSearchHistory = new EntityDeletionOrUpdateAdapter<UserTabSearchHistory>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `UserTabSearchHistory` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserTabSearchHistory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUserTabSearchHistory = new EntityDeletionOrUpdateAdapter<UserTabSearchHistory>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, and the surrounding transaction then ends
        // without being marked successful.
        return "UPDATE OR ABORT `UserTabSearchHistory` SET `id` = ?,`searchKey` = ?,`lastVisitTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserTabSearchHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSearchKey());
        statement.bindLong(3, entity.getLastVisitTime());
        // The fourth parameter is the WHERE id. Binding the same id as parameter 1 means the key
        // is rewritten to its own value.
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from UserTabSearchHistory where searchKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserTabSearchHistory";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserTabSearchHistory history) {
    // The Room check runs before the transaction starts, so a misplaced blocking call fails
    // without opening one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTabSearchHistory.insert(history);
      // Only a transaction marked successful commits, so an exception thrown by the adapter skips
      // this line and the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserTabSearchHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here. An id that matches no
      // row therefore passes silently.
      __updateAdapterOfUserTabSearchHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(final String searchKey) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The matching release in the outer finally
    // lets the next caller reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    // Parameters are bound before the transaction, because the bound value stays on the shared
    // statement until it is released.
    _stmt.bindString(_argIndex, searchKey);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No parameters are bound, so every row in the table is removed.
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
  public Flow<List<UserTabSearchHistory>> queryAllFlow(final int maxCount) {
    // With maxCount 10 and 25 stored rows, the 10 most recently visited are returned, newest
    // first.
    final String _sql = "SELECT * FROM UserTabSearchHistory order by lastVisitTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxCount);
    // The false means the query runs outside a transaction. The table name array makes the Flow
    // emit again after any write to UserTabSearchHistory.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UserTabSearchHistory"}, new Callable<List<UserTabSearchHistory>>() {
      @Override
      public List<UserTabSearchHistory> call() throws Exception {
        // The same bound statement is executed on every emission, which is why it is released in
        // finalize rather than after the first run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
          final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
          // The list is sized to the row count, so an empty table gives an empty list rather than
          // null.
          final List<UserTabSearchHistory> _result = new ArrayList<UserTabSearchHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserTabSearchHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSearchKey;
            _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
            final long _tmpLastVisitTime;
            _tmpLastVisitTime = _cursor.getLong(_cursorIndexOfLastVisitTime);
            _item = new UserTabSearchHistory(_tmpId,_tmpSearchKey,_tmpLastVisitTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned to the pool only once this callable object is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public UserTabSearchHistory queryByKey(final String searchKey) {
    final String _sql = "SELECT * FROM UserTabSearchHistory WHERE searchKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchKey);
    __db.assertNotSuspendingTransaction();
    // Unlike the Flow query, this runs on the calling thread and blocks it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
      final UserTabSearchHistory _result;
      // Only the first matching row is read. If no row has this searchKey, the result is null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSearchKey;
        _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
        final long _tmpLastVisitTime;
        _tmpLastVisitTime = _cursor.getLong(_cursorIndexOfLastVisitTime);
        _result = new UserTabSearchHistory(_tmpId,_tmpSearchKey,_tmpLastVisitTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, so it goes back to the pool even when
      // mapping throws.
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
