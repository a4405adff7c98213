/*
 * Fetches a device's ports from the repository, passes them through the cache, and stores a
 * MAC-to-port map in the view model state. It reads the current state to decide whether to start,
 * and execute records the request's progress in portsDeviceRequest.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Loading
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.data.models.device.EntDevicePort
import java.lang.reflect.Type

internal class DevicePortsLoader(
    private val refresh: Boolean,
    private val model: EntDetailsViewModel
) : (EntDetailsViewState) -> Unit {
    override fun invoke(state: EntDetailsViewState) {
        // Returns early while a request is already loading, so repeated calls do not start
        // overlapping loads.
        if (state.portsDeviceRequest is Loading) {
            return
        }
        val deviceId = state.device?.uniqueId ?: ""
        val cacheStrategy = if (refresh) {
            RxCacheStrategy.OnlyRemote
        } else {
            RxCacheStrategy.CacheAndRemoteDistinctStrategy
        }
        val request = with(BusinessUtilsK) {
            model.accessRepository.featDevicePorts(deviceId)
                .doOnNext { ports ->
                    // Ports keyed by upper-cased MAC; entries without a MAC are skipped
                    val devicePortMap = ports
                        .filter { !it.mac.isNullOrEmpty() }
                        .associateBy { it.mac!!.uppercase() }
                        .mapValues { it.value.port }
                    model.setState { copy(portMap = devicePortMap) }
                }
                .let { observable ->
                    val cacheKey = getConsoleKey("EntDetailsViewModel featDoorReaders  $deviceId")
                    val cacheType: Type = object : TypeToken<List<EntDevicePort>>() {}.type
                    observable.compose(
                        RxCache.default.transformer<List<EntDevicePort>>(cacheKey, cacheType, cacheStrategy)
                    )
                }
                .doOnIO()
        }
        model.execute(request) { copy(portsDeviceRequest = it) }
    }
}
