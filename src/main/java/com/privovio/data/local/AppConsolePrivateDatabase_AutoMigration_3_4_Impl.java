/*
 * Provides the step from version 3 to 4; migrate runs no SQL, so tables and rows stay as they
 * were.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
