package com.privovio.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.local.Converters;
import com.privovio.data.models.LocalConsoleInfo;
import com.privovio.data.models.MacAddress;
import com.privovio.data.models.unifi.LocalUserInfo;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Columns follow the queries of LocalConsolesInfoDao: name is stored as deviceName, username and
 * password as deviceUsername and devicePassword (NULL once clearCredentialsForManualDevices ran,
 * read back as an empty string), and isManuallyAdded is the negation of isDiscoveryDevice. The
 * MAC address goes through Converters; userInfo is embedded with the prefix userInfo.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalConsolesInfoDao_Impl implements LocalConsolesInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalConsoleInfo> __insertionAdapterOfLocalConsoleInfo;

  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClearDiscoveryDevices;

  private final SharedSQLiteStatement __preparedStmtOfClearCredentialsForManualDevices;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LocalConsolesInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalConsoleInfo = new EntityInsertionAdapter<LocalConsoleInfo>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `LocalConsoleInfo` (`macAddress`,`deviceUsername`,`devicePassword`,`deviceName`,`platform`,`ipAddress`,`isManuallyAdded`,`userInfoname`,`userInfoprofileImg`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LocalConsoleInfo value) {
        final String _tmp;
        _tmp = __converters.macAddressToString(value.getMacAddress());
        stmt.bindString(1, _tmp);
        stmt.bindString(2, value.getUsername());
        stmt.bindString(3, value.getPassword());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getPlatform());
        stmt.bindString(6, value.getIpAddress());
        final int _tmp_1;
        _tmp_1 = value.isDiscoveryDevice() ? 0 : 1;
        stmt.bindLong(7, _tmp_1);
        final LocalUserInfo _tmpUserInfo = value.getUserInfo();
        if(_tmpUserInfo != null) {
          if (_tmpUserInfo.getName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUserInfo.getName());
          }
          if (_tmpUserInfo.getProfileImg() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUserInfo.getProfileImg());
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalConsoleInfo WHERE macAddress = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDiscoveryDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalConsoleInfo WHERE isManuallyAdded = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearCredentialsForManualDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LocalConsoleInfo SET isManuallyAdded = 1, deviceUsername = NULL, devicePassword = NULL WHERE isManuallyAdded = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalConsoleInfo";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final LocalConsoleInfo info) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalConsoleInfo.insert(info);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAll(final List<LocalConsoleInfo> infos) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalConsoleInfo.insert(infos);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final MacAddress macAddress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = __converters.macAddressToString(macAddress);
        _stmt.bindString(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clearDiscoveryDevices() {
    return executeUpdateDelete(__preparedStmtOfClearDiscoveryDevices);
  }

  @Override
  public Completable clearCredentialsForManualDevices() {
    return executeUpdateDelete(__preparedStmtOfClearCredentialsForManualDevices);
  }

  @Override
  public Completable clear() {
    return executeUpdateDelete(__preparedStmtOfClear);
  }

  private Completable executeUpdateDelete(final SharedSQLiteStatement statement) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<LocalConsoleInfo> get(final MacAddress macAddress) {
    final String _sql = "SELECT * FROM LocalConsoleInfo WHERE macAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.macAddressToString(macAddress);
    _statement.bindString(_argIndex, _tmp);
    return Maybe.fromCallable(new Callable<LocalConsoleInfo>() {
      @Override
      public LocalConsoleInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LocalConsoleInfo> _rows = readRows(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<LocalConsoleInfo>> getAll() {
    final String _sql = "SELECT * FROM LocalConsoleInfo ORDER BY deviceName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return createFlowable(__db, new String[]{"LocalConsoleInfo"}, new Callable<List<LocalConsoleInfo>>() {
      @Override
      public List<LocalConsoleInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<LocalConsoleInfo> readRows(final Cursor _cursor) {
    final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUsername");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePassword");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
    final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
    final int _cursorIndexOfIsManuallyAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isManuallyAdded");
    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoname");
    final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoprofileImg");
    final List<LocalConsoleInfo> _result = new ArrayList<LocalConsoleInfo>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final MacAddress _tmpMacAddress;
      _tmpMacAddress = __converters.stringToMacAddress(_cursor.getString(_cursorIndexOfMacAddress));
      final String _tmpUsername;
      _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? "" : _cursor.getString(_cursorIndexOfUsername);
      final String _tmpPassword;
      _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? "" : _cursor.getString(_cursorIndexOfPassword);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpPlatform;
      _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
      final String _tmpIpAddress;
      _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
      final boolean _tmpIsDiscoveryDevice;
      _tmpIsDiscoveryDevice = _cursor.getInt(_cursorIndexOfIsManuallyAdded) == 0;
      final LocalUserInfo _tmpUserInfo;
      if (!(_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfProfileImg))) {
        final String _tmpName_1;
        _tmpName_1 = _cursor.isNull(_cursorIndexOfName_1) ? null : _cursor.getString(_cursorIndexOfName_1);
        final String _tmpProfileImg;
        _tmpProfileImg = _cursor.isNull(_cursorIndexOfProfileImg) ? null : _cursor.getString(_cursorIndexOfProfileImg);
        _tmpUserInfo = new LocalUserInfo(_tmpName_1,_tmpProfileImg);
      } else {
        _tmpUserInfo = null;
      }
      _result.add(new LocalConsoleInfo(_tmpMacAddress,_tmpUsername,_tmpPassword,_tmpName,_tmpPlatform,_tmpIpAddress,_tmpIsDiscoveryDevice,_tmpUserInfo));
    }
    return _result;
  }

  /**
   * RxJava 3 form of an observed query (room-rxjava3 is not on the class path): the query runs on
   * the database's query executor at subscription and again each time the invalidation tracker
   * reports one of the tables changed.
   */
  private static <T> Flowable<T> createFlowable(final RoomDatabase db, final String[] tableNames,
      final Callable<T> callable) {
    final Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
    final Maybe<T> maybe = Maybe.fromCallable(callable);
    return Flowable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(Set<String> tables) {
          if (!emitter.isCancelled()) {
            emitter.onNext(Boolean.TRUE);
          }
        }
      };
      if (!emitter.isCancelled()) {
        db.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposable.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
      }
      if (!emitter.isCancelled()) {
        emitter.onNext(Boolean.TRUE);
      }
    }, BackpressureStrategy.LATEST)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .flatMapMaybe(o -> maybe);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
