/*
 * Moves the database from schema 28 to 29 by creating an empty local_consoles_info table keyed by
 * macAddress.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_28_29_Impl extends Migration {
  public AppDatabase_AutoMigration_28_29_Impl() {
    super(28, 29);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Every column except userInfoname and userInfoprofileImg is NOT NULL with no default, so each
    // insert must supply all of them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `local_consoles_info` (`macAddress` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `name` TEXT NOT NULL, `platform` TEXT NOT NULL, `ipAddress` TEXT NOT NULL, `isDiscoveryDevice` INTEGER NOT NULL, `userInfoname` TEXT, `userInfoprofileImg` TEXT, PRIMARY KEY(`macAddress`))");
  }
}
