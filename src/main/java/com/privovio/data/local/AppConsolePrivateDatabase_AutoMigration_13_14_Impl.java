/*
 * Rebuilds the UserGroup table when upgrading from version 13 to 14: it creates a replacement
 * table, copies every row across, drops the old table and renames the new one into its place.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_13_14_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_UserGroup` (`uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `upId` TEXT, `upIds` TEXT DEFAULT null, `systemName` TEXT, `createTime` TEXT NOT NULL, `userCount` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
    // Each column named here must already exist in the old UserGroup, or the copy fails and the
    // migration stops.
    db.execSQL("INSERT INTO `_new_UserGroup` (`uniqueId`,`name`,`upId`,`upIds`,`systemName`,`createTime`,`userCount`) SELECT `uniqueId`,`name`,`upId`,`upIds`,`systemName`,`createTime`,`userCount` FROM `UserGroup`");
    db.execSQL("DROP TABLE `UserGroup`");
    db.execSQL("ALTER TABLE `_new_UserGroup` RENAME TO `UserGroup`");
  }
}
