/*
 * Holds per-id Room databases of buildings, floors, doors, users, groups, devices and card-read
 * history, each in a file named after the id and encrypted with the shared AppDatabase key.
 * getDatabase keeps only the instance for the id it was last asked for and builds a new one
 * whenever the id changes. createDatabase opens the file straight away and rebuilds it if it is
 * damaged. clearCache empties the cached tables in one transaction and then compacts the file, and
 * Converters lets Room store MacAddress fields as text.
 */
package com.privovio.data.local

import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.privovio.data.dao.BuildingDao
import com.privovio.data.dao.DeviceDao
import com.privovio.data.dao.DeviceReadCardHistoryDao
import com.privovio.data.dao.DoorDao
import com.privovio.data.dao.FloorDao
import com.privovio.data.dao.LocationPinWithDeviceDao
import com.privovio.data.dao.UserDao
import com.privovio.data.dao.UserGroupDao
import com.privovio.data.dao.UserTabSearchDao
import com.privovio.data.models.building.Building
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.Floor
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceReadCardHistory
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

@Database(
    entities = [
        Building::class,
        Door::class,
        Floor::class,
        User::class,
        UserGroup::class,
        DeviceReadCardHistory::class,
        Device::class,
        FilterItem::class,
    ],
    version = 2,
)
@TypeConverters(Converters::class)
abstract class AppConsolePrivateDatabase : RoomDatabase() {
    abstract val buildingDao: BuildingDao
    abstract val deviceDao: DeviceDao
    abstract val locationPinWithDeviceDao: LocationPinWithDeviceDao
    abstract val floorDao: FloorDao
    abstract val doorDao: DoorDao
    abstract val userDao: UserDao
    abstract val userGroupDao: UserGroupDao
    abstract val userTabSearchDao: UserTabSearchDao
    abstract val deviceReadCardHistoryDao: DeviceReadCardHistoryDao

    companion object {

        private val migration_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `User` ADD COLUMN `extras` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `groups` TEXT NOT NULL")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `nfcCards` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `roles` TEXT NOT NULL")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `permissions` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `scopes` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `pinCodeInfo` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `nfcCardSysId` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `onboardTime` INTEGER")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `deactivatedTime` INTEGER")
            }
        }

        @Volatile
        private var INSTANCE: AppConsolePrivateDatabase? = null

        /**
         * Id of the file that INSTANCE was opened from. Each getDatabase call compares it with the
         * id asked for to decide whether the cached instance can be reused.
         */
        private var databaseId = ""

        fun getDatabase(context: Context, id: String): AppConsolePrivateDatabase {
            // Every call takes the lock, so the id check and the swap of INSTANCE and databaseId
            // happen together. For example, asking for "a" and then "b" builds
            // "a-ulp_console_private_end.db" and then "b-ulp_console_private_end.db". Asking for
            // "a" again after that builds "a" anew, because only the last id is kept.
            synchronized(this) {
                return if (INSTANCE == null || databaseId != id) {
                    val database = createDatabase(context, id)
                    INSTANCE = database
                    databaseId = id
                    database
                } else {
                    INSTANCE!!
                }
            }
        }

        private fun createDatabase(context: Context, id: String): AppConsolePrivateDatabase {
            // Times the build with elapsedRealtime and logs the id and the elapsed milliseconds at
            // error level.
            val beginTime = SystemClock.elapsedRealtime()
            Log.e("AppConsolePrivateDatabase", "createDatabase: $id")
            databaseId = id
            val factory = AppDatabase.createSupportOpenHelperFactory(context)
            val builder = Room.databaseBuilder(
                context,
                AppConsolePrivateDatabase::class.java,
                "$id-ulp_console_private_end.db",
            )
                .openHelperFactory(factory)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
            var db = builder.build()
            // This is the same open-or-rebuild step the other databases use. An open that fails
            // with SQLiteException or IllegalStateException deletes this id's file and its
            // sidecars and builds again, and the rebuilt instance is not opened here.
            try {
                db.openHelper.writableDatabase
            } catch (e: SQLiteException) {
                AppDatabase.deleteOldDb(context, "$id-ulp_console_private_end.db")
                db = builder.build()
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                AppDatabase.deleteOldDb(context, "$id-ulp_console_private_end.db")
                db = builder.build()
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            Log.e("AppConsolePrivateDatabase","createDatabase end, cost ${SystemClock.elapsedRealtime()-beginTime}ms")
            return db
        }
    }

    /**
     * 清除所有缓存表 - user, group ...
     */
    fun clearCache() {
        val db: SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            beginTransaction()
            // Defers foreign key checks until commit, so the rows can be deleted in this order
            // even where a child table is emptied after its parent.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            db.execSQL("DELETE FROM `Building`")
            db.execSQL("DELETE FROM `Door`")
            db.execSQL("DELETE FROM `Floor`")
            db.execSQL("DELETE FROM `DeviceLiveHistory`")
            db.execSQL("DELETE FROM `FilterItem`")
            db.execSQL("DELETE FROM `User`")
            db.execSQL("DELETE FROM `UserGroup`")
            db.execSQL("DELETE FROM `Role`")
            db.execSQL("DELETE FROM `DeviceReadCardHistory`")
            db.execSQL("DELETE FROM `Device`")
            setTransactionSuccessful()
        } finally {
            // The FULL checkpoint copies the write-ahead log into the main file, and VACUUM then
            // shrinks that file. VACUUM cannot run inside a transaction, so it is skipped when
            // endTransaction still leaves an outer transaction open. Unlike clearAllTables in the
            // common database, this method does not check the calling thread.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }
}
