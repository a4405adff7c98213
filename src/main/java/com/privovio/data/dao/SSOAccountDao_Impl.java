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

import com.privovio.data.models.unifi.SSOAccount;

import java.util.Collections;
import java.util.List;

/**
 * SSOAccount rows keyed by email; firstName, lastName and avatarUrl are the nullable columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SSOAccountDao_Impl extends SSOAccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SSOAccount> __insertionAdapterOfSSOAccount;

  private final EntityDeletionOrUpdateAdapter<SSOAccount> __deletionAdapterOfSSOAccount;

  private final EntityDeletionOrUpdateAdapter<SSOAccount> __updateAdapterOfSSOAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SSOAccountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSSOAccount = new EntityInsertionAdapter<SSOAccount>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SSOAccount` (`email`,`authToken`,`userName`,`password`,`uuid`,`firstName`,`lastName`,`avatarUrl`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SSOAccount value) {
        bindSSOAccount(stmt, value);
      }
    };
    this.__deletionAdapterOfSSOAccount = new EntityDeletionOrUpdateAdapter<SSOAccount>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SSOAccount` WHERE `email` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SSOAccount value) {
        stmt.bindString(1, value.getEmail());
      }
    };
    this.__updateAdapterOfSSOAccount = new EntityDeletionOrUpdateAdapter<SSOAccount>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `SSOAccount` SET `email` = ?,`authToken` = ?,`userName` = ?,`password` = ?,`uuid` = ?,`firstName` = ?,`lastName` = ?,`avatarUrl` = ? WHERE `email` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SSOAccount value) {
        bindSSOAccount(stmt, value);
        stmt.bindString(9, value.getEmail());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from SSOAccount";
        return _query;
      }
    };
  }

  private static void bindSSOAccount(final SupportSQLiteStatement stmt, final SSOAccount value) {
    stmt.bindString(1, value.getEmail());
    stmt.bindString(2, value.getAuthToken());
    stmt.bindString(3, value.getUserName());
    stmt.bindString(4, value.getPassword());
    stmt.bindString(5, value.getUuid());
    if (value.getFirstName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getFirstName());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getLastName());
    }
    if (value.getAvatarUrl() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getAvatarUrl());
    }
  }

  @Override
  public void insert(final SSOAccount entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSSOAccount.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends SSOAccount> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSSOAccount.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SSOAccount entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfSSOAccount.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SSOAccount entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSSOAccount.handle(entity);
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
  public SSOAccount queryByEmail(final String email) {
    final String _sql = "SELECT * from SSOAccount where email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
        final SSOAccount _result;
        if(_cursor.moveToFirst()) {
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          final String _tmpAuthToken;
          _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
          final String _tmpUserName;
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          final String _tmpPassword;
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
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
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          _result = new SSOAccount(_tmpEmail,_tmpAuthToken,_tmpUserName,_tmpPassword,_tmpUuid,_tmpFirstName,_tmpLastName,_tmpAvatarUrl);
        } else {
          _result = null;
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
