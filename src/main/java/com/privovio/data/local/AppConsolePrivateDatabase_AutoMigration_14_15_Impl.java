/*
 * Upgrades from version 14 to 15 by adding two nullable columns to User, orgRole as text and
 * fromOrg as an integer; existing rows get NULL in both.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_14_15_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `User` ADD COLUMN `orgRole` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `fromOrg` INTEGER DEFAULT NULL");
  }
}
