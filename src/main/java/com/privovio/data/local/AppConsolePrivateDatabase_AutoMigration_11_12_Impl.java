/*
 * Moves the schema from version 11 to 12 by rebuilding the User table. SQLite's ALTER cannot
 * change column definitions, so the migration creates a new table, copies the rows across, drops
 * the old table and renames the new one.
 */
package com.privovio.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppConsolePrivateDatabase_AutoMigration_11_12_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // lastActivityTime defaults to 0 only for later inserts that leave it out, because migrated
    // rows get their old values copied in.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_User` (`uniqueId` TEXT NOT NULL, `username` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `email` TEXT NOT NULL, `emailStatus` TEXT NOT NULL, `phone` TEXT NOT NULL, `avatar` TEXT NOT NULL, `avatarRelativePath` TEXT NOT NULL, `status` TEXT NOT NULL, `ssoAccount` TEXT NOT NULL, `ssoUuid` TEXT NOT NULL, `ssoUsername` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `localAccountExist` INTEGER NOT NULL, `uidSsoId` TEXT NOT NULL, `uidSsoAccount` TEXT NOT NULL, `passwordRevision` INTEGER NOT NULL, `cloudAccessGranted` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `nfcDisplayId` TEXT NOT NULL, `nfcToken` TEXT NOT NULL, `nfcAlias` TEXT, `employeeNumber` TEXT, `extras` TEXT, `groups` TEXT NOT NULL, `nfcCards` TEXT, `roles` TEXT NOT NULL, `permissions` TEXT, `scopes` TEXT, `pinCodeInfo` TEXT, `nfcCardSysId` TEXT, `onboardTime` INTEGER, `deactivatedTime` INTEGER, `needPopupIdsIntroduce` INTEGER, `userEmail` TEXT, `lastActivityTime` INTEGER NOT NULL DEFAULT 0, `uidSiteId` TEXT, `uidSiteName` TEXT, `assignments` TEXT, PRIMARY KEY(`uniqueId`))");
    // Every column except assignments is copied, so migrated rows hold NULL in assignments. An old
    // row with NULL in a column declared NOT NULL here makes this INSERT fail, and the migration
    // stops.
    db.execSQL("INSERT INTO `_new_User` (`uniqueId`,`username`,`firstName`,`lastName`,`fullName`,`email`,`emailStatus`,`phone`,`avatar`,`avatarRelativePath`,`status`,`ssoAccount`,`ssoUuid`,`ssoUsername`,`createTime`,`localAccountExist`,`uidSsoId`,`uidSsoAccount`,`passwordRevision`,`cloudAccessGranted`,`updateTime`,`nfcDisplayId`,`nfcToken`,`nfcAlias`,`employeeNumber`,`extras`,`groups`,`nfcCards`,`roles`,`permissions`,`scopes`,`pinCodeInfo`,`nfcCardSysId`,`onboardTime`,`deactivatedTime`,`needPopupIdsIntroduce`,`userEmail`,`lastActivityTime`,`uidSiteId`,`uidSiteName`) SELECT `uniqueId`,`username`,`firstName`,`lastName`,`fullName`,`email`,`emailStatus`,`phone`,`avatar`,`avatarRelativePath`,`status`,`ssoAccount`,`ssoUuid`,`ssoUsername`,`createTime`,`localAccountExist`,`uidSsoId`,`uidSsoAccount`,`passwordRevision`,`cloudAccessGranted`,`updateTime`,`nfcDisplayId`,`nfcToken`,`nfcAlias`,`employeeNumber`,`extras`,`groups`,`nfcCards`,`roles`,`permissions`,`scopes`,`pinCodeInfo`,`nfcCardSysId`,`onboardTime`,`deactivatedTime`,`needPopupIdsIntroduce`,`userEmail`,`lastActivityTime`,`uidSiteId`,`uidSiteName` FROM `User`");
    // The old table is dropped only after the copy has finished, so its rows are not lost before
    // they exist in the new table.
    db.execSQL("DROP TABLE `User`");
    // Renamed last so that the rebuilt table takes the User name that the rest of the schema
    // expects.
    db.execSQL("ALTER TABLE `_new_User` RENAME TO `User`");
  }
}
