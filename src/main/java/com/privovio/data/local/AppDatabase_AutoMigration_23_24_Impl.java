/*
 * Moves the database from schema 23 to 24 without running any SQL; migrate is empty, so every
 * table is left as it was.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_23_24_Impl extends Migration {
  public AppDatabase_AutoMigration_23_24_Impl() {
    super(23, 24);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
