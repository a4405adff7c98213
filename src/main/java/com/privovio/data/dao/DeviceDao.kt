/*
 * Room queries over Device rows by MAC, id, device type, door, or connectedUahId, plus cleanup of
 * pending devices; writes come from BaseDao.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DeviceDao : BaseDao<Device> {

    @Transaction
    @Query("SELECT * from Device")
    abstract fun queryAll(): List<Device>

    /**
     * Returns null when no row has this MAC; if several do, Room returns the first row the query
     * yields.
     */
    @Transaction
    @Query("SELECT * from Device where macAddress = :mac")
    abstract fun queryByMac(mac: String): Device?

    @Transaction
    @Query("SELECT * from Device WHERE deviceType = :deviceType")
    abstract fun queryByDeviceType(deviceType: String): List<Device>

    /**
     * Room binds one parameter per list element, so an empty list matches no rows.
     */
    @Transaction
    @Query("SELECT * from Device WHERE deviceType IN (:deviceTypeList)")
    abstract fun queryByDeviceTypeList(deviceTypeList: List<String>): List<Device>

    @Transaction
    @Query("SELECT * from Device where id = :id")
    abstract fun queryById(id: String): Device?

    @Transaction
    @Query("SELECT * from Device where id = :id")
    abstract fun queryByIdFlow(id: String): Flow<Device>

    @Transaction
    @Query("DELETE FROM Device WHERE doorId = :doorId")
    abstract fun deleteByDoorId(doorId: String)

    /**
     * isPending is stored as an integer, so 1 selects pending rows; deletePendingDevices removes
     * exactly this set.
     */
    @Transaction
    @Query("SELECT * FROM Device WHERE isPending = 1")
    abstract fun queryPendingDevices(): List<Device>

    @Transaction
    @Query("DELETE FROM Device WHERE isPending = 1")
    abstract fun deletePendingDevices()

    @Transaction
    @Query("SELECT * from Device where connectedUahId = :connectedUahId")
    abstract fun queryByConnectedUahId(connectedUahId: String): List<Device>

}
