/*
 * Resolves console names lazily: getConsoleName returns whatever is cached and, on a miss, starts
 * an asynchronous system-info request on the io scheduler. On success the name is cached and each
 * registered listener is notified, so callers get the name later through onNameUpdated rather than
 * from the first call. The collections are synchronized because results arrive off the caller's
 * thread.
 */
package com.privovio.basebusiness.unifi.controller.scanner

import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfo
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Collections

/**
 * Loads console names from the console's system info and caches them per device.
 */
class WiredControllerNameHelperImpl(
    private val consoleSystemInfoClient: ConsoleSystemInfoClient
) : WiredControllerNameHelper {

    // A null value means the console was queried but reported no name
    private val nameCache = Collections.synchronizedMap(mutableMapOf<String, String?>())
    /**
     * Holds one subscription per cache key, so a second lookup for the same key does not start a
     * duplicate request.
     */
    private val disposables = Collections.synchronizedMap(mutableMapOf<String, Disposable>())
    private val listeners = Collections.synchronizedList(mutableListOf<WiredControllerNameHelperListener>())

    override fun getConsoleName(device: WiredControllerDevice): String? {
        val cacheKey = cacheKey(device)
        val cachedValue = nameCache[cacheKey]
        // A null read is ambiguous, so containsKey separates a console queried without a name (no
        // new request) from one never queried.
        if (cachedValue == null && !nameCache.containsKey(cacheKey)) {
            requestName(device)
        }

        return cachedValue
    }

    override fun addListener(listener: WiredControllerNameHelperListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: WiredControllerNameHelperListener) {
        listeners.remove(listener)
    }

    private fun requestName(device: WiredControllerDevice) {
        val key = cacheKey(device)
        val disposable = disposables[key]
        // A request starts only when the key has no subscription or its subscription is disposed.
        if (disposable == null || disposable.isDisposed) {
            // Errors are ignored and nothing is cached, so the key still counts as never queried.
            disposables[key] = consoleSystemInfoClient
                .getConsoleSystemInfo(device.ipAddress)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = {  },
                    onSuccess = { handleSystemInfo(device, it) }
                )
        }
    }

    private fun handleSystemInfo(device: WiredControllerDevice, info: ConsoleSystemInfo) {
        // The entry is written even when the name is null, which marks the console as queried.
        nameCache[cacheKey(device)] = info.name
        // Listeners are notified only for a non-null name, iterating over a copy taken under the
        // list's lock so that add or remove calls during callbacks do not disturb the iteration.
        info.name?.let { name ->
            synchronized(listeners) { listeners.toList() }.forEach { it.onNameUpdated(device, name) }
        }
    }

    /**
     * The key joins MAC and hostname, so a hostname change yields a new key and a fresh lookup.
     */
    private fun cacheKey(device: WiredControllerDevice) = "${device.macAddress}${device.hostname}"
}
