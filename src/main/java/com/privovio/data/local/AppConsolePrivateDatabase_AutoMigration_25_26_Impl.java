/*
 * Upgrades from version 25 to 26 by adding a nullable orgUserId text column to User; rows already
 * present read it as NULL.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_25_26_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `User` ADD COLUMN `orgUserId` TEXT DEFAULT NULL");
  }
}
