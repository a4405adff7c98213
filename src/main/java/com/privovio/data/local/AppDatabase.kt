/*
 * Provides the app-wide Room database of single sign-on accounts, logged-in accounts and local
 * console info, and owns the SQLCipher setup shared with the console databases.
 * createSupportOpenHelperFactory loads the native library and builds an open-helper factory from a
 * passphrase kept in multi-process MMKV, so all three databases open with the same key.
 * deleteOldDb is the shared recovery step that removes a database file and its sidecars when the
 * file cannot be opened.
 */
package com.privovio.data.local

import android.content.Context
import android.database.sqlite.SQLiteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tencent.mmkv.MMKV
import com.privovio.data.dao.LocalConsolesInfoDao
import com.privovio.data.dao.LoggedInSSOAccountDao
import com.privovio.data.dao.SSOAccountDao
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.unifi.LoggedInSSOAccount
import com.privovio.data.models.unifi.SSOAccount

@Database(entities = [SSOAccount::class, LoggedInSSOAccount::class, LocalConsoleInfo::class], version = 24)
abstract class AppDatabase : RoomDatabase() {
    abstract val loggedInSSOAccountDao: LoggedInSSOAccountDao
    abstract val sSOAccountDao: SSOAccountDao
    abstract val localConsolesInfoDao: LocalConsolesInfoDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * A single step from version 21 straight to 24 that adds the extensions column. Starting
         * versions with no migration path fall back to destructive migration, which drops and
         * recreates the tables.
         */
        private val migration_21_24 = object : Migration(21, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `Device` ADD COLUMN `extensions` TEXT DEFAULT null")
            }
        }

        private val mmkv: MMKV by lazy {
            MMKV.mmkvWithID("app_database", MMKV.MULTI_PROCESS_MODE, "dbase")
        }

        private const val DB_PREF_ENCRYPTED_KEY = "db_pref_encrypted_key"

        /**
         * Stored passphrase, which reads as blank until the first productEncryptKey call writes
         * one.
         */
        private var dbEncryptedKey: String
            get() = mmkv.decodeString(DB_PREF_ENCRYPTED_KEY, "") ?: ""
            set(value) {
                mmkv.encode(DB_PREF_ENCRYPTED_KEY, value)
            }

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // The lock is taken only while INSTANCE is still null, and the second check inside
                // it keeps racing callers from building two databases.
                INSTANCE ?: createDatabase(context).also { INSTANCE = it }
            }
        }

        private fun createDatabase(context: Context): AppDatabase {
            val factory = createSupportOpenHelperFactory(context)
            val builder = Room.databaseBuilder(context, AppDatabase::class.java, "ulp_end.db")
                .openHelperFactory(factory)
                .addMigrations(migration_21_24)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
            var db = builder.build()
            try {
                db.openHelper.writableDatabase
            } catch (e: SQLiteException) {
                deleteOldDb(context, "ulp_end.db")
                db = builder.build()
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                deleteOldDb(context, "ulp_end.db")
                db = builder.build()
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            return db
        }

        fun createSupportOpenHelperFactory(context: Context): SupportOpenHelperFactory {
            loadLibs()
            // toByteArray encodes as UTF-8, so the passphrase bytes are those of the stored
            // string. The key must stay the same across runs, because files written with one key
            // cannot be read with another.
            val bytes = productEncryptKey(context).toByteArray()
            return SupportOpenHelperFactory(bytes)
        }

        private fun productEncryptKey(context: Context): String {
            // Once a key is stored it is returned as is, so the ANDROID_ID lookup below runs only
            // until the first key is saved. A blank ANDROID_ID is replaced with a constant before
            // it is saved.
            val storedKey = dbEncryptedKey
            if (storedKey.isNotEmpty()) {
                return storedKey
            }

            var encryptKey: String? = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (TextUtils.isEmpty(encryptKey)) {
                encryptKey = "YOUR_DB_FALLBACK_KEY"
            }
            dbEncryptedKey = encryptKey!!

            return encryptKey
        }

        fun deleteOldDb(context: Context, dbName: String?) {
            Log.e("deleteDb", dbName.toString())
            try {
                // A null name throws here, and the catch below swallows it, so nothing is deleted.
                // The -shm and -wal files are removed too, so a rebuilt database does not pick up
                // stale shared-memory or log data.
                val dbFile = context.getDatabasePath(dbName!!)
                if (dbFile.exists()) {
                    dbFile.delete()
                }
                val dbShmFile = context.getDatabasePath("$dbName-shm")
                if (dbShmFile.exists()) {
                    dbShmFile.delete()
                }
                val dbWalFile = context.getDatabasePath("$dbName-wal")
                if (dbWalFile.exists()) {
                    dbWalFile.delete()
                }
            } catch (t: Throwable) {
            }
        }

        private fun loadLibs() {
            try {
                System.loadLibrary("sqlcipher")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    class DeleteConsoleTableAutoMigration : AutoMigrationSpec
    class JoinUserWithRoleAutoMigration : AutoMigrationSpec
    class DeviceUpdateAutoMigration : AutoMigrationSpec
    class DeviceExtensionsAutoMigration : AutoMigrationSpec
}
