/*
 * Moves the Room database from schema 15 to 16 by rebuilding the UserGroup table: it creates a new
 * table, copies every row across, drops the old table and renames the new one into place.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_15_16_Impl extends Migration {
  public AppDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Rows keep uniqueId as the primary key, and upIds is the only column that may be null.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_UserGroup` (`uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `upId` TEXT NOT NULL, `upIds` TEXT DEFAULT null, `systemName` TEXT NOT NULL, `createTime` TEXT NOT NULL, `userCount` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
    db.execSQL("INSERT INTO `_new_UserGroup` (`uniqueId`,`name`,`upId`,`upIds`,`systemName`,`createTime`,`userCount`) SELECT `uniqueId`,`name`,`upId`,`upIds`,`systemName`,`createTime`,`userCount` FROM `UserGroup`");
    db.execSQL("DROP TABLE `UserGroup`");
    db.execSQL("ALTER TABLE `_new_UserGroup` RENAME TO `UserGroup`");
  }
}
