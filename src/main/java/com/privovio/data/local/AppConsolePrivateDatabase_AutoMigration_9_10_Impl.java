/*
 * Upgrades from version 9 to 10 by adding a nullable setup integer column to Device; rows already
 * present read it as NULL.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_9_10_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `setup` INTEGER DEFAULT NULL");
  }
}
