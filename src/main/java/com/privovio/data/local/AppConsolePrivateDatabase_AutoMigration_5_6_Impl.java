/*
 * Upgrades from version 5 to 6 by adding a nullable needPopupIdsIntroduce integer column to User;
 * rows already present read it as NULL.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_5_6_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `User` ADD COLUMN `needPopupIdsIntroduce` INTEGER DEFAULT NULL");
  }
}
