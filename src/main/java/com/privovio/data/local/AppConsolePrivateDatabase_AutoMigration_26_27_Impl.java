/*
 * Upgrades from version 26 to 27 by adding a nullable rebooting integer column to Device; rows
 * already present read it as NULL.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_26_27_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_26_27_Impl() {
    super(26, 27);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `rebooting` INTEGER DEFAULT NULL");
  }
}
