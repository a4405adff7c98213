/*
 * Upgrades from version 1 to 2 by adding eleven columns to User, one ALTER TABLE per column, run
 * in order.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // execSQL throws on failure, so a column that already exists stops the statements after it.
    db.execSQL("ALTER TABLE `User` ADD COLUMN `nfcAlias` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `extras` TEXT DEFAULT NULL");
    // An added NOT NULL column needs a non-null default, so existing rows get the literal text
    // 'nul' here, not SQL NULL; roles and scopes below do the same.
    db.execSQL("ALTER TABLE `User` ADD COLUMN `groups` TEXT NOT NULL DEFAULT 'nul'");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `nfcCards` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `roles` TEXT NOT NULL DEFAULT 'nul'");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `permissions` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `scopes` TEXT NOT NULL DEFAULT 'nul'");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `pinCodeInfo` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `nfcCardSysId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `onboardTime` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `User` ADD COLUMN `deactivatedTime` INTEGER DEFAULT NULL");
  }
}
