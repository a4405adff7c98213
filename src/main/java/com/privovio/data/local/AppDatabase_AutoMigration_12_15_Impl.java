/*
 * Takes AppDatabase from version 12 directly to 15: drops JoinRoleWithUser, adds a required upIds
 * column to UserGroup, then calls the spec's onPostMigrate.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_12_15_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDatabase.JoinUserWithRoleAutoMigration();

  public AppDatabase_AutoMigration_12_15_Impl() {
    super(12, 15);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE `JoinRoleWithUser`");
    db.execSQL("ALTER TABLE `UserGroup` ADD COLUMN `upIds` TEXT NOT NULL DEFAULT ''");
    // Called last so the spec works on the finished schema.
    callback.onPostMigrate(db);
  }
}
