/*
 * Moves the database from schema 18 to 19 by adding nullable columns in place, so existing rows
 * are kept.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_18_19_Impl extends Migration {
  public AppDatabase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing Door and Device rows read NULL in the new columns.
    db.execSQL("ALTER TABLE `Door` ADD COLUMN `extras` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Device` ADD COLUMN `location` TEXT DEFAULT NULL");
  }
}
