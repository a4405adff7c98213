/*
 * Provides the step from version 15 to 16; migrate runs no SQL, so tables and rows stay exactly as
 * they were.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_15_16_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
