/*
 * Upgrades from version 6 to 7 by adding userEmail and lastActivityTime columns to User.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_6_7_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `User` ADD COLUMN `userEmail` TEXT DEFAULT NULL");
    // An added NOT NULL column needs a non-null default, so existing users get lastActivityTime 0.
    db.execSQL("ALTER TABLE `User` ADD COLUMN `lastActivityTime` INTEGER NOT NULL DEFAULT 0");
  }
}
