package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.search.UserTabSearchHistory
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserTabSearchDao : BaseDao<UserTabSearchHistory> {

    /**
     * There is no ORDER BY, so SQL does not define which rows fill the limit (default 10).
     */
    @Transaction
    @Query("SELECT * FROM UserTabSearch LIMIT :limit")
    abstract fun queryAllFlow(limit: Int = 10): Flow<List<UserTabSearchHistory>>

    @Transaction
    @Query("DELETE FROM UserTabSearch")
    abstract fun deleteAll()

    /**
     * Deletes nothing if the key is absent.
     */
    @Transaction
    @Query("DELETE FROM UserTabSearch WHERE key = :key")
    abstract fun deleteByKey(key: String)

    @Transaction
    @Query("SELECT * FROM UserTabSearch WHERE key = :key")
    abstract fun queryByKey(key: String): UserTabSearchHistory?


}
