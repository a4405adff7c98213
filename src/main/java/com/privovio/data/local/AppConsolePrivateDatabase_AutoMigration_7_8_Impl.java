/*
 * Rebuilds the User table for the step from version 7 to 8, since the new schema drops NOT NULL
 * from scopes, which SQLite's ALTER TABLE cannot do. It creates _new_User with the target schema,
 * copies rows over, drops the old User and renames the copy, so the four statements must run in
 * this order.
 */
package com.privovio.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppConsolePrivateDatabase_AutoMigration_7_8_Impl extends Migration {
  public AppConsolePrivateDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Besides the relaxed scopes, this schema adds uidSiteId and uidSiteName as nullable text
    // columns.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_User` (`uniqueId` TEXT NOT NULL, `username` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `email` TEXT NOT NULL, `emailStatus` TEXT NOT NULL, `phone` TEXT NOT NULL, `avatar` TEXT NOT NULL, `avatarRelativePath` TEXT NOT NULL, `status` TEXT NOT NULL, `ssoAccount` TEXT NOT NULL, `ssoUuid` TEXT NOT NULL, `ssoUsername` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `localAccountExist` INTEGER NOT NULL, `uidSsoId` TEXT NOT NULL, `uidSsoAccount` TEXT NOT NULL, `passwordRevision` INTEGER NOT NULL, `cloudAccessGranted` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `nfcDisplayId` TEXT NOT NULL, `nfcToken` TEXT NOT NULL, `nfcAlias` TEXT, `employeeNumber` TEXT, `extras` TEXT, `groups` TEXT NOT NULL DEFAULT 'nul', `nfcCards` TEXT, `roles` TEXT NOT NULL DEFAULT 'nul', `permissions` TEXT, `scopes` TEXT DEFAULT 'nul', `pinCodeInfo` TEXT, `nfcCardSysId` TEXT, `onboardTime` INTEGER, `deactivatedTime` INTEGER, `needPopupIdsIntroduce` INTEGER, `userEmail` TEXT, `lastActivityTime` INTEGER NOT NULL DEFAULT 0, `uidSiteId` TEXT, `uidSiteName` TEXT, PRIMARY KEY(`uniqueId`))");
    // uidSiteId and uidSiteName are left out of the copy, so every migrated user holds NULL in
    // them; each listed column must already exist in the old User, and a NULL in any NOT NULL
    // column here aborts the copy.
    db.execSQL("INSERT INTO `_new_User` (`uniqueId`,`username`,`firstName`,`lastName`,`fullName`,`email`,`emailStatus`,`phone`,`avatar`,`avatarRelativePath`,`status`,`ssoAccount`,`ssoUuid`,`ssoUsername`,`createTime`,`localAccountExist`,`uidSsoId`,`uidSsoAccount`,`passwordRevision`,`cloudAccessGranted`,`updateTime`,`nfcDisplayId`,`nfcToken`,`nfcAlias`,`employeeNumber`,`extras`,`groups`,`nfcCards`,`roles`,`permissions`,`scopes`,`pinCodeInfo`,`nfcCardSysId`,`onboardTime`,`deactivatedTime`,`needPopupIdsIntroduce`,`userEmail`,`lastActivityTime`) SELECT `uniqueId`,`username`,`firstName`,`lastName`,`fullName`,`email`,`emailStatus`,`phone`,`avatar`,`avatarRelativePath`,`status`,`ssoAccount`,`ssoUuid`,`ssoUsername`,`createTime`,`localAccountExist`,`uidSsoId`,`uidSsoAccount`,`passwordRevision`,`cloudAccessGranted`,`updateTime`,`nfcDisplayId`,`nfcToken`,`nfcAlias`,`employeeNumber`,`extras`,`groups`,`nfcCards`,`roles`,`permissions`,`scopes`,`pinCodeInfo`,`nfcCardSysId`,`onboardTime`,`deactivatedTime`,`needPopupIdsIntroduce`,`userEmail`,`lastActivityTime` FROM `User`");
    // Dropping only after the copy keeps the old data if the INSERT throws, and frees the name
    // User for the rename that follows.
    db.execSQL("DROP TABLE `User`");
    db.execSQL("ALTER TABLE `_new_User` RENAME TO `User`");
  }
}
