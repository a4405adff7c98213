/*
 * Upgrades from version 24 to 25 by adding two nullable integer columns, upgradeBlocked and
 * exportSFBlocked, to Device; every existing device row reads NULL in both.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_24_25_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_24_25_Impl() {
    super(24, 25);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `upgradeBlocked` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `exportSFBlocked` INTEGER DEFAULT NULL");
  }
}
