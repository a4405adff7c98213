/*
 * Moves the database from schema 22 to 23 by rebuilding Device again and then running the
 * DeviceUpdateAutoMigration hook. The rebuild removes the update column added at schema 22 and
 * brings back a nullable extensions column after guid. The code copies the remaining columns,
 * drops the old table and renames the new one.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_22_23_Impl extends Migration {
  /**
   * The hook is held as an AutoMigrationSpec, and only its onPostMigrate is used here.
   */
  private final AutoMigrationSpec callback = new AppDatabase.DeviceUpdateAutoMigration();

  public AppDatabase_AutoMigration_22_23_Impl() {
    super(22, 23);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Device` (`uniqueId` TEXT NOT NULL, `adoptTime` INTEGER NOT NULL, `configs` TEXT, `capabilities` TEXT, `connectedUahId` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `firmware` TEXT NOT NULL, `firmwareUpdateTime` INTEGER NOT NULL, `ip` TEXT NOT NULL, `isConnected` INTEGER NOT NULL, `isRevisionUpToDate` INTEGER, `isAdopted` INTEGER NOT NULL, `isManaged` INTEGER NOT NULL, `isOnlined` INTEGER NOT NULL, `location` TEXT, `locationId` TEXT NOT NULL, `mac` TEXT NOT NULL, `defaultName` TEXT NOT NULL, `resourceName` TEXT, `revision` TEXT, `revisionUpdateTime` INTEGER NOT NULL, `start_time` INTEGER, `version` TEXT, `versionUpdateTime` INTEGER NOT NULL, `hwType` TEXT NOT NULL, `guid` TEXT, `extensions` TEXT, PRIMARY KEY(`uniqueId`))");
    // Neither update nor extensions appears in the copy, so values stored in update are discarded
    // and extensions is NULL in every row.
    db.execSQL("INSERT INTO `_new_Device` (`uniqueId`,`adoptTime`,`configs`,`capabilities`,`connectedUahId`,`deviceType`,`firmware`,`firmwareUpdateTime`,`ip`,`isConnected`,`isRevisionUpToDate`,`isAdopted`,`isManaged`,`isOnlined`,`location`,`locationId`,`mac`,`defaultName`,`resourceName`,`revision`,`revisionUpdateTime`,`start_time`,`version`,`versionUpdateTime`,`hwType`,`guid`) SELECT `uniqueId`,`adoptTime`,`configs`,`capabilities`,`connectedUahId`,`deviceType`,`firmware`,`firmwareUpdateTime`,`ip`,`isConnected`,`isRevisionUpToDate`,`isAdopted`,`isManaged`,`isOnlined`,`location`,`locationId`,`mac`,`defaultName`,`resourceName`,`revision`,`revisionUpdateTime`,`start_time`,`version`,`versionUpdateTime`,`hwType`,`guid` FROM `Device`");
    db.execSQL("DROP TABLE `Device`");
    db.execSQL("ALTER TABLE `_new_Device` RENAME TO `Device`");
    // This is called last, once Device has its final name.
    callback.onPostMigrate(db);
  }
}
