/*
 * Upgrades from version 22 to 23 by adding two nullable Device columns, cameraIs as an integer and
 * cameraResource as text; existing devices get NULL in both.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_22_23_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_22_23_Impl() {
    super(22, 23);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `cameraIs` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `cameraResource` TEXT DEFAULT NULL");
  }
}
