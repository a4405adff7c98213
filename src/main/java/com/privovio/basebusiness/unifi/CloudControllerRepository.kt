/*
 * Fetches the cloud account's devices, turns each device that carries an access controller into a
 * ControllerInfo, and caches the resulting list under one RxCache key. getControllers sends the
 * remote request through the cache transformer, then sorts the list, publishes it on consolesOb
 * and refreshes the selected console stored in AppPreference. getController refreshes a single
 * device and writes it back into the cached list in place. The lateinit dependencies must be
 * assigned before any method that uses them is called.
 */
package com.privovio.basebusiness.unifi

import android.content.Context
import com.ui.devicecatalog.UbiquitiProduct
import com.ui.devicecatalog.product
import com.ui.rxcache.RxCache
import com.ui.rxcache.data.ResultFrom
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.base.net.models.devices.AccessController
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.net.models.devices.Device
import com.ui.unifi.core.base.utils.isPrivateIp
import com.privovio.basebusiness.extensions.isAuthError
import com.privovio.basebusiness.extensions.toV2Completable
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.model.DeviceAvailableControllers
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.log.LoggerManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import java.util.Collections

class CloudControllerRepository {
    companion object {
        /**
         * Used by getCacheControllers, getControllers, getController and clear, so they all read
         * and write the same cached list.
         */
        const val CONSOLE_CACHE_KEY = "CloudClientHelper.getControllers_v2"
    }

    private val logger = LoggerManager.get().getLogger("ui", "CloudClientHelper")

    lateinit var securedDataStreamManager: SecuredDataStreamManager
    lateinit var uniFiCore: UniFiCore
    lateinit var appPreference: AppPreference
    lateinit var context: Context

    /**
     * Holds the most recent list emitted by getControllers; it starts empty, so findConsoleName
     * returns null before the first load.
     */
    val consolesOb = BehaviorProcessor.createDefault<List<ControllerInfo>>(emptyList())
    //region getControllers

    fun getCacheControllers(): Single<List<ControllerInfo>> {
        // Reads only the cache; firstOrError turns the first emission into the Single and errors
        // if the stream completes without one.
        return RxCache.getDefault()
            .loadAsync<List<ControllerInfo>>(CONSOLE_CACHE_KEY, GetCacheControllersTypeToken().type)
            .map { it.data }
            .firstOrError()
    }

    /**
     *  @param disableCache: to request remote data directly
     */
    fun getControllers(
        sort: Boolean = true,
        disableCache: Boolean = false
    ): Observable<List<ControllerInfo>> {
        logger.i("getControllers enter-> disableCache = $disableCache")
        val startTime = System.currentTimeMillis()
        // Passing disableCache selects OnlyRemote, so the cached list is skipped and only the
        // request result is used.
        val cacheStrategy = if (!disableCache) {
            RxCacheStrategy.CacheAndRemoteDistinctStrategy
        } else {
            RxCacheStrategy.OnlyRemote
        }

        // An auth error on the device request notifies securedDataStreamManager, and the error
        // still continues downstream.
        return uniFiCore.cloudAccess.devices.toV2Single()
            .toObservable()
            .map { transController(it) }
            .doOnError { if (it.isAuthError()) securedDataStreamManager.onAuthError() }
            .compose(
                RxCache.getDefault().transformer(
                    CONSOLE_CACHE_KEY,
                    GetControllersTypeToken().type,
                    cacheStrategy
                )
            )
            .map {
                // The third argument is the inverse of sort, so calling with sort = false passes
                // true.
                ControllerInfo.sortList(it.data, appPreference, !sort).also { list ->
                    logger.i("getControllers ${it.key}  -> ${list.size}, ${AppUtils.getTimePrint(startTime)}")

                    // Run setup Def Notification Group
                    if (!ResultFrom.ifFromCache(it.from)) {
                        // Notification groups are set up only for results that did not come from
                        // the cache, so cached emissions never repeat this step.
                        AppUtils.setupNotificationGroup(context, list)
                    }
                }
            }.doOnNext {
                // After each emission consolesOb.value holds that list, and the stored selected
                // console is replaced by its newer entry when present.
                consolesOb.offer(it)
                updateSelectedController(it)

            }
    }

    /**
     * Drops devices with no AccessController, devices with a null or empty id, and results that
     * fail canShowToUser.
     */
    private fun transController(devices: List<Device>): List<ControllerInfo> {
        return devices.mapNotNullTo(ArrayList()) { device ->
            val accessController =
                device.controllers.firstOrNull { it is AccessController } as? AccessController
            if (accessController == null) null
            else {
                if (device.id.isNullOrEmpty()) return@mapNotNullTo null
                var ip = device.ip ?: ""
                if (!ip.isPrivateIp()) ip = device.addresses.firstOrNull { it.isPrivateIp() } ?: ip

                // Null access flags count as false; accessSetup is true only when isConfigured and
                // isInstalled are both true, and isRealSetup only when the available controllers
                // include ACCESS.
                ControllerInfo(
                    consoleType = ControllerInfo.Type.forModelCode(
                        device.hardware?.shortname,
                        device.hardware?.name
                    ),
                    connection = ControllerInfo.Connection.REMOTE,
                    state = ControllerInfo.State.instanceForIsConnected(device.isConnected),
                    id = device.id,
                    name = device.name,
                    gateway = device.hardware?.name,
                    firmwareVersion = device.version,
                    serialNumber = device.id, // use GUID
                    mac = device.mac,
                    ipAddress = ip,
                    version = accessController.version,
                    accessInstalled = accessController.isInstalled ?: false,
                    accessSetup = accessController.isConfigured ?: false && accessController.isInstalled ?: false,
                    accessRunning = accessController.isRunning ?: false,
                    lastConnectionStateChange = device.lastConnectionStateChange,
                    ownerId = device.owner,
                    nvrToken = device.ncaToken,
                    localIp = device.addresses.filterTo(ArrayList()) { it.isPrivateIp() },
                    uiProduct = getUiProduct(device.uidb?.id),
                    isRealSetup = device.availableControllers?.controllers?.contains(ControllerType.ACCESS) == true
                ).takeIf { it.canShowToUser() }
            }
        }
    }

    //endregion

    fun clear() {
        // Only the cached list is removed; consolesOb keeps its last value.
        RxCache.getDefault().remove(CloudControllerRepository.CONSOLE_CACHE_KEY)
    }

    fun findConsoleName(consoleMac: String): String? {
        // Matches the exact mac string against the last published list and returns null when none
        // matches.
        return consolesOb.value?.find { it.mac == consoleMac }?.name
    }

    private fun getUiProduct(guidId: String?): UbiquitiProduct? {
        // Returns the first catalog entry whose product id value equals guidId, or null when none
        // does.
        return UbiquitiProduct.entries.find { it.product?.id?.value == guidId }
    }

    private fun updateSelectedController(controllerInfos: List<ControllerInfo>) {
        // The stored console is replaced only when the saved id appears in the given list;
        // otherwise the preference is left unchanged.
        appPreference.getSelectedDeviceConsoleId()?.let { id ->
            controllerInfos.find { it.id == id }?.let {
                appPreference.selectedDeviceConsole = it
            }
        }
    }

    fun forgetDevice(deviceId: String): Completable {
        // The request Device carries only the id.
        return uniFiCore.cloudAccess.forgetDevice(Device(id = deviceId))
            .toV2Completable()
    }

    /**
     * Errors when the fetched device does not convert to a ControllerInfo, because it has no
     * access controller, no id or fails canShowToUser.
     */
    fun getController(deviceId: String): Single<ControllerInfo> {
        return uniFiCore.cloudAccess.getDevice(deviceId)
            .toV2Single()
            .map { device ->
                transController(Collections.singletonList(device)).firstOrNull()
                    ?: throw Exception("UCore console with given id: `$deviceId` not available")
            }
            .flatMap { controller ->
                getCacheControllers().flatMap { controllers ->
                    val updatedControllers = controllers.toMutableList()
                    // A console missing from the cached list is not added; the list is saved
                    // unchanged.
                    val idx = updatedControllers.indexOfFirst { it.id == controller.id }
                    if (idx >= 0) {
                        updatedControllers[idx] = controller
                    }
                    RxCache.getDefault()
                        .saveAsync(CONSOLE_CACHE_KEY, updatedControllers)
                        .firstOrError()
                }.map { controller }
            }.doOnSuccess {
                updateSelectedController(listOf(it))
            }
    }

    /*
     * Get a device controllers & available controllers
     * */
    fun getDeviceAvailableControllers(deviceId: String): Single<DeviceAvailableControllers> {
        // Returns the raw controller lists without converting or caching them.
        return uniFiCore.cloudAccess.getDevice(deviceId)
            .toV2Single()
            .map {
                DeviceAvailableControllers(it.controllers, it.availableControllers)
            }
    }

}
