/*
 * Moves the database from schema 24 to 25 without running any SQL; migrate is empty, so every
 * table is left as it was.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_24_25_Impl extends Migration {
  public AppDatabase_AutoMigration_24_25_Impl() {
    super(24, 25);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
