/*
 * Room access for user groups: full list and name search, both sorted case-insensitively, lookup
 * by uniqueId, and clearing the table; the search uses LIKE, so % or _ in the key act as wildcards
 * and ASCII letters match regardless of case.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.user.UserGroup

@Dao
abstract class UserGroupDao : BaseDao<UserGroup> {

    @Transaction
    @Query("SELECT * from UserGroup order by name collate nocase")
    abstract fun loadAll(): List<UserGroup>

    /**
     * Returns null when no group has this uniqueId.
     */
    @Transaction
    @Query("SELECT * from UserGroup where uniqueId = :id")
    abstract fun queryById(id: String): UserGroup?

    /**
     * Groups whose name holds the key, sorted as loadAll sorts them.
     */
    @Transaction
    @Query("SELECT * from UserGroup where name like '%' || :key || '%' order by name collate nocase")
    abstract fun query(key: String): List<UserGroup>

    @Transaction
    @Query("delete from UserGroup")
    abstract fun deleteAll()

}
