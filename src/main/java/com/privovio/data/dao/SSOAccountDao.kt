/*
 * Room access for SSO accounts: look one up by email, null when none matches, or delete every
 * stored account.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.unifi.SSOAccount

@Dao
abstract class SSOAccountDao : BaseDao<SSOAccount> {

    @Transaction
    @Query("SELECT * from SSOAccount where email = :email")
    abstract fun queryByEmail(email: String): SSOAccount?

    @Transaction
    @Query("DELETE from SSOAccount")
    abstract fun deleteAll()

}
