/*
 * Room access for Building rows: read every row with the highest index_number first, or delete
 * them all; writes come from BaseDao.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.building.Building

@Dao
abstract class BuildingDao : BaseDao<Building> {

    @Transaction
    @Query("SELECT * from Building ORDER BY index_number DESC")
    abstract fun queryAll(): List<Building>

    @Transaction
    @Query("DELETE FROM Building")
    abstract fun deleteAll()

}
