/*
 * Moves the database from schema 26 to 27 by dropping twelve tables, including Device and
 * UserGroup, and then running the DeleteConsoleTableAutoMigration hook; it creates no table.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_26_27_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDatabase.DeleteConsoleTableAutoMigration();

  public AppDatabase_AutoMigration_26_27_Impl() {
    super(26, 27);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Without IF EXISTS, the migration throws if any of these tables is missing, and all of their
    // rows are lost.
    db.execSQL("DROP TABLE `Building`");
    db.execSQL("DROP TABLE `Door`");
    db.execSQL("DROP TABLE `Floor`");
    db.execSQL("DROP TABLE `DeviceLiveHistory`");
    db.execSQL("DROP TABLE `FilterItem`");
    db.execSQL("DROP TABLE `User`");
    db.execSQL("DROP TABLE `UserGroup`");
    db.execSQL("DROP TABLE `Role`");
    db.execSQL("DROP TABLE `DeviceReadCardHistory`");
    db.execSQL("DROP TABLE `UCoreProperty`");
    db.execSQL("DROP TABLE `DeviceGuidInfo`");
    db.execSQL("DROP TABLE `Device`");
    // The hook runs only after every drop has succeeded.
    callback.onPostMigrate(db);
  }
}
