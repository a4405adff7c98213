package com.privovio.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.privovio.data.dao.LocalConsolesInfoDao;
import com.privovio.data.dao.LocalConsolesInfoDao_Impl;
import com.privovio.data.dao.LoggedInSSOAccountDao;
import com.privovio.data.dao.LoggedInSSOAccountDao_Impl;
import com.privovio.data.dao.SSOAccountDao;
import com.privovio.data.dao.SSOAccountDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The LocalConsoleInfo table takes its column names from LocalConsolesInfoDao's queries
 * (deviceName, deviceUsername, devicePassword, isManuallyAdded); deviceUsername and devicePassword
 * are nullable because clearCredentialsForManualDevices sets them to NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile LoggedInSSOAccountDao _loggedInSSOAccountDao;

  private volatile SSOAccountDao _sSOAccountDao;

  private volatile LocalConsolesInfoDao _localConsolesInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(24) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SSOAccount` (`email` TEXT NOT NULL, `authToken` TEXT NOT NULL, `userName` TEXT NOT NULL, `password` TEXT NOT NULL, `uuid` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `avatarUrl` TEXT, PRIMARY KEY(`email`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoggedInSSOAccount` (`email` TEXT NOT NULL, PRIMARY KEY(`email`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocalConsoleInfo` (`macAddress` TEXT NOT NULL, `deviceUsername` TEXT, `devicePassword` TEXT, `deviceName` TEXT NOT NULL, `platform` TEXT NOT NULL, `ipAddress` TEXT NOT NULL, `isManuallyAdded` INTEGER NOT NULL, `userInfoname` TEXT, `userInfoprofileImg` TEXT, PRIMARY KEY(`macAddress`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df4014404746c3ba98ad7324c231430a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SSOAccount`");
        db.execSQL("DROP TABLE IF EXISTS `LoggedInSSOAccount`");
        db.execSQL("DROP TABLE IF EXISTS `LocalConsoleInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSSOAccount = new HashMap<String, TableInfo.Column>(8);
        _columnsSSOAccount.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSSOAccount.put("authToken", new TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSSOAccount.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSSOAccount.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSSOAccount.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSSOAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSSOAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSSOAccount.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSSOAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSSOAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSSOAccount = new TableInfo("SSOAccount", _columnsSSOAccount, _foreignKeysSSOAccount, _indicesSSOAccount);
        final TableInfo _existingSSOAccount = TableInfo.read(db, "SSOAccount");
        if (!_infoSSOAccount.equals(_existingSSOAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "SSOAccount(com.privovio.data.models.unifi.SSOAccount).\n"
                  + " Expected:\n" + _infoSSOAccount + "\n"
                  + " Found:\n" + _existingSSOAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsLoggedInSSOAccount = new HashMap<String, TableInfo.Column>(1);
        _columnsLoggedInSSOAccount.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoggedInSSOAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoggedInSSOAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoggedInSSOAccount = new TableInfo("LoggedInSSOAccount", _columnsLoggedInSSOAccount, _foreignKeysLoggedInSSOAccount, _indicesLoggedInSSOAccount);
        final TableInfo _existingLoggedInSSOAccount = TableInfo.read(db, "LoggedInSSOAccount");
        if (!_infoLoggedInSSOAccount.equals(_existingLoggedInSSOAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "LoggedInSSOAccount(com.privovio.data.models.unifi.LoggedInSSOAccount).\n"
                  + " Expected:\n" + _infoLoggedInSSOAccount + "\n"
                  + " Found:\n" + _existingLoggedInSSOAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalConsoleInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsLocalConsoleInfo.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalConsoleInfo.put("deviceUsername", new TableInfo.Column("deviceUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalConsoleInfo.put("devicePassword", new TableInfo.Column("devicePassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalConsoleInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalConsoleInfo.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalConsoleInfo.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalConsoleInfo.put("isManuallyAdded", new TableInfo.Column("isManuallyAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalConsoleInfo.put("userInfoname", new TableInfo.Column("userInfoname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalConsoleInfo.put("userInfoprofileImg", new TableInfo.Column("userInfoprofileImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalConsoleInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalConsoleInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalConsoleInfo = new TableInfo("LocalConsoleInfo", _columnsLocalConsoleInfo, _foreignKeysLocalConsoleInfo, _indicesLocalConsoleInfo);
        final TableInfo _existingLocalConsoleInfo = TableInfo.read(db, "LocalConsoleInfo");
        if (!_infoLocalConsoleInfo.equals(_existingLocalConsoleInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalConsoleInfo(com.privovio.data.models.LocalConsoleInfo).\n"
                  + " Expected:\n" + _infoLocalConsoleInfo + "\n"
                  + " Found:\n" + _existingLocalConsoleInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "df4014404746c3ba98ad7324c231430a", "4e91d27c392c4bfd9434139f4c5a9f5b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SSOAccount`");
      _db.execSQL("DELETE FROM `LoggedInSSOAccount`");
      _db.execSQL("DELETE FROM `LocalConsoleInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SSOAccount","LoggedInSSOAccount","LocalConsoleInfo");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoggedInSSOAccountDao.class, LoggedInSSOAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SSOAccountDao.class, SSOAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalConsolesInfoDao.class, LocalConsolesInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LoggedInSSOAccountDao getLoggedInSSOAccountDao() {
    if (_loggedInSSOAccountDao != null) {
      return _loggedInSSOAccountDao;
    } else {
      synchronized(this) {
        if(_loggedInSSOAccountDao == null) {
          _loggedInSSOAccountDao = new LoggedInSSOAccountDao_Impl(this);
        }
        return _loggedInSSOAccountDao;
      }
    }
  }

  @Override
  public SSOAccountDao getSSOAccountDao() {
    if (_sSOAccountDao != null) {
      return _sSOAccountDao;
    } else {
      synchronized(this) {
        if(_sSOAccountDao == null) {
          _sSOAccountDao = new SSOAccountDao_Impl(this);
        }
        return _sSOAccountDao;
      }
    }
  }

  @Override
  public LocalConsolesInfoDao getLocalConsolesInfoDao() {
    if (_localConsolesInfoDao != null) {
      return _localConsolesInfoDao;
    } else {
      synchronized(this) {
        if(_localConsolesInfoDao == null) {
          _localConsolesInfoDao = new LocalConsolesInfoDao_Impl(this);
        }
        return _localConsolesInfoDao;
      }
    }
  }
}
