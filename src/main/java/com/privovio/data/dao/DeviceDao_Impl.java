/*
 * Stores and loads Device records in the SQLite table named Device through Room, mapping each of
 * the table's 39 columns to a Device property. Writes go through adapters built once in the
 * constructor: an INSERT OR REPLACE, a DELETE by uniqueId and an UPDATE by uniqueId. Shared
 * compiled statements handle the bulk deletes. Each write method runs its statement inside a
 * transaction that commits only if the statement finishes without throwing. Every read runs a
 * query, walks the cursor and rebuilds Device objects through setters, turning stored integers
 * back into booleans and passing list-valued columns through the same converter instances the
 * writers use. Lookups return the first matching row or null, list queries return every match, and
 * queryByIdFlow re-runs its lookup whenever the Device table changes.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.StringListConverter;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceConfigConverter;
import com.privovio.data.models.device.DeviceExtensionsConverter;
import com.privovio.data.models.device.DeviceImageConverter;
import com.privovio.data.models.device.DeviceLocationConverter;
import com.privovio.data.models.device.FirmwareConverter;
import com.privovio.data.models.device.ProtectDeviceInfoConverter;
import com.privovio.data.models.device.TemplateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract DeviceDao against one RoomDatabase supplied at construction. Apart from
 * the pooled statements and converter objects held in final fields, no state is kept between
 * calls.
 */
public final class DeviceDao_Impl extends DeviceDao {
  /**
   * Target of every adapter, shared statement and query in this class, and the source of the
   * beginTransaction, setTransactionSuccessful and endTransaction calls that bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the binder for all 39 Device properties; insert hands
   * each Device to it inside a transaction.
   */
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  /**
   * Each converter is created once per DAO and used in both directions. fromList turns a property
   * into column text in the insert and update binders, and toList turns column text back into a
   * property in every query. Because one instance serves both sides of a column, a change to a
   * converter's format affects reads and writes together.
   */
  private final DeviceConfigConverter __deviceConfigConverter = new DeviceConfigConverter();

  /**
   * Used only for the capabilities column; every other list-valued column has its own converter
   * below.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Applies to the location column only; locationId is a separate plain string column and bypasses
   * any converter.
   */
  private final DeviceLocationConverter __deviceLocationConverter = new DeviceLocationConverter();

  /**
   * Applied to the update column, not to firmware: firmware is stored and read back as plain text.
   */
  private final FirmwareConverter __firmwareConverter = new FirmwareConverter();

  /**
   * Used for the extensions column at placeholder 28 and cursor index 27.
   */
  private final DeviceExtensionsConverter __deviceExtensionsConverter = new DeviceExtensionsConverter();

  /**
   * Used for the template column at placeholder 31.
   */
  private final TemplateConverter __templateConverter = new TemplateConverter();

  /**
   * Used for the images column at placeholder 34.
   */
  private final DeviceImageConverter __deviceImageConverter = new DeviceImageConverter();

  /**
   * Used for the cameraResource column at placeholder 36.
   */
  private final ProtectDeviceInfoConverter __protectDeviceInfoConverter = new ProtectDeviceInfoConverter();

  /**
   * Matches rows by uniqueId alone; every other property of the Device passed to delete is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Device> __deletionAdapterOfDevice;

  /**
   * Rewrites all 39 columns of the row whose uniqueId equals the Device's uniqueId.
   */
  private final EntityDeletionOrUpdateAdapter<Device> __updateAdapterOfDevice;

  /**
   * Shared statements are handed out by acquire and taken back by release. Each wrapper method
   * pairs those two calls in a finally block so the statement can be reused by the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePendingDevices;

  /**
   * Backs deleteByDoorId, which binds its single locationId parameter before each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDoorId;

  /**
   * Has no WHERE clause, so running it would empty the whole Device table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the adapter and statement objects; each supplies its SQL
   * through a createQuery override and runs nothing until a DAO method is called.
   */
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because the statement is INSERT OR REPLACE, inserting a Device that conflicts with an
    // existing row on a unique key makes SQLite delete the old row and store the new one. insert
    // therefore acts as an upsert instead of failing on duplicates.
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes the placeholder numbers: uniqueId is 1, adoptTime 2 and so on to
        // rebooting at 39. The bind method below must follow exactly this numbering, and adding a
        // column means extending this list, the VALUES list, the update SET list and both bind
        // methods together.
        return "INSERT OR REPLACE INTO `Device` (`uniqueId`,`adoptTime`,`configs`,`capabilities`,`connectedUahId`,`deviceType`,`firmware`,`firmwareUpdateTime`,`ip`,`isConnected`,`isRevisionUpToDate`,`isAdopted`,`isManaged`,`isOnlined`,`location`,`locationId`,`mac`,`defaultName`,`resourceName`,`revision`,`revisionUpdateTime`,`start_time`,`version`,`versionUpdateTime`,`update`,`hwType`,`guid`,`extensions`,`setup`,`lastSeen`,`template`,`alias`,`model`,`images`,`cameraIs`,`cameraResource`,`upgradeBlocked`,`exportSFBlocked`,`rebooting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Device value) {
        // Indexes are 1-based. uniqueId, connectedUahId, deviceType, firmware, ip, locationId,
        // mac, defaultName and hwType are bound without a null branch, so a Device must hold
        // non-null strings in all of them before it is written.
        statement.bindString(1, value.getUniqueId());
        // adoptTime, firmwareUpdateTime, revisionUpdateTime and versionUpdateTime are primitive
        // longs and are bound directly, so each always stores a number and never NULL.
        statement.bindLong(2, value.getAdoptTime());
        // A converter may return null; NULL is then stored instead of text. The same
        // null-or-string pattern repeats for each converted column: capabilities, location,
        // update, extensions, template, images and cameraResource.
        final String _tmp = __deviceConfigConverter.fromList(value.getConfigs());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __stringListConverter.fromList(value.getCapabilities());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindString(5, value.getConnectedUahId());
        statement.bindString(6, value.getDeviceType());
        statement.bindString(7, value.getFirmware());
        statement.bindLong(8, value.getFirmwareUpdateTime());
        statement.bindString(9, value.getIp());
        // Primitive booleans are stored as integers, with true as 1 and false as 0. The queries
        // reverse this with a != 0 test, so a value written here as 1 comes back as true.
        final int _tmp_2 = value.isConnected() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isRevisionUpToDate() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isAdopted() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        final int _tmp_5 = value.isManaged() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        final int _tmp_6 = value.isOnlined() ? 1 : 0;
        statement.bindLong(14, _tmp_6);
        // The converted location text goes into placeholder 15, while the plain locationId string
        // goes into 16.
        final String _tmp_7 = __deviceLocationConverter.fromList(value.getLocation());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_7);
        }
        // locationId gets no null branch, so a Device with a null locationId cannot be written
        // through this adapter.
        statement.bindString(16, value.getLocationId());
        statement.bindString(17, value.getMac());
        statement.bindString(18, value.getDefaultName());
        // resourceName, revision, version, guid, alias and model are nullable strings: each null
        // property is stored as NULL and each non-null one as text.
        if (value.getResourceName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getResourceName());
        }
        if (value.getRevision() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getRevision());
        }
        statement.bindLong(21, value.getRevisionUpdateTime());
        // start_time and lastSeen are boxed Long values, so null is stored as NULL and kept apart
        // from 0. The primitive timestamps bound at placeholders 2, 8, 21 and 24 cannot be null.
        if (value.getStart_time() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, value.getStart_time());
        }
        if (value.getVersion() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getVersion());
        }
        statement.bindLong(24, value.getVersionUpdateTime());
        // The update property, not firmware, is what the firmware converter serializes; the result
        // lands in the update column.
        final String _tmp_8 = __firmwareConverter.fromList(value.getUpdate());
        if (_tmp_8 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_8);
        }
        statement.bindString(26, value.getHwType());
        if (value.getGuid() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getGuid());
        }
        final String _tmp_9 = __deviceExtensionsConverter.fromList(value.getExtensions());
        if (_tmp_9 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_9);
        }
        // A nullable Boolean takes two steps: null stays null, otherwise true becomes 1 and false
        // 0, and only then is it bound. Example: Boolean.FALSE binds 0, Boolean.TRUE binds 1 and
        // null binds NULL, so all three states survive the round trip.
        final Integer _tmp_10;
        if (value.getSetup() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getSetup() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_10);
        }
        if (value.getLastSeen() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, value.getLastSeen());
        }
        final String _tmp_11 = __templateConverter.fromList(value.getTemplate());
        if (_tmp_11 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_11);
        }
        if (value.getAlias() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getAlias());
        }
        if (value.getModel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getModel());
        }
        final String _tmp_12 = __deviceImageConverter.fromList(value.getImages());
        if (_tmp_12 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_12);
        }
        // cameraIs, upgradeBlocked, exportSFBlocked and rebooting use the same three-state
        // encoding as setup.
        final Integer _tmp_13;
        if (value.getCameraIs() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getCameraIs() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_13);
        }
        final String _tmp_14 = __protectDeviceInfoConverter.fromList(value.getCameraResource());
        if (_tmp_14 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getUpgradeBlocked() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getUpgradeBlocked() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getExportSFBlocked() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getExportSFBlocked() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_16);
        }
        final Integer _tmp_17;
        if (value.getRebooting() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getRebooting() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          statement.bindNull(39);
        } else {
          // rebooting is placeholder 39, the last one; binding fewer values than the 39
          // placeholders would leave the remaining placeholders unset for this row.
          statement.bindLong(39, _tmp_17);
        }
      }
    };
    // Room's delete adapter: handle binds one entity, runs the statement and returns the number of
    // rows it affected.
    this.__deletionAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      protected String createQuery() {
        // If no row has the given uniqueId, nothing is removed and handle reports 0.
        return "DELETE FROM `Device` WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Device value) {
        // The uniqueId is bound without a null check, so the Device must carry its id.
        statement.bindString(1, value.getUniqueId());
      }
    };
    // UPDATE OR ABORT: if the new values violate a table constraint, SQLite aborts this statement
    // and raises an error. update's transaction then ends without being marked successful, so the
    // write is rolled back.
    this.__updateAdapterOfDevice = new EntityDeletionOrUpdateAdapter<Device>(__db) {
      @Override
      protected String createQuery() {
        // SET assigns uniqueId from placeholder 1 while the WHERE clause uses placeholder 40, and
        // both receive the same id, so a row's key never changes through this statement. If no row
        // has that id, nothing is written and no row is created; insert is the path that adds
        // rows.
        return "UPDATE OR ABORT `Device` SET `uniqueId` = ?,`adoptTime` = ?,`configs` = ?,`capabilities` = ?,`connectedUahId` = ?,`deviceType` = ?,`firmware` = ?,`firmwareUpdateTime` = ?,`ip` = ?,`isConnected` = ?,`isRevisionUpToDate` = ?,`isAdopted` = ?,`isManaged` = ?,`isOnlined` = ?,`location` = ?,`locationId` = ?,`mac` = ?,`defaultName` = ?,`resourceName` = ?,`revision` = ?,`revisionUpdateTime` = ?,`start_time` = ?,`version` = ?,`versionUpdateTime` = ?,`update` = ?,`hwType` = ?,`guid` = ?,`extensions` = ?,`setup` = ?,`lastSeen` = ?,`template` = ?,`alias` = ?,`model` = ?,`images` = ?,`cameraIs` = ?,`cameraResource` = ?,`upgradeBlocked` = ?,`exportSFBlocked` = ?,`rebooting` = ? WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Device value) {
        // Placeholders 1 through 39 are bound exactly as in the insert adapter, so any change to
        // one binder must be mirrored in the other or the two writes will store different data.
        statement.bindString(1, value.getUniqueId());
        statement.bindLong(2, value.getAdoptTime());
        final String _tmp = __deviceConfigConverter.fromList(value.getConfigs());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __stringListConverter.fromList(value.getCapabilities());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        statement.bindString(5, value.getConnectedUahId());
        statement.bindString(6, value.getDeviceType());
        statement.bindString(7, value.getFirmware());
        statement.bindLong(8, value.getFirmwareUpdateTime());
        statement.bindString(9, value.getIp());
        final int _tmp_2 = value.isConnected() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isRevisionUpToDate() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isAdopted() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        final int _tmp_5 = value.isManaged() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        final int _tmp_6 = value.isOnlined() ? 1 : 0;
        statement.bindLong(14, _tmp_6);
        final String _tmp_7 = __deviceLocationConverter.fromList(value.getLocation());
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_7);
        }
        statement.bindString(16, value.getLocationId());
        statement.bindString(17, value.getMac());
        statement.bindString(18, value.getDefaultName());
        if (value.getResourceName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getResourceName());
        }
        if (value.getRevision() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getRevision());
        }
        statement.bindLong(21, value.getRevisionUpdateTime());
        if (value.getStart_time() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, value.getStart_time());
        }
        if (value.getVersion() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getVersion());
        }
        statement.bindLong(24, value.getVersionUpdateTime());
        final String _tmp_8 = __firmwareConverter.fromList(value.getUpdate());
        if (_tmp_8 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_8);
        }
        statement.bindString(26, value.getHwType());
        if (value.getGuid() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getGuid());
        }
        final String _tmp_9 = __deviceExtensionsConverter.fromList(value.getExtensions());
        if (_tmp_9 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_9);
        }
        final Integer _tmp_10;
        if (value.getSetup() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getSetup() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_10);
        }
        if (value.getLastSeen() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, value.getLastSeen());
        }
        final String _tmp_11 = __templateConverter.fromList(value.getTemplate());
        if (_tmp_11 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_11);
        }
        if (value.getAlias() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getAlias());
        }
        if (value.getModel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getModel());
        }
        final String _tmp_12 = __deviceImageConverter.fromList(value.getImages());
        if (_tmp_12 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getCameraIs() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getCameraIs() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_13);
        }
        final String _tmp_14 = __protectDeviceInfoConverter.fromList(value.getCameraResource());
        if (_tmp_14 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getUpgradeBlocked() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getUpgradeBlocked() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getExportSFBlocked() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getExportSFBlocked() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_16);
        }
        final Integer _tmp_17;
        if (value.getRebooting() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.getRebooting() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, _tmp_17);
        }
        // Placeholder 40 drives the WHERE clause and selects the row to overwrite by the Device's
        // own uniqueId.
        statement.bindString(40, value.getUniqueId());
      }
    };
    // Backs deletePendingDevices. The same WHERE clause appears in queryPendingDevices, so the two
    // must be edited together to stay in agreement.
    this.__preparedStmtOfDeletePendingDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Trace of the condition: a NULL locationId makes both groups true, so the row is deleted
        // whatever isManaged holds. An empty locationId passes the first group and is deleted only
        // when isManaged is 0. Any other locationId, for example 'L1', fails the first group and
        // is kept.
        final String _query = "DELETE FROM Device WHERE (Device.locationId == '' or Device.locationId is null) and (Device.isManaged==0 or Device.locationId is null)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDoorId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the bound locationId, which may be several rows or none.
        final String _query = "delete from Device where locationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows in one statement without reading them first.
        final String _query = "DELETE FROM Device";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Device device) {
    // Room's guard that fails when this blocking call is made from inside a suspending
    // transaction; the same guard opens every database method in this class.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and the insert is rolled back
    // when endTransaction runs.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevice.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed; it commits only if it was marked
      // successful first.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Device device) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives the adapter's count; with a single entity it equals that
    // count.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfDevice.handle(device);
      __db.setTransactionSuccessful();
      // The count is computed inside the try, but the caller receives it only after the finally
      // block has ended the transaction. If endTransaction throws, that exception replaces the
      // return.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Device device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePendingDevices() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the outer finally gives it back with release even when
    // the delete or the transaction calls throw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendingDevices.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports how many rows were removed, but that count is dropped
        // because the method returns void.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePendingDevices.release(_stmt);
    }
  }

  @Override
  public void deleteByDoorId(final String doorId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDoorId.acquire();
    int _argIndex = 1;
    // doorId is bound to placeholder 1 without a null branch, so it must be non-null; binding
    // happens before the transaction opens.
    _stmt.bindString(_argIndex, doorId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByDoorId.release(_stmt);
    }
  }

  @Override
  public List<Device> queryAll() {
    // Columns are listed explicitly in entity order, which is why the indexes below can be fixed
    // numbers instead of name lookups. Reordering this list without renumbering would feed values
    // into the wrong setters.
    final String _sql = "SELECT `Device`.`uniqueId` AS `uniqueId`, `Device`.`adoptTime` AS `adoptTime`, `Device`.`configs` AS `configs`, `Device`.`capabilities` AS `capabilities`, `Device`.`connectedUahId` AS `connectedUahId`, `Device`.`deviceType` AS `deviceType`, `Device`.`firmware` AS `firmware`, `Device`.`firmwareUpdateTime` AS `firmwareUpdateTime`, `Device`.`ip` AS `ip`, `Device`.`isConnected` AS `isConnected`, `Device`.`isRevisionUpToDate` AS `isRevisionUpToDate`, `Device`.`isAdopted` AS `isAdopted`, `Device`.`isManaged` AS `isManaged`, `Device`.`isOnlined` AS `isOnlined`, `Device`.`location` AS `location`, `Device`.`locationId` AS `locationId`, `Device`.`mac` AS `mac`, `Device`.`defaultName` AS `defaultName`, `Device`.`resourceName` AS `resourceName`, `Device`.`revision` AS `revision`, `Device`.`revisionUpdateTime` AS `revisionUpdateTime`, `Device`.`start_time` AS `start_time`, `Device`.`version` AS `version`, `Device`.`versionUpdateTime` AS `versionUpdateTime`, `Device`.`update` AS `update`, `Device`.`hwType` AS `hwType`, `Device`.`guid` AS `guid`, `Device`.`extensions` AS `extensions`, `Device`.`setup` AS `setup`, `Device`.`lastSeen` AS `lastSeen`, `Device`.`template` AS `template`, `Device`.`alias` AS `alias`, `Device`.`model` AS `model`, `Device`.`images` AS `images`, `Device`.`cameraIs` AS `cameraIs`, `Device`.`cameraResource` AS `cameraResource`, `Device`.`upgradeBlocked` AS `upgradeBlocked`, `Device`.`exportSFBlocked` AS `exportSFBlocked`, `Device`.`rebooting` AS `rebooting` FROM Device";
    // acquire takes the SQL and its argument count, 0 here. The query object comes from Room's
    // shared pool and goes back to it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory and no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Position 0 is uniqueId and position 38 is rebooting, matching the SELECT list one to one.
      final int _cursorIndexOfUniqueId = 0;
      final int _cursorIndexOfAdoptTime = 1;
      final int _cursorIndexOfConfigs = 2;
      final int _cursorIndexOfCapabilities = 3;
      final int _cursorIndexOfConnectedUahId = 4;
      final int _cursorIndexOfDeviceType = 5;
      final int _cursorIndexOfFirmware = 6;
      final int _cursorIndexOfFirmwareUpdateTime = 7;
      final int _cursorIndexOfIp = 8;
      final int _cursorIndexOfIsConnected = 9;
      final int _cursorIndexOfIsRevisionUpToDate = 10;
      final int _cursorIndexOfIsAdopted = 11;
      final int _cursorIndexOfIsManaged = 12;
      final int _cursorIndexOfIsOnlined = 13;
      final int _cursorIndexOfLocation = 14;
      final int _cursorIndexOfLocationId = 15;
      final int _cursorIndexOfMac = 16;
      final int _cursorIndexOfDefaultName = 17;
      final int _cursorIndexOfResourceName = 18;
      final int _cursorIndexOfRevision = 19;
      final int _cursorIndexOfRevisionUpdateTime = 20;
      final int _cursorIndexOfStartTime = 21;
      final int _cursorIndexOfVersion = 22;
      final int _cursorIndexOfVersionUpdateTime = 23;
      final int _cursorIndexOfUpdate = 24;
      final int _cursorIndexOfHwType = 25;
      final int _cursorIndexOfGuid = 26;
      final int _cursorIndexOfExtensions = 27;
      final int _cursorIndexOfSetup = 28;
      final int _cursorIndexOfLastSeen = 29;
      final int _cursorIndexOfTemplate = 30;
      final int _cursorIndexOfAlias = 31;
      final int _cursorIndexOfModel = 32;
      final int _cursorIndexOfImages = 33;
      final int _cursorIndexOfCameraIs = 34;
      final int _cursorIndexOfCameraResource = 35;
      final int _cursorIndexOfUpgradeBlocked = 36;
      final int _cursorIndexOfExportSFBlocked = 37;
      final int _cursorIndexOfRebooting = 38;
      // The list is presized from the cursor's row count, so it does not need to grow while the
      // loop appends one Device per row.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Device _item;
        // Every row starts from a new Device that is filled one property at a time through
        // setters, so no object is shared between rows.
        _item = new Device();
        final String _tmpUniqueId;
        // Text columns are checked for NULL before reading, so a NULL in the table becomes a null
        // property; this applies even to columns the binders never write as NULL.
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final long _tmpAdoptTime;
        // Primitive long columns are read directly, without a null check, because their setters
        // take a long.
        _tmpAdoptTime = _cursor.getLong(_cursorIndexOfAdoptTime);
        _item.setAdoptTime(_tmpAdoptTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConfigs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConfigs);
        }
        // When the column is NULL, toList receives null; the converter alone decides what the
        // Device then holds for configs.
        _item.setConfigs(__deviceConfigConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _item.setCapabilities(__stringListConverter.toList(_tmp_1));
        final String _tmpConnectedUahId;
        if (_cursor.isNull(_cursorIndexOfConnectedUahId)) {
          _tmpConnectedUahId = null;
        } else {
          _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
        }
        _item.setConnectedUahId(_tmpConnectedUahId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpFirmware;
        if (_cursor.isNull(_cursorIndexOfFirmware)) {
          _tmpFirmware = null;
        } else {
          _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        }
        _item.setFirmware(_tmpFirmware);
        final long _tmpFirmwareUpdateTime;
        _tmpFirmwareUpdateTime = _cursor.getLong(_cursorIndexOfFirmwareUpdateTime);
        _item.setFirmwareUpdateTime(_tmpFirmwareUpdateTime);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final boolean _tmpIsConnected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConnected);
        // Any nonzero integer is read as true: a stored 1 gives true and 0 gives false, reversing
        // the 1/0 encoding used when binding.
        _tmpIsConnected = _tmp_2 != 0;
        _item.setConnected(_tmpIsConnected);
        final boolean _tmpIsRevisionUpToDate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevisionUpToDate);
        _tmpIsRevisionUpToDate = _tmp_3 != 0;
        _item.setRevisionUpToDate(_tmpIsRevisionUpToDate);
        final boolean _tmpIsAdopted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdopted);
        _tmpIsAdopted = _tmp_4 != 0;
        _item.setAdopted(_tmpIsAdopted);
        final boolean _tmpIsManaged;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsManaged);
        _tmpIsManaged = _tmp_5 != 0;
        _item.setManaged(_tmpIsManaged);
        final boolean _tmpIsOnlined;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnlined);
        _tmpIsOnlined = _tmp_6 != 0;
        _item.setOnlined(_tmpIsOnlined);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(__deviceLocationConverter.toList(_tmp_7));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpDefaultName;
        if (_cursor.isNull(_cursorIndexOfDefaultName)) {
          _tmpDefaultName = null;
        } else {
          _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
        }
        _item.setDefaultName(_tmpDefaultName);
        final String _tmpResourceName;
        if (_cursor.isNull(_cursorIndexOfResourceName)) {
          _tmpResourceName = null;
        } else {
          _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        }
        _item.setResourceName(_tmpResourceName);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _item.setRevision(_tmpRevision);
        final long _tmpRevisionUpdateTime;
        _tmpRevisionUpdateTime = _cursor.getLong(_cursorIndexOfRevisionUpdateTime);
        _item.setRevisionUpdateTime(_tmpRevisionUpdateTime);
        // start_time is read into a boxed Long only when non-NULL, so an unset value stays null
        // instead of becoming 0.
        final Long _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStart_time(_tmpStart_time);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final long _tmpVersionUpdateTime;
        _tmpVersionUpdateTime = _cursor.getLong(_cursorIndexOfVersionUpdateTime);
        _item.setVersionUpdateTime(_tmpVersionUpdateTime);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdate);
        }
        _item.setUpdate(__firmwareConverter.toList(_tmp_8));
        final String _tmpHwType;
        if (_cursor.isNull(_cursorIndexOfHwType)) {
          _tmpHwType = null;
        } else {
          _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
        }
        _item.setHwType(_tmpHwType);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExtensions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExtensions);
        }
        _item.setExtensions(__deviceExtensionsConverter.toList(_tmp_9));
        // Nullable Boolean decoding: NULL gives null, 0 gives false and any nonzero value gives
        // true. This mirrors the three-state encoding in the binders.
        final Boolean _tmpSetup;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSetup)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSetup);
        }
        _tmpSetup = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setSetup(_tmpSetup);
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        _item.setLastSeen(_tmpLastSeen);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        _item.setTemplate(__templateConverter.toList(_tmp_11));
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(__deviceImageConverter.toList(_tmp_12));
        final Boolean _tmpCameraIs;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCameraIs)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfCameraIs);
        }
        _tmpCameraIs = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setCameraIs(_tmpCameraIs);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCameraResource)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCameraResource);
        }
        _item.setCameraResource(__protectDeviceInfoConverter.toList(_tmp_14));
        final Boolean _tmpUpgradeBlocked;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfUpgradeBlocked)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfUpgradeBlocked);
        }
        _tmpUpgradeBlocked = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setUpgradeBlocked(_tmpUpgradeBlocked);
        final Boolean _tmpExportSFBlocked;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfExportSFBlocked)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfExportSFBlocked);
        }
        _tmpExportSFBlocked = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setExportSFBlocked(_tmpExportSFBlocked);
        final Boolean _tmpRebooting;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRebooting)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfRebooting);
        }
        _tmpRebooting = _tmp_17 == null ? null : _tmp_17 != 0;
        _item.setRebooting(_tmpRebooting);
        // Rows are appended in cursor order. The SQL has no ORDER BY, so the list order is
        // whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a converter or setter throws
      // partway through; the partly built list is then discarded along with the exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Device queryById(final String uniqueId) {
    // SELECT * returns columns in table order, which this method does not assume; each index is
    // looked up by name below.
    final String _sql = "SELECT * FROM Device WHERE Device.uniqueId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // uniqueId is bound without a null branch, so it must be non-null.
    _statement.bindString(_argIndex, uniqueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a named column is missing from the result instead of
      // returning -1, so a schema mismatch fails here rather than producing wrong values.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfAdoptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "adoptTime");
      final int _cursorIndexOfConfigs = CursorUtil.getColumnIndexOrThrow(_cursor, "configs");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfConnectedUahId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedUahId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
      final int _cursorIndexOfFirmwareUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareUpdateTime");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
      final int _cursorIndexOfIsRevisionUpToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevisionUpToDate");
      final int _cursorIndexOfIsAdopted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdopted");
      final int _cursorIndexOfIsManaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isManaged");
      final int _cursorIndexOfIsOnlined = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlined");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfRevisionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionUpdateTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfVersionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateTime");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
      final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCameraIs = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraIs");
      final int _cursorIndexOfCameraResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraResource");
      final int _cursorIndexOfUpgradeBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeBlocked");
      final int _cursorIndexOfExportSFBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "exportSFBlocked");
      final int _cursorIndexOfRebooting = CursorUtil.getColumnIndexOrThrow(_cursor, "rebooting");
      final Device _result;
      // Only the first row is read; any further rows are ignored. With no rows, _result stays
      // null.
      if (_cursor.moveToFirst()) {
        _result = new Device();
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final long _tmpAdoptTime;
        _tmpAdoptTime = _cursor.getLong(_cursorIndexOfAdoptTime);
        _result.setAdoptTime(_tmpAdoptTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConfigs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConfigs);
        }
        _result.setConfigs(__deviceConfigConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _result.setCapabilities(__stringListConverter.toList(_tmp_1));
        final String _tmpConnectedUahId;
        if (_cursor.isNull(_cursorIndexOfConnectedUahId)) {
          _tmpConnectedUahId = null;
        } else {
          _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
        }
        _result.setConnectedUahId(_tmpConnectedUahId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final String _tmpFirmware;
        if (_cursor.isNull(_cursorIndexOfFirmware)) {
          _tmpFirmware = null;
        } else {
          _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        }
        _result.setFirmware(_tmpFirmware);
        final long _tmpFirmwareUpdateTime;
        _tmpFirmwareUpdateTime = _cursor.getLong(_cursorIndexOfFirmwareUpdateTime);
        _result.setFirmwareUpdateTime(_tmpFirmwareUpdateTime);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result.setIp(_tmpIp);
        final boolean _tmpIsConnected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp_2 != 0;
        _result.setConnected(_tmpIsConnected);
        final boolean _tmpIsRevisionUpToDate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevisionUpToDate);
        _tmpIsRevisionUpToDate = _tmp_3 != 0;
        _result.setRevisionUpToDate(_tmpIsRevisionUpToDate);
        final boolean _tmpIsAdopted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdopted);
        _tmpIsAdopted = _tmp_4 != 0;
        _result.setAdopted(_tmpIsAdopted);
        final boolean _tmpIsManaged;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsManaged);
        _tmpIsManaged = _tmp_5 != 0;
        _result.setManaged(_tmpIsManaged);
        final boolean _tmpIsOnlined;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnlined);
        _tmpIsOnlined = _tmp_6 != 0;
        _result.setOnlined(_tmpIsOnlined);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLocation);
        }
        // location is decoded through its converter, while locationId, read next, is plain text.
        _result.setLocation(__deviceLocationConverter.toList(_tmp_7));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _result.setLocationId(_tmpLocationId);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final String _tmpDefaultName;
        if (_cursor.isNull(_cursorIndexOfDefaultName)) {
          _tmpDefaultName = null;
        } else {
          _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
        }
        _result.setDefaultName(_tmpDefaultName);
        final String _tmpResourceName;
        if (_cursor.isNull(_cursorIndexOfResourceName)) {
          _tmpResourceName = null;
        } else {
          _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        }
        _result.setResourceName(_tmpResourceName);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _result.setRevision(_tmpRevision);
        final long _tmpRevisionUpdateTime;
        _tmpRevisionUpdateTime = _cursor.getLong(_cursorIndexOfRevisionUpdateTime);
        _result.setRevisionUpdateTime(_tmpRevisionUpdateTime);
        final Long _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _result.setStart_time(_tmpStart_time);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final long _tmpVersionUpdateTime;
        _tmpVersionUpdateTime = _cursor.getLong(_cursorIndexOfVersionUpdateTime);
        _result.setVersionUpdateTime(_tmpVersionUpdateTime);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdate);
        }
        // The update column is decoded by the firmware converter; the firmware property was
        // already set from plain text above.
        _result.setUpdate(__firmwareConverter.toList(_tmp_8));
        final String _tmpHwType;
        if (_cursor.isNull(_cursorIndexOfHwType)) {
          _tmpHwType = null;
        } else {
          _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
        }
        _result.setHwType(_tmpHwType);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _result.setGuid(_tmpGuid);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExtensions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExtensions);
        }
        _result.setExtensions(__deviceExtensionsConverter.toList(_tmp_9));
        final Boolean _tmpSetup;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSetup)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSetup);
        }
        _tmpSetup = _tmp_10 == null ? null : _tmp_10 != 0;
        _result.setSetup(_tmpSetup);
        // lastSeen, like start_time, is a boxed Long and stays null when the column is NULL.
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        _result.setLastSeen(_tmpLastSeen);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        _result.setTemplate(__templateConverter.toList(_tmp_11));
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(__deviceImageConverter.toList(_tmp_12));
        final Boolean _tmpCameraIs;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCameraIs)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfCameraIs);
        }
        _tmpCameraIs = _tmp_13 == null ? null : _tmp_13 != 0;
        _result.setCameraIs(_tmpCameraIs);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCameraResource)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCameraResource);
        }
        _result.setCameraResource(__protectDeviceInfoConverter.toList(_tmp_14));
        final Boolean _tmpUpgradeBlocked;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfUpgradeBlocked)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfUpgradeBlocked);
        }
        _tmpUpgradeBlocked = _tmp_15 == null ? null : _tmp_15 != 0;
        _result.setUpgradeBlocked(_tmpUpgradeBlocked);
        final Boolean _tmpExportSFBlocked;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfExportSFBlocked)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfExportSFBlocked);
        }
        _tmpExportSFBlocked = _tmp_16 == null ? null : _tmp_16 != 0;
        _result.setExportSFBlocked(_tmpExportSFBlocked);
        final Boolean _tmpRebooting;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRebooting)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfRebooting);
        }
        _tmpRebooting = _tmp_17 == null ? null : _tmp_17 != 0;
        _result.setRebooting(_tmpRebooting);
      } else {
        // An absent row is reported as null rather than as an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // close and release run before the caller receives either the Device or null.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Device queryByMac(final String mac) {
    // Applying LOWER to both the column and the argument makes the match case-insensitive for
    // ASCII letters, the range SQLite's built-in LOWER folds. Example: a stored 'Ab12' matches an
    // argument 'aB12'.
    final String _sql = "SELECT * FROM Device WHERE LOWER(Device.mac) == LOWER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The mac is bound exactly as given and lowercasing happens inside SQL, so callers need not
    // normalize it; it must still be non-null.
    _statement.bindString(_argIndex, mac);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfAdoptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "adoptTime");
      final int _cursorIndexOfConfigs = CursorUtil.getColumnIndexOrThrow(_cursor, "configs");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfConnectedUahId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedUahId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
      final int _cursorIndexOfFirmwareUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareUpdateTime");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
      final int _cursorIndexOfIsRevisionUpToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevisionUpToDate");
      final int _cursorIndexOfIsAdopted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdopted");
      final int _cursorIndexOfIsManaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isManaged");
      final int _cursorIndexOfIsOnlined = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlined");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfRevisionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionUpdateTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfVersionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateTime");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
      final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCameraIs = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraIs");
      final int _cursorIndexOfCameraResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraResource");
      final int _cursorIndexOfUpgradeBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeBlocked");
      final int _cursorIndexOfExportSFBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "exportSFBlocked");
      final int _cursorIndexOfRebooting = CursorUtil.getColumnIndexOrThrow(_cursor, "rebooting");
      final Device _result;
      // If several rows differ only in the case of their MAC, the first one the cursor returns is
      // used.
      if (_cursor.moveToFirst()) {
        _result = new Device();
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final long _tmpAdoptTime;
        _tmpAdoptTime = _cursor.getLong(_cursorIndexOfAdoptTime);
        _result.setAdoptTime(_tmpAdoptTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConfigs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConfigs);
        }
        _result.setConfigs(__deviceConfigConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _result.setCapabilities(__stringListConverter.toList(_tmp_1));
        final String _tmpConnectedUahId;
        if (_cursor.isNull(_cursorIndexOfConnectedUahId)) {
          _tmpConnectedUahId = null;
        } else {
          _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
        }
        _result.setConnectedUahId(_tmpConnectedUahId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final String _tmpFirmware;
        if (_cursor.isNull(_cursorIndexOfFirmware)) {
          _tmpFirmware = null;
        } else {
          _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        }
        _result.setFirmware(_tmpFirmware);
        final long _tmpFirmwareUpdateTime;
        _tmpFirmwareUpdateTime = _cursor.getLong(_cursorIndexOfFirmwareUpdateTime);
        _result.setFirmwareUpdateTime(_tmpFirmwareUpdateTime);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result.setIp(_tmpIp);
        final boolean _tmpIsConnected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp_2 != 0;
        _result.setConnected(_tmpIsConnected);
        final boolean _tmpIsRevisionUpToDate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevisionUpToDate);
        _tmpIsRevisionUpToDate = _tmp_3 != 0;
        _result.setRevisionUpToDate(_tmpIsRevisionUpToDate);
        final boolean _tmpIsAdopted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdopted);
        _tmpIsAdopted = _tmp_4 != 0;
        _result.setAdopted(_tmpIsAdopted);
        final boolean _tmpIsManaged;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsManaged);
        _tmpIsManaged = _tmp_5 != 0;
        _result.setManaged(_tmpIsManaged);
        final boolean _tmpIsOnlined;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnlined);
        _tmpIsOnlined = _tmp_6 != 0;
        _result.setOnlined(_tmpIsOnlined);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(__deviceLocationConverter.toList(_tmp_7));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _result.setLocationId(_tmpLocationId);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        // setMac receives the spelling stored in the table, not the lowercased form used only for
        // matching.
        _result.setMac(_tmpMac);
        final String _tmpDefaultName;
        if (_cursor.isNull(_cursorIndexOfDefaultName)) {
          _tmpDefaultName = null;
        } else {
          _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
        }
        _result.setDefaultName(_tmpDefaultName);
        final String _tmpResourceName;
        if (_cursor.isNull(_cursorIndexOfResourceName)) {
          _tmpResourceName = null;
        } else {
          _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        }
        _result.setResourceName(_tmpResourceName);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _result.setRevision(_tmpRevision);
        final long _tmpRevisionUpdateTime;
        _tmpRevisionUpdateTime = _cursor.getLong(_cursorIndexOfRevisionUpdateTime);
        _result.setRevisionUpdateTime(_tmpRevisionUpdateTime);
        final Long _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _result.setStart_time(_tmpStart_time);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final long _tmpVersionUpdateTime;
        _tmpVersionUpdateTime = _cursor.getLong(_cursorIndexOfVersionUpdateTime);
        _result.setVersionUpdateTime(_tmpVersionUpdateTime);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdate);
        }
        _result.setUpdate(__firmwareConverter.toList(_tmp_8));
        final String _tmpHwType;
        if (_cursor.isNull(_cursorIndexOfHwType)) {
          _tmpHwType = null;
        } else {
          _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
        }
        _result.setHwType(_tmpHwType);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _result.setGuid(_tmpGuid);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExtensions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExtensions);
        }
        _result.setExtensions(__deviceExtensionsConverter.toList(_tmp_9));
        final Boolean _tmpSetup;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSetup)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSetup);
        }
        _tmpSetup = _tmp_10 == null ? null : _tmp_10 != 0;
        _result.setSetup(_tmpSetup);
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        _result.setLastSeen(_tmpLastSeen);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        _result.setTemplate(__templateConverter.toList(_tmp_11));
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(__deviceImageConverter.toList(_tmp_12));
        final Boolean _tmpCameraIs;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCameraIs)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfCameraIs);
        }
        _tmpCameraIs = _tmp_13 == null ? null : _tmp_13 != 0;
        _result.setCameraIs(_tmpCameraIs);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCameraResource)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCameraResource);
        }
        _result.setCameraResource(__protectDeviceInfoConverter.toList(_tmp_14));
        final Boolean _tmpUpgradeBlocked;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfUpgradeBlocked)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfUpgradeBlocked);
        }
        _tmpUpgradeBlocked = _tmp_15 == null ? null : _tmp_15 != 0;
        _result.setUpgradeBlocked(_tmpUpgradeBlocked);
        final Boolean _tmpExportSFBlocked;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfExportSFBlocked)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfExportSFBlocked);
        }
        _tmpExportSFBlocked = _tmp_16 == null ? null : _tmp_16 != 0;
        _result.setExportSFBlocked(_tmpExportSFBlocked);
        final Boolean _tmpRebooting;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRebooting)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfRebooting);
        }
        _tmpRebooting = _tmp_17 == null ? null : _tmp_17 != 0;
        _result.setRebooting(_tmpRebooting);
      } else {
        // No row with a matching MAC means null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<Device> queryByIdFlow(final String uniqueId) {
    final String _sql = "SELECT * FROM Device WHERE Device.uniqueId == ?";
    // The query object is acquired and bound once and then reused by every emission, so it cannot
    // be released after any single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uniqueId);
    // createFlow watches the tables named in the array, here only Device, and re-runs the Callable
    // when they are invalidated. false means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Device"}, new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        // Each emission opens a new cursor from the same bound query object; the argument bound at
        // creation stays the same for the Flow's whole life.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfAdoptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "adoptTime");
          final int _cursorIndexOfConfigs = CursorUtil.getColumnIndexOrThrow(_cursor, "configs");
          final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
          final int _cursorIndexOfConnectedUahId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedUahId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
          final int _cursorIndexOfFirmwareUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareUpdateTime");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
          final int _cursorIndexOfIsRevisionUpToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevisionUpToDate");
          final int _cursorIndexOfIsAdopted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdopted");
          final int _cursorIndexOfIsManaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isManaged");
          final int _cursorIndexOfIsOnlined = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlined");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
          final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfRevisionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionUpdateTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfVersionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateTime");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
          final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
          final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfCameraIs = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraIs");
          final int _cursorIndexOfCameraResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraResource");
          final int _cursorIndexOfUpgradeBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeBlocked");
          final int _cursorIndexOfExportSFBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "exportSFBlocked");
          final int _cursorIndexOfRebooting = CursorUtil.getColumnIndexOrThrow(_cursor, "rebooting");
          final Device _result;
          // Only the first row is mapped, as in queryById, so the Flow carries at most one Device
          // per emission.
          if (_cursor.moveToFirst()) {
            _result = new Device();
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            _result.setUniqueId(_tmpUniqueId);
            final long _tmpAdoptTime;
            _tmpAdoptTime = _cursor.getLong(_cursorIndexOfAdoptTime);
            _result.setAdoptTime(_tmpAdoptTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfConfigs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConfigs);
            }
            _result.setConfigs(__deviceConfigConverter.toList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCapabilities)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
            }
            _result.setCapabilities(__stringListConverter.toList(_tmp_1));
            final String _tmpConnectedUahId;
            if (_cursor.isNull(_cursorIndexOfConnectedUahId)) {
              _tmpConnectedUahId = null;
            } else {
              _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
            }
            _result.setConnectedUahId(_tmpConnectedUahId);
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            _result.setDeviceType(_tmpDeviceType);
            final String _tmpFirmware;
            if (_cursor.isNull(_cursorIndexOfFirmware)) {
              _tmpFirmware = null;
            } else {
              _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
            }
            _result.setFirmware(_tmpFirmware);
            final long _tmpFirmwareUpdateTime;
            _tmpFirmwareUpdateTime = _cursor.getLong(_cursorIndexOfFirmwareUpdateTime);
            _result.setFirmwareUpdateTime(_tmpFirmwareUpdateTime);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            _result.setIp(_tmpIp);
            final boolean _tmpIsConnected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsConnected);
            _tmpIsConnected = _tmp_2 != 0;
            _result.setConnected(_tmpIsConnected);
            final boolean _tmpIsRevisionUpToDate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevisionUpToDate);
            _tmpIsRevisionUpToDate = _tmp_3 != 0;
            _result.setRevisionUpToDate(_tmpIsRevisionUpToDate);
            final boolean _tmpIsAdopted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdopted);
            _tmpIsAdopted = _tmp_4 != 0;
            _result.setAdopted(_tmpIsAdopted);
            final boolean _tmpIsManaged;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsManaged);
            _tmpIsManaged = _tmp_5 != 0;
            _result.setManaged(_tmpIsManaged);
            final boolean _tmpIsOnlined;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnlined);
            _tmpIsOnlined = _tmp_6 != 0;
            _result.setOnlined(_tmpIsOnlined);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLocation);
            }
            _result.setLocation(__deviceLocationConverter.toList(_tmp_7));
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            _result.setLocationId(_tmpLocationId);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            _result.setMac(_tmpMac);
            final String _tmpDefaultName;
            if (_cursor.isNull(_cursorIndexOfDefaultName)) {
              _tmpDefaultName = null;
            } else {
              _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
            }
            _result.setDefaultName(_tmpDefaultName);
            final String _tmpResourceName;
            if (_cursor.isNull(_cursorIndexOfResourceName)) {
              _tmpResourceName = null;
            } else {
              _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
            }
            _result.setResourceName(_tmpResourceName);
            final String _tmpRevision;
            if (_cursor.isNull(_cursorIndexOfRevision)) {
              _tmpRevision = null;
            } else {
              _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
            }
            _result.setRevision(_tmpRevision);
            final long _tmpRevisionUpdateTime;
            _tmpRevisionUpdateTime = _cursor.getLong(_cursorIndexOfRevisionUpdateTime);
            _result.setRevisionUpdateTime(_tmpRevisionUpdateTime);
            final Long _tmpStart_time;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStart_time = null;
            } else {
              _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _result.setStart_time(_tmpStart_time);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _result.setVersion(_tmpVersion);
            final long _tmpVersionUpdateTime;
            _tmpVersionUpdateTime = _cursor.getLong(_cursorIndexOfVersionUpdateTime);
            _result.setVersionUpdateTime(_tmpVersionUpdateTime);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUpdate)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUpdate);
            }
            _result.setUpdate(__firmwareConverter.toList(_tmp_8));
            final String _tmpHwType;
            if (_cursor.isNull(_cursorIndexOfHwType)) {
              _tmpHwType = null;
            } else {
              _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
            }
            _result.setHwType(_tmpHwType);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _result.setGuid(_tmpGuid);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfExtensions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfExtensions);
            }
            _result.setExtensions(__deviceExtensionsConverter.toList(_tmp_9));
            final Boolean _tmpSetup;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSetup)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfSetup);
            }
            _tmpSetup = _tmp_10 == null ? null : _tmp_10 != 0;
            _result.setSetup(_tmpSetup);
            final Long _tmpLastSeen;
            if (_cursor.isNull(_cursorIndexOfLastSeen)) {
              _tmpLastSeen = null;
            } else {
              _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
            }
            _result.setLastSeen(_tmpLastSeen);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfTemplate)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
            }
            _result.setTemplate(__templateConverter.toList(_tmp_11));
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _result.setAlias(_tmpAlias);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            _result.setModel(_tmpModel);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfImages);
            }
            _result.setImages(__deviceImageConverter.toList(_tmp_12));
            final Boolean _tmpCameraIs;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfCameraIs)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfCameraIs);
            }
            _tmpCameraIs = _tmp_13 == null ? null : _tmp_13 != 0;
            _result.setCameraIs(_tmpCameraIs);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCameraResource)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCameraResource);
            }
            _result.setCameraResource(__protectDeviceInfoConverter.toList(_tmp_14));
            final Boolean _tmpUpgradeBlocked;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfUpgradeBlocked)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfUpgradeBlocked);
            }
            _tmpUpgradeBlocked = _tmp_15 == null ? null : _tmp_15 != 0;
            _result.setUpgradeBlocked(_tmpUpgradeBlocked);
            final Boolean _tmpExportSFBlocked;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfExportSFBlocked)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfExportSFBlocked);
            }
            _tmpExportSFBlocked = _tmp_16 == null ? null : _tmp_16 != 0;
            _result.setExportSFBlocked(_tmpExportSFBlocked);
            final Boolean _tmpRebooting;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRebooting)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfRebooting);
            }
            _tmpRebooting = _tmp_17 == null ? null : _tmp_17 != 0;
            _result.setRebooting(_tmpRebooting);
          } else {
            // null is emitted as an ordinary value when no row matches, for example after the row
            // has been deleted; collectors must handle it.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object must outlive this call because later
          // emissions run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when the garbage collector finalizes this
        // Callable, not at the end of any emission.
        _statement.release();
      }
    });
  }

  @Override
  public List<Device> queryPendingDevices() {
    // The columns are listed explicitly in entity order, as in queryAll, so the indexes below are
    // fixed positions. The WHERE clause matches a NULL locationId unconditionally and an empty one
    // only when isManaged is 0.
    final String _sql = "SELECT `Device`.`uniqueId` AS `uniqueId`, `Device`.`adoptTime` AS `adoptTime`, `Device`.`configs` AS `configs`, `Device`.`capabilities` AS `capabilities`, `Device`.`connectedUahId` AS `connectedUahId`, `Device`.`deviceType` AS `deviceType`, `Device`.`firmware` AS `firmware`, `Device`.`firmwareUpdateTime` AS `firmwareUpdateTime`, `Device`.`ip` AS `ip`, `Device`.`isConnected` AS `isConnected`, `Device`.`isRevisionUpToDate` AS `isRevisionUpToDate`, `Device`.`isAdopted` AS `isAdopted`, `Device`.`isManaged` AS `isManaged`, `Device`.`isOnlined` AS `isOnlined`, `Device`.`location` AS `location`, `Device`.`locationId` AS `locationId`, `Device`.`mac` AS `mac`, `Device`.`defaultName` AS `defaultName`, `Device`.`resourceName` AS `resourceName`, `Device`.`revision` AS `revision`, `Device`.`revisionUpdateTime` AS `revisionUpdateTime`, `Device`.`start_time` AS `start_time`, `Device`.`version` AS `version`, `Device`.`versionUpdateTime` AS `versionUpdateTime`, `Device`.`update` AS `update`, `Device`.`hwType` AS `hwType`, `Device`.`guid` AS `guid`, `Device`.`extensions` AS `extensions`, `Device`.`setup` AS `setup`, `Device`.`lastSeen` AS `lastSeen`, `Device`.`template` AS `template`, `Device`.`alias` AS `alias`, `Device`.`model` AS `model`, `Device`.`images` AS `images`, `Device`.`cameraIs` AS `cameraIs`, `Device`.`cameraResource` AS `cameraResource`, `Device`.`upgradeBlocked` AS `upgradeBlocked`, `Device`.`exportSFBlocked` AS `exportSFBlocked`, `Device`.`rebooting` AS `rebooting` FROM Device WHERE (Device.locationId == '' or Device.locationId is null) and (Device.isManaged==0 or Device.locationId is null)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These fixed positions rely on the explicit column list above; a change to either must be
      // matched in the other.
      final int _cursorIndexOfUniqueId = 0;
      final int _cursorIndexOfAdoptTime = 1;
      final int _cursorIndexOfConfigs = 2;
      final int _cursorIndexOfCapabilities = 3;
      final int _cursorIndexOfConnectedUahId = 4;
      final int _cursorIndexOfDeviceType = 5;
      final int _cursorIndexOfFirmware = 6;
      final int _cursorIndexOfFirmwareUpdateTime = 7;
      final int _cursorIndexOfIp = 8;
      final int _cursorIndexOfIsConnected = 9;
      final int _cursorIndexOfIsRevisionUpToDate = 10;
      final int _cursorIndexOfIsAdopted = 11;
      final int _cursorIndexOfIsManaged = 12;
      final int _cursorIndexOfIsOnlined = 13;
      final int _cursorIndexOfLocation = 14;
      final int _cursorIndexOfLocationId = 15;
      final int _cursorIndexOfMac = 16;
      final int _cursorIndexOfDefaultName = 17;
      final int _cursorIndexOfResourceName = 18;
      final int _cursorIndexOfRevision = 19;
      final int _cursorIndexOfRevisionUpdateTime = 20;
      final int _cursorIndexOfStartTime = 21;
      final int _cursorIndexOfVersion = 22;
      final int _cursorIndexOfVersionUpdateTime = 23;
      final int _cursorIndexOfUpdate = 24;
      final int _cursorIndexOfHwType = 25;
      final int _cursorIndexOfGuid = 26;
      final int _cursorIndexOfExtensions = 27;
      final int _cursorIndexOfSetup = 28;
      final int _cursorIndexOfLastSeen = 29;
      final int _cursorIndexOfTemplate = 30;
      final int _cursorIndexOfAlias = 31;
      final int _cursorIndexOfModel = 32;
      final int _cursorIndexOfImages = 33;
      final int _cursorIndexOfCameraIs = 34;
      final int _cursorIndexOfCameraResource = 35;
      final int _cursorIndexOfUpgradeBlocked = 36;
      final int _cursorIndexOfExportSFBlocked = 37;
      final int _cursorIndexOfRebooting = 38;
      // When no row matches, an empty list is returned rather than null.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Device _item;
        _item = new Device();
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final long _tmpAdoptTime;
        _tmpAdoptTime = _cursor.getLong(_cursorIndexOfAdoptTime);
        _item.setAdoptTime(_tmpAdoptTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConfigs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConfigs);
        }
        _item.setConfigs(__deviceConfigConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _item.setCapabilities(__stringListConverter.toList(_tmp_1));
        final String _tmpConnectedUahId;
        if (_cursor.isNull(_cursorIndexOfConnectedUahId)) {
          _tmpConnectedUahId = null;
        } else {
          _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
        }
        _item.setConnectedUahId(_tmpConnectedUahId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpFirmware;
        if (_cursor.isNull(_cursorIndexOfFirmware)) {
          _tmpFirmware = null;
        } else {
          _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        }
        _item.setFirmware(_tmpFirmware);
        final long _tmpFirmwareUpdateTime;
        _tmpFirmwareUpdateTime = _cursor.getLong(_cursorIndexOfFirmwareUpdateTime);
        _item.setFirmwareUpdateTime(_tmpFirmwareUpdateTime);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final boolean _tmpIsConnected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp_2 != 0;
        _item.setConnected(_tmpIsConnected);
        final boolean _tmpIsRevisionUpToDate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevisionUpToDate);
        _tmpIsRevisionUpToDate = _tmp_3 != 0;
        _item.setRevisionUpToDate(_tmpIsRevisionUpToDate);
        final boolean _tmpIsAdopted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdopted);
        _tmpIsAdopted = _tmp_4 != 0;
        _item.setAdopted(_tmpIsAdopted);
        final boolean _tmpIsManaged;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsManaged);
        _tmpIsManaged = _tmp_5 != 0;
        // Any row returned with an empty locationId has isManaged false here, because the filter
        // admitted such rows only when isManaged was 0.
        _item.setManaged(_tmpIsManaged);
        final boolean _tmpIsOnlined;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnlined);
        _tmpIsOnlined = _tmp_6 != 0;
        _item.setOnlined(_tmpIsOnlined);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(__deviceLocationConverter.toList(_tmp_7));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        // For rows from this query, locationId is either null or the empty string, as the WHERE
        // clause requires.
        _item.setLocationId(_tmpLocationId);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpDefaultName;
        if (_cursor.isNull(_cursorIndexOfDefaultName)) {
          _tmpDefaultName = null;
        } else {
          _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
        }
        _item.setDefaultName(_tmpDefaultName);
        final String _tmpResourceName;
        if (_cursor.isNull(_cursorIndexOfResourceName)) {
          _tmpResourceName = null;
        } else {
          _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        }
        _item.setResourceName(_tmpResourceName);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _item.setRevision(_tmpRevision);
        final long _tmpRevisionUpdateTime;
        _tmpRevisionUpdateTime = _cursor.getLong(_cursorIndexOfRevisionUpdateTime);
        _item.setRevisionUpdateTime(_tmpRevisionUpdateTime);
        final Long _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStart_time(_tmpStart_time);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final long _tmpVersionUpdateTime;
        _tmpVersionUpdateTime = _cursor.getLong(_cursorIndexOfVersionUpdateTime);
        _item.setVersionUpdateTime(_tmpVersionUpdateTime);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdate);
        }
        _item.setUpdate(__firmwareConverter.toList(_tmp_8));
        final String _tmpHwType;
        if (_cursor.isNull(_cursorIndexOfHwType)) {
          _tmpHwType = null;
        } else {
          _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
        }
        _item.setHwType(_tmpHwType);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExtensions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExtensions);
        }
        _item.setExtensions(__deviceExtensionsConverter.toList(_tmp_9));
        final Boolean _tmpSetup;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSetup)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSetup);
        }
        _tmpSetup = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setSetup(_tmpSetup);
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        _item.setLastSeen(_tmpLastSeen);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        _item.setTemplate(__templateConverter.toList(_tmp_11));
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(__deviceImageConverter.toList(_tmp_12));
        final Boolean _tmpCameraIs;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCameraIs)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfCameraIs);
        }
        _tmpCameraIs = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setCameraIs(_tmpCameraIs);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCameraResource)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCameraResource);
        }
        _item.setCameraResource(__protectDeviceInfoConverter.toList(_tmp_14));
        final Boolean _tmpUpgradeBlocked;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfUpgradeBlocked)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfUpgradeBlocked);
        }
        _tmpUpgradeBlocked = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setUpgradeBlocked(_tmpUpgradeBlocked);
        final Boolean _tmpExportSFBlocked;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfExportSFBlocked)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfExportSFBlocked);
        }
        _tmpExportSFBlocked = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setExportSFBlocked(_tmpExportSFBlocked);
        final Boolean _tmpRebooting;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRebooting)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfRebooting);
        }
        _tmpRebooting = _tmp_17 == null ? null : _tmp_17 != 0;
        _item.setRebooting(_tmpRebooting);
        _result.add(_item);
      }
      // The list contains only rows that matched the filter, in the order the cursor returned
      // them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Device> queryByDeviceType(final String deviceType) {
    final String _sql = "SELECT * FROM Device WHERE Device.deviceType == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // deviceType is bound without a null branch, so the argument must be non-null.
    _statement.bindString(_argIndex, deviceType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name on every call, so this method does not depend on the table's
      // column order.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfAdoptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "adoptTime");
      final int _cursorIndexOfConfigs = CursorUtil.getColumnIndexOrThrow(_cursor, "configs");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfConnectedUahId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedUahId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
      final int _cursorIndexOfFirmwareUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareUpdateTime");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
      final int _cursorIndexOfIsRevisionUpToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevisionUpToDate");
      final int _cursorIndexOfIsAdopted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdopted");
      final int _cursorIndexOfIsManaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isManaged");
      final int _cursorIndexOfIsOnlined = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlined");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfRevisionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionUpdateTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfVersionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateTime");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
      final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCameraIs = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraIs");
      final int _cursorIndexOfCameraResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraResource");
      final int _cursorIndexOfUpgradeBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeBlocked");
      final int _cursorIndexOfExportSFBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "exportSFBlocked");
      final int _cursorIndexOfRebooting = CursorUtil.getColumnIndexOrThrow(_cursor, "rebooting");
      // A type that no row has yields an empty list.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Device _item;
        _item = new Device();
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final long _tmpAdoptTime;
        _tmpAdoptTime = _cursor.getLong(_cursorIndexOfAdoptTime);
        _item.setAdoptTime(_tmpAdoptTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConfigs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConfigs);
        }
        _item.setConfigs(__deviceConfigConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _item.setCapabilities(__stringListConverter.toList(_tmp_1));
        final String _tmpConnectedUahId;
        if (_cursor.isNull(_cursorIndexOfConnectedUahId)) {
          _tmpConnectedUahId = null;
        } else {
          _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
        }
        _item.setConnectedUahId(_tmpConnectedUahId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpFirmware;
        if (_cursor.isNull(_cursorIndexOfFirmware)) {
          _tmpFirmware = null;
        } else {
          _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        }
        _item.setFirmware(_tmpFirmware);
        final long _tmpFirmwareUpdateTime;
        _tmpFirmwareUpdateTime = _cursor.getLong(_cursorIndexOfFirmwareUpdateTime);
        _item.setFirmwareUpdateTime(_tmpFirmwareUpdateTime);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final boolean _tmpIsConnected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp_2 != 0;
        _item.setConnected(_tmpIsConnected);
        final boolean _tmpIsRevisionUpToDate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevisionUpToDate);
        _tmpIsRevisionUpToDate = _tmp_3 != 0;
        _item.setRevisionUpToDate(_tmpIsRevisionUpToDate);
        final boolean _tmpIsAdopted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdopted);
        _tmpIsAdopted = _tmp_4 != 0;
        _item.setAdopted(_tmpIsAdopted);
        final boolean _tmpIsManaged;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsManaged);
        _tmpIsManaged = _tmp_5 != 0;
        _item.setManaged(_tmpIsManaged);
        final boolean _tmpIsOnlined;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnlined);
        _tmpIsOnlined = _tmp_6 != 0;
        _item.setOnlined(_tmpIsOnlined);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(__deviceLocationConverter.toList(_tmp_7));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpDefaultName;
        if (_cursor.isNull(_cursorIndexOfDefaultName)) {
          _tmpDefaultName = null;
        } else {
          _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
        }
        _item.setDefaultName(_tmpDefaultName);
        final String _tmpResourceName;
        if (_cursor.isNull(_cursorIndexOfResourceName)) {
          _tmpResourceName = null;
        } else {
          _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        }
        _item.setResourceName(_tmpResourceName);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _item.setRevision(_tmpRevision);
        final long _tmpRevisionUpdateTime;
        _tmpRevisionUpdateTime = _cursor.getLong(_cursorIndexOfRevisionUpdateTime);
        _item.setRevisionUpdateTime(_tmpRevisionUpdateTime);
        final Long _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStart_time(_tmpStart_time);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final long _tmpVersionUpdateTime;
        _tmpVersionUpdateTime = _cursor.getLong(_cursorIndexOfVersionUpdateTime);
        _item.setVersionUpdateTime(_tmpVersionUpdateTime);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdate);
        }
        _item.setUpdate(__firmwareConverter.toList(_tmp_8));
        final String _tmpHwType;
        if (_cursor.isNull(_cursorIndexOfHwType)) {
          _tmpHwType = null;
        } else {
          _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
        }
        _item.setHwType(_tmpHwType);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExtensions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExtensions);
        }
        _item.setExtensions(__deviceExtensionsConverter.toList(_tmp_9));
        final Boolean _tmpSetup;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSetup)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSetup);
        }
        _tmpSetup = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setSetup(_tmpSetup);
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        _item.setLastSeen(_tmpLastSeen);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        _item.setTemplate(__templateConverter.toList(_tmp_11));
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(__deviceImageConverter.toList(_tmp_12));
        final Boolean _tmpCameraIs;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCameraIs)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfCameraIs);
        }
        _tmpCameraIs = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setCameraIs(_tmpCameraIs);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCameraResource)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCameraResource);
        }
        _item.setCameraResource(__protectDeviceInfoConverter.toList(_tmp_14));
        final Boolean _tmpUpgradeBlocked;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfUpgradeBlocked)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfUpgradeBlocked);
        }
        _tmpUpgradeBlocked = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setUpgradeBlocked(_tmpUpgradeBlocked);
        final Boolean _tmpExportSFBlocked;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfExportSFBlocked)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfExportSFBlocked);
        }
        _tmpExportSFBlocked = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setExportSFBlocked(_tmpExportSFBlocked);
        final Boolean _tmpRebooting;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRebooting)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfRebooting);
        }
        _tmpRebooting = _tmp_17 == null ? null : _tmp_17 != 0;
        _item.setRebooting(_tmpRebooting);
        _result.add(_item);
      }
      // Returns the filled list, which is empty when the type matched nothing.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Device> queryByDeviceTypeList(final List<String> deviceTypeList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Device WHERE Device.deviceType in (");
    // size() is called directly on deviceTypeList, so the list must be non-null.
    final int _inputSize = deviceTypeList.size();
    // Writes one placeholder per entry, comma-separated. Example: three types produce 'SELECT *
    // FROM Device WHERE Device.deviceType in (?,?,?)'. An empty list produces empty parentheses
    // and binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count because the SQL has no other parameters.
    final int _argCount = 0 + _inputSize;
    // The SQL text changes with the list size, so each call acquires a query object for its own
    // text and argument count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in iteration order starting at 1, so three types go to placeholders 1, 2
    // and 3. A duplicate entry only repeats a value inside IN and does not return a row twice.
    for (String _item : deviceTypeList) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfAdoptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "adoptTime");
      final int _cursorIndexOfConfigs = CursorUtil.getColumnIndexOrThrow(_cursor, "configs");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfConnectedUahId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedUahId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
      final int _cursorIndexOfFirmwareUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareUpdateTime");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
      final int _cursorIndexOfIsRevisionUpToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevisionUpToDate");
      final int _cursorIndexOfIsAdopted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdopted");
      final int _cursorIndexOfIsManaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isManaged");
      final int _cursorIndexOfIsOnlined = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlined");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfRevisionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionUpdateTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfVersionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateTime");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
      final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCameraIs = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraIs");
      final int _cursorIndexOfCameraResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraResource");
      final int _cursorIndexOfUpgradeBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeBlocked");
      final int _cursorIndexOfExportSFBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "exportSFBlocked");
      final int _cursorIndexOfRebooting = CursorUtil.getColumnIndexOrThrow(_cursor, "rebooting");
      // Each matching row appears once whatever the number of list entries it matched.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Device _item_1;
        _item_1 = new Device();
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item_1.setUniqueId(_tmpUniqueId);
        final long _tmpAdoptTime;
        _tmpAdoptTime = _cursor.getLong(_cursorIndexOfAdoptTime);
        _item_1.setAdoptTime(_tmpAdoptTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConfigs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConfigs);
        }
        _item_1.setConfigs(__deviceConfigConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _item_1.setCapabilities(__stringListConverter.toList(_tmp_1));
        final String _tmpConnectedUahId;
        if (_cursor.isNull(_cursorIndexOfConnectedUahId)) {
          _tmpConnectedUahId = null;
        } else {
          _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
        }
        _item_1.setConnectedUahId(_tmpConnectedUahId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item_1.setDeviceType(_tmpDeviceType);
        final String _tmpFirmware;
        if (_cursor.isNull(_cursorIndexOfFirmware)) {
          _tmpFirmware = null;
        } else {
          _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        }
        _item_1.setFirmware(_tmpFirmware);
        final long _tmpFirmwareUpdateTime;
        _tmpFirmwareUpdateTime = _cursor.getLong(_cursorIndexOfFirmwareUpdateTime);
        _item_1.setFirmwareUpdateTime(_tmpFirmwareUpdateTime);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item_1.setIp(_tmpIp);
        final boolean _tmpIsConnected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp_2 != 0;
        _item_1.setConnected(_tmpIsConnected);
        final boolean _tmpIsRevisionUpToDate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevisionUpToDate);
        _tmpIsRevisionUpToDate = _tmp_3 != 0;
        _item_1.setRevisionUpToDate(_tmpIsRevisionUpToDate);
        final boolean _tmpIsAdopted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdopted);
        _tmpIsAdopted = _tmp_4 != 0;
        _item_1.setAdopted(_tmpIsAdopted);
        final boolean _tmpIsManaged;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsManaged);
        _tmpIsManaged = _tmp_5 != 0;
        _item_1.setManaged(_tmpIsManaged);
        final boolean _tmpIsOnlined;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnlined);
        _tmpIsOnlined = _tmp_6 != 0;
        _item_1.setOnlined(_tmpIsOnlined);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLocation);
        }
        _item_1.setLocation(__deviceLocationConverter.toList(_tmp_7));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item_1.setLocationId(_tmpLocationId);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item_1.setMac(_tmpMac);
        final String _tmpDefaultName;
        if (_cursor.isNull(_cursorIndexOfDefaultName)) {
          _tmpDefaultName = null;
        } else {
          _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
        }
        _item_1.setDefaultName(_tmpDefaultName);
        final String _tmpResourceName;
        if (_cursor.isNull(_cursorIndexOfResourceName)) {
          _tmpResourceName = null;
        } else {
          _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        }
        _item_1.setResourceName(_tmpResourceName);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _item_1.setRevision(_tmpRevision);
        final long _tmpRevisionUpdateTime;
        _tmpRevisionUpdateTime = _cursor.getLong(_cursorIndexOfRevisionUpdateTime);
        _item_1.setRevisionUpdateTime(_tmpRevisionUpdateTime);
        final Long _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item_1.setStart_time(_tmpStart_time);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.setVersion(_tmpVersion);
        final long _tmpVersionUpdateTime;
        _tmpVersionUpdateTime = _cursor.getLong(_cursorIndexOfVersionUpdateTime);
        _item_1.setVersionUpdateTime(_tmpVersionUpdateTime);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdate);
        }
        _item_1.setUpdate(__firmwareConverter.toList(_tmp_8));
        final String _tmpHwType;
        if (_cursor.isNull(_cursorIndexOfHwType)) {
          _tmpHwType = null;
        } else {
          _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
        }
        _item_1.setHwType(_tmpHwType);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item_1.setGuid(_tmpGuid);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExtensions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExtensions);
        }
        _item_1.setExtensions(__deviceExtensionsConverter.toList(_tmp_9));
        final Boolean _tmpSetup;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSetup)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSetup);
        }
        _tmpSetup = _tmp_10 == null ? null : _tmp_10 != 0;
        _item_1.setSetup(_tmpSetup);
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        _item_1.setLastSeen(_tmpLastSeen);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        _item_1.setTemplate(__templateConverter.toList(_tmp_11));
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item_1.setAlias(_tmpAlias);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item_1.setModel(_tmpModel);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfImages);
        }
        _item_1.setImages(__deviceImageConverter.toList(_tmp_12));
        final Boolean _tmpCameraIs;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCameraIs)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfCameraIs);
        }
        _tmpCameraIs = _tmp_13 == null ? null : _tmp_13 != 0;
        _item_1.setCameraIs(_tmpCameraIs);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCameraResource)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCameraResource);
        }
        _item_1.setCameraResource(__protectDeviceInfoConverter.toList(_tmp_14));
        final Boolean _tmpUpgradeBlocked;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfUpgradeBlocked)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfUpgradeBlocked);
        }
        _tmpUpgradeBlocked = _tmp_15 == null ? null : _tmp_15 != 0;
        _item_1.setUpgradeBlocked(_tmpUpgradeBlocked);
        final Boolean _tmpExportSFBlocked;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfExportSFBlocked)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfExportSFBlocked);
        }
        _tmpExportSFBlocked = _tmp_16 == null ? null : _tmp_16 != 0;
        _item_1.setExportSFBlocked(_tmpExportSFBlocked);
        final Boolean _tmpRebooting;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRebooting)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfRebooting);
        }
        _tmpRebooting = _tmp_17 == null ? null : _tmp_17 != 0;
        _item_1.setRebooting(_tmpRebooting);
        _result.add(_item_1);
      }
      // Rows come back in cursor order, not in the order of deviceTypeList.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Device> queryByConnectedUahId(final String connectedUahId) {
    final String _sql = "SELECT * FROM Device WHERE Device.connectedUahId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound without a null branch and must be non-null, just as connectedUahId is
    // always bound as a string when a Device is written.
    _statement.bindString(_argIndex, connectedUahId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfAdoptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "adoptTime");
      final int _cursorIndexOfConfigs = CursorUtil.getColumnIndexOrThrow(_cursor, "configs");
      final int _cursorIndexOfCapabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilities");
      final int _cursorIndexOfConnectedUahId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedUahId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware");
      final int _cursorIndexOfFirmwareUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareUpdateTime");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
      final int _cursorIndexOfIsRevisionUpToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevisionUpToDate");
      final int _cursorIndexOfIsAdopted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdopted");
      final int _cursorIndexOfIsManaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isManaged");
      final int _cursorIndexOfIsOnlined = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlined");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfRevisionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "revisionUpdateTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfVersionUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateTime");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
      final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfCameraIs = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraIs");
      final int _cursorIndexOfCameraResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraResource");
      final int _cursorIndexOfUpgradeBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeBlocked");
      final int _cursorIndexOfExportSFBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "exportSFBlocked");
      final int _cursorIndexOfRebooting = CursorUtil.getColumnIndexOrThrow(_cursor, "rebooting");
      // The list is presized from the cursor's row count, as in the other list queries.
      final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Device _item;
        _item = new Device();
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final long _tmpAdoptTime;
        _tmpAdoptTime = _cursor.getLong(_cursorIndexOfAdoptTime);
        _item.setAdoptTime(_tmpAdoptTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConfigs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConfigs);
        }
        _item.setConfigs(__deviceConfigConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapabilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapabilities);
        }
        _item.setCapabilities(__stringListConverter.toList(_tmp_1));
        final String _tmpConnectedUahId;
        if (_cursor.isNull(_cursorIndexOfConnectedUahId)) {
          _tmpConnectedUahId = null;
        } else {
          _tmpConnectedUahId = _cursor.getString(_cursorIndexOfConnectedUahId);
        }
        _item.setConnectedUahId(_tmpConnectedUahId);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpFirmware;
        if (_cursor.isNull(_cursorIndexOfFirmware)) {
          _tmpFirmware = null;
        } else {
          _tmpFirmware = _cursor.getString(_cursorIndexOfFirmware);
        }
        _item.setFirmware(_tmpFirmware);
        final long _tmpFirmwareUpdateTime;
        _tmpFirmwareUpdateTime = _cursor.getLong(_cursorIndexOfFirmwareUpdateTime);
        _item.setFirmwareUpdateTime(_tmpFirmwareUpdateTime);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final boolean _tmpIsConnected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConnected);
        _tmpIsConnected = _tmp_2 != 0;
        _item.setConnected(_tmpIsConnected);
        final boolean _tmpIsRevisionUpToDate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRevisionUpToDate);
        _tmpIsRevisionUpToDate = _tmp_3 != 0;
        _item.setRevisionUpToDate(_tmpIsRevisionUpToDate);
        final boolean _tmpIsAdopted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdopted);
        _tmpIsAdopted = _tmp_4 != 0;
        _item.setAdopted(_tmpIsAdopted);
        final boolean _tmpIsManaged;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsManaged);
        _tmpIsManaged = _tmp_5 != 0;
        _item.setManaged(_tmpIsManaged);
        final boolean _tmpIsOnlined;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOnlined);
        _tmpIsOnlined = _tmp_6 != 0;
        _item.setOnlined(_tmpIsOnlined);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(__deviceLocationConverter.toList(_tmp_7));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpDefaultName;
        if (_cursor.isNull(_cursorIndexOfDefaultName)) {
          _tmpDefaultName = null;
        } else {
          _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
        }
        _item.setDefaultName(_tmpDefaultName);
        final String _tmpResourceName;
        if (_cursor.isNull(_cursorIndexOfResourceName)) {
          _tmpResourceName = null;
        } else {
          _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        }
        _item.setResourceName(_tmpResourceName);
        final String _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
        }
        _item.setRevision(_tmpRevision);
        final long _tmpRevisionUpdateTime;
        _tmpRevisionUpdateTime = _cursor.getLong(_cursorIndexOfRevisionUpdateTime);
        _item.setRevisionUpdateTime(_tmpRevisionUpdateTime);
        final Long _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStart_time(_tmpStart_time);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final long _tmpVersionUpdateTime;
        _tmpVersionUpdateTime = _cursor.getLong(_cursorIndexOfVersionUpdateTime);
        _item.setVersionUpdateTime(_tmpVersionUpdateTime);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUpdate);
        }
        _item.setUpdate(__firmwareConverter.toList(_tmp_8));
        final String _tmpHwType;
        if (_cursor.isNull(_cursorIndexOfHwType)) {
          _tmpHwType = null;
        } else {
          _tmpHwType = _cursor.getString(_cursorIndexOfHwType);
        }
        _item.setHwType(_tmpHwType);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfExtensions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfExtensions);
        }
        _item.setExtensions(__deviceExtensionsConverter.toList(_tmp_9));
        final Boolean _tmpSetup;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSetup)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSetup);
        }
        _tmpSetup = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setSetup(_tmpSetup);
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        _item.setLastSeen(_tmpLastSeen);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        _item.setTemplate(__templateConverter.toList(_tmp_11));
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(__deviceImageConverter.toList(_tmp_12));
        final Boolean _tmpCameraIs;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCameraIs)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfCameraIs);
        }
        _tmpCameraIs = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setCameraIs(_tmpCameraIs);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfCameraResource)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfCameraResource);
        }
        _item.setCameraResource(__protectDeviceInfoConverter.toList(_tmp_14));
        final Boolean _tmpUpgradeBlocked;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfUpgradeBlocked)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfUpgradeBlocked);
        }
        _tmpUpgradeBlocked = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setUpgradeBlocked(_tmpUpgradeBlocked);
        final Boolean _tmpExportSFBlocked;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfExportSFBlocked)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfExportSFBlocked);
        }
        _tmpExportSFBlocked = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setExportSFBlocked(_tmpExportSFBlocked);
        final Boolean _tmpRebooting;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRebooting)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfRebooting);
        }
        _tmpRebooting = _tmp_17 == null ? null : _tmp_17 != 0;
        _item.setRebooting(_tmpRebooting);
        _result.add(_item);
      }
      // The list holds one Device for each row with the given connectedUahId.
      return _result;
    } finally {
      // Cleanup runs whether the mapping loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks this hook for converter classes that the database must supply from outside. The list
   * is empty because every converter this class uses is created in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
