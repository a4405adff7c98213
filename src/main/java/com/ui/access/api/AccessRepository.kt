/*
 * Wraps the access controller's HTTP API and the local console database for doors, devices,
 * callers, intercoms, feedback and unlocks, exposing each call as an RxJava stream or a coroutine
 * Flow. Every remote call goes through BaseRepository's request, requestCoroutines or
 * requestByteArray, with a Gson TypeToken describing the JSON envelope to decode. Many reads then
 * pass through RxCache.default under a key built with getConsoleKey and a caller-chosen
 * RxCacheStrategy before being mapped down to the inner result. Local reads and writes use the
 * DAOs of appConsoleDataSource, and some calls combine the two: fetchDeviceById tries the database
 * before the API and writes the fetched device back. Unlock paths are assembled from
 * uniFiScopesValidator capability checks plus optional query parameters, and unlock outcomes feed
 * appRateManager and RemoteUtils.
 */
package com.ui.access.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ui.access.R
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.core.net.pojos.CameraWrapper
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.utils.HeaderValue
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.apprate.AppRateManager
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.RemoteUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.AreaCodeParam
import com.privovio.data.args.SipDeleteParam
import com.privovio.data.args.SipParam
import com.privovio.data.args.UpdateCheckParam
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.GetDoorByNameParam
import com.privovio.data.models.building.LocationParams
import com.privovio.data.models.building.LocationPinWithDevice
import com.privovio.data.models.building.UpdateDoorGuardsParam
import com.privovio.data.models.dashboard.DeviceV2
import com.privovio.data.models.dashboard.LocationV2
import com.privovio.data.models.device.AdoptDevicesParam
import com.privovio.data.models.device.AdoptDevicesResult
import com.privovio.data.models.device.AreaCode
import com.privovio.data.models.device.CallerGroup
import com.privovio.data.models.device.CallerTopology
import com.privovio.data.models.device.ConnectDisplayInfo
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.DeviceCallerV2
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceConnectInfo
import com.privovio.data.models.device.DeviceConnectInfoByNetwork
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceExtensionsParams
import com.privovio.data.models.device.DeviceFactorAuth
import com.privovio.data.models.device.DeviceSFTaskInfo
import com.privovio.data.models.device.DeviceStats
import com.privovio.data.models.device.DeviceWiringstateBean
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.data.models.device.EntDevicePort
import com.privovio.data.models.device.ExtensionNumber
import com.privovio.data.models.device.Firmware
import com.privovio.data.models.device.IntViewerDoorGuardsParam
import com.privovio.data.models.device.IntViewersBean
import com.privovio.data.models.device.PairIntViewerDevicesParam
import com.privovio.data.models.device.PairIntercomDevicesParam
import com.privovio.data.models.device.PairProtectDevicesParam
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.ProtectDevicesBean
import com.privovio.data.models.device.RemoteCallBody
import com.privovio.data.models.device.RemoteCallUnlockBody
import com.privovio.data.models.device.RemoteViewBody
import com.privovio.data.models.device.RemoteViewModel
import com.privovio.data.models.device.SipPhoneNumber
import com.privovio.data.models.device.UpdateCallerScheduleParam
import com.privovio.data.models.device.UpdateProtectParams
import com.privovio.data.models.device.UploadCoverResponse
import com.privovio.data.models.feedback.FeedbackLink
import com.privovio.data.models.user.DoorGuardUser
import com.privovio.data.models.user.DoubleBadgeInfo
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transform
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Keeps no mutable fields of its own; gson is handed to BaseRepository. appConsoleDataSource
 * supplies every DAO used here. appRateManager is touched only by the two putDeviceUnlock
 * overloads, and uniFiScopesValidator only where an unlock path is being chosen.
 */
class AccessRepository(
    gson: Gson,
    private val serverHolder: ServerHolder,
    private val appConsoleDataSource: IAppConsoleDataSource,
    private val appRateManager: AppRateManager,
    private val uniFiScopesValidator: UniFiScopesValidator
) : BaseRepository(gson) {

    /**
     * Get door readers.
     */
    fun featDoorReaders(
        doorId: String,
        strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemote
    ): Observable<List<Device>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // decode JsonResult<List<Device>> rather than a raw list. The same type is built again for
        // the cache transformer so that cached entries decode the same way as remote ones.
        val resultType = object : TypeToken<JsonResult<List<Device>>>() {}.type
        // Readers are cached per door under "door_readers_" plus doorId, so doors never share an
        // entry. The final map turns an absent payload at either level into an empty list, so
        // callers get [] rather than null. collectDoorExtensions calls this with lastOrError, so
        // it keeps only the last emission per door.
        return request<JsonResult<List<Device>>>(
            path = "/api/v2/location/$doorId/readers",
            type = resultType,
            method = Method.GET
        ).toObservable()
            .errorCheck()
            .compose(RxCache.default.transformer("door_readers_$doorId".getConsoleKey(), object :
                TypeToken<JsonResult<List<Device>>>() {}.type, strategy))
            .map { it.data?.data ?: emptyList() }
    }

    /**
     * The ent hub's doors with their readers: each extension gets its door's readers (by its target location) as
     * portReaders, and the extensions come back in their natural (port) order.
     */
    fun collectDoorExtensions(
        extensions: List<DeviceExtensionsExtras>,
        strategy: RxCacheStrategy
    ): Observable<List<DeviceExtensionsExtras>> =
        Observable.fromIterable(extensions)
            .concatMap { extension ->
                featDoorReaders(extension.targetValue ?: "", strategy).lastOrError()
                    .map { readers -> extension.copy(portReaders = readers) }.toObservable()
            }
            .toList().map { it.sorted() }.toObservable()

    /**
     * Fetch connect displays.
     */
    fun fetchConnectDisplays(strategy: RxCacheStrategy): Observable<List<ConnectDisplayInfo>> {
        // Unlike most reads here, this stream ends in onErrorReturn. That means an error from the
        // request, errorCheck, the cache transformer or the map is turned into an empty list and
        // never reaches subscribers.
        val resultType =
            object : TypeToken<JsonResult<List<ConnectDisplayInfo>>>() {}.type
        // distinctUntilChanged drops an emission equal to the one before it. For example, when a
        // cached list and the remote list are equal, only one reaches the subscriber.
        // getCombineCallerGroup relies on this method to fill third-party viewer names.
        return request<JsonResult<List<ConnectDisplayInfo>>>(
            path = "/api/v2/third_party_viewers/devices",
            type = resultType,
            method = Method.GET
        ).errorCheck()
            .toObservable()
            .compose(RxCache.default.transformer("connect_displays".getConsoleKey(), object :
                TypeToken<JsonResult<List<ConnectDisplayInfo>>>() {}.type, strategy))
            .map { cacheResult -> cacheResult.data?.data ?: emptyList() }
            .onErrorReturn { emptyList() }
            .distinctUntilChanged()
    }

    /**
     * Fetch device stats.
     */
    fun fetchDeviceStats(
        strategy: RxCacheStrategy
    ): Observable<JsonResult<DeviceStats>> {
        // The map returns the whole JsonResult envelope taken from the cache wrapper, not the bare
        // DeviceStats, so callers unwrap it themselves. All stats share the single cache key
        // "devices_stats".
        val resultType = object : TypeToken<JsonResult<DeviceStats>>() {}.type
        return request<JsonResult<DeviceStats>>(
            "/api/v2/devices/stats",
            type = resultType,
            method = Method.GET
        ).errorCheck().toObservable()
            .compose(RxCache.default.transformer("devices_stats".getConsoleKey(), object :
                TypeToken<JsonResult<DeviceStats>>() {}.type, strategy))
            .map { it.data }
    }

    /**
     * Fetch double badge info.
     */
    fun fetchDoubleBadge(
        deviceType: String,
        locationId: String,
        deviceId: String,
        strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemote
    ): Observable<JsonResult<DoubleBadgeInfo>> {
        // UEL-type devices are addressed per device and everything else per location. For example,
        // a UEL deviceType with deviceId d1 gives /api/v2/double_badge/device/d1, and any other
        // type with locationId L1 gives /api/v2/double_badge/location/L1. The id that isn't chosen
        // is ignored.
        val url = if (DeviceHelper.isUelType(deviceType)) {
            "/api/v2/double_badge/device/$deviceId"
        } else {
            "/api/v2/double_badge/location/$locationId"
        }
        val resultType = object : TypeToken<JsonResult<DoubleBadgeInfo>>() {}.type
        // The cache key embeds the chosen URL, so device-scoped and location-scoped results keep
        // separate entries. updateDoubleBadge uses the same URL rule but never writes to this
        // cache.
        return request<JsonResult<DoubleBadgeInfo>>(url, type = resultType, method = Method.GET)
            .toObservable()
            .errorCheck()
            .compose(RxCache.default.transformer("fetch_double_badge_$url".getConsoleKey(), object :
                TypeToken<JsonResult<DoubleBadgeInfo>>() {}.type, strategy))
            .map { it.data }
    }

    /**
     * Fetch interview devices of intercom.
     */
    fun fetchIntViewersOfIntercom(
        intercomId: String,
        strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemoteDistinctStrategy
    ): Observable<JsonResult<IntViewersBean>> {
        // The DAO is captured once, at call time. Every emitted result, whether cached or remote,
        // is enriched with it in the map below.
        val deviceDao = appConsoleDataSource.deviceDao
        val resultType = object : TypeToken<JsonResult<IntViewersBean>>() {}.type
        return request<JsonResult<IntViewersBean>>(
            "/api/v2/intercoms/$intercomId",
            type = resultType,
            method = Method.GET
        ).errorCheck()
            .toObservable()
            .compose(
                RxCache.default.transformer(
                    "pair_interviews_for_intercom_$intercomId".getConsoleKey(),
                    object :
                        TypeToken<JsonResult<IntViewersBean>>() {}.type,
                    strategy
                )
            )
            .map { result ->
                result.data?.data?.viewers?.forEach { info ->
                    info.localIntercomViewerDevice = deviceDao.queryById(info.intercomViewerId)
                }
                // Before the envelope is returned, each viewer gets localIntercomViewerDevice
                // filled from the local database by intercomViewerId, or null when that device
                // isn't stored. The viewer objects are changed in place, and the lookups run on
                // whichever thread delivers the item.
                result.data
            }
    }

    /**
     * Fetch phone numbers.
     */
    fun fetchPhoneNumbers(
        strategy: RxCacheStrategy
    ): Observable<JsonResult<List<AreaCode>>> {
        val areaCodes = object : TypeToken<JsonResult<List<AreaCode>>>() {}.type
        // Reads /api/v2/callers/phone_number, the same path editCallerPhoneNumber PUTs to. The
        // read is cached under "fetch_phoneNumbers", and editCallerPhoneNumber does not update
        // that entry.
        return request<JsonResult<List<AreaCode>>>(
            path = "/api/v2/callers/phone_number",
            type = areaCodes,
            method = Method.GET
        ).toObservable()
            .errorCheck()
            .compose(
                RxCache.default
                    .transformer("fetch_phoneNumbers".getConsoleKey(), object :
                        TypeToken<JsonResult<List<AreaCode>>>() {}.type, strategy)
            ).map { it.data }
    }

    /**
     * Fetch protect device by device mac.
     */
    fun fetchProtectDeviceByMac(
        mac: String,
        disableCache: Boolean
    ): Observable<JsonResult<ProtectDeviceInfo>> {
        // The request path also serves as the cache key, so each MAC has its own entry.
        // disableCache selects OnlyRemote; otherwise CacheAndRemoteDistinctStrategy is used.
        val errorPath = "/api/v2/protect_device/$mac"
        val type = object : TypeToken<JsonResult<ProtectDeviceInfo>>() {}.type
        return request<JsonResult<ProtectDeviceInfo>>(
            errorPath,
            type = type,
            method = Method.GET
        ).errorCheck()
            .toObservable()
            .compose(
                RxCache.default.transformer(
                    errorPath.getConsoleKey(),
                    object : TypeToken<JsonResult<ProtectDeviceInfo>>() {}.type,
                    if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            ).map { it.data }
    }

    /**
     * Fetch protect devices.
     */
    fun fetchProtectDevices(
        strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemoteDistinctStrategy,
        filterOutCameraReaders: Boolean = false
    ): Observable<JsonResult<ProtectDevicesBean>> {

        val type = object : TypeToken<JsonResult<ProtectDevicesBean>>() {}.type
        // The filtering below runs on every emission, cached or remote, so the cached copy and the
        // remote copy are trimmed in the same way.
        return request<JsonResult<ProtectDevicesBean>>(
            "/api/v2/protect_devices",
            type = type, method = Method.GET
        )
            .errorCheck()
            .toObservable()
            .compose(
                RxCache.default.transformer(
                    "protect_devices".getConsoleKey(),
                    object : TypeToken<JsonResult<ProtectDevicesBean>>() {}.type,
                    strategy
                )
            )
            .map {
                // A camera is kept only when all of these hold: its source is not "discovery",
                // isManaged is exactly true (null counts as unmanaged), and, if
                // filterOutCameraReaders is set, it is not a camera reader. For example, a managed
                // camera with source "discovery" is dropped whatever the flag.
                it.data.data?.cameras =
                    it.data.data?.cameras?.filter { camera ->
                        camera.source != "discovery" && camera.isManaged == true &&
                            (!filterOutCameraReaders || !DeviceHelper.isCameraReader(camera))
                    }
                // Chimes get the same source and managed tests but never the camera-reader test.
                // Both lists are reassigned on the emitted object itself, so anyone holding that
                // object sees the filtered lists.
                it.data.data?.chimes =
                    it.data.data?.chimes?.filter { chime ->
                        chime.source != "discovery" && chime.isManaged == true
                    }
                it.data
            }
    }

    /**
     * Get all callers.
     */
    fun getAllCaller(
        strategy: RxCacheStrategy
    ): Observable<JsonResult<List<Device>>> {
        val type = object :
            TypeToken<JsonResult<List<Device>>>() {}.type
        // All callers share the one cache key "get_all_callers". The map hands back the JsonResult
        // envelope, not the bare list.
        return request<JsonResult<List<Device>>>(
            path = "/api/v2/callers",
            type = type,
            method = Method.GET
        ).toObservable()
            .errorCheck()
            .compose(
                RxCache.default
                    .transformer(
                        "get_all_callers".getConsoleKey(),
                        object : TypeToken<JsonResult<List<Device>>>() {}.type,
                        strategy
                    )
            ).map { it.data }
    }

    /**
     * Fetch caller by device id.
     */
    fun getDeviceCaller(
        deviceId: String,
        isRefresh: Boolean
    ): Observable<JsonResult<DeviceCaller>> {
        val type = object :
            TypeToken<JsonResult<DeviceCaller>>() {}.type
        // The cache entry is keyed per device id. isRefresh selects OnlyRemote; otherwise
        // CacheAndRemoteDistinctStrategy applies, the same switch used by fetchProtectDeviceByMac
        // and getDoorInfo.
        return request<JsonResult<DeviceCaller>>(
            path = "/api/v2/callers/$deviceId",
            type = type,
            method = Method.GET
        ).toObservable()
            .errorCheck()
            .compose(
                RxCache.default
                    .transformer(
                        "device_caller $deviceId".getConsoleKey(),
                        object : TypeToken<JsonResult<DeviceCaller>>() {}.type,
                        if (isRefresh) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                    )
            ).map { it.data }
    }

    /**
     * Asks the network controller (ControllerType.NETWORK) for a device's details by MAC and
     * returns its uplink device. Lowercasing with Locale.ROOT keeps locale rules, such as Turkish
     * dotted i, from changing the MAC in the path. The cache key is built from mac exactly as
     * given.
     */
    fun getDeviceConnectedDeviceByMac(
        mac: String,
        disableCache: Boolean = false
    ): Observable<DeviceConnectInfo> {
        //不能转大写
        val macLowerCase = mac.lowercase(Locale.ROOT)
        // The /v2/api prefix is the same one getDeviceConnectToDeviceFromBe uses for its NETWORK
        // details call.
        val errorPath = "/v2/api/devices/$macLowerCase/details"
        val resultType = object : TypeToken<DeviceConnectInfoByNetwork>() {}.type
        // onErrorReturn runs before the cache transformer, so a failed request flows on as an
        // empty DeviceConnectInfoByNetwork. A failure, or a device without an uplink, therefore
        // ends as an empty DeviceConnectInfo rather than an error.
        return request<DeviceConnectInfoByNetwork>(
            path = errorPath,
            type = resultType,
            method = Method.GET,
            controllerType = ControllerType.NETWORK
        ).toObservable()
            .onErrorReturn { DeviceConnectInfoByNetwork() }
            .compose(RxCache.default.transformer("device_connected_device_$mac".getConsoleKey(), object :
                TypeToken<DeviceConnectInfoByNetwork>() {}.type,
                if (disableCache) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy))
            .map { it.data.uplinkDevice ?: DeviceConnectInfo() }
    }

    /**
     * Get device wire status.
     * strategy The params for cache strategy.
     */
    fun getDeviceWiringState(
        deviceId: String,
        strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemoteDistinctStrategy
    ): Observable<JsonResult<List<DeviceWiringstateBean>>> {
        val type = object : TypeToken<JsonResult<List<DeviceWiringstateBean>>>() {}.type
        // Wiring state is cached per device id. The default strategy is
        // CacheAndRemoteDistinctStrategy, and the map returns the envelope.
        return request<JsonResult<List<DeviceWiringstateBean>>>(
            path = "/api/v2/device/$deviceId/wiring_state",
            type = type,
            method = Method.GET
        )
            .toObservable()
            .errorCheck()
            .compose(
                RxCache.default.transformer(
                    "device_wiring_state $deviceId".getConsoleKey(),
                    object :
                        TypeToken<JsonResult<List<DeviceWiringstateBean>>>() {}.type,
                    strategy
                )
            ).map { it.data }
    }

    /**
     * Get door info from api.
     */
    fun getDoorInfo(doorId: String, isRefresh: Boolean = true): Single<JsonResult<Door>> {
        val type = object : TypeToken<JsonResult<Door>>() {}.type
        // This path carries a /ulp-go prefix, unlike the other location calls, and no errorCheck
        // is applied. firstOrError keeps only the first emission: with the default isRefresh=true
        // that is the remote response, and with false it is whatever the distinct strategy emits
        // first. The cache key is the bare doorId passed through getConsoleKey.
        return request<JsonResult<Door>>(
            path = "/ulp-go/api/v2/location/$doorId",
            type = type,
            method = Method.GET
        ).toObservable()
            .compose(
                RxCache.default.transformer(
                    doorId.getConsoleKey(),
                    object : TypeToken<JsonResult<Door>>() {}.type,
                    if (isRefresh) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            ).map { it.data }
            .firstOrError()
    }

    /**
     * Get device from db.
     */
    fun getDeviceInfoFromDb(deviceId: String): Flow<Device> =
        appConsoleDataSource.deviceDao.queryByIdFlow(deviceId)
            .transform { device ->
                // Only stored devices are emitted.
                if (device != null) {
                    // Unchanged re-emissions from the DAO are dropped by distinctUntilChanged. The
                    // empty catch block ends the Flow quietly on any upstream error, so collectors
                    // see completion rather than an exception.
                    emit(device)
                }
            }.distinctUntilChanged()
            .catch { }

    /**
     * delete caller schedule by id
     */
    fun deleteCallerSchedule(
        callerId: String,
        receiverId: String,
        targetType: String,
        roomId: String?
    ): Observable<JsonResult<String>> {
        var path =
            "/api/v2/callers/$callerId/receivers/$receiverId/schedules?target_type=$targetType"
        // room_id is appended only for a non-empty roomId. For example, callerId c1, receiverId
        // r1, targetType user and roomId 5 give
        // /api/v2/callers/c1/receivers/r1/schedules?target_type=user&room_id=5. A null or empty
        // roomId leaves it out.
        if (roomId.isNullOrEmpty().not()) {
            path = "${path}&room_id=$roomId"
        }
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // This delete names ControllerType.ACCESS and an explicit contentType itself, and it
        // returns the envelope as is, with no errorCheck.
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.DELETE,
            controllerType = ControllerType.ACCESS,
            contentType = ""
        ).toObservable()
    }

    /**
     * Deletes one receiver of a caller. receiverId appears both in the path and as receiver_id,
     * and targetType goes out as receiver_type. room_id follows the same non-empty rule as in
     * deleteCallerSchedule.
     */
    fun deleteReceiver(
        callerId: String,
        receiverId: String,
        targetType: String,
        roomId: String?
    ): Observable<JsonResult<String>> {
        var path =
            "/api/v2/callers/receivers/$receiverId?caller_id=$callerId&receiver_id=$receiverId&receiver_type=$targetType"
        if (roomId.isNullOrEmpty().not()) {
            path = "${path}&room_id=$roomId"
        }
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.DELETE,
            controllerType = ControllerType.ACCESS,
            contentType = ""
        ).toObservable()
    }

    /**
     * Get caller 2FA setting.
     */
    fun getTwoFactorAuth(deviceId: String): Observable<JsonResult<DeviceFactorAuth>> {
        // Reading and writing the two-factor setting share this path; putTwoFactorAuth sends the
        // DeviceFactorAuth body to it with PUT. Neither call applies errorCheck or caching.
        val errorPath = "/api/v2/device/$deviceId/two_factor_auth"
        val type = object : TypeToken<JsonResult<DeviceFactorAuth>>() {}.type
        return request<JsonResult<DeviceFactorAuth>>(
            path = errorPath,
            type = type,
            method = Method.GET,
            controllerType = ControllerType.ACCESS,
            contentType = ""
        )
            .toObservable()
    }

    /**
     * Put caller 2FA setting.
     */
    fun putTwoFactorAuth(
        deviceId: String,
        body: DeviceFactorAuth
    ): Observable<JsonResult<Any>> {
        val errorPath = "/api/v2/device/$deviceId/two_factor_auth"
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        // The response payload is decoded as Any, so only the envelope is meaningful to callers.
        return request<JsonResult<Any>>(
            path = errorPath,
            type = type,
            method = Method.PUT,
            params = body,
            controllerType = ControllerType.ACCESS,
            contentType = ""
        )
            .toObservable()
    }

    /**
     * Replaces the caller's schedules with param using PUT. It targets the ACCESS controller
     * explicitly and returns the envelope without errorCheck.
     */
    fun updateCallerSchedule(
        deviceId: String,
        param: UpdateCallerScheduleParam
    ): Observable<JsonResult<String>> {
        val errorPath = "/api/v2/callers/$deviceId/schedules"
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = errorPath,
            type = type,
            method = Method.PUT,
            params = param,
            controllerType = ControllerType.ACCESS,
            contentType = ""
        )
            .toObservable()
    }

    /**
     * Posts a DeviceCaller to one room of a caller. It uses the same path and method as
     * updateRoomReceivers, but this one sets ControllerType.ACCESS and contentType itself.
     */
    fun updateRoom(
        roomId: String?,
        deviceId: String,
        param: DeviceCaller
    ): Observable<JsonResult<Any>> {
        val errorPath = "/api/v2/callers/$deviceId/rooms/$roomId"
        val type = object :
            TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>(
            path = errorPath,
            type = type,
            method = Method.POST,
            params = param,
            controllerType = ControllerType.ACCESS,
            contentType = ""
        ).toObservable()
            .errorCheck()
    }

    /**
     * Return check location is pined result if location exist in local database.
     */
    fun checkLocationIsPined(doorId: String): Single<Boolean> {
        // Single.create runs the DAO query again on each subscription, on the subscribing thread.
        // The result is true exactly when a pin row exists for doorId.
        return Single.create {
            it.onSuccess(
                appConsoleDataSource.locationPinWithDeviceDao.queryByLocationId(
                    doorId
                ) != null
            )
        }
    }

    /**
     * Save or remove the pinned location in the database.
     */
    fun refreshLocationIsPined(pin: Boolean, doorId: String): Completable {
        return Completable.create {
            val locationPinWithDeviceDao = appConsoleDataSource.locationPinWithDeviceDao
            when (pin) {
                true -> {
                    // Pinning stores a new row holding the door id, an empty device list and the
                    // current time in milliseconds.
                    locationPinWithDeviceDao.insert(
                        LocationPinWithDevice(
                            doorId,
                            emptyList(),
                            System.currentTimeMillis()
                        )
                    )
                }
                false -> {
                    // Unpinning deletes by location id, after which checkLocationIsPined returns
                    // false for this door.
                    locationPinWithDeviceDao.deleteByLocationId(doorId)
                }
            }
            // Completion is signalled only after the DAO call returns. An exception thrown by the
            // DAO inside create reaches the subscriber as an error instead.
            it.onComplete()
        }
    }

    /**
     * Delete a device.
     */
    fun deleteDevice(deviceId: String): Observable<JsonResult<String>> {
        val path = "/api/v2/device/$deviceId"
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // Deletes the device with no confirmation flag. confirmDeleteDevice sends the same DELETE
        // with confirm_delete added.
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.DELETE
        ).toObservable()
    }

    /**
     * Confirm Delete a device.
     */
    fun confirmDeleteDevice(deviceId: String, confirm: Boolean): Observable<JsonResult<String>> {
        // For example, deviceId d1 with confirm true gives /api/v2/device/d1?confirm_delete=true,
        // and false gives ...?confirm_delete=false.
        val path = "/api/v2/device/$deviceId?confirm_delete=$confirm"
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.DELETE
        ).toObservable()
    }

    /**
     * Update the configs of a device.
     */
    fun configMultiDevice(
        deviceId: String,
        configs: List<DeviceConfig>,
        isUseNewApi: Boolean = false,
    ): Observable<JsonResult<String>> {
        // isUseNewApi picks the /settings endpoint over /configs. The same list of DeviceConfig is
        // sent to either one with PUT.
        val path = if (isUseNewApi)
            "/api/v2/device/$deviceId/settings"
        else
            "/api/v2/device/$deviceId/configs"
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.PUT,
            params = configs
        ).toObservable()
    }

    /**
     * Pair elevator floor.
     */
    fun pairElevatorFloor(
        deviceId: String,
        json: JsonObject
    ): Observable<JsonResult<Any>> {
        val errorPath = "/api/v2/elevator/$deviceId/pair_floor"
        val type = object :
            TypeToken<JsonResult<Any>>() {}.type
        // The JsonObject goes out unchanged as the body, so the caller is responsible for building
        // its shape.
        return request<JsonResult<Any>>(
            path = errorPath,
            type = type,
            method = Method.POST,
            params = json
        ).toObservable()
    }

    /**
     * Update the settings of a protect device.
     */
    fun configProtectDevice(
        deviceId: String,
        params: UpdateProtectParams
    ): Observable<JsonResult<ProtectDeviceInfo>> {
        val path = "/api/v2/protect_device/$deviceId/settings"
        val type = object : TypeToken<JsonResult<ProtectDeviceInfo>>() {}.type
        // Sends the full UpdateProtectParams; updateProtectDeviceName PUTs to this same settings
        // path with only a name.
        return request<JsonResult<ProtectDeviceInfo>>(
            path = path,
            type = type,
            method = Method.PUT,
            params = params
        ).toObservable()
    }

    /**
     * Update the name of a protect device.
     */
    fun updateProtectDeviceName(
        deviceId: String,
        name: String,
    ): Flow<JsonResult<ProtectDeviceInfo>> {
        val path = "/api/v2/protect_device/$deviceId/settings"
        val type = object : TypeToken<JsonResult<ProtectDeviceInfo>>() {}.type
        // The body is just {"name": name}. This call returns a coroutine Flow through
        // requestCoroutines instead of an Observable.
        return requestCoroutines(
            path = path,
            type = type,
            method = Method.PUT,
            params = mapOf("name" to name)
        )
    }

    /**
     * Install a device
     */
    fun installDevice(firmware: Firmware): Observable<JsonResult<Firmware>> {
        // For example, a deviceVersion with deviceId d1 and version 1.2.3 gives
        // /api/v2/upgrade/device/d1/version/1.2.3/install. The PUT carries no body.
        val path = "/api/v2/upgrade/device/${firmware.deviceVersion?.deviceId}/version/" +
            "${firmware.deviceVersion?.version}/install"
        val type = object : TypeToken<JsonResult<Firmware>>() {}.type
        return request<JsonResult<Firmware>>(
            path = path,
            type = type,
            method = Method.PUT
        ).toObservable()
    }

    /**
     * Install all devices.
     */
    fun installAllDevices(): Observable<JsonResult<Any>> {
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        // This PUT takes no arguments and sends no body or device list.
        return request<JsonResult<Any>>(
            path = "/api/v2/upgrade/devices/install",
            type = type,
            method = Method.PUT
        ).toObservable()
    }

    /**
     * ADOPT devices
     */
    fun adoptDevices(params: List<AdoptDevicesParam>): Observable<JsonResult<AdoptDevicesResult>> {
        val type = object : TypeToken<JsonResult<AdoptDevicesResult>>() {}.type
        // All four adopt methods send the same list of AdoptDevicesParam and decode
        // AdoptDevicesResult. They differ only in endpoint: /devices here, then /devices2,
        // /devices/uel and /devices/uent.
        return request<JsonResult<AdoptDevicesResult>>(
            path = "/api/v2/devices",
            type = type,
            method = Method.POST,
            params = params
        ).toObservable()
    }

    /**
     * Same body and result as adoptDevices, posted to /api/v2/devices2.
     */
    fun adoptDevices2(params: List<AdoptDevicesParam>): Observable<JsonResult<AdoptDevicesResult>> {
        val type = object : TypeToken<JsonResult<AdoptDevicesResult>>() {}.type
        return request<JsonResult<AdoptDevicesResult>>(
            path = "/api/v2/devices2",
            type = type,
            method = Method.POST,
            params = params
        ).toObservable()
    }

    /**
     * Same body and result as adoptDevices, posted to the UEL-specific /api/v2/devices/uel.
     */
    fun adoptUelDevices(params: List<AdoptDevicesParam>): Observable<JsonResult<AdoptDevicesResult>> {
        val type = object : TypeToken<JsonResult<AdoptDevicesResult>>() {}.type
        return request<JsonResult<AdoptDevicesResult>>(
            path = "/api/v2/devices/uel",
            type = type,
            method = Method.POST,
            params = params
        ).toObservable()
    }

    /**
     * Same body and result as adoptDevices, posted to /api/v2/devices/uent.
     */
    fun adoptUahEntDevices(params: List<AdoptDevicesParam>): Observable<JsonResult<AdoptDevicesResult>> {
        val type = object : TypeToken<JsonResult<AdoptDevicesResult>>() {}.type
        return request<JsonResult<AdoptDevicesResult>>(
            path = "/api/v2/devices/uent",
            type = type,
            method = Method.POST,
            params = params
        ).toObservable()
    }

    /**
     * Obtain the device from the database or the API.
     */
    fun fetchDeviceById(
        deviceId: String,
        client: Single<UCoreControllerClient>? = null,
    ): Single<Device> = with(appConsoleDataSource.deviceDao) {
        // The database is tried first. Maybe.fromCallable completes empty when queryById returns
        // null, and only then does Single.defer build the API request, so no request is made for a
        // stored device. A fetched device is written back with update before being emitted, so the
        // next call is served locally.
        Maybe.fromCallable<Device> { queryById(deviceId) }
            .switchIfEmpty(
                Single.defer {
                    val type = object : TypeToken<JsonResult<Device>>() {}.type
                    // client is passed unchanged to request. With null, request's own choice of
                    // connection applies.
                    return@defer request<JsonResult<Device>>(
                        path = "/api/v2/device/$deviceId",
                        type = type,
                        method = Method.GET,
                        client = client
                    ).errorCheck()
                        .doOnSuccess { result ->
                            result.data?.let { device ->
                                update(device)
                            }
                        }.map { it.data }
                }
            )
    }

    /**
     * Get device info from database.
     */
    fun fetchDeviceInfoFromDb(deviceId: String) = appConsoleDataSource.deviceDao.queryById(deviceId)

    /**
     * Get device info by device mac from database.
     */
    fun fetchDeviceByMac(deviceMac: String) =
        Maybe.fromCallable { appConsoleDataSource.deviceDao.queryByMac(deviceMac) }
            .switchIfEmpty(Single.never())

    /**
     * Update device by device id.
     */
    fun updateDeviceInfoFromBe(deviceId: String): Observable<JsonResult<Device>> =
        with(appConsoleDataSource.deviceDao) {
            val type = object : TypeToken<JsonResult<Device>>() {}.type
            // Always queries the API and never reads the database first. Each emitted result that
            // carries a device overwrites the stored row through update, which keeps the local
            // copy in step with the backend.
            request<JsonResult<Device>>(
                path = "/api/v2/device/$deviceId",
                type = type,
                method = Method.GET
            ).toObservable()
                .errorCheck()
                .doOnNext { result ->
                    result.data?.let { device ->
                        update(device)
                    }
                }
        }

    /**
     * The devices that serve the same door or elevator as the device (its door's access devices), each with its configs.
     */
    fun getDoorAccessDevicesGroup(deviceId: String): Observable<JsonResult<List<Device>>> {
        val type = object : TypeToken<JsonResult<List<Device>>>() {}.type
        // Returns the raw envelope with no errorCheck and no caching.
        return request<JsonResult<List<Device>>>(
            path = "/api/v2/device/$deviceId/access_devices",
            type = type,
            method = Method.GET
        ).toObservable()
    }

    /**
     * Put discover readers.
     */
    fun putDiscoverReaders(deviceId: String, portNumber: Int): Single<JsonResult<Any>> {
        val path = "/api/v2/device/$deviceId/discovery_readers"
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        // The port is sent in the body as {"port_number": portNumber}. errorCheck is applied to
        // the Single directly, with no Observable conversion.
        val params = mapOf("port_number" to portNumber)
        return request<JsonResult<Any>>(
            path = path,
            type = type,
            method = Method.PUT,
            params = params
        ).errorCheck()
    }

    /**
     * Get caller topology.
     */
    fun getCallerTopologyByDevice(deviceId: String): Observable<JsonResult<CallerTopology>> {
        val errorPath = "/api/v2/callers/$deviceId/topology"
        val type = object : TypeToken<JsonResult<CallerTopology>>() {}.type
        // The topology is fetched live each time, with errorCheck but no cache.
        return request<JsonResult<CallerTopology>>(
            path = errorPath,
            type = type,
            method = Method.GET,
        ).toObservable().errorCheck()
    }

    /**
     * Fetches a caller's receiver groups without display data. The public
     * getCallerGroupByReceivers adds names and avatars through getCombineCallerGroup.
     */
    private fun getCallerGroupByReceiversInternal(deviceId: String): Observable<JsonResult<List<CallerGroup>>> {
        val errorPath = "/api/v2/callers/$deviceId/groups"
        val type = object : TypeToken<JsonResult<List<CallerGroup>>>() {}.type
        return request<JsonResult<List<CallerGroup>>>(
            path = errorPath,
            type = type,
            method = Method.GET,
        ).toObservable().errorCheck()
    }

    /**
     * Gets caller group by device id.
     */
    fun getCallerGroupByReceivers(deviceId: String): Observable<List<CallerGroup>> =
        getCallerGroupByReceiversInternal(deviceId).getCombineCallerGroup()

    /**
     * Enriches each CallerGroup with names and avatars from three other sources. Observable.zip
     * pairs items by index, and getAllDevice emits exactly one list, so the result emits at most
     * once per subscription, and only after every source has produced an item. An error from any
     * source fails the result. fetchConnectDisplays, however, replaces its own errors with an
     * empty list, so a failed display fetch only leaves those names empty.
     */
    private fun Observable<JsonResult<List<CallerGroup>>>.getCombineCallerGroup(): Observable<List<CallerGroup>> {
        // Protect devices are read with FirstCache and with camera readers excluded. Each
        // auxiliary source is wrapped by BusinessUtilsK.doOnIO, while the receiver stream is
        // zipped as it is.
        val protectDevices = BusinessUtilsK.doOnIO(
            fetchProtectDevices(
                RxCacheStrategy.FirstCache,
                filterOutCameraReaders = true
            )
        )
        val connectDisplays = BusinessUtilsK.doOnIO(fetchConnectDisplays(RxCacheStrategy.FirstCache))
        // getAllDevice runs its DAO query as soon as this line executes, not on subscription,
        // because Observable.just takes a value that has already been computed.
        val allDevices = BusinessUtilsK.doOnIO(getAllDevice())
        return Observable.zip(
            this,
            protectDevices,
            allDevices,
            connectDisplays,
        ) { groupsResult: JsonResult<List<CallerGroup>>,
            protects: JsonResult<ProtectDevicesBean>,
            devices: List<Device>,
            displays: List<ConnectDisplayInfo> ->
            val mergeProtectDeviceInfos =
                (protects.data?.cameras.orEmpty() + protects.data?.chimes.orEmpty())
            (groupsResult.data ?: emptyList()).map { callerGroup ->
                callerGroup.copy(
                    chimes = callerGroup.chimes?.map {
                        // A chime matches the first protect device whose mac or uniqueId equals
                        // its deviceId. With no match, displayName is null and the avatar falls
                        // back to null.
                        val deviceInfo = mergeProtectDeviceInfos.firstOrNull { info ->
                            info.mac == it.deviceId || info.uniqueId == it.deviceId
                        }
                        // When getResByDevice returns 0, the avatar falls back to the device's
                        // small image URL (images?.s); otherwise the returned drawable id is used.
                        val resByDevice = DeviceHelper.getResByDevice(deviceInfo)
                        it.copy(
                            displayName = deviceInfo?.name,
                            avatar = if (resByDevice == 0) deviceInfo?.images?.s else resByDevice
                        )
                    },
                    thirdPartyViewers = callerGroup.thirdPartyViewers?.map {
                        // Third-party viewers match connect displays by mac or id. They use the
                        // same 0 rule, but fall back to fetchDefaultIconUrl.
                        val displayInfo = displays.firstOrNull { info ->
                            info.mac == it.deviceId || info.id == it.deviceId
                        }
                        val resByDevice = DeviceHelper.getResByDevice(displayInfo)
                        it.copy(
                            displayName = displayInfo?.name,
                            avatar = if (resByDevice == 0) displayInfo?.fetchDefaultIconUrl() else resByDevice
                        )
                    },
                    viewers = callerGroup.viewers?.map {
                        // Viewers match local devices by uniqueId only. The title is the alias
                        // when it is non-empty, else defaultName, else an empty string. For
                        // example, alias "" and defaultName "Lobby" give "Lobby".
                        val device = devices.firstOrNull { device -> device.uniqueId == it.deviceId }
                        val title = device?.alias.takeIf { alias -> alias.isNullOrEmpty().not() }
                            ?: device?.defaultName.orEmpty()
                        // Unlike chimes and displays, the viewer avatar is getResByDevice's result
                        // as it is, 0 included, with no URL fallback.
                        val defaultIconUrl = DeviceHelper.getResByDevice(device)
                        it.copy(displayName = title, avatar = defaultIconUrl)
                    },
                    phoneNumbers = callerGroup.phoneNumbers?.map {
                        // Phone-number receivers carry no device record, so each one gets the
                        // fixed call icon drawable and keeps its other fields.
                        it.copy(avatar = R.drawable.icon_call_active)
                    },
                )
            }
        }
    }

    /**
     * Gives the same enrichment as getCallerGroupByReceivers, but for the groups of one room of
     * the caller.
     */
    fun getCallerGroupRoomByReceivers(
        deviceId: String,
        roomId: String
    ): Observable<List<CallerGroup>> {
        return getCallerGroupRoomByReceiversInternal(deviceId, roomId).getCombineCallerGroup()
    }

    /**
     * This is the room-scoped form of getCallerGroupByReceiversInternal: it fetches one room's
     * groups without display data.
     */
    private fun getCallerGroupRoomByReceiversInternal(
        deviceId: String,
        roomId: String
    ): Observable<JsonResult<List<CallerGroup>>> {
        val errorPath = "/api/v2/callers/$deviceId/rooms/$roomId/groups"
        val type = object : TypeToken<JsonResult<List<CallerGroup>>>() {}.type
        return request<JsonResult<List<CallerGroup>>>(
            path = errorPath,
            type = type,
            method = Method.GET,
        ).toObservable().errorCheck()
    }

    /**
     * Update room group.
     */
    fun updateRoomReceivers(
        roomId: String?,
        deviceId: String,
        param: DeviceCaller
    ): Observable<JsonResult<Any>> {
        // Same path and POST as updateRoom, without the explicit controller type and contentType,
        // and with errorCheck applied.
        val errorPath = "/api/v2/callers/$deviceId/rooms/$roomId"
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>(
            path = errorPath,
            type = type,
            method = Method.POST,
            params = param
        ).toObservable()
            .errorCheck()
    }

    /**
     * Update caller's rooms receivers.
     */
    fun updateCallerRoomsReceivers(
        deviceId: String,
        param: DeviceCallerV2
    ): Observable<JsonResult<Any>> {
        // Posts every room's receivers of a caller in one DeviceCallerV2 body to /rooms/receivers,
        // instead of posting one room at a time.
        val errorPath = "/api/v2/callers/$deviceId/rooms/receivers"
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>(
            path = errorPath,
            type = type,
            method = Method.POST,
            params = param
        ).toObservable()
            .errorCheck()
    }

    /**
     * Update caller
     */
    fun updateCaller(
        deviceId: String,
        param: DeviceCaller
    ): Observable<JsonResult<Any>> {
        val errorPath = "/api/v2/callers/$deviceId"
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        // PUTs the whole caller settings to the caller's own path. errorCheck is applied, and the
        // payload is untyped.
        return request<JsonResult<Any>>(
            path = errorPath,
            type = type,
            method = Method.PUT,
            params = param
        ).toObservable()
            .errorCheck()
    }

    /**
     * Update device receivers.
     */
    fun updateCallerReceivers(
        deviceId: String,
        param: DeviceCaller
    ): Observable<JsonResult<Any>> {
        val errorPath = "/api/v2/callers/rooms/$deviceId"
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        // PUTs to /api/v2/callers/rooms/{deviceId}; the order of the segments differs from the
        // room-scoped POST paths above.
        return request<JsonResult<Any>>(
            path = errorPath,
            type = type,
            method = Method.PUT,
            params = param
        ).toObservable()
            .errorCheck()
    }

    /**
     * Reads all stored devices once, when this method is called. The Observable then gives that
     * same list to every subscriber and completes.
     */
    fun getAllDevice(): Observable<List<Device>> {
        return Observable.just(appConsoleDataSource.deviceDao.queryAll())
    }

    /**
     * Restart device
     */
    fun putDeviceRestart(deviceId: String): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // The restart PUT carries no body; the device id in the path is the only input.
        return request<JsonResult<String>>(
            path = "/api/v2/device/$deviceId/restart",
            type = type,
            method = Method.PUT,
        ).toObservable()
    }

    /**
     * Reset poe
     */
    fun resetPoe(deviceId: String, port_name: String): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // The port to power-cycle is named by the port_name query parameter; no body is sent.
        return request<JsonResult<String>>(
            path = "/api/v2/device/$deviceId/restart_poe?port_name=$port_name",
            type = type,
            method = Method.PUT
        ).toObservable()
    }

    /**
     * Get device unlock port.
     */
    private fun getUnlockDevicePort(
        hubDevice: Device,
        hubAccessExtras: DeviceExtensionsExtras?,
        devicePort: String?
    ): String? {
        // An explicit devicePort wins, and only its last character is kept. For example, "port2"
        // yields "2".
        if (!devicePort.isNullOrEmpty()) {
            return devicePort.last().toString()
        }
        // Otherwise the port is the last character of the sourceId of the extension chosen by
        // getUnlockDeviceExtensionsExtras. The result is null when there is no such extension or
        // its sourceId is null.
        return getUnlockDeviceExtensionsExtras(hubDevice, hubAccessExtras)?.sourceId?.last()?.toString()
    }

    /**
     * Unlock the location or relay of a hub device.
     *
     * @param entryMethod 开门方式
     */
    fun putDeviceUnlock(
        locationV2: LocationV2?,
        hubDeviceV2: DeviceV2,
        entryMethod: String?,
        controlCmd: String?,
        rtcDevice: RtcDevice?
    ): Observable<JsonResult<String>> {
        // The base path is chosen by the first match. An elevator location unlock is used when the
        // validator supports it and the hub is UEL-type, with the composite id {locationId}_{id}.
        // Other UEL hubs use relay_unlock on the device, and everything else unlocks locationV2's
        // id. For example, a supported UEL hub h1 at L1 gives /api/v2/location/L1_h1/unlock.
        val path = when {
            (uniFiScopesValidator.isSupportElevatorLocationUnlockApi() &&
                    DeviceHelper.isUelType(hubDeviceV2.device_type)) -> {
                "/api/v2/location/${hubDeviceV2.locationId}_${hubDeviceV2.id}/unlock"
            }
            DeviceHelper.isUelType(hubDeviceV2.device_type) -> {
                "/api/v2/device/${hubDeviceV2.id}/relay_unlock"
            }
            else -> {
                "/api/v2/location/${locationV2?.id}/unlock"
            }
        }.let {
            // At most one of control_cmd and entry_method is added. A non-empty controlCmd wins,
            // and entryMethod is then dropped.
            when {
                controlCmd.isNullOrEmpty().not() -> {
                    "$it?control_cmd=$controlCmd"
                }

                entryMethod.isNullOrEmpty().not() -> {
                    "$it?entry_method=$entryMethod"
                }

                else -> {
                    it
                }
            }
        }.let {
            // With an RTC device, reader_id is added using & when a query already exists and ?
            // otherwise. For example, /api/v2/location/L1/unlock?entry_method=x becomes
            // .../unlock?entry_method=x&reader_id= followed by fetchId().
            rtcDevice?.run {
                val flag = if (it.contains("?")) "&" else "?"
                "$it${flag}reader_id=${fetchId()}"
            } ?: it
        }

        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.PUT,
        ).toObservable()
            .errorCheck()
            .doOnError {
                // A failed unlock resets the app-rate operation count to 0. This is only a side
                // effect: the error still reaches the subscriber.
                appRateManager.updateOperationCount(0)
            }
            .doOnNext {
                // Only responses that pass errorCheck get here, and each one triggers
                // RemoteUtils.showAppRate.
                RemoteUtils.showAppRate()
            }
    }

    /**
     * Unlock the location or relay of a hub device.
     *
     * @param hubDevice 设备（ Entrance/UEL/UAH/Bridge）
     * @param deviceExtensionsExtras Device Extensions
     */
    fun putDeviceUnlock(
        hubDevice: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        operatorId: String? = null,
        devicePort: String? = null,
        entryMethod: String? = null,
        rtcDevice: RtcDevice? = null,
        controlCmd: String? = null
    ): Observable<JsonResult<String>> {
        // The port is resolved up front, although only the relay_unlock branches below use it.
        val port = getUnlockDevicePort(hubDevice, deviceExtensionsExtras, devicePort)
        val isSupperLocationApi = uniFiScopesValidator.isSupportLocationUnlockApi()
        val isSupportElevatorLocationUnlockApi =
            uniFiScopesValidator.isSupportElevatorLocationUnlockApi() &&
                DeviceHelper.isUelType(hubDevice.deviceType)

        // && binds tighter than ||, so the location API is used when location unlock is supported
        // and the hub's location or the extension targets a door, or else when the elevator case
        // holds. For example: support on and hub location type "door" gives a location path;
        // support off and a non-UEL hub gives a relay path.
        val path = if (isSupperLocationApi && (hubDevice.location?.locationType == "door" || deviceExtensionsExtras?.targetType == "door") || isSupportElevatorLocationUnlockApi) {
            // The unlocked id is the composite {locationId}_{uniqueId} for elevators, else the
            // extension's targetValue when it targets a door, else the hub location's uniqueId, or
            // an empty string when the hub has no location.
            val doorId = if (isSupportElevatorLocationUnlockApi) {
                "${hubDevice.locationId}_${hubDevice.uniqueId}"
            } else if (deviceExtensionsExtras?.targetType == "door") {
                deviceExtensionsExtras.targetValue
            } else {
                hubDevice.location?.uniqueId ?: ""
            }
            when {
                // Same precedence as the other overload: controlCmd beats entryMethod, and at most
                // one of them is added.
                controlCmd.isNullOrEmpty().not() -> {
                    "/api/v2/location/$doorId/unlock?control_cmd=$controlCmd"
                }
                entryMethod.isNullOrEmpty().not() -> {
                    "/api/v2/location/$doorId/unlock?entry_method=$entryMethod"
                }
                else -> {
                    "/api/v2/location/$doorId/unlock"
                }
            }
        } else {
            // Fallback order: entryMethod with an extension, then operatorId with an extension,
            // both unlocking the extension's target location. After those come relay_unlock with
            // the resolved port, then bare relay_unlock. These two checks test for null only, so
            // an empty string still selects its branch.
            if (entryMethod != null && deviceExtensionsExtras != null) {
                "/api/v2/location/${deviceExtensionsExtras.targetValue}/unlock?entry_method=$entryMethod"
            } else if (operatorId != null && deviceExtensionsExtras != null) {
                "/api/v2/location/${deviceExtensionsExtras.targetValue}/unlock?operator_id=$operatorId"
            } else if (!port.isNullOrEmpty()) {
                "/api/v2/device/${hubDevice.uniqueId}/relay_unlock?port=$port"
            } else {
                "/api/v2/device/${hubDevice.uniqueId}/relay_unlock"
            }
        }.let {
            // reader_id is appended with the same ?/& rule as in the other overload.
            rtcDevice?.run {
                val flag = if (it.contains("?")) "&" else "?"
                "$it${flag}reader_id=${fetchId()}"
            } ?: it
        }

        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.PUT,
        ).toObservable()
            .errorCheck()
            .doOnError {
                // Same app-rate bookkeeping as the other overload: a failure resets the count, and
                // a successful item triggers showAppRate.
                appRateManager.updateOperationCount(0)
            }
            .doOnNext {
                RemoteUtils.showAppRate()
            }
    }

    /**
     * 获取解锁设备的道闸等配置信息
     *
     * 若传入的道闸信息不为空，直接返回
     *
     * 若传入的道闸信息为空，在仅包含一项Access配置时返回该项
     */
    fun getUnlockDeviceExtensionsExtras(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?
    ): DeviceExtensionsExtras? {
        // Two or more extensions, or none, give null, so callers must pass the extension
        // explicitly for devices with several extensions.
        return deviceExtensionsExtras ?: if (device.extensions?.size == 1) {
            device.extensions?.firstOrNull()
        } else {
            null
        }
    }

    /**
     * Update the door lock type
     */
    fun putDoorLockRule(
        deviceId: String,
        locationId: String,
        body: DoorUnlockTypeParam
    ): Single<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // location_id goes in the query string, while the unlock rule itself goes in the body.
        return request<JsonResult<String>>(
            path = "/api/v2/device/$deviceId/lock_rule?location_id=$locationId",
            type = type,
            method = Method.PUT,
            params = body
        )
    }

    /**
     * Put unlock suspend.
     */
    fun putUnlockSuspend(
        deviceId: String,
        doorId: String,
        type: String
    ): Single<JsonResult<String>> {
        val t = object : TypeToken<JsonResult<String>>() {}.type
        // The status (the type argument) and location_id are passed as params, not built into the
        // path.
        val queryParams = mapOf("status" to type, "location_id" to doorId)
        return request<JsonResult<String>>(
            path = "/api/v2/device/$deviceId/unlock_suspend",
            type = t,
            method = Method.PUT,
            params = queryParams
        )
    }

    /**
     * Locate a device.
     */
    fun locateDevice(deviceId: String): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // The locate PUT carries no body and is neither cached nor checked.
        return request<JsonResult<String>>(
            path = "/api/v2/device/$deviceId/locate",
            type = type,
            method = Method.PUT,
        ).toObservable()
    }

    /**
     * Post a remote call to a device.
     */
    fun postRemoteCall(
        id: String,
        body: RemoteViewBody,
        client: Single<UCoreControllerClient>? = null,
    ): Observable<JsonResult<RemoteViewModel>> {
        val type = object : TypeToken<JsonResult<RemoteViewModel>>() {}.type
        val errorPath = "/api/v2/device/$id/remote_call"
        // Only this request is wrapped by BusinessUtilsK.doOnIO. client is forwarded to request,
        // and the envelope is returned without errorCheck.
        return BusinessUtilsK.doOnIO(
            request<JsonResult<RemoteViewModel>>(
                path = errorPath,
                type = type,
                method = Method.POST,
                params = body,
                client = client,
            ).toObservable()
        )
    }

    /**
     * Post device reply remote.
     */
    fun postDeviceReplyRemote(
        deviceId: String,
        body: RemoteCallBody,
        client: Single<UCoreControllerClient>?,
    ): Single<JsonResult<String>> {
        val type = object :
            TypeToken<JsonResult<String>>() {}.type
        // putDeviceDeniedByRemoteCall posts to this same path with the same body type.
        val errorPath = "/api/v2/device/$deviceId/reply_remote"
        return request<JsonResult<String>>(
            path = errorPath,
            type = type,
            method = Method.POST,
            params = body,
            client = client,
        )
    }

    /**
     * Reply to a remote call from the visitor check-in screen.
     */
    fun postVisitorCheckInReplyRemote(
        deviceId: String,
        body: RemoteCallBody,
        client: Single<UCoreControllerClient>?,
    ): Single<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // Same body as postDeviceReplyRemote, but sent to the kiosk_mode visitors path.
        val errorPath = "/api/v2/visitors/kiosk_mode/$deviceId/reply_remote"
        return request<JsonResult<String>>(
            path = errorPath,
            type = type,
            method = Method.POST,
            params = body,
            client = client,
        )
    }

    /**
     * Post device reply remote through the hardware API.
     */
    fun postDeviceReplyRemoteHw(deviceId: String, body: RemoteCallBody): Single<JsonResult<String>> {
        val type = object :
            TypeToken<JsonResult<String>>() {}.type
        // Has no client parameter, so request's default connection is used for the _hw endpoint.
        val errorPath = "/api/v2/device/$deviceId/reply_remote_hw"
        return request<JsonResult<String>>(
            path = errorPath,
            type = type,
            method = Method.POST,
            params = body,
        )
    }

    /**
     * 远程开门
     *
     * @param readerId 设备ID（Entrance/UEL/UAH/Bridge）
     * @param hubDeviceId 设备（ Entrance/UEL/UAH/Bridge）
     * @param entryMethod 开门方式
     * @param portId 设备端口
     * @param controlCmd 开门类型
     */
    fun putUnlockByRemoteCall(
        readerId: String,
        hubDeviceId: String,
        body: RemoteCallUnlockBody,
        locationId: String,
        operatorId: String,
        entryMethod: String?,
        portId: String?,
        controlCmd: String?,
        accessVersion: String?,
        client: Single<UCoreControllerClient>?,
    ): Single<JsonResult<String>> {
        // accessVersion is handed to the validator, which decides whether the location-based
        // remote-call unlock applies.
        val supportRemoteCallLocationApi =
            uniFiScopesValidator.isSupportRemoteCallLocationUnlockApi(accessVersion)
        // The location V2 call is used when that API is supported, or when any of operatorId,
        // entryMethod or controlCmd is present, because only V2 carries them. Otherwise the bell
        // relay call on hubDeviceId is made, and only then are portId and body sent. An empty
        // operatorId counts as absent.
        return if (supportRemoteCallLocationApi || operatorId.isNotEmpty()
            || !entryMethod.isNullOrEmpty()
            || !controlCmd.isNullOrEmpty()
        ) {
            // hubDeviceId, portId and body are not passed on; V2 unlocks locationId with no body.
            putDeviceUnlockByRemoteCallV2(
                readerId,
                locationId,
                operatorId,
                entryMethod,
                controlCmd,
                client
            )
        } else {
            putDeviceUnlockByRemoteCall(readerId, hubDeviceId, portId, body, client)
        }
    }

    /**
     * Returns the devices whose connectedUahId is the given id, minus the hub itself. The DAO
     * query runs synchronously on the calling thread.
     */
    fun queryByConnectedUahId(connectedUahId: String): List<Device> =
        with(appConsoleDataSource.deviceDao.queryByConnectedUahId(connectedUahId)) {
            filter { it.uniqueId != connectedUahId }
        }

    /**
     * Unlock the relay of a hub device from a bell call (source=bell).
     *
     * @param readerId 设备ID（Entrance/UEL/UAH/Bridge）
     * @param hubDeviceId 设备（ Entrance/UEL/UAH/Bridge）
     * @param portId Device Port
     */
    private fun putDeviceUnlockByRemoteCall(
        readerId: String,
        hubDeviceId: String,
        portId: String?,
        body: RemoteCallUnlockBody,
        client: Single<UCoreControllerClient>?,
    ): Single<JsonResult<String>> {
        // Only portId's last character is sent as port. For example, portId "port1", hub h1 and
        // reader r1 give /api/v2/device/h1/relay_unlock?source=bell&reader_id=r1&port=1.
        val path = if (!portId.isNullOrEmpty()) {
            "/api/v2/device/$hubDeviceId/relay_unlock?source=bell&reader_id=$readerId&port=${portId.last()}"
        } else {
            "/api/v2/device/$hubDeviceId/relay_unlock?source=bell&reader_id=$readerId"
        }
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.PUT,
            params = body,
            client = client
        )
    }

    /**
     * Unlocks a location from a bell call. The query always starts with source=bell and reader_id,
     * then adds at most one of control_cmd, entry_method or operator_id, in that order of
     * precedence. Because params is null, the PUT has no body.
     */
    private fun putDeviceUnlockByRemoteCallV2(
        readerId: String,
        locationId: String,
        operatorId: String,
        entryMethod: String?,
        controlCmd: String?,
        client: Single<UCoreControllerClient>?,
    ): Single<JsonResult<String>> {
        val path = when {
            controlCmd.isNullOrEmpty().not() -> {
                "/api/v2/location/$locationId/unlock?source=bell&reader_id=$readerId" +
                    "&control_cmd=$controlCmd"
            }
            entryMethod.isNullOrEmpty().not() -> {
                "/api/v2/location/$locationId/unlock?source=bell&reader_id=$readerId" +
                    "&entry_method=$entryMethod"
            }
            operatorId.isNotEmpty() -> {
                "/api/v2/location/$locationId/unlock?source=bell&reader_id=$readerId" +
                    "&operator_id=$operatorId"
            }
            else -> {
                "/api/v2/location/$locationId/unlock?source=bell&reader_id=$readerId"
            }
        }
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.PUT,
            params = null,
            client = client
        )
    }

    /**
     * Denies a call through reply_remote: the same path, method and body type as
     * postDeviceReplyRemote. The body's content is all that tells the two apart.
     */
    fun putDeviceDeniedByRemoteCall(
        deviceId: String,
        body: RemoteCallBody,
        client: Single<UCoreControllerClient>?
    ): Single<JsonResult<String>> {
        val path = "/api/v2/device/$deviceId/reply_remote"
        val type = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = path,
            type = type,
            method = Method.POST,
            params = body,
            client = client,
        )
    }

    /**
     * Fetch door guards.
     */
    fun fetchDoorGuardsByDoorId(
        doorId: String
    ): Observable<JsonResult<DoorGuardUser>> {
        val type = object :
            TypeToken<JsonResult<DoorGuardUser>>() {}.type
        // Door guards of a door live under /locations/door/{id}/door_guard; refreshDoorGuards PUTs
        // to the same path.
        return request<JsonResult<DoorGuardUser>>(
            path = "/api/v2/locations/door/$doorId/door_guard",
            type = type,
            method = Method.GET
        ).toObservable()
    }

    /**
     * Fetch door guards.
     */
    fun fetchDoorGuardsByIntViewsId(
        intViewerId: String
    ): Observable<JsonResult<DoorGuardUser>> {
        val type = object :
            TypeToken<JsonResult<DoorGuardUser>>() {}.type
        // For an intercom viewer the same DoorGuardUser type is read from door_attendants;
        // refreshIntViewerDoorGuards PUTs to this same path.
        return request<JsonResult<DoorGuardUser>>(
            path = "/api/v2/intercoms/$intViewerId/door_attendants",
            type = type,
            method = Method.GET
        ).toObservable()
    }

    /**
     * Refresh door guards.
     */
    fun refreshDoorGuards(
        doorId: String,
        body: UpdateDoorGuardsParam
    ): Single<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // Replaces the door's guards with the body; the envelope is returned without errorCheck.
        return request<JsonResult<String>>(
            path = "/api/v2/locations/door/$doorId/door_guard",
            type = type,
            method = Method.PUT,
            params = body,
        )
    }

    /**
     * Refresh int viewers door guards.
     */
    fun refreshIntViewerDoorGuards(
        intViewerId: String,
        body: IntViewerDoorGuardsParam
    ): Single<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // Replaces the viewer's door attendants with the body, using the path
        // fetchDoorGuardsByIntViewsId reads.
        return request<JsonResult<String>>(
            path = "/api/v2/intercoms/$intViewerId/door_attendants",
            type = type,
            method = Method.PUT,
            params = body,
        )
    }

    /**
     * Fetch device ports.
     */
    fun featDevicePorts(
        deviceId: String
    ): Observable<List<EntDevicePort>> {
        val path = "/api/v2/device/$deviceId/ports"
        val type = object : TypeToken<JsonResult<List<EntDevicePort>>>() {}.type
        // Ports are fetched live with errorCheck, and null data becomes an empty list.
        return request<JsonResult<List<EntDevicePort>>>(
            path = path,
            type = type,
            method = Method.GET
        )
            .toObservable().errorCheck()
            .map { it.data ?: emptyList() }
    }

    /**
     * Fetch device extensions info.
     */
    fun featDeviceExtensions(
        deviceId: String,
    ): Observable<List<DeviceExtensionsExtras>> {
        // The DAO query runs synchronously when this is called, not on subscription. An unknown
        // device, or one with no extensions, yields an empty list.
        val extensions = appConsoleDataSource.deviceDao.queryById(deviceId)?.extensions
        return Observable.just(extensions ?: emptyList())
    }

    /**
     * Refresh device extensions info.
     */
    fun refreshDeviceExtensions(
        deviceId: String,
        body: List<DeviceExtensionsParams>
    ): Single<JsonResult<Any>> {
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        // Same PUT as refreshDeviceExtensionsV2, but the response payload is untyped here.
        return request<JsonResult<Any>>(
            path = "/api/v2/device/$deviceId/extensions",
            type = type,
            method = Method.PUT,
            params = body,
        )
    }

    /**
     * Refresh device extensions info.
     */
    fun refreshDeviceExtensionsV2(
        deviceId: String,
        body: List<DeviceExtensionsParams>
    ): Single<JsonResult<List<DeviceExtensionsExtras>>> {
        val type = object : TypeToken<JsonResult<List<DeviceExtensionsExtras>>>() {}.type
        // Same PUT, with the response decoded as the list of extensions.
        return request<JsonResult<List<DeviceExtensionsExtras>>>(
            path = "/api/v2/device/$deviceId/extensions",
            type = type,
            method = Method.PUT,
            params = body
        )
    }

    /**
     * 获取位置的配对设备的设备列表
     */
    fun fetchProtectDevicesByDoorId(
        doorId: String
    ): Flow<JsonResult<ProtectDevicesBean>> {
        val resultType = object : TypeToken<JsonResult<ProtectDevicesBean>>() {}.type
        // Reads /api/v2/paired_resource, the same path as requestPairedRes, but decoded as
        // ProtectDevicesBean in a Flow with errorCheck.
        return requestCoroutines<JsonResult<ProtectDevicesBean>>(
            "/api/v2/paired_resource/$doorId",
            type = resultType,
            method = Method.GET
        ).errorCheck()
    }

    /**
     * 将设备与指定位置绑定（location type： door）
     */
    fun postPairProtectDevices(
        doorId: String,
        body: PairProtectDevicesParam
    ): Flow<JsonResult<ProtectDevicesBean>> {
        val resultType = object : TypeToken<JsonResult<ProtectDevicesBean>>() {}.type
        // The Flow form of the pairing POST; postPairProtectDevicesOb sends the identical request
        // as an Observable.
        return requestCoroutines<JsonResult<ProtectDevicesBean>>(
            "/api/v2/pair_protect_resources/$doorId",
            type = resultType,
            method = Method.POST,
            params = body
        ).errorCheck()
    }

    fun postPairProtectDevicesOb(
        doorId: String,
        body: PairProtectDevicesParam
    ): Observable<JsonResult<ProtectDevicesBean>> {
        val resultType = object : TypeToken<JsonResult<ProtectDevicesBean>>() {}.type
        // Same request as postPairProtectDevices, returned as an Observable with errorCheck.
        return request<JsonResult<ProtectDevicesBean>>(
            "/api/v2/pair_protect_resources/$doorId",
            type = resultType,
            method = Method.POST,
            params = body
        ).toObservable()
            .errorCheck()
    }

    /**
     * 获取设备列表
     */
    fun queryByDeviceType(deviceType: String): List<Device> {
        // This is a plain synchronous DAO read, so callers must keep it off the main thread if the
        // DAO requires that.
        return appConsoleDataSource.deviceDao.queryByDeviceType(deviceType)
    }

    fun queryByDeviceTypeList(deviceTypeList: List<String>): List<Device> {
        // Queries the DAO once for all listed types; it is synchronous like queryByDeviceType.
        return appConsoleDataSource.deviceDao.queryByDeviceTypeList(deviceTypeList)
    }

    /**
     * 在指定的 intComs 特定Camera viewer 上, 配置可视的 intercom 设备
     */
    fun postPairIntViewerDevices(
        intercomId: String,
        body: PairIntViewerDevicesParam
    ): Flow<JsonResult<String>> {
        val resultType = object : TypeToken<JsonResult<String>>() {}.type
        // Pairs viewers to an intercom, posting to the intercom's /viewers path.
        return requestCoroutines<JsonResult<String>>(
            "/api/v2/intercoms/$intercomId/viewers",
            type = resultType,
            method = Method.POST,
            params = body
        ).errorCheck()
    }

    /**
     * 在指定的 intercom viewer 特定 intercom 上, 配置可视的 viewer 设备。
     */
    fun postPairIntercomsDevices(
        intViewerId: String,
        body: PairIntercomDevicesParam
    ): Flow<JsonResult<String>> {
        val resultType = object : TypeToken<JsonResult<String>>() {}.type
        // Posts the reverse pairing: intercoms seen by one viewer, under /intercoms/viewers/{id}.
        return requestCoroutines<JsonResult<String>>(
            "/api/v2/intercoms/viewers/$intViewerId",
            type = resultType,
            method = Method.POST,
            params = body
        ).errorCheck()
    }

    /**
     * Uploads a file for an intercom or viewer as multipart/form-data with the parts "file" and
     * "type". The body is built at call time, but its bytes are produced inside Observable.defer.
     * The file is therefore read on each subscription, and an IOException becomes an error of the
     * returned Observable instead of being thrown from this call.
     */
    fun postIntercomOrViewerResource(
        intercomOrViewerId: String,
        file: File,
        type: String
    ): Observable<JsonResult<String>> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("file", file.name, file.asRequestBody())
        builder.addFormDataPart("type", type)
        val requestBody = builder.build()

        val path = "/api/v2/intercoms/$intercomOrViewerId/resources"
        val resultType = object : TypeToken<JsonResult<String>>() {}.type
        // contentType has to be the multipart body's own content type, because it carries the
        // boundary written into the serialized bytes. The bytes are sent through the byte-array
        // POST path.
        return Observable.defer {
            request<JsonResult<String>>(
                path = path,
                type = resultType,
                method = Method.POST,
                params = multipartBodyToByteArray(requestBody),
                usePostWithByteArray = true,
                contentType = requestBody.contentType().toString()
            ).toObservable()
        }
    }

    /**
     * Serializes the whole multipart body into an okio Buffer and returns its bytes, so the entire
     * file is held in memory while it is sent.
     */
    private fun multipartBodyToByteArray(multipartBody: MultipartBody): ByteArray {
        val buffer = Buffer()
        // An IOException is printed and rethrown, so a partly written body is never sent.
        try {
            multipartBody.writeTo(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        return buffer.readByteArray()
    }

    fun deleteIntercomOrViewerResource(
        intercomOrViewerId: String,
        type: String
    ): Observable<JsonResult<String>> {
        // The resource type is a path segment here, whereas the upload sends it as a form part.
        val path = "/api/v2/intercoms/$intercomOrViewerId/resources/$type"
        val resultType = object : TypeToken<JsonResult<String>>() {}.type
        return request<JsonResult<String>>(
            path = path,
            type = resultType,
            method = Method.DELETE,
        ).toObservable()
    }

    fun getDoorByName(
        param: GetDoorByNameParam
    ): Observable<JsonResult<Door>> {
        val errorPath = "/api/v2/locations/get_door_by_name"
        val errorType = object : TypeToken<JsonResult<Door>>() {}.type
        // Looks up a door by name by POSTing the parameters and decoding a single Door. There is
        // no errorCheck and no cache.
        return request<JsonResult<Door>>(
            path = errorPath,
            type = errorType,
            method = Method.POST,
            params = param,
        ).toObservable()
    }

    /**
     * Returns the raw capture bytes from requestByteArray rather than a JsonResult. client is
     * forwarded to it.
     */
    fun requestPreview(
        deviceId: String,
        client: Single<UCoreControllerClient>?
    ): Observable<ByteArray> {
        val errorPath = "/api/v2/device/$deviceId/image/capture"
        return requestByteArray(
            path = errorPath,
            method = Method.GET,
            client = client
        ).toObservable()
    }

    /**
     * Fetch paired devices of the door.
     */
    fun requestPairedRes(doorId: String?): Observable<JsonResult<CameraWrapper>> {
        val errorPath = "/api/v2/paired_resource/$doorId"
        val type = object :
            TypeToken<JsonResult<CameraWrapper>>() {}.type
        // Same path as fetchProtectDevicesByDoorId, decoded here as CameraWrapper in an Observable
        // without errorCheck.
        return request<JsonResult<CameraWrapper>>(
            path = errorPath,
            type = type,
            method = Method.GET,
        ).toObservable()
    }

    /**
     * Runs queryByConnectedUahId on subscription, emits one list and completes. Unlike
     * getAllDevice, the query waits until subscribe.
     */
    fun queryByConnectedUahIdOb(connectedUahId: String): Observable<List<Device>> = Observable.create {
        it.onNext(queryByConnectedUahId(connectedUahId))
        it.onComplete()
    }

    /**
     * Update the location info.
     */
    fun updateLocationInfo(
        locationId: String,
        param: LocationParams
    ): Observable<JsonResult<Any>> {
        val type = object : TypeToken<JsonResult<Any>>() {}.type
        // PUTs the location parameters and returns the envelope unchecked.
        return request<JsonResult<Any>>(
            path = "/api/v2/location/$locationId",
            type = type,
            method = Method.PUT,
            params = param
        ).toObservable()
    }

    /**
     * Fetches a thumbnail as raw bytes. source_type is camera for protect devices and reader
     * otherwise, and lens is added only when given. For example, readerId r1, protect true and
     * lens 1 give /api/v2/device/r1/thumbnail?source_type=camera&lens=1.
     */
    fun getReaderThumbnail(
        readerId: String?,
        protectDevice: Boolean,
        cameraLens: Int?
    ): Single<ByteArray> {
        val path = "/api/v2/device/$readerId/thumbnail?source_type=${
            if (protectDevice) "camera" else "reader"
        }".let {
            if (cameraLens != null) "$it&lens=$cameraLens" else it
        }
        return requestByteArray(path = path, method = Method.GET)
    }

    /**
     * Uploads a location cover image with the same defer and byte-array technique as
     * postIntercomOrViewerResource.
     */
    fun postLocationCover(
        file: File,
        hubId: String?,
        locationId: String?,
        operatorId: String?,
    ): Observable<JsonResult<UploadCoverResponse>> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("file", file.name, file.asRequestBody())
        // hub_id is always sent, as an empty value when hubId is null. operator_id is sent only
        // when non-empty.
        builder.addFormDataPart("hub_id", hubId ?: "")
        if (!operatorId.isNullOrEmpty()) {
            builder.addFormDataPart("operator_id", operatorId)
        }
        val requestBody = builder.build()

        val path = "/api/v2/locations/$locationId/cover"
        val resultType = object : TypeToken<JsonResult<UploadCoverResponse>>() {}.type

        return Observable.defer {
            request<JsonResult<UploadCoverResponse>>(
                path = path,
                type = resultType,
                method = Method.POST,
                params = multipartBodyToByteArray(requestBody),
                usePostWithByteArray = true,
                contentType = requestBody.contentType().toString()
            ).toObservable()
        }
    }

    fun deleteLocationCover(
        hubId: String?,
        locationId: String?,
        operatorId: String?,
    ): Observable<JsonResult<Any>> {
        // For example, hub h1, location L1 and operator o1 give
        // /api/v2/locations/L1/cover?hub_id=h1&operator_id=o1. An empty operatorId leaves out the
        // second parameter.
        val path = "/api/v2/locations/$locationId/cover?hub_id=$hubId".let {
            if (!operatorId.isNullOrEmpty()) {
                "$it&operator_id=$operatorId"
            } else {
                it
            }
        }
        val resultType = object : TypeToken<JsonResult<Any>>() {}.type
        return request<JsonResult<Any>>(
            path = path,
            type = resultType,
            method = Method.DELETE
        ).toObservable()
    }

    fun getDeviceConnectToDeviceFromBe(
        device: Device,
        useConnectToApi: Boolean
    ): Single<DeviceConnectInfo> {
        // Unless useConnectToApi is set, the network controller's details are used for readers
        // connected to something other than a hub, for UAH door mini devices and for UA Ultra
        // devices. In the condition, && binds before ||.
        return if (useConnectToApi.not() &&
            (DeviceHelper.isReaderCategoryType(device) && device.isConnectNotHub ||
                DeviceHelper.isUahDoorMiniType(device.deviceType) ||
                DeviceHelper.isUAUltraType(device.deviceType))
        ) {
            // This branch has no errorCheck; a missing uplink gives an empty DeviceConnectInfo.
            request<DeviceConnectInfoByNetwork>(
                path = "/v2/api/devices/${device.mac.lowercase(Locale.ROOT)}/details",
                type = object : TypeToken<DeviceConnectInfoByNetwork>() {}.type,
                method = Method.GET,
                controllerType = ControllerType.NETWORK
            ).map { result -> result.uplinkDevice ?: DeviceConnectInfo() }
        } else {
            // The access connect_to endpoint is used otherwise, and null data gives an empty
            // DeviceConnectInfo.
            request<JsonResult<DeviceConnectInfo>>(
                path = "/api/v2/device/${device.uniqueId}/connect_to",
                type = object : TypeToken<JsonResult<DeviceConnectInfo>>() {}.type,
                method = Method.GET
            ).errorCheck()
                .map { result -> result.data ?: DeviceConnectInfo() }
        }
    }

    fun fetchThirdPartySips(): Observable<JsonResult<List<SipPhoneNumber>>> {
        val type = object : TypeToken<JsonResult<List<SipPhoneNumber>>>() {}.type
        // Lists every third-party SIP extension, unchecked and uncached.
        return request<JsonResult<List<SipPhoneNumber>>>(
            path = "/api/v2/third_party_sips/extensions",
            type = type,
            method = Method.GET
        ).toObservable()
    }

    fun fetchThirdPartySipsConfig(
        callerId: String,
    ): Observable<JsonResult<List<SipPhoneNumber>>> {
        val type = object : TypeToken<JsonResult<List<SipPhoneNumber>>>() {}.type
        // Lists the third-party SIP extensions configured for one caller.
        return request<JsonResult<List<SipPhoneNumber>>>(
            path = "/api/v2/callers/$callerId/third_party_sips",
            type = type,
            method = Method.GET
        ).toObservable()
    }

    fun fetchCallerAreaCode(): Observable<JsonResult<List<AreaCode>>> {
        val type = object : TypeToken<JsonResult<List<AreaCode>>>() {}.type
        // Fetches area codes from area_code; fetchPhoneNumbers reads phone_number and caches it.
        return request<JsonResult<List<AreaCode>>>(
            path = "/api/v2/callers/area_code",
            type = type,
            method = Method.GET
        ).toObservable()
    }

    fun editCallerPhoneNumber(
        param: AreaCodeParam
    ): Observable<JsonResult<List<AreaCode>>> {
        val type = object : TypeToken<JsonResult<List<AreaCode>>>() {}.type
        // The endpoint takes a list, so the single edit is wrapped in a one-element list.
        val body = listOf(param)
        return request<JsonResult<List<AreaCode>>>(
            path = "/api/v2/callers/phone_number",
            type = type,
            method = Method.PUT,
            params = body
        ).toObservable()
    }

    fun editCallerSip(
        param: SipParam,
        sipId: String
    ): Observable<JsonResult<List<ExtensionNumber>>> {
        val type = object : TypeToken<JsonResult<List<ExtensionNumber>>>() {}.type
        // Also wrapped in a one-element list. sipId goes in the path, and the result decodes as
        // extension numbers.
        val body = listOf(param)
        return request<JsonResult<List<ExtensionNumber>>>(
            path = "/api/v2/third_party_sips/$sipId/extensions",
            type = type,
            method = Method.PUT,
            params = body
        ).toObservable()
    }

    fun deleteCallerPhoneNumber(
        param: UpdateCheckParam
    ): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // Removal uses a POST to /remove with the parameters in the body, not a DELETE.
        return request<JsonResult<String>>(
            path = "/api/v2/callers/phone_number/remove",
            type = type,
            method = Method.POST,
            params = param
        ).toObservable()
    }

    fun deleteCallerSip(
        param: SipDeleteParam
    ): Observable<JsonResult<String>> {
        val type = object : TypeToken<JsonResult<String>>() {}.type
        // Like phone-number removal, SIP removal POSTs to a /delete path with the parameters in
        // the body.
        return request<JsonResult<String>>(
            path = "/api/v2/third_party_sips/extensions/delete",
            type = type,
            method = Method.POST,
            params = param
        ).toObservable()
    }

    /**
     * get feedback link
     */
    fun getFeedbackLink(device: Device): Observable<JsonResult<FeedbackLink>> {
        // The path is resolved inside Single.create, so the database lookup runs on subscription
        // and on the subscribing thread.
        return Single.create<String> { emitter ->
            val hubDevice = if (DeviceHelper.isHubCategoryType(device)) {
                device
            } else {
                // A device that is not in the hub category is replaced by its connected hub from
                // the database. When no such hub is stored, the device itself is used.
                appConsoleDataSource.database.deviceDao.queryById(device.connectedUahId)
                    ?: device
            }
            emitter.onSuccess(
                when {
                    // Hubs of the UEL, UAH-ent, gate or retrofit kinds use the device group link.
                    // Failing that, an intercom viewer (tested on the original device) uses its
                    // viewer link, and anything else uses its location's link.
                    DeviceHelper.isUelType(hubDevice.deviceType) ||
                        DeviceHelper.isUahEntType(hubDevice.deviceType) ||
                        DeviceHelper.isHubGate(hubDevice.deviceType) ||
                        DeviceHelper.isRetrofitType(hubDevice) -> {
                        "/api/v2/feedback/device/${hubDevice.uniqueId}/group"
                    }

                    DeviceHelper.isIntViewerType(device.deviceType) -> {
                        "/api/v2/intercoms/viewers/${device.uniqueId}/feedback_link"
                    }

                    else -> {
                        "/api/v2/location/${device.locationId}/feedback_link"
                    }
                }
            )
        }
            .flatMapObservable { path ->
                request<JsonResult<FeedbackLink>>(
                    path = path,
                    type = object : TypeToken<JsonResult<FeedbackLink>>() {}.type,
                    method = Method.GET,
                    headers = mapOf("TimeoutHeaders.READ_TIMEOUT" to HeaderValue.NumberHeader(300))
                ).toObservable()
            }
    }

    /**
     * Creates an SF task on the resolved hub with POST. The path uses the hub's uniqueId, while
     * the cache key uses the passed device's uniqueId, so two devices on one hub keep separate
     * entries.
     */
    fun postDeviceCreateSFTask(
        device: Device,
        strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemote
    ): Observable<JsonResult<DeviceSFTaskInfo>> {
        return Single.create<String> { emitter ->
            val hubDevice = if (DeviceHelper.isHubCategoryType(device)) {
                device
            } else {
                appConsoleDataSource.database.deviceDao.queryById(device.connectedUahId)
                    ?: device
            }
            // Hub resolution is the same as in getFeedbackLink, and the task path always targets
            // the hub.
            emitter.onSuccess("/api/v2/feedback/device/${hubDevice.uniqueId}/task")
        }.flatMapObservable { path ->
            request<JsonResult<DeviceSFTaskInfo>>(
                path = path,
                type = object : TypeToken<JsonResult<DeviceSFTaskInfo>>() {}.type,
                method = Method.POST
            ).toObservable()
                .errorCheck()
                .compose(
                    RxCache.default.transformer(
                        "postDeviceCreateSFTask${device.uniqueId}".getConsoleKey(),
                        object :
                            TypeToken<JsonResult<DeviceSFTaskInfo>>() {}.type,
                        strategy
                    )
                ).map { it.data }
        }
    }

    /**
     * Reads the status of the hub's SF task from /task/status. The default strategy is OnlyRemote,
     * and the cache key is per passed device.
     */
    fun fetchDeviceCreateSFTask(
        device: Device,
        strategy: RxCacheStrategy = RxCacheStrategy.OnlyRemote
    ): Observable<JsonResult<DeviceSFTaskInfo>> {
        return Single.create<String> { emitter ->
            val hubDevice = if (DeviceHelper.isHubCategoryType(device)) {
                device
            } else {
                appConsoleDataSource.database.deviceDao.queryById(device.connectedUahId)
                    ?: device
            }
            emitter.onSuccess("/api/v2/feedback/device/${hubDevice.uniqueId}/task/status")
        }.flatMapObservable { path ->
            request<JsonResult<DeviceSFTaskInfo>>(
                path = path,
                type = object : TypeToken<JsonResult<DeviceSFTaskInfo>>() {}.type,
                method = Method.GET
            ).toObservable()
                .errorCheck()
                .compose(
                    RxCache.default.transformer(
                        "fetchDeviceCreateSFTask${device.uniqueId}".getConsoleKey(),
                        object :
                            TypeToken<JsonResult<DeviceSFTaskInfo>>() {}.type,
                        strategy
                    )
                ).map { it.data }
        }
    }

    /**
     * Cancels by task id alone; no hub resolution or cache update takes place.
     */
    fun cancelDeviceCreateSFTask(taskId: String): Single<JsonResult<Any>> {
        return request<JsonResult<Any>>(
            path = "/api/v2/feedback/task/$taskId",
            type = object : TypeToken<JsonResult<Any>>() {}.type,
            method = Method.DELETE
        )
    }

    fun updateDoubleBadge(
        deviceType: String,
        locationId: String,
        deviceId: String,
        body: DoubleBadgeInfo
    ): Single<JsonResult<DoubleBadgeInfo>> {
        // Same URL rule as fetchDoubleBadge: UEL-type devices by device id, others by location id.
        // The POST does not update fetchDoubleBadge's cache entry.
        val url = if (DeviceHelper.isUelType(deviceType)) {
            "/api/v2/double_badge/device/$deviceId"
        } else {
            "/api/v2/double_badge/location/$locationId"
        }
        return request<JsonResult<DoubleBadgeInfo>>(
            path = url,
            type = object : TypeToken<JsonResult<DoubleBadgeInfo>>() {}.type,
            method = Method.POST,
            params = body
        )
    }
}
