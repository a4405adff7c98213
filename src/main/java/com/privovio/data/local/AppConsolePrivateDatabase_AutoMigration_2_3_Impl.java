/*
 * Upgrades from version 2 to 3 by creating two new tables, LocationPinWithDevice keyed by
 * locationId and UserTabSearchHistory with an auto-incrementing integer id.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // IF NOT EXISTS leaves a table of the same name untouched instead of failing.
    db.execSQL("CREATE TABLE IF NOT EXISTS `LocationPinWithDevice` (`locationId` TEXT NOT NULL, `deviceIds` TEXT NOT NULL, `lastPinTime` INTEGER NOT NULL, PRIMARY KEY(`locationId`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `UserTabSearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchKey` TEXT NOT NULL, `lastVisitTime` INTEGER NOT NULL)");
  }
}
