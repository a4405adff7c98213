/*
 * Room DAO implementation for DeviceGuidInfo rows keyed by guid, each with an optional device-type
 * tip and five image strings. The constructor builds an insert-or-replace adapter, delete and
 * update adapters that match on guid, and a shared statement that clears the whole table, all
 * against the given RoomDatabase. Only the guid must be non-null; every other column may be stored
 * as NULL.
 */
package com.privovio.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.device.DeviceGuidInfo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceGuidInfoDao_Impl extends DeviceGuidInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceGuidInfo> __insertionAdapterOfDeviceGuidInfo;

  private final EntityDeletionOrUpdateAdapter<DeviceGuidInfo> __deletionAdapterOfDeviceGuidInfo;

  private final EntityDeletionOrUpdateAdapter<DeviceGuidInfo> __updateAdapterOfDeviceGuidInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceGuidInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceGuidInfo = new EntityInsertionAdapter<DeviceGuidInfo>(__db) {
      @Override
      protected String createQuery() {
        // Replacing on conflict means a second insert with the same guid overwrites all seven
        // columns, setting any image that is now null to NULL.
        return "INSERT OR REPLACE INTO `DeviceGuidInfo` (`guid`,`deviceTypeTip`,`imgXS`,`imgS`,`imgM`,`imgL`,`imgXL`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DeviceGuidInfo value) {
        // guid is bound without a null check, so it must be set. Each of the six fields after it
        // takes the bindNull branch when its getter returns null, e.g. a record with only imgM set
        // stores NULL in columns 2, 3, 4, 6 and 7.
        stmt.bindString(1, value.getGuid());
        if (value.getDeviceTypeTip() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceTypeTip());
        }
        if (value.getImgXS() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgXS());
        }
        if (value.getImgS() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgS());
        }
        if (value.getImgM() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgM());
        }
        if (value.getImgL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgL());
        }
        if (value.getImgXL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgXL());
        }
      }
    };
    // Only the guid is needed to pick the row to delete.
    this.__deletionAdapterOfDeviceGuidInfo = new EntityDeletionOrUpdateAdapter<DeviceGuidInfo>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DeviceGuidInfo` WHERE `guid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DeviceGuidInfo value) {
        stmt.bindString(1, value.getGuid());
      }
    };
    this.__updateAdapterOfDeviceGuidInfo = new EntityDeletionOrUpdateAdapter<DeviceGuidInfo>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DeviceGuidInfo` SET `guid` = ?,`deviceTypeTip` = ?,`imgXS` = ?,`imgS` = ?,`imgM` = ?,`imgL` = ?,`imgXL` = ? WHERE `guid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DeviceGuidInfo value) {
        stmt.bindString(1, value.getGuid());
        if (value.getDeviceTypeTip() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceTypeTip());
        }
        if (value.getImgXS() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgXS());
        }
        if (value.getImgS() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgS());
        }
        if (value.getImgM() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgM());
        }
        if (value.getImgL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgL());
        }
        if (value.getImgXL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgXL());
        }
        // guid is bound a second time as the WHERE key, after position 1 set it.
        stmt.bindString(8, value.getGuid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row, since there is no WHERE clause; the extra space in the text does not
        // change the SQL.
        final String _query = "DELETE  FROM DeviceGuidInfo";
        return _query;
      }
    };
  }

  // Empty because all columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
