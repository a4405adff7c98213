/*
 * Fetches the account's cloud devices, turns each into a Controller and caches the list under a
 * key derived from CONSOLE_CACHE_KEY. getControllers sends the remote device list through
 * transController and then through RxCache with a chosen strategy. It then sorts the list and
 * refreshes the stored selected console. getController refetches one device and swaps it into the
 * cached list in place. The lateinit properties must be assigned before any method that reads them
 * runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.privovio.basebusiness.unifi

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.data.ResultFrom
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.base.net.models.devices.AccessController
import com.ui.unifi.core.base.net.models.devices.Device
import com.ui.unifi.core.base.utils.isPrivateIp
import com.privovio.basebusiness.extensions.getUserKey
import com.privovio.basebusiness.extensions.isAuthError
import com.privovio.basebusiness.extensions.toV2Completable
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.controller.model.Controller
import com.privovio.basebusiness.unifi.controller.model.DeviceAvailableControllers
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.log.LoggerManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class CloudClientRepository {

    lateinit var context: Context

    lateinit var uniFiCore: UniFiCore

    lateinit var appPreference: AppPreference

    lateinit var securedDataStreamManager: SecuredDataStreamManager

    private val logger = LoggerManager.get().getLogger("ui", "CloudClientHelper")


    fun getControllers(sort: Boolean, disableCache: Boolean = false): Observable<List<Controller>> {
        logger.i("getControllers enter-> disableCache = $disableCache")
        val startTime = System.currentTimeMillis()
        // With disableCache set, only the remote source is used; otherwise the cache may emit
        // before the remote result.
        val strategy = if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
        val cloudAccess = uniFiCore.cloudAccess
        return cloudAccess.devices.toV2Single().toObservable()
            .map {
                transController(it)
            }
            .doOnError {
                if (it.isAuthError()) {
                    securedDataStreamManager.onAuthError()
                }
            }
            .compose(RxCache.default.transformer(CONSOLE_CACHE_KEY.getUserKey(), object : TypeToken<List<Controller>>() {}.type, strategy))
            .map {
                // The sort helper receives the inverse of the sort flag.
                Controller.sortList(it.data, appPreference, !sort).apply {
                    val key = it.key
                    logger.i("getControllers $key  -> $size, ${AppUtils.getTimePrint(startTime)}")
                    // Notification groups are rebuilt only from remote results, never from cached
                    // emissions.
                    if (!ResultFrom.ifFromCache(it.from)) {
                        AppUtils.setupNotificationGroup(context, map { it.toControllerInfo() })
                    }
                }
            }
            .doOnNext { controllers ->
                updateSelectedController(controllers)
            }
    }

    /**
     * A device is kept only if its first AccessController is running, its id is non-empty and the
     * built Controller passes canShowToUser. Any other device is dropped without error, so the
     * result can be empty.
     */
    private fun transController(it: List<Device>): List<Controller> {
        val controllers = ArrayList<Controller>()
        it.forEach { device ->
            val acc = device.controllers.firstOrNull { it is AccessController } as? AccessController
            val controller = device.takeIf {
                acc?.isRunning == true && device.id?.isNotEmpty() == true
            }?.let {
                Controller(
                    type = Controller.Type.forModelCode(device.hardware?.shortname, device.hardware?.name),
                    connection = Controller.Connection.REMOTE,
                    state = Controller.State.instanceForIsConnected(device.isConnected),
                    id = device.id,
                    name = device.name,
                    model = device.hardware?.name,
                    version = device.version,
                    consoleId = device.id,
                    hostname = device.mac,
                    // Prefer a private address: the device IP if private, else the first private one
                    host = (device.ip ?: "").takeIf {
                        it.isPrivateIp()
                    } ?: device.addresses.firstOrNull {
                        it.isPrivateIp()
                    } ?: device.ip ?: "",
                    serverVersion = acc?.version,
                    isSetup = acc?.isConfigured == true && acc?.isInstalled == true,
                    isRunning = acc?.isRunning == true,
                    lastConnectionStateChange = device.lastConnectionStateChange,
                    owner = device.owner,
                    ncaToken = device.ncaToken,
                    addresses = device.addresses.filter {
                        it.isPrivateIp()
                    }
                ).takeIf { it.canShowToUser()  }
            }
            controller?.let {
                controllers.add(it)
            }
        }
        return controllers
    }

    /**
     * Emits the first cached list, or an error if nothing is cached under the user key.
     */
    fun getCacheControllers() : Single<List<Controller>> {
        return RxCache.default.loadAsync<List<Controller>>(CONSOLE_CACHE_KEY.getUserKey(), object : TypeToken<List<Controller>>() {}.type).map { it.data }.firstOrError()
    }

    private fun updateSelectedController(controllers : List<Controller>) {
        // The stored selection changes only when a console id is saved and that id appears in the
        // new list; otherwise it is left as is.
        val consoleId = appPreference.getSelectedDeviceConsoleId() ?: return
        val selectedCon = controllers.firstOrNull {
            it.id == consoleId
        } ?: return
        appPreference.selectedDeviceConsole = selectedCon.toControllerInfo()
    }

    fun forgetDevice(deviceId: String): Completable {
        return uniFiCore.cloudAccess.forgetDevice(Device(id = deviceId)).toV2Completable()
    }


    fun getController(deviceId: String): Single<Controller> {
        return this.uniFiCore.cloudAccess.getDevice(deviceId).toV2Single().map {
            // A device that transController filters out turns into an error carrying the requested
            // id.
            transController(listOf(it)).firstOrNull() ?: throw Exception("UCore console with given id: `$deviceId` not available")
        }.flatMap { console ->
            getCacheControllers().flatMap { controllers ->
                controllers.toMutableList().apply {
                    val index = indexOfFirst { it.id == console.id }
                    // Only an existing cache entry is replaced; a console absent from the cache is
                    // not added, though the list is still saved again.
                    if (index >= 0) {
                        this[index] = console
                    }
                }.let {
                    RxCache.default.saveAsync(CONSOLE_CACHE_KEY.getUserKey(), it).firstOrError()
                }
            }.map {
                // The stream emits the freshly fetched console once the cache save completes.
                console
            }
        }
    }

    fun getDeviceAvailableControllers(deviceId: String): Single<DeviceAvailableControllers> {
        return this.uniFiCore.cloudAccess.getDevice(deviceId).toV2Single().map {
            // The device's controller lists are wrapped as-is, without the filtering that
            // transController applies.
            DeviceAvailableControllers(it.controllers, it.availableControllers)
        }
    }

    companion object {
        /**
         * Base cache key; every read and write here passes it through getUserKey first.
         */
        const val CONSOLE_CACHE_KEY = "CloudClientHelper.getControllers"
    }
}
