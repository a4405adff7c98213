/*
 * Moves the schema from version 10 to 11 by adding a nullable lastSeen integer column to Device.
 * Rows already present get NULL in it.
 */
package com.privovio.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppConsolePrivateDatabase_AutoMigration_10_11_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `lastSeen` INTEGER DEFAULT NULL");
  }
}
