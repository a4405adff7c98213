/*
 * Room store of user-tab search history keyed by searchKey: a Flow of the newest entries, lookup
 * and deletion by key, and clearing everything.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.search.UserTabSearchHistory
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserTabSearchDao : BaseDao<UserTabSearchHistory> {

    /**
     * The most recently visited keys first, at most limit rows (default 10).
     */
    @Transaction
    @Query("SELECT * FROM UserTabSearchHistory ORDER BY lastVisitTime DESC LIMIT :limit")
    abstract fun queryAllFlow(limit: Int = 10): Flow<List<UserTabSearchHistory>>

    @Transaction
    @Query("DELETE FROM UserTabSearchHistory")
    abstract fun deleteAll()

    @Transaction
    @Query("DELETE FROM UserTabSearchHistory WHERE searchKey = :key")
    abstract fun deleteByKey(key: String)

    /**
     * Returns null when no row has exactly this key; matching is by equality, not LIKE, so case
     * and spacing must agree.
     */
    @Transaction
    @Query("SELECT * FROM UserTabSearchHistory WHERE searchKey = :key")
    abstract fun queryByKey(key: String): UserTabSearchHistory?


}
