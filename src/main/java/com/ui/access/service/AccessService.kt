/*
 * Implements the access service interface mostly by passing calls straight to the access
 * repository, with collaborators taken from the access injector component when the object is
 * built. Read methods turn a disableCache flag into an RxCacheStrategy, and some wrap the
 * repository stream in BusinessUtilsK.doOnIO and errorCheck before returning it. A remote-call
 * notification enters through handleNotificationRemoteCall: for a hardware payload it may first
 * send an accept reply in the background, then opens either the hub's device details or the remote
 * call page. forwardToDeviceDetail fetches the device, builds the details arguments, routes on the
 * main thread, and posts a device-tab event on any failure.
 */
package com.ui.access.service

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.rtc.RemoteCallManager
import com.ui.access.cmpts.rtc.RtcEngineFactory
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.events.ShowDeviceTabEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.baseservice.access.IAccessService
import com.privovio.data.args.BaseRemoteViewArg
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorOperator
import com.privovio.data.models.building.Floor
import com.privovio.data.models.building.UpdateDoorGuardsParam
import com.privovio.data.models.device.AdoptDevicesParam
import com.privovio.data.models.device.AdoptDevicesResult
import com.privovio.data.models.device.AreaCode
import com.privovio.data.models.device.ConnectDisplayInfo
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceStats
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.data.models.device.IntViewerDoorGuardsParam
import com.privovio.data.models.device.ProtectDevicesBean
import com.privovio.data.models.device.SipPhoneNumber
import com.privovio.data.models.device.UpdateCallerScheduleParam
import com.privovio.data.models.device.UploadCoverResponse
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.privovio.data.models.notification.message.payload.HwRemoteCallPayload
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.router.Router

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * One component lookup happens in init for the four eager collaborators; the RTC factory and
 * logger are resolved later, on first use.
 */
class AccessService(context: Context) : IAccessService {
    private val retrofitTerminalsCase: RetrofitTerminalsCase
    private val accessRepository: AccessRepository
    private val uniFiScopesValidator: UniFiScopesValidator
    private val remoteCallManager: RemoteCallManager

    /**
     * Resolved only when startRemoteView first runs, so building this service does not create the
     * RTC factory.
     */
    private val rtcEngineFactory: RtcEngineFactory by lazy {
        AccessInjector.getComponent(context).rtcEngineFactory()
    }

    /**
     * Uses the "push" logger group, which the remote-call handlers below write to.
     */
    private val logger: Logger by lazy { LoggerManager.get().getLogger("push", "AccessService") }

    /**
     * The component is read once here, so the four collaborators stay the same for the life of
     * this service.
     */
    init {
        val accessComponent = AccessInjector.getComponent(context)
        retrofitTerminalsCase = accessComponent.retrofitTerminalsCase
        accessRepository = accessComponent.accessRepository
        uniFiScopesValidator = accessComponent.uniFiScopesValidator
        remoteCallManager = accessComponent.remoteCallManager()
    }

    /**
     * Builds an "accept" action body from the check-in payload and posts it for the device, with
     * null as the third argument.
     */
    override fun approveVisitorCheckIn(
        deviceId: String,
        payload: com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
    ): Single<JsonResult<String>> = accessRepository.postVisitorCheckInReplyRemote(
        deviceId, com.ui.access.cmpts.utils.AccessUtils.directVisitorAction("accept", payload), null
    )

    override fun locateDevice(deviceId: String): Observable<JsonResult<String>> {
        return accessRepository.locateDevice(deviceId)
    }

    /**
     * Falls back twice: an unmatched value, including null, returns the map's first value in
     * iteration order, and an empty map returns "". For example, with the map {"a" to "A", "b" to
     * "B"}, "b" gives "B" and "x" gives "A".
     */
    override fun getCardFormatShowValue(cardFormatValue: String?): String {
        val cardFormatShowMap = retrofitTerminalsCase.cardFormatMap
        return cardFormatShowMap[cardFormatValue] ?: cardFormatShowMap.values.firstOrNull() ?: ""
    }

    override fun unlockDevice(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        operId: String?,
        entryMethod: String?,
        controlCmd: String?
    ): Observable<JsonResult<String>> {
        return accessRepository.putDeviceUnlock(
            device,
            deviceExtensionsExtras,
            operId,
            entryMethod = entryMethod,
            controlCmd = controlCmd
        )
    }

    override fun setLockRule(
        deviceId: String,
        locationId: String,
        body: DoorUnlockTypeParam
    ): Single<JsonResult<String>> {
        return accessRepository.putDoorLockRule(deviceId, locationId, body)
    }

    override fun refreshLocationIsPined(pin: Boolean, doorId: String): Completable {
        return accessRepository.refreshLocationIsPined(pin, doorId)
    }

    override fun postLocationCover(
        file: File,
        hubId: String?,
        locationId: String?,
        operatorId: String?
    ): Observable<JsonResult<UploadCoverResponse>> {
        return accessRepository.postLocationCover(file, hubId, locationId, operatorId)
    }

    override fun removeLocationCover(
        hubId: String?,
        locationId: String?,
        operatorId: String?
    ): Observable<JsonResult<Any>> {
        return accessRepository.deleteLocationCover(hubId, locationId, operatorId)
    }

    /**
     * This and the next three adopt methods take the same parameter list but each reaches a
     * different repository endpoint, so callers choose the endpoint by the method they call.
     */
    override fun adoptDevices(params: List<AdoptDevicesParam>): Observable<JsonResult<AdoptDevicesResult>> {
        return accessRepository.adoptDevices(params)
    }

    override fun adoptDevices2(params: List<AdoptDevicesParam>): Observable<JsonResult<AdoptDevicesResult>> {
        return accessRepository.adoptDevices2(params)
    }

    override fun adoptUelDevices(params: List<AdoptDevicesParam>): Observable<JsonResult<AdoptDevicesResult>> {
        return accessRepository.adoptUelDevices(params)
    }

    override fun adoptUahEntDevices(params: List<AdoptDevicesParam>): Observable<JsonResult<AdoptDevicesResult>> {
        return accessRepository.adoptUahEntDevices(params)
    }

    override fun installAllDevices(): Observable<JsonResult<Any>> {
        return accessRepository.installAllDevices()
    }

    override fun refreshDoorGuards(
        doorId: String,
        body: UpdateDoorGuardsParam
    ): Single<JsonResult<String>> {
        return accessRepository.refreshDoorGuards(doorId, body)
    }

    override fun refreshIntViewerDoorGuards(
        intViewerId: String,
        body: IntViewerDoorGuardsParam
    ): Single<JsonResult<String>> {
        return accessRepository.refreshIntViewerDoorGuards(intViewerId, body)
    }

    override fun fetchMultiDoorHubCategoryShowDoors(
        device: Device,
        floors: List<Floor>?,
        doorOperators: List<DoorOperator>,
        emerEvacuation: Boolean,
        emerLockdown: Boolean
    ): List<List<Device>> {
        // The double-driveway flag is read from the scopes validator on every call and passed to
        // the helper together with the two emergency flags.
        val isDoubleDriveway = uniFiScopesValidator.isOneLocationHubGateDoubleDriveway()
        return AccessUtils.fetchMultiDoorHubCategoryShowDoors(
            device, floors, doorOperators, isDoubleDriveway, emerEvacuation, emerLockdown
        )
    }

    /**
     * A null activity returns before anything is logged past the first line or launched. Any
     * payload that is not a hardware payload, including null, goes straight to the call page
     * below.
     */
    override fun handleNotificationRemoteCall(activity: FragmentActivity?, payload: CallMessagePayload?) {
        logger.i("handleNotificationRemoteCall")

        if (activity == null) return
        if (payload is HwRemoteCallPayload) {
            val devices = payload.deviceGroups
            // When deviceGroups is null, no accept reply is sent and no page opens.
            if (devices == null) {
                logger.i("ignore answered payload device groups is empty")
                return
            }
            // The accept reply is started before the page decision, so it is sent even when the
            // flow ends on the device details page.
            hwAcceptRequest(payload)

            // The first device in the group that can be viewed remotely from a hardware call.
            // Along with the first device resource, it decides whether the call page is useful.
            val device = devices.find { DeviceHelper.canRemoteViewFromHwRemoteCall(it) }
            val deviceResource = payload.deviceResources?.firstOrNull()
            if (device == null && deviceResource == null) {
                // Nothing to view remotely: open the hub's details instead
                val hubId = devices.find { DeviceHelper.isHubCategoryType(it) }?.uniqueId
                // With no hub in the group, control falls through and opens the call page anyway.
                if (hubId != null) {
                    forwardToDeviceDetail(activity, hubId, payload.doorId)
                    return
                }
            }
        }
        // Reached for non-hardware payloads, and for hardware payloads that have a viewable
        // device, a resource, or no hub.
        activity.startActivity(RemoteCallManager.getPageIntent(activity, payload, true))
    }

    private fun hwAcceptRequest(payload: HwRemoteCallPayload) {
        // Outgoing calls are skipped. For incoming ones, the request is marked answered in the
        // manager's map before the reply is sent, so the mark stays even if the reply fails.
        if (!payload.isIncoming()) return
        remoteCallManager.answeredMap[payload.requestIdFix] = true

        // Reply "accept" to the hub on behalf of the user of the connected controller
        val single = BusinessUtilsK.doOnIO(
            remoteCallManager.appController.getConnectClient(payload.hostMac)
                .flatMap { connectClient ->
                    val userSingle = connectClient.liveAccessConfig.map { config -> config.user }.firstOrError()
                    userSingle.toV2Single()
                }
                .flatMap { connectedUser ->
                    val deviceId = payload.deviceGroups?.find { DeviceHelper.isHubCategoryType(it) }?.uniqueId
                        ?: throw RuntimeException("hub is null")
                    val requestBody = AccessUtils.directHwAction("accept", payload, connectedUser, deviceId)

                    accessRepository.postDeviceReplyRemoteHw(deviceId, requestBody)
                        .errorCheck()
                }
        )

        // The subscription is not kept, so the reply cannot be cancelled from here. Success and
        // failure are only logged.
        single.subscribe({
            logger.i("hwAckRequest success")
        }, { e ->
            logger.e(e, "hwAckRequest fail")
        })
    }

    override fun handleRemoteCall(context: Context, payload: CallMessagePayload?, priority: Int, inAppPush: Boolean) {
        logger.i("handleRemoteCall inAppPush=$inAppPush, $priority")
        // A null payload is dropped after logging; otherwise the manager gets the payload together
        // with the in-app flag and the priority.
        payload ?: return
        remoteCallManager.onCallPush(payload, inAppPush, priority)
    }


    override fun startRemoteView(activity: FragmentActivity?, arg: BaseRemoteViewArg) {
        logger.i("startRemoteView")
        activity ?: return
        // When the factory has no rtcService, the call does nothing.
        rtcEngineFactory.rtcService?.startRemoteView(activity, arg)
    }

    override fun fetchDeviceById(deviceId: String): Single<Device> {
        return accessRepository.fetchDeviceById(deviceId)
    }

    override fun forwardToDeviceDetail(
        activity: Activity,
        deviceId: String,
        doorId: String?,
        showCheckableTitle: Boolean,
        errorToFinishActivity: Boolean,
        isJumpCallerManage: Boolean
    ) {
        // The extension passed into the details arguments is the first one whose targetValue
        // equals doorId, or null if none matches.
        accessRepository.fetchDeviceById(deviceId)
            .map { device ->
                val deviceDetailsArgs = DeviceDetailsArgs(
                    deviceId,
                    isJumpCallerManage,
                    device.extensions?.firstOrNull { it.targetValue == doorId }
                )

                // Only managed or pending devices lead to the details page. Any other state raises
                // an error, which takes the same failure path as a failed fetch.
                if (device.isManaged || device.isPending()) deviceDetailsArgs else throw IllegalStateException(
                    "Device is not online"
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The arguments go under the "mavericks:arg" key expected by the details route.
                Router.build("/da/details")
                    .with("mavericks:arg", it)
                    .go(activity)
            }, {
                // Every failure posts ShowDeviceTabEvent. The activity is finished first only when
                // errorToFinishActivity is true.
                if (errorToFinishActivity) activity.finish()
                EventBus.getDefault().post(ShowDeviceTabEvent())
            })
    }

    override fun getAllDevice(): Observable<List<Device>> {
        return BusinessUtilsK.doOnIO(accessRepository.getAllDevice())
    }

    override fun fetchProtectDevices(
        disableCache: Boolean,
        filterOutCameraReaders: Boolean
    ): Observable<JsonResult<ProtectDevicesBean>> {
        // disableCache forces network-only loading. Otherwise the distinct cache-and-remote
        // strategy is used, which this service also uses for stats and phone numbers.
        val strategy = if (disableCache)
            RxCacheStrategy.OnlyRemote
        else
            RxCacheStrategy.CacheAndRemoteDistinctStrategy

        val observable = BusinessUtilsK.doOnIO(
            accessRepository.fetchProtectDevices(strategy, filterOutCameraReaders)
        )

        return observable.errorCheck()
    }

    override fun fetchConnectDisplays(disableCache: Boolean): Observable<List<ConnectDisplayInfo>> {
        // Unlike the other cached reads, the displays use the plain CacheAndRemote strategy when
        // the cache is allowed.
        val strategy = if (disableCache)
            RxCacheStrategy.OnlyRemote
        else
            RxCacheStrategy.CacheAndRemote

        return BusinessUtilsK.doOnIO(accessRepository.fetchConnectDisplays(strategy))
    }

    override fun fetchDeviceStats(disableCache: Boolean): Observable<JsonResult<DeviceStats>> {
        val strategy = if (disableCache)
            RxCacheStrategy.OnlyRemote
        else
            RxCacheStrategy.CacheAndRemoteDistinctStrategy

        // Returned without doOnIO or errorCheck, so scheduling and error-result checks are left to
        // the caller.
        return accessRepository.fetchDeviceStats(strategy)
    }

    override fun fetchShowPushNotification(): Boolean {
        // True only when doorbell push should be set and the notification setting is not
        // supported.
        return uniFiScopesValidator.shouldSetDoorBellPush()
                && !uniFiScopesValidator.isSupportNotificationSetting()
    }

    override fun fetchPhoneNumbers(): Observable<JsonResult<List<AreaCode>>> {
        val observable =
            BusinessUtilsK.doOnIO(
                accessRepository.fetchPhoneNumbers(RxCacheStrategy.CacheAndRemoteDistinctStrategy)
            )

        return observable.errorCheck()
    }

    override fun fetchSipPhoneNumbers(): Observable<JsonResult<List<SipPhoneNumber>>> {
        return accessRepository.fetchThirdPartySips()
    }

    override fun fetchShowDisplayOptions(): Boolean {
        // Always returns false, whatever the scopes allow.
        return false
    }

    override fun fetchSipPhoneNumbersConfig(callerId: String): Observable<JsonResult<List<SipPhoneNumber>>> {
        return accessRepository.fetchThirdPartySipsConfig(callerId)
    }

    override fun updateCallerSchedule(
        deviceId: String,
        param: UpdateCallerScheduleParam
    ): Observable<JsonResult<String>> {
        return accessRepository.updateCallerSchedule(deviceId, param)
    }

    override fun deleteCallerSchedule(
        callerId: String,
        receiverId: String,
        targetType: String,
        roomId: String?
    ): Observable<JsonResult<String>> {
        // errorCheck is applied here without doOnIO, unlike deleteReceiver below, so this stream
        // runs on the caller's scheduler.
        val observable = accessRepository.deleteCallerSchedule(
            callerId, receiverId, targetType, roomId
        ).errorCheck()

        return observable
    }

    override fun deleteReceiver(
        callerId: String,
        receiverId: String,
        targetType: String,
        roomId: String?
    ): Observable<JsonResult<String>> {
        // The repository stream is moved to IO first, then passed through errorCheck.
        val observable = BusinessUtilsK.doOnIO(
            accessRepository.deleteReceiver(
                callerId, receiverId, targetType, roomId
            )
        )

        return observable.errorCheck()
    }
}
