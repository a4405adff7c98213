/*
 * Implements LocalConsolesInfoRepo by handing each call straight to LocalConsolesInfoDao and
 * returning the DAO's own Rx stream, with no caching or mapping in between. Only handleLogout does
 * more than forward a single call: it chains two DAO operations.
 */
package com.privovio.basebusiness.unifi

import com.privovio.data.dao.LocalConsolesInfoDao
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

class LocalConsolesInfoRepoImpl(
    private val dao: LocalConsolesInfoDao,
) : LocalConsolesInfoRepo {

    override fun save(info: LocalConsoleInfo): Completable {
        return dao.insert(info = info)
    }

    override fun saveAll(infos: List<LocalConsoleInfo>): Completable {
        return dao.insertAll(infos = infos)
    }

    override fun getAll(): Flowable<List<LocalConsoleInfo>> {
        return dao.getAll()
    }

    override fun get(macAddress: MacAddress): Maybe<LocalConsoleInfo> {
        return dao.get(macAddress = macAddress)
    }

    override fun delete(macAddress: MacAddress): Completable {
        return dao.delete(macAddress = macAddress)
    }

    override fun clear(): Completable {
        return dao.clear()
    }

    /**
     * Discovered devices are cleared first. Manual-device credentials are cleared only after that
     * step completes, so an error in the first step skips the second.
     */
    override fun handleLogout(): Completable {
        return dao.clearDiscoveryDevices()
            .andThen(dao.clearCredentialsForManualDevices())
    }
}
