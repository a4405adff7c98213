/*
 * Declares storage for LocalConsoleInfo records, which are read and deleted by MacAddress; get
 * returns a Maybe that can complete empty, and getAll a Flowable of whole lists, all as RxJava 3
 * types.
 */
package com.privovio.basebusiness.unifi

import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

interface LocalConsolesInfoRepo {

    fun save(info: LocalConsoleInfo): Completable

    fun saveAll(infos: List<LocalConsoleInfo>): Completable

    fun get(macAddress: MacAddress): Maybe<LocalConsoleInfo>

    fun getAll(): Flowable<List<LocalConsoleInfo>>

    fun delete(macAddress: MacAddress): Completable

    fun clear(): Completable

    fun handleLogout(): Completable
}
