/*
 * Moves the database from schema 16 to 17 by adding an empty DeviceGuidInfo table keyed by guid,
 * in which only guid is required.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_16_17_Impl extends Migration {
  public AppDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // IF NOT EXISTS makes this statement do nothing when the table is already present.
    db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceGuidInfo` (`guid` TEXT NOT NULL, `deviceTypeTip` TEXT, `imgXS` TEXT, `imgS` TEXT, `imgM` TEXT, `imgL` TEXT, `imgXL` TEXT, PRIMARY KEY(`guid`))");
  }
}
