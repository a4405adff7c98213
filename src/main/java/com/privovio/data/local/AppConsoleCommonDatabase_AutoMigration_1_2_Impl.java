/*
 * Upgrades the schema from version 1 to version 2 by creating the ConsoleConnectStat table with
 * the nine columns that a fresh install also creates.
 */
package com.privovio.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppConsoleCommonDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppConsoleCommonDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // IF NOT EXISTS leaves any existing table of that name untouched. Its columns are then checked
    // only by schema validation when the database opens.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ConsoleConnectStat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `mqttClientConnectedTime` INTEGER NOT NULL, `localSdpSetTime` INTEGER NOT NULL, `iceGatheringCompleteTime` INTEGER NOT NULL, `remoteSdpSetTime` INTEGER NOT NULL, `connectedTime` INTEGER NOT NULL, `apiTime` INTEGER NOT NULL, `isDirect` INTEGER NOT NULL)");
  }
}
