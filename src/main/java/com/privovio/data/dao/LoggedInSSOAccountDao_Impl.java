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

import com.privovio.data.models.unifi.LoggedInSSOAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggedInSSOAccountDao_Impl extends LoggedInSSOAccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoggedInSSOAccount> __insertionAdapterOfLoggedInSSOAccount;

  private final EntityDeletionOrUpdateAdapter<LoggedInSSOAccount> __deletionAdapterOfLoggedInSSOAccount;

  private final EntityDeletionOrUpdateAdapter<LoggedInSSOAccount> __updateAdapterOfLoggedInSSOAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoggedInSSOAccountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoggedInSSOAccount = new EntityInsertionAdapter<LoggedInSSOAccount>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LoggedInSSOAccount` (`email`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LoggedInSSOAccount value) {
        stmt.bindString(1, value.getEmail());
      }
    };
    this.__deletionAdapterOfLoggedInSSOAccount = new EntityDeletionOrUpdateAdapter<LoggedInSSOAccount>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `LoggedInSSOAccount` WHERE `email` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LoggedInSSOAccount value) {
        stmt.bindString(1, value.getEmail());
      }
    };
    this.__updateAdapterOfLoggedInSSOAccount = new EntityDeletionOrUpdateAdapter<LoggedInSSOAccount>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `LoggedInSSOAccount` SET `email` = ? WHERE `email` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LoggedInSSOAccount value) {
        stmt.bindString(1, value.getEmail());
        stmt.bindString(2, value.getEmail());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from LoggedInSSOAccount";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LoggedInSSOAccount entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoggedInSSOAccount.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends LoggedInSSOAccount> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoggedInSSOAccount.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final LoggedInSSOAccount entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfLoggedInSSOAccount.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LoggedInSSOAccount entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLoggedInSSOAccount.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LoggedInSSOAccount> queryAll() {
    final String _sql = "SELECT * from LoggedInSSOAccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final List<LoggedInSSOAccount> _result = new ArrayList<LoggedInSSOAccount>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LoggedInSSOAccount _item;
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          _item = new LoggedInSSOAccount(_tmpEmail);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
