/*
 * Room database implementation for the DeviceGuidInfo and ConsoleConnectStat tables at schema
 * version 3. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema, and builds the helper through the configured factory. Room compares the
 * identity hashes passed with the delegate against the one stored in room_master_table. On open,
 * the delegate keeps the connection and starts the invalidation tracker defined over both tables,
 * and that tracker drives change notifications. Each DAO is created lazily, once per database
 * object, and the 1→2 auto migration is registered for upgrades.
 */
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

import com.privovio.data.dao.ConsoleConnectStatDao;
import com.privovio.data.dao.ConsoleConnectStatDao_Impl;
import com.privovio.data.dao.DeviceGuidInfoDao;
import com.privovio.data.dao.DeviceGuidInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConsoleCommonDatabase_Impl extends AppConsoleCommonDatabase {
  // Volatile so that a DAO published under the lock is seen fully built by threads that read it
  // without the lock.
  private volatile DeviceGuidInfoDao _deviceGuidInfoDao;

  private volatile ConsoleConnectStatDao _consoleConnectStatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 passed to the delegate is the schema version that RoomOpenHelper opens or migrates to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceGuidInfo` (`guid` TEXT NOT NULL, `deviceTypeTip` TEXT, `imgXS` TEXT, `imgS` TEXT, `imgM` TEXT, `imgL` TEXT, `imgXL` TEXT, PRIMARY KEY(`guid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConsoleConnectStat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `mqttClientConnectedTime` INTEGER NOT NULL, `localSdpSetTime` INTEGER NOT NULL, `iceGatheringCompleteTime` INTEGER NOT NULL, `remoteSdpSetTime` INTEGER NOT NULL, `connectedTime` INTEGER NOT NULL, `apiTime` INTEGER NOT NULL, `isDirect` INTEGER NOT NULL)");
        // room_master_table stores the schema identity hash, which Room checks on later opens to
        // detect a schema that does not match.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e603457387c3cb667ad48400a717a29')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the tables during a destructive migration, then lets each registered callback
        // react to the loss of data.
        db.execSQL("DROP TABLE IF EXISTS `DeviceGuidInfo`");
        db.execSQL("DROP TABLE IF EXISTS `ConsoleConnectStat`");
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
        // The connection is stored and the tracker is started before callbacks run, so callbacks
        // already see a working database.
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
        // Sync triggers for full-text tables are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // TableInfo.Column takes the name, the SQL type, whether it is NOT NULL, the position in
        // the primary key (0 when the column is not part of it) and a default value. For example,
        // guid is TEXT, NOT NULL and the only primary key column.
        final HashMap<String, TableInfo.Column> _columnsDeviceGuidInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsDeviceGuidInfo.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGuidInfo.put("deviceTypeTip", new TableInfo.Column("deviceTypeTip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGuidInfo.put("imgXS", new TableInfo.Column("imgXS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGuidInfo.put("imgS", new TableInfo.Column("imgS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGuidInfo.put("imgM", new TableInfo.Column("imgM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGuidInfo.put("imgL", new TableInfo.Column("imgL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGuidInfo.put("imgXL", new TableInfo.Column("imgXL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceGuidInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceGuidInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceGuidInfo = new TableInfo("DeviceGuidInfo", _columnsDeviceGuidInfo, _foreignKeysDeviceGuidInfo, _indicesDeviceGuidInfo);
        // Reads the columns, foreign keys and indices that the file on disk actually has, so they
        // can be compared with the expected set.
        final TableInfo _existingDeviceGuidInfo = TableInfo.read(db, "DeviceGuidInfo");
        // Tables are checked in order, and the first mismatch is returned. DeviceGuidInfo is
        // therefore reported even when both tables differ.
        if (!_infoDeviceGuidInfo.equals(_existingDeviceGuidInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceGuidInfo(com.privovio.data.models.device.DeviceGuidInfo).\n"
                  + " Expected:\n" + _infoDeviceGuidInfo + "\n"
                  + " Found:\n" + _existingDeviceGuidInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsConsoleConnectStat = new HashMap<String, TableInfo.Column>(9);
        // id is the single primary key column, at position 1. The other eight columns are NOT NULL
        // integers that are not part of the key.
        _columnsConsoleConnectStat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsoleConnectStat.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsoleConnectStat.put("mqttClientConnectedTime", new TableInfo.Column("mqttClientConnectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsoleConnectStat.put("localSdpSetTime", new TableInfo.Column("localSdpSetTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsoleConnectStat.put("iceGatheringCompleteTime", new TableInfo.Column("iceGatheringCompleteTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsoleConnectStat.put("remoteSdpSetTime", new TableInfo.Column("remoteSdpSetTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsoleConnectStat.put("connectedTime", new TableInfo.Column("connectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsoleConnectStat.put("apiTime", new TableInfo.Column("apiTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsoleConnectStat.put("isDirect", new TableInfo.Column("isDirect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsoleConnectStat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsoleConnectStat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsoleConnectStat = new TableInfo("ConsoleConnectStat", _columnsConsoleConnectStat, _foreignKeysConsoleConnectStat, _indicesConsoleConnectStat);
        final TableInfo _existingConsoleConnectStat = TableInfo.read(db, "ConsoleConnectStat");
        if (!_infoConsoleConnectStat.equals(_existingConsoleConnectStat)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsoleConnectStat(com.privovio.data.models.ConsoleConnectStat).\n"
                  + " Expected:\n" + _infoConsoleConnectStat + "\n"
                  + " Found:\n" + _existingConsoleConnectStat);
        }
        // Reached only when both tables match exactly, which lets the database open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e603457387c3cb667ad48400a717a29", "402e4f888f33210113aefdee342aa362");
    // Uses the configured name, so the same file is opened each time. The callback above takes
    // part in every create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched. Writes to them notify observers through this tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceGuidInfo","ConsoleConnectStat");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters its implementation declares, so Room can check
    // that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceGuidInfoDao.class, DeviceGuidInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsoleConnectStatDao.class, ConsoleConnectStatDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migration here needs a spec class, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The only auto migration listed. Room picks it when the stored version is 1.
    _autoMigrations.add(new AppConsoleCommonDatabase_AutoMigration_1_2_Impl());
    return _autoMigrations;
  }

  @Override
  public DeviceGuidInfoDao getDeviceGuidInfoDao() {
    // The fast path reads the volatile field without locking once a DAO exists.
    if (_deviceGuidInfoDao != null) {
      return _deviceGuidInfoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and taking the lock.
        if(_deviceGuidInfoDao == null) {
          _deviceGuidInfoDao = new DeviceGuidInfoDao_Impl(this);
        }
        return _deviceGuidInfoDao;
      }
    }
  }

  @Override
  public ConsoleConnectStatDao getConsoleConnectStatDao() {
    if (_consoleConnectStatDao != null) {
      return _consoleConnectStatDao;
    } else {
      synchronized(this) {
        if(_consoleConnectStatDao == null) {
          _consoleConnectStatDao = new ConsoleConnectStatDao_Impl(this);
        }
        return _consoleConnectStatDao;
      }
    }
  }
}
