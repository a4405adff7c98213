/*
 * Moves the database from schema 25 to 26 by adding a nullable update column to Device in place.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_25_26_Impl extends Migration {
  public AppDatabase_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing Device rows read NULL in update.
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `update` TEXT DEFAULT NULL");
  }
}
