/*
 * Provides two databases as singletons and exposes their DAOs as unscoped bindings, so each
 * injection reads the DAO from the one shared database instance.
 */
package com.privovio.basebusiness.inject.module

import android.content.Context
import com.privovio.data.dao.ConsoleConnectStatDao
import com.privovio.data.dao.DeviceGuidInfoDao
import com.privovio.data.dao.LocalConsolesInfoDao
import com.privovio.data.dao.LoggedInSSOAccountDao
import com.privovio.data.dao.SSOAccountDao
import com.privovio.data.local.AppConsoleCommonDatabase
import com.privovio.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppAuthDatabase(context: Context): AppDatabase = AppDatabase.getDatabase(context)

    /**
     * Unscoped: each injection reads the property again from the singleton database.
     */
    @Provides
    fun getSSOAccountDao(database: AppDatabase): SSOAccountDao = database.sSOAccountDao

    @Provides
    fun getLoggedInSSOAccountDao(database: AppDatabase): LoggedInSSOAccountDao = database.loggedInSSOAccountDao

    @Provides
    @Singleton
    fun provideAppConsoleCommonDatabase(context: Context): AppConsoleCommonDatabase = AppConsoleCommonDatabase.getDatabase(context)

    @Provides
    fun getDeviceGuidInfoDao(database: AppConsoleCommonDatabase): DeviceGuidInfoDao = database.deviceGuidInfoDao

    @Provides
    fun getConsoleConnectStatDao(database: AppConsoleCommonDatabase): ConsoleConnectStatDao = database.consoleConnectStatDao

    /**
     * Unlike the device-GUID and connect-stat DAOs, this one comes from AppDatabase, not
     * AppConsoleCommonDatabase.
     */
    @Provides
    fun getLocalConsolesInfoDao(database: AppDatabase): LocalConsolesInfoDao = database.localConsolesInfoDao
}
