/*
 * Moves the database from schema 20 to 21 by rebuilding Device. The new table makes
 * isRevisionUpToDate nullable, places location among the columns and adds a nullable extensions
 * column. The code copies the rows across, drops the old table and renames the replacement to
 * Device.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_20_21_Impl extends Migration {
  public AppDatabase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The table is built under a temporary name because SQLite's ALTER TABLE cannot remove a NOT
    // NULL constraint in place.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Device` (`uniqueId` TEXT NOT NULL, `adoptTime` INTEGER NOT NULL, `configs` TEXT, `capabilities` TEXT, `connectedUahId` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `firmware` TEXT NOT NULL, `firmwareUpdateTime` INTEGER NOT NULL, `ip` TEXT NOT NULL, `isConnected` INTEGER NOT NULL, `isRevisionUpToDate` INTEGER, `isAdopted` INTEGER NOT NULL, `isManaged` INTEGER NOT NULL, `isOnlined` INTEGER NOT NULL, `location` TEXT, `locationId` TEXT NOT NULL, `mac` TEXT NOT NULL, `defaultName` TEXT NOT NULL, `resourceName` TEXT, `revision` TEXT, `revisionUpdateTime` INTEGER NOT NULL, `start_time` INTEGER, `version` TEXT, `versionUpdateTime` INTEGER NOT NULL, `hwType` TEXT NOT NULL, `guid` TEXT, `extensions` TEXT, PRIMARY KEY(`uniqueId`))");
    // extensions is missing from both column lists, so every copied row gets NULL there; the lists
    // must name only columns the old Device has, or the INSERT fails.
    db.execSQL("INSERT INTO `_new_Device` (`uniqueId`,`adoptTime`,`configs`,`capabilities`,`connectedUahId`,`deviceType`,`firmware`,`firmwareUpdateTime`,`ip`,`isConnected`,`isRevisionUpToDate`,`isAdopted`,`isManaged`,`isOnlined`,`location`,`locationId`,`mac`,`defaultName`,`resourceName`,`revision`,`revisionUpdateTime`,`start_time`,`version`,`versionUpdateTime`,`hwType`,`guid`) SELECT `uniqueId`,`adoptTime`,`configs`,`capabilities`,`connectedUahId`,`deviceType`,`firmware`,`firmwareUpdateTime`,`ip`,`isConnected`,`isRevisionUpToDate`,`isAdopted`,`isManaged`,`isOnlined`,`location`,`locationId`,`mac`,`defaultName`,`resourceName`,`revision`,`revisionUpdateTime`,`start_time`,`version`,`versionUpdateTime`,`hwType`,`guid` FROM `Device`");
    // The old table is dropped only after the copy, so the rows still exist while they are being
    // moved, and the rename then takes the freed Device name.
    db.execSQL("DROP TABLE `Device`");
    db.execSQL("ALTER TABLE `_new_Device` RENAME TO `Device`");
  }
}
