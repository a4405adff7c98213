/*
 * Room access for location pins tied to devices, keyed by locationId; queryAll is a Flow that
 * re-emits every pin whenever the table changes.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.building.LocationPinWithDevice
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LocationPinWithDeviceDao : BaseDao<LocationPinWithDevice> {

    @Transaction
    @Query("SELECT * from LocationPinWithDevice")
    abstract fun queryAll(): Flow<List<LocationPinWithDevice>>

    /**
     * Returns null when no pin has this locationId.
     */
    @Transaction
    @Query("SELECT * from LocationPinWithDevice WHERE locationId = :id")
    abstract fun queryByLocationId(id: String): LocationPinWithDevice?

    @Transaction
    @Query("DELETE FROM LocationPinWithDevice WHERE locationId = :id")
    abstract fun deleteByLocationId(id: String)

}
