/*
 * Holds the device details state in three BehaviorProcessors, each replaying its latest value to
 * new subscribers: the current device, the connected device, and a combined list of paired readers
 * and protect devices. The setters push values directly. The two loaders fetch from
 * AccessRepository and also write their results into pairedDevices. Each loader keeps the other
 * kind of entry already stored, so the list holds readers followed by protect devices whichever
 * load finishes last. reset pushes none into all three.
 */
package com.ui.access.ui.device.details.domain

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ui.access.api.AccessRepository
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.unifi.utils.Optional
import com.privovio.basebusiness.unifi.utils.toOptional
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.ProtectDevicesBean
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx3.asObservable

class DeviceDetailsCase constructor(
    private val context: Context,
    private val accessRepository: AccessRepository
) {

    val currentDevice: BehaviorProcessor<Optional<AccessDevice>> = BehaviorProcessor.create()

    val connectedDevice: BehaviorProcessor<Optional<AccessDevice>> = BehaviorProcessor.create()

    val pairedDevices: BehaviorProcessor<Optional<List<AccessDevice>>> = BehaviorProcessor.create()

    /**
     * A hub-category Device is also the connected device, so selecting one fills both processors.
     */
    fun setCurrentDevice(accessDevice: AccessDevice) {
        currentDevice.onNext(accessDevice.toOptional())
        if (accessDevice is Device && DeviceHelper.isHubCategoryType(accessDevice)) {
            connectedDevice.onNext(accessDevice.toOptional())
        }
    }

    /**
     * Only Device instances get an alias showName; other AccessDevice types are emitted unchanged.
     */
    fun setConnectDevice(accessDevice: AccessDevice) {
        if (accessDevice is Device) {
            accessDevice.showName = DeviceHelper.getDeviceAliasName(context, accessDevice)
        }
        connectedDevice.onNext(accessDevice.toOptional())
    }

    fun refreshPairedReaders(accessDevices: List<AccessDevice>) {
        pairedDevices.onNext(accessDevices.toOptional())
    }

    /**
     * Emits none instead of completing the processors, so existing subscribers can still receive
     * devices set after a reset.
     */
    fun reset() {
        connectedDevice.offer(Optional.none())
        currentDevice.offer(Optional.none())
        pairedDevices.offer(Optional.none())
    }

    /**
     * Picks one of three sources: door readers when pairedBy is given or the device sits at a
     * door; nothing for a non-Device or an isConnectNotHub device; otherwise readers sharing the
     * device's connectedUahId.
     */
    fun loadPairedReaders(
        accessDevice: AccessDevice,
        pairedBy: DeviceExtensionsExtras?
    ): Observable<List<Device?>?> {
        return if (pairedBy != null || accessDevice.fetchLocationType() == "door") {
            // pairedBy's targetValue takes priority over the location id; if both are null the
            // whole function returns an empty observable.
            val doorId = pairedBy?.targetValue ?: accessDevice.fetchLocationId()
                ?: return Observable.empty()
            accessRepository.featDoorReaders(doorId)
                .map {
                    sortPairedReaders(it)
                }.compose(
                    RxCache.default.transformer(
                        getConsoleKey("UahDetailsViewModel featDoorReaders $doorId}"),
                        object : TypeToken<List<Device>>() {}.type, RxCacheStrategy.CacheAndRemote
                    )
                )
                .map {
                    it.data
                }
        } else if (accessDevice !is Device || accessDevice.isConnectNotHub) {
            Observable.empty()
        } else {
            // Wrapping the fetch in flatMap runs fetchDeviceById once per subscription instead of
            // when the observable is built.
            Observable.just(Unit)
                .flatMap {
                    accessRepository
                        .fetchDeviceById(accessDevice.connectedUahId).toObservable()
                }
                .map { connectedDevice ->
                    if (DeviceHelper.isMultiDoorHubCategoryType(connectedDevice)) {
                        // A multi-door hub yields no paired readers here, though it still
                        // overwrites the readers stored in pairedDevices.
                        emptyList<Device>()
                    } else {
                        // This query runs inside map, on whichever thread delivers the fetched
                        // hub.
                        accessRepository.queryByConnectedUahId(accessDevice.connectedUahId)
                    }
                }.map {
                    sortPairedReaders(it)
                }
        }
    }

    fun loadPairedProtectDevices(
        accessDevice: AccessDevice,
        pairedBy: DeviceExtensionsExtras?,
        context: CoroutineContext,
        filterOutCameraReaders: Boolean
    ): Observable<List<ProtectDeviceInfo?>?> {
        // Uses the same id priority as the door-reader path: pairedBy first, then the location id,
        // else empty.
        val locationId = pairedBy?.targetValue ?: accessDevice.fetchLocationId()
        ?: return Observable.empty()
        return accessRepository
            .fetchProtectDevicesByDoorId(locationId)
            .asObservable(context)
            .toV2Observable()
            .compose(
                RxCache.default.transformer(
                    getConsoleKey("loadPairedProtectDevices $locationId"),
                    object : TypeToken<JsonResult<ProtectDevicesBean?>?>() {}.type,
                    RxCacheStrategy.CacheAndRemote
                )
            )
            .map {
                it.data
            }
            .map { response ->
                val protects = mutableListOf<AccessDevice>()
                // With filterOutCameraReaders false every camera is kept; null cameras contribute
                // an empty list.
                protects.addAll(response.data?.cameras?.filterNot {
                    filterOutCameraReaders && DeviceHelper.isCameraReader(it)
                } ?: emptyList())
                // Results are cast back from AccessDevice; entries that are not ProtectDeviceInfo
                // are dropped.
                val pairedDevices = ChartUtils.sortPairedDevices(protects).mapNotNull { it as? ProtectDeviceInfo }
                // Keep the known readers and replace the protect devices
                val readers = this.pairedDevices.value?.orNull?.mapNotNull { it as? Device } ?: emptyList()
                this.pairedDevices.onNext((readers + pairedDevices).toOptional())
                pairedDevices
            }
    }

    /**
     * The comparator maps online to -1 and offline to 1, and sortedWith is stable, so [offline A,
     * online B, offline C] becomes [B, A, C] before ChartUtils sorting.
     */
    private fun sortPairedReaders(devices: List<Device>): List<Device> {
        // Online readers first
        val list =
            ChartUtils.sortPairedDevices(
                devices.sortedWith(Comparator { it1, it2 -> (if (it1.isOnline) -1 else 1).compareTo(if (it2.isOnline) -1 else 1) })
                    .filterNot {
                        // Pending readers and readers managed by another console are never listed.
                        it.isPending() || it.isManageByOtherConsole
                    }
            ).mapNotNull {
                it as? Device
            }
        list.forEach {
            it.showName = DeviceHelper.getDeviceAliasName(context, it)
        }
        // Keep the known protect devices and replace the readers
        val protects = pairedDevices.value?.orNull?.mapNotNull {
            it as? ProtectDeviceInfo
        } ?: emptyList()
        // Stored order is readers first, then protect devices.
        pairedDevices.onNext((list + protects).toOptional())
        return list
    }
}
