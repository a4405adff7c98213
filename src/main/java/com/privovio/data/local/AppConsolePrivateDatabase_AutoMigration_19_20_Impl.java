/*
 * Upgrades from version 19 to 20 by adding a nullable images text column to Device; rows already
 * present read it as NULL.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_19_20_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_19_20_Impl() {
    super(19, 20);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `images` TEXT DEFAULT NULL");
  }
}
