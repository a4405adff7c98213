/*
 * Moves the database from schema 17 to 18 by creating a Device table keyed by uniqueId; no rows
 * are copied into it, so Device starts empty after the upgrade.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
final class AppDatabase_AutoMigration_17_18_Impl extends Migration {
  public AppDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // NOT NULL columns have no defaults, so every insert must supply them; configs, capabilities,
    // resourceName, revision, start_time, version and guid may be null.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`uniqueId` TEXT NOT NULL, `adoptTime` INTEGER NOT NULL, `configs` TEXT, `capabilities` TEXT, `connectedUahId` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `firmware` TEXT NOT NULL, `firmwareUpdateTime` INTEGER NOT NULL, `ip` TEXT NOT NULL, `isConnected` INTEGER NOT NULL, `isRevisionUpToDate` INTEGER NOT NULL, `isAdopted` INTEGER NOT NULL, `isManaged` INTEGER NOT NULL, `isOnlined` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `mac` TEXT NOT NULL, `defaultName` TEXT NOT NULL, `resourceName` TEXT, `revision` TEXT, `revisionUpdateTime` INTEGER NOT NULL, `start_time` INTEGER, `version` TEXT, `versionUpdateTime` INTEGER NOT NULL, `hwType` TEXT NOT NULL, `guid` TEXT, PRIMARY KEY(`uniqueId`))");
  }
}
