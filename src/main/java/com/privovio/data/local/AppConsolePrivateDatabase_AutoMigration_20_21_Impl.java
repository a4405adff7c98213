/*
 * Provides the step from version 20 to 21; migrate runs no SQL, so tables and rows stay exactly as
 * they were.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_20_21_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
