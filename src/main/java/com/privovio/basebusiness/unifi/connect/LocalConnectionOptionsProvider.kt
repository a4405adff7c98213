/*
 * Finds a local address for a controller by racing two sources. One is the device scanner's wired
 * devices whose MAC matches the controller. The other is the controller's own IPv4 addresses, each
 * checked through ConsoleHostVerifier. Each source turns its own errors into an empty result, and
 * the first host found is wrapped with the controller info in ConnectionOptions.
 */
package com.privovio.basebusiness.unifi.connect

import com.ui.unifi.core.base.net.utils.mapNotNull
import com.ui.unifi.core.base.utils.isIPv4Address
import com.privovio.basebusiness.unifi.controller.connector.ConnectionOptions
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.data.models.MacAddress
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Maybe
import timber.log.Timber

interface LocalConnectionOptionsProvider {

    fun getLocalConnectionOptions(controllerInfo: ControllerInfo): Maybe<ConnectionOptions>

    class Impl(
        private val deviceScanner: DeviceScanner,
        private val consoleHostVerifier: ConsoleHostVerifier
    ) : LocalConnectionOptionsProvider {

        override fun getLocalConnectionOptions(controllerInfo: ControllerInfo): Maybe<ConnectionOptions> {
            // firstOrError takes whichever source emits first and disposes the other. If both
            // complete empty it fails with NoSuchElementException, which onErrorComplete turns
            // into an empty Maybe.
            return Maybe.merge(
                getLocalConnectionOptionsByDiscovery(controllerInfo),
                getLocalConnectionOptionsByIP(controllerInfo)
            ).firstOrError().toMaybe().onErrorComplete()
        }

        private fun getLocalConnectionOptionsByDiscovery(controllerInfo: ControllerInfo): Maybe<ConnectionOptions> {
            // Watches scanner snapshots, keeping only the latest under backpressure, until a wired
            // device with the controller's MAC appears. If the stream ends or errors first, the
            // result is empty.
            return deviceScanner
                .observeDevices()
                .toFlowable(BackpressureStrategy.LATEST)
                .map { devices ->
                    devices.mapNotNull { it as? WiredControllerDevice }
                }.mapNotNull { devices ->
                    devices.firstOrNull { it.macAddress == controllerInfo.macAddress }
                }.map { device ->
                    ConnectionOptions(controllerInfo, device.ipAddress)
                }
                .firstOrError()
                .doOnSuccess {
                    Timber.d("localDeviceFromDiscovery: $it")
                }
                .toMaybe().onErrorComplete()
        }

        private fun getLocalConnectionOptionsByIP(controllerInfo: ControllerInfo): Maybe<ConnectionOptions> {
            // Null addresses become an empty list, and non-IPv4 entries are dropped. With nothing
            // left, the merge below completes empty, and the result is empty.
            val ipAddresses = controllerInfo
                .ipAddresses
                ?.filter { it.isIPv4Address() }
                ?: emptyList()
            return Maybe.merge(ipAddresses
                .map { verifyConsoleHost(controllerInfo.macAddress, it) })
                .firstOrError()
                .doOnSuccess {
                    Timber.d("localDeviceFromAddresses: $it")
                }
                .map {
                    ConnectionOptions(controllerInfo, it)
                }
                .toMaybe().onErrorComplete()
        }

        // A failed check becomes empty instead of an error, so one bad address cannot end the
        // merge.
        private fun verifyConsoleHost(consoleMacAddress: MacAddress, host: String): Maybe<String> {
            return consoleHostVerifier.verifyHost(consoleMacAddress, host)
                .andThen(Maybe.just(host))
                .onErrorComplete()
        }
    }
}
