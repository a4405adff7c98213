/*
 * Room access for User rows filtered by status, with paged reads, lookup by id and deletion of one
 * status's rows.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.user.User

@Dao
abstract class UserDao : BaseDao<User> {

    /**
     * Paged by offset: start 20 with limit 10 returns the 21st to 30th users ordered by
     * case-insensitive display name.
     */
    @Transaction
    @Query("SELECT * from User where status = :status order by display_name collate nocase limit :limit offset :start")
    abstract fun queryLimitStatus(status: String, start: Int, limit: Int): List<User>

    @Transaction
    @Query("SELECT * from User where id = :id")
    abstract fun queryById(id: String): User?

    @Transaction
    @Query("DELETE FROM User WHERE status = :status")
    abstract fun deleteAll(status: String)

}
