/*
 * Rebuilds the Device table for the step from version 8 to 9: it creates _new_Device with the
 * target schema, copies every column of every row into it, drops the old Device and renames the
 * copy into place.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_8_9_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Names are backtick-quoted, which lets a keyword such as update serve as a column name.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Device` (`uniqueId` TEXT NOT NULL, `adoptTime` INTEGER NOT NULL, `configs` TEXT, `capabilities` TEXT, `connectedUahId` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `firmware` TEXT NOT NULL, `firmwareUpdateTime` INTEGER NOT NULL, `ip` TEXT NOT NULL, `isConnected` INTEGER NOT NULL, `isRevisionUpToDate` INTEGER NOT NULL, `isAdopted` INTEGER NOT NULL, `isManaged` INTEGER NOT NULL, `isOnlined` INTEGER NOT NULL, `location` TEXT, `locationId` TEXT NOT NULL, `mac` TEXT NOT NULL, `defaultName` TEXT NOT NULL, `resourceName` TEXT, `revision` TEXT, `revisionUpdateTime` INTEGER NOT NULL, `start_time` INTEGER, `version` TEXT, `versionUpdateTime` INTEGER NOT NULL, `update` TEXT, `hwType` TEXT NOT NULL, `guid` TEXT, `extensions` TEXT, PRIMARY KEY(`uniqueId`))");
    // The copy lists the same columns in the same order as the new table, so each must exist in
    // the old Device, and a NULL in any column declared NOT NULL here makes the INSERT fail.
    db.execSQL("INSERT INTO `_new_Device` (`uniqueId`,`adoptTime`,`configs`,`capabilities`,`connectedUahId`,`deviceType`,`firmware`,`firmwareUpdateTime`,`ip`,`isConnected`,`isRevisionUpToDate`,`isAdopted`,`isManaged`,`isOnlined`,`location`,`locationId`,`mac`,`defaultName`,`resourceName`,`revision`,`revisionUpdateTime`,`start_time`,`version`,`versionUpdateTime`,`update`,`hwType`,`guid`,`extensions`) SELECT `uniqueId`,`adoptTime`,`configs`,`capabilities`,`connectedUahId`,`deviceType`,`firmware`,`firmwareUpdateTime`,`ip`,`isConnected`,`isRevisionUpToDate`,`isAdopted`,`isManaged`,`isOnlined`,`location`,`locationId`,`mac`,`defaultName`,`resourceName`,`revision`,`revisionUpdateTime`,`start_time`,`version`,`versionUpdateTime`,`update`,`hwType`,`guid`,`extensions` FROM `Device`");
    db.execSQL("DROP TABLE `Device`");
    db.execSQL("ALTER TABLE `_new_Device` RENAME TO `Device`");
  }
}
