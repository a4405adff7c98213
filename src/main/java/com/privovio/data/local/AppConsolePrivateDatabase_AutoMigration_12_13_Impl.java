/*
 * Upgrades the schema from version 12 to 13 by adding a nullable ssoPicture text column to User;
 * existing rows read it as NULL.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_12_13_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `User` ADD COLUMN `ssoPicture` TEXT DEFAULT NULL");
  }
}
