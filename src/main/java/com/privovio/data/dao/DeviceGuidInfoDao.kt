/*
 * Room DAO for DeviceGuidInfo rows, offering only BaseDao's insert, update and delete.
 */
package com.privovio.data.dao

import androidx.room.Dao
import com.privovio.data.models.device.DeviceGuidInfo

@Dao
abstract class DeviceGuidInfoDao : BaseDao<DeviceGuidInfo>
