/*
 * Room DAO for card-read history rows: BaseDao writes plus queryAll, which loads every row
 * unsorted.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.device.DeviceReadCardHistory

@Dao
abstract class DeviceReadCardHistoryDao : BaseDao<DeviceReadCardHistory> {

    @Transaction
    @Query("SELECT * from DeviceReadCardHistory")
    abstract fun queryAll(): List<DeviceReadCardHistory>

}
