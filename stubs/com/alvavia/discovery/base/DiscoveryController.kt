// Stands in for the discovery library's DiscoveryController (com.alvavia.discovery.base), which the first commit lacks.
package com.alvavia.discovery.base

import com.alvavia.discovery.base.model.device.Connection
import com.alvavia.discovery.base.model.device.Device
import com.alvavia.discovery.base.model.device.DeviceIdentification
import com.alvavia.discovery.base.model.device.DiscoveryResult
import io.reactivex.rxjava3.core.Observable

/**
 * Runs the added discovery servers together and folds their results into devices: one device per
 * identification, keeping the latest result of each of its connections.
 */
class DiscoveryController private constructor(
    private val servers: List<Pair<ServerFactory, Int>>
) {

    /**
     * Starts a server bound to the given local port (0 = any free port) that emits each result it reads.
     */
    fun interface ServerFactory {
        fun newServer(port: Int): Observable<DiscoveryResult>
    }

    class Builder {
        private val servers = mutableListOf<Pair<ServerFactory, Int>>()

        fun addServerFactory(factory: ServerFactory, port: Int): Builder = apply { servers += factory to port }

        fun build() = DiscoveryController(servers.toList())
    }

    /**
     * Emits the devices found so far each time a result comes in.
     */
    fun discoverDevices(): Observable<List<Device>> =
        Observable.defer {
            val found = LinkedHashMap<DeviceIdentification, LinkedHashMap<Connection, DiscoveryResult>>()
            Observable.merge(servers.map { (factory, port) -> factory.newServer(port) })
                .map { result ->
                    synchronized(found) {
                        found.getOrPut(result.identification) { LinkedHashMap() }[result.connection] = result
                        found.map { (identification, results) -> Device(identification, results.values.toList()) }
                    }
                }
        }

    companion object {
        fun newBuilder() = Builder()
    }
}
