/*
 * Room access for console connection stats; queryAll returns every row as an RxJava Single that
 * emits the whole list once.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.privovio.data.models.ConsoleConnectStat
import io.reactivex.Single

@Dao
abstract class ConsoleConnectStatDao : BaseDao<ConsoleConnectStat> {

    @Transaction
    @Query("SELECT * FROM ConsoleConnectStat")
    abstract fun queryAll(): Single<List<ConsoleConnectStat>>

}
