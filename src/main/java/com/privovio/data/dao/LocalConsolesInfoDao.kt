/*
 * Room access to locally known consoles keyed by MAC address, exposed as RxJava 3 types:
 * Completable for writes, Maybe for a single lookup, and a Flowable that re-emits the name-sorted
 * list as the table changes.
 */
package com.privovio.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

@Dao
interface LocalConsolesInfoDao {

    /**
     * With IGNORE, a conflicting insert is dropped and the stored row is kept unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(info: LocalConsoleInfo): Completable

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(infos: List<LocalConsoleInfo>): Completable

    @Query("DELETE FROM LocalConsoleInfo WHERE macAddress = :macAddress")
    fun delete(macAddress: MacAddress): Completable

    @Query("SELECT * FROM LocalConsoleInfo WHERE macAddress = :macAddress")
    fun get(macAddress: MacAddress): Maybe<LocalConsoleInfo>

    @Query("SELECT * FROM LocalConsoleInfo ORDER BY deviceName")
    fun getAll(): Flowable<List<LocalConsoleInfo>>

    @Query("DELETE FROM LocalConsoleInfo WHERE isManuallyAdded = 0")
    fun clearDiscoveryDevices(): Completable

    /**
     * Keeps manually added rows but clears their username and password; rows found by discovery
     * are removed by clearDiscoveryDevices instead.
     */
    @Query("UPDATE LocalConsoleInfo SET isManuallyAdded = 1, deviceUsername = NULL, devicePassword = NULL WHERE isManuallyAdded = 1")
    fun clearCredentialsForManualDevices(): Completable

    @Query("DELETE FROM LocalConsoleInfo")
    fun clear(): Completable

}
