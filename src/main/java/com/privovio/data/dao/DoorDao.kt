/*
 * Room access for Door rows: load all, find one by uniqueId (null when absent), or delete a
 * floor's doors, matched on upId.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.building.Door

@Dao
abstract class DoorDao : BaseDao<Door> {

    @Transaction
    @Query("SELECT * from Door")
    abstract fun queryAll(): List<Door>

    @Transaction
    @Query("SELECT * from Door where uniqueId = :id")
    abstract fun queryById(id: String): Door?

    @Transaction
    @Query("DELETE FROM Door WHERE upId = :floorId")
    abstract fun deleteByFloorId(floorId: String)

}
