/*
 * Room access for Floor rows linked to a building through upId: list them sorted by name, or
 * delete them all.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.building.Floor

@Dao
abstract class FloorDao : BaseDao<Floor> {

    @Transaction
    @Query("SELECT * from Floor WHERE upId = :buildingId ORDER BY name")
    abstract fun queryByBuildingId(buildingId: String): List<Floor>

    @Transaction
    @Query("DELETE FROM Floor WHERE upId = :buildingId")
    abstract fun deleteByBuildingId(buildingId: String)

}
