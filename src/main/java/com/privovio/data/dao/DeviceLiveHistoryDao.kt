/*
 * Room DAO for DeviceLiveHistory rows with no queries beyond BaseDao's writes.
 */
package com.privovio.data.dao

import androidx.room.Dao
import com.privovio.data.models.DeviceLiveHistory

@Dao
abstract class DeviceLiveHistoryDao : BaseDao<DeviceLiveHistory> {

}
