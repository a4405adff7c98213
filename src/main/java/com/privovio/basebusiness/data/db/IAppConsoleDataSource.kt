/*
 * Contract for console database access. getDatabase takes an explicit id. database and the DAO
 * properties resolve whichever database the implementation treats as current.
 * getCachedConnectedDbIds lists the ids opened so far.
 */
package com.privovio.basebusiness.data.db

import com.privovio.data.dao.DeviceDao
import com.privovio.data.dao.DeviceReadCardHistoryDao
import com.privovio.data.dao.LocationPinWithDeviceDao
import com.privovio.data.dao.UserGroupDao
import com.privovio.data.dao.UserTabSearchDao
import com.privovio.data.local.AppConsolePrivateDatabase

interface IAppConsoleDataSource {
   fun getDatabase(databaseId: String): AppConsolePrivateDatabase

   fun getCachedConnectedDbIds(): Set<String>

   val database: AppConsolePrivateDatabase

   val userGroupDao: UserGroupDao

   val deviceReadCardHistoryDao: DeviceReadCardHistoryDao

   val deviceDao: DeviceDao

   val locationPinWithDeviceDao: LocationPinWithDeviceDao

   val userTabSearchDao: UserTabSearchDao
}
