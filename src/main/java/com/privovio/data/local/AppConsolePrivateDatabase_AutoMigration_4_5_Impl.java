/*
 * Upgrades from version 4 to 5 by adding a nullable doorGuard text column to Door; rows already
 * present read it as NULL.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Door` ADD COLUMN `doorGuard` TEXT DEFAULT NULL");
  }
}
