/*
 * Provides the step from version 21 to 22; migrate runs no SQL, so tables and rows stay exactly as
 * they were.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_21_22_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
