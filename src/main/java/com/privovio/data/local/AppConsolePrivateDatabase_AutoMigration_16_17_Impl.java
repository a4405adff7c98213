/*
 * Upgrades from version 16 to 17 by adding a nullable template text column to Device; rows already
 * present read it as NULL.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_16_17_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `template` TEXT DEFAULT NULL");
  }
}
