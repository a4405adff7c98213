/*
 * Implements the abstract AppConsolePrivateDatabase on top of Room: it creates, validates, drops
 * and clears twelve app tables plus Room's own bookkeeping table, and hands out DAO
 * implementations. Room calls createOpenHelper to get an open helper. Its delegate runs
 * createAllTables on a new file or migrations on an older one, then checks the tables in
 * onValidateSchema, and onOpen turns on foreign keys and starts the invalidation tracker. The
 * table list appears again in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means editing all
 * five together. Each DAO getter builds its DAO on first use and caches it in a volatile field.
 */
package com.privovio.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.privovio.data.dao.BuildingDao;
import com.privovio.data.dao.BuildingDao_Impl;
import com.privovio.data.dao.DeviceDao;
import com.privovio.data.dao.DeviceDao_Impl;
import com.privovio.data.dao.DeviceLiveHistoryDao;
import com.privovio.data.dao.DeviceLiveHistoryDao_Impl;
import com.privovio.data.dao.DeviceReadCardHistoryDao;
import com.privovio.data.dao.DeviceReadCardHistoryDao_Impl;
import com.privovio.data.dao.DoorDao;
import com.privovio.data.dao.DoorDao_Impl;
import com.privovio.data.dao.FilterItemDao;
import com.privovio.data.dao.FilterItemDao_Impl;
import com.privovio.data.dao.FloorDao;
import com.privovio.data.dao.FloorDao_Impl;
import com.privovio.data.dao.LocationPinWithDeviceDao;
import com.privovio.data.dao.LocationPinWithDeviceDao_Impl;
import com.privovio.data.dao.UserDao;
import com.privovio.data.dao.UserDao_Impl;
import com.privovio.data.dao.UserGroupDao;
import com.privovio.data.dao.UserGroupDao_Impl;
import com.privovio.data.dao.UserTabSearchDao;
import com.privovio.data.dao.UserTabSearchDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room finds and instantiates this class when the database is built. Everything below relies on
 * the superclass's mCallbacks, mDatabase and transaction helpers.
 */
public final class AppConsolePrivateDatabase_Impl extends AppConsolePrivateDatabase {
    /**
     * Each DAO field stays null until its getter first runs. volatile lets the unlocked null check
     * in the getters see a DAO that another thread has fully built.
     */
    private volatile BuildingDao _buildingDao;
    private volatile DeviceDao _deviceDao;
    private volatile DeviceReadCardHistoryDao _deviceReadCardHistoryDao;
    private volatile DoorDao _doorDao;
    private volatile FloorDao _floorDao;
    private volatile LocationPinWithDeviceDao _locationPinWithDeviceDao;
    private volatile UserDao _userDao;
    private volatile UserGroupDao _userGroupDao;
    private volatile UserTabSearchDao _userTabSearchDao;

    /**
     * Builds the SQLite open helper for the file named in config. On each open, the RoomOpenHelper
     * callback decides whether to create, migrate or only validate the schema, using the version
     * given to the delegate and the two hash strings passed after it.
     */
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 27 is the schema version the file must reach, and an older file is upgraded through
        // migrations such as those returned by getAutoMigrations. The first hash string must equal
        // the one createAllTables stores, or Room refuses to open the file and reports an identity
        // mismatch.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(27) {
            // Runs when the file has no schema yet, and again after dropAllTables. Every statement
            // uses IF NOT EXISTS, so running it on a file that already has some tables does not
            // fail.
            public void createAllTables(SupportSQLiteDatabase db) {
                // Building is the root of the location tree: Floor.upId points at
                // Building.uniqueId, and Door.upId points at Floor.uniqueId. Building's own upId
                // has no foreign key, so any text is accepted there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Building` (`uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `extraType` TEXT NOT NULL, `fullName` TEXT NOT NULL, `locationType` TEXT NOT NULL, `timezone` TEXT NOT NULL, `upId` TEXT NOT NULL, PRIMARY KEY(`uniqueId`))");
                // Door is created before the Floor table it references, which is legal because
                // SQLite resolves a foreign key's parent table only when rows are written. Both
                // actions are CASCADE: deleting a floor deletes its doors, and changing a floor's
                // uniqueId rewrites their upId. This happens only while foreign_keys is on, as
                // onOpen sets it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Door` (`uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `upId` TEXT NOT NULL, `extraType` TEXT NOT NULL, `fullName` TEXT NOT NULL, `locationType` TEXT NOT NULL, `timezone` TEXT NOT NULL, `isOpen` INTEGER NOT NULL, `dpsConnected` INTEGER NOT NULL, `extras` TEXT, `isHotelType` INTEGER NOT NULL, `doorGuard` TEXT, PRIMARY KEY(`uniqueId`), FOREIGN KEY(`upId`) REFERENCES `Floor`(`uniqueId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Cascades find child rows by upId, and this index keeps that lookup from scanning
                // all of Door each time a floor is deleted or renamed. onValidateSchema expects
                // exactly this name and column.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Door_upId` ON `Door` (`upId`)");
                // Same column set as Building, declared in a different order. Validation compares
                // columns by name, so the order does not affect it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Floor` (`extraType` TEXT NOT NULL, `fullName` TEXT NOT NULL, `locationType` TEXT NOT NULL, `name` TEXT NOT NULL, `timezone` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `upId` TEXT NOT NULL, PRIMARY KEY(`uniqueId`), FOREIGN KEY(`upId`) REFERENCES `Building`(`uniqueId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Floor_upId` ON `Floor` (`upId`)");
                // One row per deviceId. A second row with the same deviceId violates the primary
                // key unless the insert uses a conflict strategy.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceLiveHistory` (`deviceId` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `lastVisitTime` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
                // id is declared after other columns but is still the only primary key.
                // AUTOINCREMENT stops SQLite from reusing an id, even after the highest row is
                // deleted, by recording the last one in sqlite_sequence. key and value are quoted
                // with backticks, like every name here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FilterItem` (`key` TEXT NOT NULL, `operation` TEXT, `value` TEXT NOT NULL, `isFixed` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `filterType` TEXT NOT NULL, `isAdd2FilterSql` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isDate` INTEGER NOT NULL)");
                // lastActivityTime is the one NOT NULL column with a DEFAULT, so an ALTER TABLE
                // that adds it, or an insert that leaves it out, gets 0 instead of failing. SQLite
                // refuses to add a NOT NULL column without a default. Every other NOT NULL column
                // here has no default and must always be supplied.
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uniqueId` TEXT NOT NULL, `username` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `email` TEXT NOT NULL, `emailStatus` TEXT NOT NULL, `phone` TEXT NOT NULL, `avatar` TEXT NOT NULL, `avatarRelativePath` TEXT NOT NULL, `status` TEXT NOT NULL, `ssoAccount` TEXT NOT NULL, `ssoUuid` TEXT NOT NULL, `ssoUsername` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `localAccountExist` INTEGER NOT NULL, `uidSsoId` TEXT NOT NULL, `uidSsoAccount` TEXT NOT NULL, `passwordRevision` INTEGER NOT NULL, `cloudAccessGranted` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `nfcDisplayId` TEXT NOT NULL, `nfcToken` TEXT NOT NULL, `nfcAlias` TEXT, `employeeNumber` TEXT, `extras` TEXT, `groups` TEXT NOT NULL, `nfcCards` TEXT, `roles` TEXT NOT NULL, `permissions` TEXT, `scopes` TEXT, `pinCodeInfo` TEXT, `nfcCardSysId` TEXT, `onboardTime` INTEGER, `deactivatedTime` INTEGER, `needPopupIdsIntroduce` INTEGER, `userEmail` TEXT, `lastActivityTime` INTEGER NOT NULL DEFAULT 0, `uidSiteId` TEXT, `uidSiteName` TEXT, `assignments` TEXT, `ssoPicture` TEXT, `orgRole` TEXT, `fromOrg` INTEGER, `faces` TEXT, `orgUserId` TEXT, PRIMARY KEY(`uniqueId`))");
                // upIds has DEFAULT null, which validation records as the string "null".
                // createTime is TEXT here but INTEGER in User, so the two values are not stored
                // the same way.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserGroup` (`uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `upId` TEXT, `upIds` TEXT DEFAULT null, `systemName` TEXT, `createTime` TEXT NOT NULL, `userCount` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
                // Role rows are keyed by uniqueId. level and systemRole are plain integers with no
                // range check at the database level.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Role` (`uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `systemRole` INTEGER NOT NULL, `systemKey` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
                // A single-column table: the presence of a row is the whole record, and the
                // primary key keeps each deviceId to at most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceReadCardHistory` (`deviceId` TEXT NOT NULL, PRIMARY KEY(`deviceId`))");
                // update is an SQL keyword, so backtick quoting is what lets this statement parse.
                // Nullable INTEGER columns such as setup and rebooting can hold NULL as well as
                // numbers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`uniqueId` TEXT NOT NULL, `adoptTime` INTEGER NOT NULL, `configs` TEXT, `capabilities` TEXT, `connectedUahId` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `firmware` TEXT NOT NULL, `firmwareUpdateTime` INTEGER NOT NULL, `ip` TEXT NOT NULL, `isConnected` INTEGER NOT NULL, `isRevisionUpToDate` INTEGER NOT NULL, `isAdopted` INTEGER NOT NULL, `isManaged` INTEGER NOT NULL, `isOnlined` INTEGER NOT NULL, `location` TEXT, `locationId` TEXT NOT NULL, `mac` TEXT NOT NULL, `defaultName` TEXT NOT NULL, `resourceName` TEXT, `revision` TEXT, `revisionUpdateTime` INTEGER NOT NULL, `start_time` INTEGER, `version` TEXT, `versionUpdateTime` INTEGER NOT NULL, `update` TEXT, `hwType` TEXT NOT NULL, `guid` TEXT, `extensions` TEXT, `setup` INTEGER, `lastSeen` INTEGER, `template` TEXT, `alias` TEXT, `model` TEXT, `images` TEXT, `cameraIs` INTEGER, `cameraResource` TEXT, `upgradeBlocked` INTEGER, `exportSFBlocked` INTEGER, `rebooting` INTEGER, PRIMARY KEY(`uniqueId`))");
                // deviceIds is one TEXT value per location rather than a child table, so the
                // database cannot check that the ids it holds exist in Device.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LocationPinWithDevice` (`locationId` TEXT NOT NULL, `deviceIds` TEXT NOT NULL, `lastPinTime` INTEGER NOT NULL, PRIMARY KEY(`locationId`))");
                // Uses the same AUTOINCREMENT id scheme as FilterItem. searchKey is not unique, so
                // the same search text can be stored in several rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserTabSearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchKey` TEXT NOT NULL, `lastVisitTime` INTEGER NOT NULL)");
                // Room's bookkeeping table. It is not listed in dropAllTables, the invalidation
                // tracker or clearAllTables, so those steps leave it alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that later opens compare with the first string passed
                // to RoomOpenHelper. INSERT OR REPLACE overwrites the fixed-id row instead of
                // failing when createAllTables runs again. Any schema change here needs a new hash
                // in both places.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '160749e0a0e22538303f7aea621b2e57')");
            }

            // Runs when Room falls back to a destructive migration. Every app table is dropped,
            // createAllTables rebuilds them empty, and all stored rows are lost.
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Building is dropped first even though Floor and Door reference it. A drop first
                // deletes all rows, so with foreign keys on, the cascades empty the child tables
                // before those are dropped themselves.
                db.execSQL("DROP TABLE IF EXISTS `Building`");
                db.execSQL("DROP TABLE IF EXISTS `Door`");
                db.execSQL("DROP TABLE IF EXISTS `Floor`");
                db.execSQL("DROP TABLE IF EXISTS `DeviceLiveHistory`");
                db.execSQL("DROP TABLE IF EXISTS `FilterItem`");
                db.execSQL("DROP TABLE IF EXISTS `User`");
                db.execSQL("DROP TABLE IF EXISTS `UserGroup`");
                db.execSQL("DROP TABLE IF EXISTS `Role`");
                db.execSQL("DROP TABLE IF EXISTS `DeviceReadCardHistory`");
                db.execSQL("DROP TABLE IF EXISTS `Device`");
                db.execSQL("DROP TABLE IF EXISTS `LocationPinWithDevice`");
                db.execSQL("DROP TABLE IF EXISTS `UserTabSearchHistory`");
                // Callbacks are told only after all drops finish, so onDestructiveMigration sees a
                // database with no app tables. mCallbacks is null when none were registered, hence
                // the check.
                List<? extends RoomDatabase.Callback> callbacks = AppConsolePrivateDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables for a new file, so registered callbacks can seed data. It
            // does not run for a file that already existed.
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = AppConsolePrivateDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first so that superclass calls made from the callbacks below
                // work against this connection.
                AppConsolePrivateDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this connection before user callbacks run, so writes
                // made inside onOpen callbacks still reach observers.
                AppConsolePrivateDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = AppConsolePrivateDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            // Removes full-text-search sync triggers before migrations change tables. This schema
            // creates no FTS tables, so the call normally finds nothing to drop.
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty: this schema has no triggers or FTS tables to restore after migrating.
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares each table on disk with the expected layout and returns at the first
            // difference, so a file with several wrong tables reports only one. Room turns a false
            // result into an exception, and the database does not open.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The HashMap capacity equals the number of columns put below and is only a sizing
                // hint. The Column arguments are name, declared type, NOT NULL, position in the
                // primary key (0 for none) and default value as SQL text.
                Map<String, TableInfo.Column> _columnsBuilding = new HashMap<>(7);
                // Primary key position 1 marks uniqueId as the only key column; a composite key
                // would number its columns 1, 2 and so on.
                _columnsBuilding.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                _columnsBuilding.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsBuilding.put("extraType", new TableInfo.Column("extraType", "TEXT", true, 0, null, 1));
                _columnsBuilding.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
                _columnsBuilding.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, 1));
                _columnsBuilding.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
                _columnsBuilding.put("upId", new TableInfo.Column("upId", "TEXT", true, 0, null, 1));
                // Empty sets mean Building must have no foreign keys or indices on disk. An index
                // added by hand would make the comparison fail.
                Set<TableInfo.ForeignKey> _foreignKeysBuilding = new HashSet<>(0);
                Set<TableInfo.Index> _indicesBuilding = new HashSet<>(0);
                TableInfo _infoBuilding = new TableInfo("Building", _columnsBuilding, _foreignKeysBuilding, _indicesBuilding);
                // Reads the table's actual columns, foreign keys and indices from SQLite. A table
                // that does not exist reads as having none, which then differs from the expected
                // layout.
                TableInfo _existingBuilding = TableInfo.read(db, "Building");
                if (!_infoBuilding.equals(_existingBuilding)) {
                    // The message names the table and its model class and prints both layouts, so
                    // a failed migration can be diagnosed by comparing Expected with Found.
                    return new RoomOpenHelper.ValidationResult(false, "Building(com.privovio.data.models.building.Building).\n Expected:\n" + _infoBuilding + "\n Found:\n" + _existingBuilding);
                }
                // Door's expected layout must mirror its CREATE statement column by column,
                // including nullability: extras and doorGuard are the only nullable columns.
                Map<String, TableInfo.Column> _columnsDoor = new HashMap<>(12);
                _columnsDoor.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                _columnsDoor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDoor.put("upId", new TableInfo.Column("upId", "TEXT", true, 0, null, 1));
                _columnsDoor.put("extraType", new TableInfo.Column("extraType", "TEXT", true, 0, null, 1));
                _columnsDoor.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
                _columnsDoor.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, 1));
                _columnsDoor.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
                _columnsDoor.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, 1));
                _columnsDoor.put("dpsConnected", new TableInfo.Column("dpsConnected", "INTEGER", true, 0, null, 1));
                _columnsDoor.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, 1));
                _columnsDoor.put("isHotelType", new TableInfo.Column("isHotelType", "INTEGER", true, 0, null, 1));
                _columnsDoor.put("doorGuard", new TableInfo.Column("doorGuard", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysDoor = new HashSet<>(1);
                // Expects upId to reference Floor.uniqueId with CASCADE on both delete and update,
                // matching the FOREIGN KEY clause. A migration that rebuilds Door without this key
                // fails here.
                _foreignKeysDoor.add(new TableInfo.ForeignKey("Floor", "CASCADE", "CASCADE", Arrays.asList("upId"), Arrays.asList("uniqueId")));
                Set<TableInfo.Index> _indicesDoor = new HashSet<>(1);
                // Expects a non-unique ascending index on upId with the same name as in
                // createAllTables. Renaming the index in only one place breaks validation.
                _indicesDoor.add(new TableInfo.Index("index_Door_upId", false, Arrays.asList("upId"), Arrays.asList("ASC")));
                TableInfo _infoDoor = new TableInfo("Door", _columnsDoor, _foreignKeysDoor, _indicesDoor);
                TableInfo _existingDoor = TableInfo.read(db, "Door");
                if (!_infoDoor.equals(_existingDoor)) {
                    return new RoomOpenHelper.ValidationResult(false, "Door(com.privovio.data.models.building.Door).\n Expected:\n" + _infoDoor + "\n Found:\n" + _existingDoor);
                }
                // Floor's expected columns follow the order of its CREATE statement, which differs
                // from Building and Door. Only names and attributes are compared.
                Map<String, TableInfo.Column> _columnsFloor = new HashMap<>(7);
                _columnsFloor.put("extraType", new TableInfo.Column("extraType", "TEXT", true, 0, null, 1));
                _columnsFloor.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
                _columnsFloor.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, 1));
                _columnsFloor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFloor.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
                _columnsFloor.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                _columnsFloor.put("upId", new TableInfo.Column("upId", "TEXT", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysFloor = new HashSet<>(1);
                // Floor's parent is Building, so the Building, Floor, Door tree rests on two keys,
                // each checked separately.
                _foreignKeysFloor.add(new TableInfo.ForeignKey("Building", "CASCADE", "CASCADE", Arrays.asList("upId"), Arrays.asList("uniqueId")));
                Set<TableInfo.Index> _indicesFloor = new HashSet<>(1);
                _indicesFloor.add(new TableInfo.Index("index_Floor_upId", false, Arrays.asList("upId"), Arrays.asList("ASC")));
                TableInfo _infoFloor = new TableInfo("Floor", _columnsFloor, _foreignKeysFloor, _indicesFloor);
                TableInfo _existingFloor = TableInfo.read(db, "Floor");
                if (!_infoFloor.equals(_existingFloor)) {
                    return new RoomOpenHelper.ValidationResult(false, "Floor(com.privovio.data.models.building.Floor).\n Expected:\n" + _infoFloor + "\n Found:\n" + _existingFloor);
                }
                // deviceId is the only key, and coverPath and lastVisitTime are both required.
                Map<String, TableInfo.Column> _columnsDeviceLiveHistory = new HashMap<>(3);
                _columnsDeviceLiveHistory.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
                _columnsDeviceLiveHistory.put("coverPath", new TableInfo.Column("coverPath", "TEXT", true, 0, null, 1));
                _columnsDeviceLiveHistory.put("lastVisitTime", new TableInfo.Column("lastVisitTime", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysDeviceLiveHistory = new HashSet<>(0);
                Set<TableInfo.Index> _indicesDeviceLiveHistory = new HashSet<>(0);
                TableInfo _infoDeviceLiveHistory = new TableInfo("DeviceLiveHistory", _columnsDeviceLiveHistory, _foreignKeysDeviceLiveHistory, _indicesDeviceLiveHistory);
                TableInfo _existingDeviceLiveHistory = TableInfo.read(db, "DeviceLiveHistory");
                if (!_infoDeviceLiveHistory.equals(_existingDeviceLiveHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "DeviceLiveHistory(com.privovio.data.models.DeviceLiveHistory).\n Expected:\n" + _infoDeviceLiveHistory + "\n Found:\n" + _existingDeviceLiveHistory);
                }
                // key, value and filterType are NOT NULL, while operation may be NULL, as in the
                // CREATE statement.
                Map<String, TableInfo.Column> _columnsFilterItem = new HashMap<>(10);
                _columnsFilterItem.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                _columnsFilterItem.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, 1));
                _columnsFilterItem.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columnsFilterItem.put("isFixed", new TableInfo.Column("isFixed", "INTEGER", true, 0, null, 1));
                _columnsFilterItem.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                _columnsFilterItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsFilterItem.put("filterType", new TableInfo.Column("filterType", "TEXT", true, 0, null, 1));
                _columnsFilterItem.put("isAdd2FilterSql", new TableInfo.Column("isAdd2FilterSql", "INTEGER", true, 0, null, 1));
                // AUTOINCREMENT is not part of this comparison. Only id's INTEGER type, NOT NULL
                // flag and key position are checked.
                _columnsFilterItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFilterItem.put("isDate", new TableInfo.Column("isDate", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysFilterItem = new HashSet<>(0);
                Set<TableInfo.Index> _indicesFilterItem = new HashSet<>(0);
                TableInfo _infoFilterItem = new TableInfo("FilterItem", _columnsFilterItem, _foreignKeysFilterItem, _indicesFilterItem);
                TableInfo _existingFilterItem = TableInfo.read(db, "FilterItem");
                if (!_infoFilterItem.equals(_existingFilterItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "FilterItem(com.privovio.data.models.log.FilterItem).\n Expected:\n" + _infoFilterItem + "\n Found:\n" + _existingFilterItem);
                }
                // 46 columns, one for each column in User's CREATE statement.
                Map<String, TableInfo.Column> _columnsUser = new HashMap<>(46);
                _columnsUser.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                _columnsUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                _columnsUser.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsUser.put("emailStatus", new TableInfo.Column("emailStatus", "TEXT", true, 0, null, 1));
                _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                _columnsUser.put("avatarRelativePath", new TableInfo.Column("avatarRelativePath", "TEXT", true, 0, null, 1));
                _columnsUser.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsUser.put("ssoAccount", new TableInfo.Column("ssoAccount", "TEXT", true, 0, null, 1));
                _columnsUser.put("ssoUuid", new TableInfo.Column("ssoUuid", "TEXT", true, 0, null, 1));
                _columnsUser.put("ssoUsername", new TableInfo.Column("ssoUsername", "TEXT", true, 0, null, 1));
                _columnsUser.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsUser.put("localAccountExist", new TableInfo.Column("localAccountExist", "INTEGER", true, 0, null, 1));
                _columnsUser.put("uidSsoId", new TableInfo.Column("uidSsoId", "TEXT", true, 0, null, 1));
                _columnsUser.put("uidSsoAccount", new TableInfo.Column("uidSsoAccount", "TEXT", true, 0, null, 1));
                _columnsUser.put("passwordRevision", new TableInfo.Column("passwordRevision", "INTEGER", true, 0, null, 1));
                _columnsUser.put("cloudAccessGranted", new TableInfo.Column("cloudAccessGranted", "INTEGER", true, 0, null, 1));
                _columnsUser.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsUser.put("nfcDisplayId", new TableInfo.Column("nfcDisplayId", "TEXT", true, 0, null, 1));
                _columnsUser.put("nfcToken", new TableInfo.Column("nfcToken", "TEXT", true, 0, null, 1));
                _columnsUser.put("nfcAlias", new TableInfo.Column("nfcAlias", "TEXT", false, 0, null, 1));
                _columnsUser.put("employeeNumber", new TableInfo.Column("employeeNumber", "TEXT", false, 0, null, 1));
                _columnsUser.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, 1));
                _columnsUser.put("groups", new TableInfo.Column("groups", "TEXT", true, 0, null, 1));
                _columnsUser.put("nfcCards", new TableInfo.Column("nfcCards", "TEXT", false, 0, null, 1));
                _columnsUser.put("roles", new TableInfo.Column("roles", "TEXT", true, 0, null, 1));
                _columnsUser.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
                _columnsUser.put("scopes", new TableInfo.Column("scopes", "TEXT", false, 0, null, 1));
                _columnsUser.put("pinCodeInfo", new TableInfo.Column("pinCodeInfo", "TEXT", false, 0, null, 1));
                _columnsUser.put("nfcCardSysId", new TableInfo.Column("nfcCardSysId", "TEXT", false, 0, null, 1));
                _columnsUser.put("onboardTime", new TableInfo.Column("onboardTime", "INTEGER", false, 0, null, 1));
                _columnsUser.put("deactivatedTime", new TableInfo.Column("deactivatedTime", "INTEGER", false, 0, null, 1));
                _columnsUser.put("needPopupIdsIntroduce", new TableInfo.Column("needPopupIdsIntroduce", "INTEGER", false, 0, null, 1));
                _columnsUser.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, 1));
                // The expected default "0" must equal the DEFAULT text on disk. A migration that
                // adds lastActivityTime with a different default, or with none, fails validation.
                _columnsUser.put("lastActivityTime", new TableInfo.Column("lastActivityTime", "INTEGER", true, 0, "0", 1));
                _columnsUser.put("uidSiteId", new TableInfo.Column("uidSiteId", "TEXT", false, 0, null, 1));
                _columnsUser.put("uidSiteName", new TableInfo.Column("uidSiteName", "TEXT", false, 0, null, 1));
                _columnsUser.put("assignments", new TableInfo.Column("assignments", "TEXT", false, 0, null, 1));
                _columnsUser.put("ssoPicture", new TableInfo.Column("ssoPicture", "TEXT", false, 0, null, 1));
                _columnsUser.put("orgRole", new TableInfo.Column("orgRole", "TEXT", false, 0, null, 1));
                _columnsUser.put("fromOrg", new TableInfo.Column("fromOrg", "INTEGER", false, 0, null, 1));
                _columnsUser.put("faces", new TableInfo.Column("faces", "TEXT", false, 0, null, 1));
                _columnsUser.put("orgUserId", new TableInfo.Column("orgUserId", "TEXT", false, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
                Set<TableInfo.Index> _indicesUser = new HashSet<>(0);
                TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                TableInfo _existingUser = TableInfo.read(db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(com.privovio.data.models.user.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                }
                // upId, upIds and systemName may be NULL; name, createTime and userCount may not.
                Map<String, TableInfo.Column> _columnsUserGroup = new HashMap<>(7);
                _columnsUserGroup.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                _columnsUserGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsUserGroup.put("upId", new TableInfo.Column("upId", "TEXT", false, 0, null, 1));
                // DEFAULT null on disk reads back as the text "null", so the expected default is
                // that string. A Java null here would instead mean the column has no DEFAULT
                // clause at all.
                _columnsUserGroup.put("upIds", new TableInfo.Column("upIds", "TEXT", false, 0, "null", 1));
                _columnsUserGroup.put("systemName", new TableInfo.Column("systemName", "TEXT", false, 0, null, 1));
                _columnsUserGroup.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, 1));
                _columnsUserGroup.put("userCount", new TableInfo.Column("userCount", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysUserGroup = new HashSet<>(0);
                Set<TableInfo.Index> _indicesUserGroup = new HashSet<>(0);
                TableInfo _infoUserGroup = new TableInfo("UserGroup", _columnsUserGroup, _foreignKeysUserGroup, _indicesUserGroup);
                TableInfo _existingUserGroup = TableInfo.read(db, "UserGroup");
                if (!_infoUserGroup.equals(_existingUserGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserGroup(com.privovio.data.models.user.UserGroup).\n Expected:\n" + _infoUserGroup + "\n Found:\n" + _existingUserGroup);
                }
                // Role expects five required columns and no foreign keys or indices.
                Map<String, TableInfo.Column> _columnsRole = new HashMap<>(5);
                _columnsRole.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                _columnsRole.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRole.put("systemRole", new TableInfo.Column("systemRole", "INTEGER", true, 0, null, 1));
                _columnsRole.put("systemKey", new TableInfo.Column("systemKey", "TEXT", true, 0, null, 1));
                _columnsRole.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysRole = new HashSet<>(0);
                Set<TableInfo.Index> _indicesRole = new HashSet<>(0);
                TableInfo _infoRole = new TableInfo("Role", _columnsRole, _foreignKeysRole, _indicesRole);
                TableInfo _existingRole = TableInfo.read(db, "Role");
                if (!_infoRole.equals(_existingRole)) {
                    return new RoomOpenHelper.ValidationResult(false, "Role(com.privovio.data.models.user.Role).\n Expected:\n" + _infoRole + "\n Found:\n" + _existingRole);
                }
                // Only deviceId is expected, so adding any column to this table without adding it
                // here fails validation.
                Map<String, TableInfo.Column> _columnsDeviceReadCardHistory = new HashMap<>(1);
                _columnsDeviceReadCardHistory.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysDeviceReadCardHistory = new HashSet<>(0);
                Set<TableInfo.Index> _indicesDeviceReadCardHistory = new HashSet<>(0);
                TableInfo _infoDeviceReadCardHistory = new TableInfo("DeviceReadCardHistory", _columnsDeviceReadCardHistory, _foreignKeysDeviceReadCardHistory, _indicesDeviceReadCardHistory);
                TableInfo _existingDeviceReadCardHistory = TableInfo.read(db, "DeviceReadCardHistory");
                if (!_infoDeviceReadCardHistory.equals(_existingDeviceReadCardHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "DeviceReadCardHistory(com.privovio.data.models.device.DeviceReadCardHistory).\n Expected:\n" + _infoDeviceReadCardHistory + "\n Found:\n" + _existingDeviceReadCardHistory);
                }
                // 39 entries. Each nullable flag must match the Device CREATE statement one for
                // one.
                Map<String, TableInfo.Column> _columnsDevice = new HashMap<>(39);
                _columnsDevice.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                _columnsDevice.put("adoptTime", new TableInfo.Column("adoptTime", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("configs", new TableInfo.Column("configs", "TEXT", false, 0, null, 1));
                _columnsDevice.put("capabilities", new TableInfo.Column("capabilities", "TEXT", false, 0, null, 1));
                _columnsDevice.put("connectedUahId", new TableInfo.Column("connectedUahId", "TEXT", true, 0, null, 1));
                _columnsDevice.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, 1));
                _columnsDevice.put("firmware", new TableInfo.Column("firmware", "TEXT", true, 0, null, 1));
                _columnsDevice.put("firmwareUpdateTime", new TableInfo.Column("firmwareUpdateTime", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, 1));
                _columnsDevice.put("isConnected", new TableInfo.Column("isConnected", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("isRevisionUpToDate", new TableInfo.Column("isRevisionUpToDate", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("isAdopted", new TableInfo.Column("isAdopted", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("isManaged", new TableInfo.Column("isManaged", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("isOnlined", new TableInfo.Column("isOnlined", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsDevice.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0, null, 1));
                _columnsDevice.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
                _columnsDevice.put("defaultName", new TableInfo.Column("defaultName", "TEXT", true, 0, null, 1));
                _columnsDevice.put("resourceName", new TableInfo.Column("resourceName", "TEXT", false, 0, null, 1));
                _columnsDevice.put("revision", new TableInfo.Column("revision", "TEXT", false, 0, null, 1));
                _columnsDevice.put("revisionUpdateTime", new TableInfo.Column("revisionUpdateTime", "INTEGER", true, 0, null, 1));
                _columnsDevice.put("start_time", new TableInfo.Column("start_time", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                _columnsDevice.put("versionUpdateTime", new TableInfo.Column("versionUpdateTime", "INTEGER", true, 0, null, 1));
                // The same update keyword that needed quoting in createAllTables; here it is only
                // a map key.
                _columnsDevice.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, 1));
                _columnsDevice.put("hwType", new TableInfo.Column("hwType", "TEXT", true, 0, null, 1));
                _columnsDevice.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
                _columnsDevice.put("extensions", new TableInfo.Column("extensions", "TEXT", false, 0, null, 1));
                _columnsDevice.put("setup", new TableInfo.Column("setup", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("lastSeen", new TableInfo.Column("lastSeen", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("template", new TableInfo.Column("template", "TEXT", false, 0, null, 1));
                _columnsDevice.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                _columnsDevice.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
                _columnsDevice.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
                _columnsDevice.put("cameraIs", new TableInfo.Column("cameraIs", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("cameraResource", new TableInfo.Column("cameraResource", "TEXT", false, 0, null, 1));
                _columnsDevice.put("upgradeBlocked", new TableInfo.Column("upgradeBlocked", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("exportSFBlocked", new TableInfo.Column("exportSFBlocked", "INTEGER", false, 0, null, 1));
                _columnsDevice.put("rebooting", new TableInfo.Column("rebooting", "INTEGER", false, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<>(0);
                Set<TableInfo.Index> _indicesDevice = new HashSet<>(0);
                TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
                TableInfo _existingDevice = TableInfo.read(db, "Device");
                if (!_infoDevice.equals(_existingDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "Device(com.privovio.data.models.device.Device).\n Expected:\n" + _infoDevice + "\n Found:\n" + _existingDevice);
                }
                // deviceIds and lastPinTime are required, so a pin row cannot be stored without
                // both.
                Map<String, TableInfo.Column> _columnsLocationPinWithDevice = new HashMap<>(3);
                _columnsLocationPinWithDevice.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 1, null, 1));
                _columnsLocationPinWithDevice.put("deviceIds", new TableInfo.Column("deviceIds", "TEXT", true, 0, null, 1));
                _columnsLocationPinWithDevice.put("lastPinTime", new TableInfo.Column("lastPinTime", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysLocationPinWithDevice = new HashSet<>(0);
                Set<TableInfo.Index> _indicesLocationPinWithDevice = new HashSet<>(0);
                TableInfo _infoLocationPinWithDevice = new TableInfo("LocationPinWithDevice", _columnsLocationPinWithDevice, _foreignKeysLocationPinWithDevice, _indicesLocationPinWithDevice);
                TableInfo _existingLocationPinWithDevice = TableInfo.read(db, "LocationPinWithDevice");
                if (!_infoLocationPinWithDevice.equals(_existingLocationPinWithDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "LocationPinWithDevice(com.privovio.data.models.building.LocationPinWithDevice).\n Expected:\n" + _infoLocationPinWithDevice + "\n Found:\n" + _existingLocationPinWithDevice);
                }
                // The last table checked. Reaching the final return means every table above
                // matched.
                Map<String, TableInfo.Column> _columnsUserTabSearchHistory = new HashMap<>(3);
                _columnsUserTabSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUserTabSearchHistory.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, 1));
                _columnsUserTabSearchHistory.put("lastVisitTime", new TableInfo.Column("lastVisitTime", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysUserTabSearchHistory = new HashSet<>(0);
                Set<TableInfo.Index> _indicesUserTabSearchHistory = new HashSet<>(0);
                TableInfo _infoUserTabSearchHistory = new TableInfo("UserTabSearchHistory", _columnsUserTabSearchHistory, _foreignKeysUserTabSearchHistory, _indicesUserTabSearchHistory);
                TableInfo _existingUserTabSearchHistory = TableInfo.read(db, "UserTabSearchHistory");
                if (!_infoUserTabSearchHistory.equals(_existingUserTabSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserTabSearchHistory(com.privovio.data.models.search.UserTabSearchHistory).\n Expected:\n" + _infoUserTabSearchHistory + "\n Found:\n" + _existingUserTabSearchHistory);
                }
                // A success result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "160749e0a0e22538303f7aea621b2e57", "6cff4133b0ac7be79ce42f9c1bd0d489");
        // A null config.name, as with an in-memory database, gives a database that is never
        // written to a file. Otherwise this name picks the file on disk.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory from the builder chooses the SQLite implementation. The RoomOpenHelper
        // callback runs the create, migrate and validate steps above on whatever it returns.
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The tracker tells observers which tables changed after a write, so a table left out of this
     * list could not be observed.
     */
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // These twelve names match the tables in createAllTables, and the two lists must stay in
        // step when a table is added or renamed.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Building", "Door", "Floor", "DeviceLiveHistory", "FilterItem", "User", "UserGroup", "Role", "DeviceReadCardHistory", "Device", "LocationPinWithDevice", "UserTabSearchHistory");
    }

    /**
     * Deletes every row in all twelve tables but keeps the schema, the stored identity hash and
     * the AUTOINCREMENT counters in sqlite_sequence. For example, if FilterItem last used id 40,
     * the next row inserted after clearing gets 41, not 1.
     */
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries, because the deletes, checkpoint and VACUUM can take a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so either every table is emptied or, if a delete
            // throws, none is.
            super.beginTransaction();
            // Postpones foreign key checks until commit, so the deletes can run in any order.
            // Building is emptied first and its CASCADE rules remove floors and then doors, and no
            // check fires while rows are only partly gone.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `Building`");
            _db.execSQL("DELETE FROM `Door`");
            _db.execSQL("DELETE FROM `Floor`");
            _db.execSQL("DELETE FROM `DeviceLiveHistory`");
            _db.execSQL("DELETE FROM `FilterItem`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `UserGroup`");
            _db.execSQL("DELETE FROM `Role`");
            _db.execSQL("DELETE FROM `DeviceReadCardHistory`");
            _db.execSQL("DELETE FROM `Device`");
            _db.execSQL("DELETE FROM `LocationPinWithDevice`");
            _db.execSQL("DELETE FROM `UserTabSearchHistory`");
            // Without this mark, endTransaction rolls back and nothing is cleared.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even if a delete threw, and the checkpoint and VACUUM below
            // still run after a rollback.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, and a caller's outer transaction is still
            // open after endTransaction here. In that case VACUUM is skipped and the file keeps
            // its size.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the space used by the deleted rows is given back.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation declares. Room uses this
     * map to match converter instances supplied on the builder with the DAOs that need them.
     */
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The map gets eleven entries, one for each DAO interface imported above.
        _typeConvertersMap.put(BuildingDao.class, BuildingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DoorDao.class, DoorDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FloorDao.class, FloorDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserGroupDao.class, UserGroupDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DeviceLiveHistoryDao.class, DeviceLiveHistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FilterItemDao.class, FilterItemDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DeviceReadCardHistoryDao.class, DeviceReadCardHistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LocationPinWithDeviceDao.class, LocationPinWithDeviceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserTabSearchDao.class, UserTabSearchDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns an empty set, so no auto-migration needs a spec object.
     */
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet hashSet = new HashSet();
        return hashSet;
    }

    /**
     * Each migration moves the file up one version, 1 to 2 and so on up to 26 to 27. A file at any
     * version from 1 to 26 reaches 27 by running the steps in sequence. The map argument is never
     * read, since no step takes a spec.
     */
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        List<Migration> list = new ArrayList<>();
        // List order does not choose which step runs; Room matches steps by their start and end
        // versions.
        list.add(new AppConsolePrivateDatabase_AutoMigration_1_2_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_2_3_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_3_4_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_4_5_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_5_6_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_6_7_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_7_8_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_8_9_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_9_10_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_10_11_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_11_12_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_12_13_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_13_14_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_14_15_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_15_16_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_16_17_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_17_18_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_18_19_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_19_20_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_20_21_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_21_22_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_22_23_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_23_24_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_24_25_Impl());
        list.add(new AppConsolePrivateDatabase_AutoMigration_25_26_Impl());
        // The last step must end at 27, the version given to the delegate, and a new schema
        // version needs one more entry here.
        list.add(new AppConsolePrivateDatabase_AutoMigration_26_27_Impl());
        return list;
    }

    /**
     * Returns one shared BuildingDao for the lifetime of this database object, created on first
     * use with double-checked locking.
     */
    public BuildingDao getBuildingDao() {
        BuildingDao buildingDao;
        // Fast path once the DAO exists, taken without locking. Because the field is volatile,
        // this read sees a fully built object.
        if (this._buildingDao != null) {
            return this._buildingDao;
        }
        // The lock is this database object, shared by all DAO getters, so no two DAOs are ever
        // constructed at the same moment.
        synchronized (this) {
            // Checked again inside the lock because another thread may have created the DAO
            // between the first check and taking the lock. Without this check, a second instance
            // could replace the first.
            if (this._buildingDao == null) {
                this._buildingDao = new BuildingDao_Impl(this);
            }
            // Read into a local inside the lock, so the value returned is the one this thread saw
            // set.
            buildingDao = this._buildingDao;
        }
        return buildingDao;
    }

    /**
     * Same pattern: DoorDao is built on the first call and reused afterwards, and its
     * implementation receives this database object.
     */
    public DoorDao getDoorDao() {
        DoorDao doorDao;
        if (this._doorDao != null) {
            return this._doorDao;
        }
        synchronized (this) {
            if (this._doorDao == null) {
                this._doorDao = new DoorDao_Impl(this);
            }
            doorDao = this._doorDao;
        }
        return doorDao;
    }

    /**
     * FloorDao is cached the same way, so the same instance is handed to every caller on every
     * thread.
     */
    public FloorDao getFloorDao() {
        FloorDao floorDao;
        if (this._floorDao != null) {
            return this._floorDao;
        }
        synchronized (this) {
            if (this._floorDao == null) {
                this._floorDao = new FloorDao_Impl(this);
            }
            floorDao = this._floorDao;
        }
        return floorDao;
    }

    /**
     * UserDao follows the same lazy, locked creation, and the first caller on any thread pays the
     * construction cost.
     */
    public UserDao getUserDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao_Impl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    /**
     * UserGroupDao: once set, the field is never reset to null, so the synchronized block runs
     * only for calls made before it is set.
     */
    public UserGroupDao getUserGroupDao() {
        UserGroupDao userGroupDao;
        if (this._userGroupDao != null) {
            return this._userGroupDao;
        }
        synchronized (this) {
            if (this._userGroupDao == null) {
                this._userGroupDao = new UserGroupDao_Impl(this);
            }
            userGroupDao = this._userGroupDao;
        }
        return userGroupDao;
    }

    /**
     * DeviceReadCardHistoryDao uses the same double check. Because construction holds the shared
     * lock, a slow constructor also delays the first calls of other getters.
     */
    public DeviceReadCardHistoryDao getDeviceReadCardHistoryDao() {
        DeviceReadCardHistoryDao deviceReadCardHistoryDao;
        if (this._deviceReadCardHistoryDao != null) {
            return this._deviceReadCardHistoryDao;
        }
        synchronized (this) {
            if (this._deviceReadCardHistoryDao == null) {
                this._deviceReadCardHistoryDao = new DeviceReadCardHistoryDao_Impl(this);
            }
            deviceReadCardHistoryDao = this._deviceReadCardHistoryDao;
        }
        return deviceReadCardHistoryDao;
    }

    /**
     * DeviceDao: the field is written only inside the lock, and together with volatile this keeps
     * the unlocked read from seeing a partly built object.
     */
    public DeviceDao getDeviceDao() {
        DeviceDao deviceDao;
        if (this._deviceDao != null) {
            return this._deviceDao;
        }
        synchronized (this) {
            if (this._deviceDao == null) {
                this._deviceDao = new DeviceDao_Impl(this);
            }
            deviceDao = this._deviceDao;
        }
        return deviceDao;
    }

    /**
     * LocationPinWithDeviceDao is cached like the rest. The getter never returns null, because the
     * object is created inside the lock just before it is read.
     */
    public LocationPinWithDeviceDao getLocationPinWithDeviceDao() {
        LocationPinWithDeviceDao locationPinWithDeviceDao;
        if (this._locationPinWithDeviceDao != null) {
            return this._locationPinWithDeviceDao;
        }
        synchronized (this) {
            if (this._locationPinWithDeviceDao == null) {
                this._locationPinWithDeviceDao = new LocationPinWithDeviceDao_Impl(this);
            }
            locationPinWithDeviceDao = this._locationPinWithDeviceDao;
        }
        return locationPinWithDeviceDao;
    }

    /**
     * UserTabSearchDao repeats the same scheme, and any DAO added to this class needs a volatile
     * field and a getter of this shape.
     */
    public UserTabSearchDao getUserTabSearchDao() {
        UserTabSearchDao userTabSearchDao;
        if (this._userTabSearchDao != null) {
            return this._userTabSearchDao;
        }
        synchronized (this) {
            if (this._userTabSearchDao == null) {
                this._userTabSearchDao = new UserTabSearchDao_Impl(this);
            }
            userTabSearchDao = this._userTabSearchDao;
        }
        return userTabSearchDao;
    }
}
