/*
 * Keeps one AppConsolePrivateDatabase per database id in a map and hands out the DAOs of the
 * database chosen by the selected device console MAC preference. Every DAO getter goes through
 * database, which reads the preference on each access. Changing the selected MAC therefore
 * switches the DAOs without rebuilding this object. getDatabase reuses a cached entry only while
 * it is still open and otherwise opens and stores a new one.
 */
package com.privovio.basebusiness.data.db

import android.content.Context
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.data.dao.DeviceDao
import com.privovio.data.dao.DeviceReadCardHistoryDao
import com.privovio.data.dao.LocationPinWithDeviceDao
import com.privovio.data.dao.UserGroupDao
import com.privovio.data.dao.UserTabSearchDao
import com.privovio.data.local.AppConsolePrivateDatabase

class AppConsoleDataSource constructor(
   private val context: Context,
   private val appPreference: AppPreference,
   private val userProfileManager: UserProfileManager,
) : IAppConsoleDataSource {
   private val connectedDatabases = mutableMapOf<String, AppConsolePrivateDatabase>()

   override fun getCachedConnectedDbIds(): Set<String> {
      // Returns the map's live key view, so later calls to getDatabase show up in a set that was
      // fetched earlier.
      return connectedDatabases.keys
   }

   override val database: AppConsolePrivateDatabase
      get() = getDatabase(appPreference.getSelectedDeviceConsoleMac().toString())

   override fun getDatabase(databaseId: String): AppConsolePrivateDatabase {
      // A missing entry, or one whose isOpen is false, is replaced by a newly opened database
      // under the same id.
      return if (!connectedDatabases.containsKey(databaseId) || connectedDatabases[databaseId]?.isOpen != true) {
         val database = AppConsolePrivateDatabase.getDatabase(context, databaseId)
         connectedDatabases[databaseId] = database
         database
      } else {
         // The non-null assertion holds because this branch is reached only when the key is
         // present and its entry reports open.
         connectedDatabases[databaseId]!!
      }
   }

   override val userGroupDao: UserGroupDao
      get() = database.userGroupDao

   override val deviceReadCardHistoryDao: DeviceReadCardHistoryDao
      get() = database.deviceReadCardHistoryDao

   override val deviceDao: DeviceDao
      get() = database.deviceDao

   override val locationPinWithDeviceDao: LocationPinWithDeviceDao
      get() = database.locationPinWithDeviceDao

   override val userTabSearchDao: UserTabSearchDao
      get() = database.userTabSearchDao
}
