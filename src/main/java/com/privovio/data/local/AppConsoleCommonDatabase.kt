/*
 * Provides one process-wide Room database for device GUID info and console connection stats,
 * stored under a single file name and encrypted with the key that AppDatabase supplies.
 * getDatabase builds it once under a lock and returns the same object afterwards. createDatabase
 * opens the file straight away, so an unreadable file is deleted and rebuilt before any caller
 * gets the instance.
 */
package com.privovio.data.local

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.privovio.data.dao.ConsoleConnectStatDao
import com.privovio.data.dao.DeviceGuidInfoDao
import com.privovio.data.models.ConsoleConnectStat
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceGuidInfo

@Database(
    entities = [
        Device::class,
        DeviceGuidInfo::class,
        ConsoleConnectStat::class,
    ],
    version = 3,
)
abstract class AppConsoleCommonDatabase : RoomDatabase() {
    abstract val deviceGuidInfoDao: DeviceGuidInfoDao
    abstract val consoleConnectStatDao: ConsoleConnectStatDao

    // The generated AppConsoleCommonDatabase_Impl carries no clearAllTables; this empties both
    // tables the way the generated AppConsolePrivateDatabase_Impl does for its own.
    override fun clearAllTables() {
        // Room allows main-thread queries on this database, yet this check still makes clearing
        // throw on the main thread. Both deletes share one transaction, so either both tables are
        // emptied or neither is.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `DeviceGuidInfo`")
            db.execSQL("DELETE FROM `ConsoleConnectStat`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: AppConsoleCommonDatabase? = null

        fun getDatabase(context: Context): AppConsoleCommonDatabase {
            // The volatile read skips the lock once INSTANCE is set, and the second read inside
            // synchronized stops two racing threads from each building a database.
            return INSTANCE ?: synchronized(this) {
                val database = INSTANCE ?: createDatabase(context)
                INSTANCE = database
                database
            }
        }

        private fun createDatabase(context: Context): AppConsoleCommonDatabase {
            val factory = AppDatabase.createSupportOpenHelperFactory(context)
            val builder = Room.databaseBuilder(
                context,
                AppConsoleCommonDatabase::class.java,
                "ulp_console_common_end.db",
            )
                .openHelperFactory(factory)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
            var db = builder.build()
            // Touching writableDatabase forces the open now. If it fails with SQLiteException or
            // IllegalStateException, the file and its -shm and -wal sidecars are deleted and a
            // fresh instance is built from the same builder, but that instance is not opened here.
            // Any other exception is only printed, and the first instance is returned.
            try {
                db.openHelper.writableDatabase
            } catch (e: SQLiteException) {
                AppDatabase.deleteOldDb(context, "ulp_console_common_end.db")
                db = builder.build()
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                AppDatabase.deleteOldDb(context, "ulp_console_common_end.db")
                db = builder.build()
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            return db
        }
    }
}
