/*
 * Upgrades from version 17 to 18 by adding a nullable alias text column to Device; rows already
 * present read it as NULL.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_17_18_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `alias` TEXT DEFAULT NULL");
  }
}
