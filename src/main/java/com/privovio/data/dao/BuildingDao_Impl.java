/*
 * Room DAO implementation that stores Building rows in SQLite and reads them back. The constructor
 * builds an insert-or-replace adapter, delete and update adapters keyed by uniqueId, and a shared
 * delete-all statement, all bound to the same RoomDatabase. insert and deleteAll each run inside
 * their own transaction. queryAll runs blocking on the calling thread and maps every row into a
 * Building in name order.
 */
package com.privovio.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.building.Building;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuildingDao_Impl extends BuildingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Building> __insertionAdapterOfBuilding;

  private final EntityDeletionOrUpdateAdapter<Building> __deletionAdapterOfBuilding;

  private final EntityDeletionOrUpdateAdapter<Building> __updateAdapterOfBuilding;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BuildingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a Building whose uniqueId already exists overwrites the stored row
    // rather than failing. Every column is bound with bindString and no null branch, so each
    // Building getter is expected to give a non-null value.
    this.__insertionAdapterOfBuilding = new EntityInsertionAdapter<Building>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Building` (`uniqueId`,`name`,`extraType`,`fullName`,`locationType`,`timezone`,`upId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Building value) {
        stmt.bindString(1, value.getUniqueId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getExtraType());
        stmt.bindString(4, value.getFullName());
        stmt.bindString(5, value.getLocationType());
        stmt.bindString(6, value.getTimezone());
        stmt.bindString(7, value.getUpId());
      }
    };
    this.__deletionAdapterOfBuilding = new EntityDeletionOrUpdateAdapter<Building>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Building` WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Building value) {
        stmt.bindString(1, value.getUniqueId());
      }
    };
    // uniqueId is bound twice: position 1 sets the new value and position 8 picks the row in the
    // WHERE clause, so updating a Building with an unchanged id keeps its key. OR ABORT stops the
    // statement on a constraint failure.
    this.__updateAdapterOfBuilding = new EntityDeletionOrUpdateAdapter<Building>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Building` SET `uniqueId` = ?,`name` = ?,`extraType` = ?,`fullName` = ?,`locationType` = ?,`timezone` = ?,`upId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Building value) {
        stmt.bindString(1, value.getUniqueId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getExtraType());
        stmt.bindString(4, value.getFullName());
        stmt.bindString(5, value.getLocationType());
        stmt.bindString(6, value.getTimezone());
        stmt.bindString(7, value.getUpId());
        stmt.bindString(8, value.getUniqueId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Building";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Building building) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuilding.insert(building);
      // Reached only if the adapter insert did not throw; without this mark, endTransaction in
      // finally rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it goes back for reuse even when the delete or commit throws.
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
  public List<Building> queryAll() {
    // The SELECT lists the seven columns in a fixed order, so the cursor reads below use indices 0
    // to 6 directly. BUILDING and Building name the same table because SQLite identifiers ignore
    // case.
    final String _sql = "SELECT `BUILDING`.`uniqueId` AS `uniqueId`, `BUILDING`.`name` AS `name`, `BUILDING`.`extraType` AS `extraType`, `BUILDING`.`fullName` AS `fullName`, `BUILDING`.`locationType` AS `locationType`, `BUILDING`.`timezone` AS `timezone`, `BUILDING`.`upId` AS `upId` FROM BUILDING ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<Building> _result = new ArrayList<Building>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Building _item;
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(0);
        final String _tmpName;
        _tmpName = _cursor.getString(1);
        final String _tmpExtraType;
        _tmpExtraType = _cursor.getString(2);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(3);
        final String _tmpLocationType;
        _tmpLocationType = _cursor.getString(4);
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(5);
        final String _tmpUpId;
        _tmpUpId = _cursor.getString(6);
        // Constructor argument order must match the column order above, e.g. index 1 feeds name
        // and index 5 feeds timezone.
        _item = new Building(_tmpUniqueId,_tmpName,_tmpExtraType,_tmpFullName,_tmpLocationType,_tmpTimezone,_tmpUpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both freed after mapping, whether or not a row read fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every Building column maps straight to a string without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
