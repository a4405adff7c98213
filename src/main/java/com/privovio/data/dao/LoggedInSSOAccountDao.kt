/*
 * Room access for logged-in SSO accounts: BaseDao writes, plus loading every row unsorted or
 * clearing the whole table.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.unifi.LoggedInSSOAccount

@Dao
abstract class LoggedInSSOAccountDao : BaseDao<LoggedInSSOAccount> {

    @Transaction
    @Query("SELECT * from LoggedInSSOAccount")
    abstract fun queryAll(): List<LoggedInSSOAccount>

    @Transaction
    @Query("DELETE from LoggedInSSOAccount")
    abstract fun deleteAll()

}
