package com.ui.access.cmpts.rtc.session

import android.app.Notification
import android.media.MediaPlayer
import android.net.Uri
import android.os.Parcelable
import android.view.View

import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.rtc.HwCallPayload
import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RemoteCallManager
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEngineFactory
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.ConnectTime
import com.ui.rtc.ui.rtc.RtcConnectError
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.ring.CallManagerDelegate
import com.ui.rtc.ui.rtc.ring.DoorbellPayload
import com.ui.rtc.ui.rtc.session.RemoteCallCreator
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceLocation
import com.privovio.data.models.notification.message.payload.HwRemoteCallPayload
import com.privovio.library.rxjava.RxUtilsK
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

import io.reactivex.rxjava3.core.Completable

class UAHwRemoteCallCreator(
    private val payload: HwRemoteCallPayload,
    private val rtcDevice: RtcDevice,
    private val serviceImpl: RtcServiceImpl,
    val remoteCallManager: RemoteCallManager
) : RemoteCallCreator() {
    /**
     * The request id in the tag separates log lines from concurrent calls.
     */
    private val logger = LoggerManager.get().getLogger("ui", "UAHwRemoteCallCreator@${payload.requestIdFix}")
    private val rtcEngineFactory: RtcEngineFactory = remoteCallManager.rtcEngineFactory

    private val accessRepository: AccessRepository = remoteCallManager.accessRepository
    private val managerDelegate = remoteCallManager.managerDelegate
    private val appToast: AppToast = remoteCallManager.appToast
    private var isAudioRing: Boolean = false
    private val appPreference: AppPreference = remoteCallManager.appPreference
    private var ringtonePlayer: MediaPlayer? = null

    // The hub of the device group; falls back to the door from the payload as its location
    private val hubDevice: Device? =
        payload.deviceGroups?.firstOrNull { DeviceHelper.isHubCategoryType(it) }?.apply {
            // Only fills in a location when the hub has none, so an existing location is kept.
            // Missing door id or name becomes an empty string.
            if (location == null) {
                locationId = payload.doorId ?: ""
                location = DeviceLocation(name = payload.doorName ?: "", uniqueId = payload.doorId ?: "")
            }
        }
    /**
     * Looked up once, on first use. Prefers the hub extension whose target matches the payload's
     * door id. If none matches and a port name is present, an equivalent door extension is built
     * from the payload. Otherwise the result is null.
     */
    val deviceExtensionsExtra: DeviceExtensionsExtras? by lazy {
        hubDevice?.extensions?.find {
            it.targetValue == payload.fetchDoorId()
        }.let {
            // `it` is the possibly null result of the search above, not the hub.
            if (it == null && !payload.portName.isNullOrEmpty()) {
                DeviceExtensionsExtras(
                    deviceId = hubDevice?.uniqueId,
                    sourceId = payload.portName,
                    targetName = payload.doorName,
                    targetType = "door",
                    targetValue = payload.doorId,
                )
            } else {
                it
            }
        }
    }
    val callPayload: HwCallPayload by lazy {
        HwCallPayload(payload)
    }

    override fun fetchManagerDelegate(): CallManagerDelegate {
        return managerDelegate
    }

    override fun getNotifyChannelId(): String {
        return payload.getNotifyChannelId()
    }

    override fun onSessionStart(rtcSession: RtcSession) {
        super.onSessionStart(rtcSession)
    }

    override fun onSessionEnd(frameGet: Boolean) {
        // Sessions are keyed by requestIdFix, the same key used by getRequestId and answeredMap.
        managerDelegate.removeSession(payload.requestIdFix)
    }

    override fun onPickup() {
        serviceImpl.refreshHook()
    }

    override fun onCallHandle(accept: Boolean) {
        // Recorded as answered whether the call was accepted or not.
        remoteCallManager.answeredMap[payload.requestIdFix] = true
    }

    override fun getRequestId(): String {
        return payload.requestIdFix
    }

    override fun genLogger() = logger

    /**
     * Expiry depends only on the payload flag; forceExpireTime is not used.
     */
    override fun checkExpire(forceExpireTime: Long): Boolean {
        return payload.isExpire()
    }

    override fun getTimeout(): Long {
        // Falls back to 0 when the console setting or its timeout field is missing.
        return serviceImpl.consoleSetting?.udaProLiveViewTimeout?.toLong() ?: 0
    }

    override fun getDoorId(): String {
        return payload.doorId ?: ""
    }

    override fun playRingingOnCreator(enable: Boolean) {
        if (serviceImpl.ignoreRingingOnCreator()) {
            return
        }
        logger.i("playRingingOnCreator $enable")
        if (enable) {
            // Set before preparing, so the prepared listener starts playback only while ringing is
            // still wanted.
            isAudioRing = true
            kotlin.runCatching {
                val context = remoteCallManager.context
                val audioAttrs = Notification.AUDIO_ATTRIBUTES_DEFAULT
                val player = MediaPlayer()

                player.let {
                    it.setOnPreparedListener { _ ->
                        if (isAudioRing) {
                            kotlin.runCatching { it.start() }.onFailure { logger.e(it) }
                        }
                    }

                    it.isLooping = true
                    it.setAudioAttributes(audioAttrs)
                    val uri = Uri.parse("android.resource://${context.packageName}/${R.raw.doorbell_v4_plus_9db}")
                    it.setDataSource(context, uri)
                    // Playback starts in the prepared listener, not here.
                    it.prepareAsync()
                }
                // Kept only after all setup calls succeed; on failure no player is stored.
                ringtonePlayer = player
            }.onFailure {
                logger.e("playRingingOnCreator", it)
            }
        } else {
            isAudioRing = false
            // Any failure while stopping or releasing is logged, not rethrown.
            val player = ringtonePlayer
            ringtonePlayer = null
            runCatching { player?.stop() }.onFailure { logger.e("playRingingOnCreator", it) }
            runCatching { player?.release() }.onFailure { logger.e("playRingingOnCreator", it) }
        }
    }

    override fun getPushParcelable(): Parcelable {
        return payload
    }

    /**
     * Always the opposite of holdOnPageWhenCancel, both taken from the current talk state.
     */
    override fun releaseWhenStop(): Boolean {
        return serviceImpl.isTalk()
    }

    override fun holdOnPageWhenCancel(): Boolean {
        return !serviceImpl.isTalk()
    }

    override fun onFirstFrame() {
    }

    override fun onSessionFailed(reasonStr: String, err: RtcConnectError) {
    }

    override fun reportRemoteCallResult(
        succeed: Boolean,
        err: Throwable?,
        step: String?,
        time: ConnectTime?
    ) {
    }

    override fun createController(
        initParam: RtcEngineController.RtcInitParam,
        callback: RtcEngineCallback
    ): RtcEngineController {
        // A PROTECT-type controller whose media operations do nothing. The video view is a blank
        // View and the data channel is reported as enabled.
        return object : RtcEngineController(
            remoteCallManager.context,
            initParam,
            null
        ) {
            override val type: RTCType
                get() = RTCType.PROTECT
            override val logger: Logger
                get() = this@UAHwRemoteCallCreator.logger

            override fun isDataChannelEnable(): Boolean {
                return true
            }

            override fun createVideoView(isCorp: Boolean): View {
                return View(remoteCallManager.context)
            }

            override fun setScaleMode(view: View, isCorp: Boolean) {
            }

            override fun joinRoom(channel: String?, token: String?) {
            }

            override fun setRemoteAudio(enable: Boolean) {
            }

            override fun setLocalAudio(enable: Boolean) {
            }

            override fun sendExtraMsgInternal(msg: String) {

            }

        }
    }

    override fun answerByDoorbellBind(
        rtcController: RtcEngineController?,
        disablePickup: Boolean
    ): Completable {
        logger.i("answerByRemoteView enter-> $payload")
        // Completes at once with no network call; answering goes through ackRequest.
        return Completable.complete()
    }

    override fun answerDirectly(rtcController: RtcEngineController?): Completable {
        // Never completes and never errors.
        return Completable.never()
    }

    override fun ackRequest(): Completable {
        val user = remoteCallManager.userProfileManager.getUser()
        val requestId = payload.requestIdFix
        val doorName = payload.fetchDoorName()
        logger.i("ackRequest enter-> $requestId doorName $doorName  user=>${user?.fullName}")
        // Uses the same first-hub rule as hubDevice, but only needs its uniqueId.
        val hub = payload.deviceGroups?.firstOrNull { DeviceHelper.isHubCategoryType(it) }
        val hubId = hub?.uniqueId
        // With no hub this throws when ackRequest is called, before any Completable exists, so
        // callers must catch it directly.
        return if (hubId != null) {
            val body = AccessUtils.directHwAction("accept", payload, user, hubId)
            RxUtilsK.toV3Completable(
                accessRepository.postDeviceReplyRemoteHw(hubId, body).errorCheck().toObservable().ignoreElements()
            )
        } else {
            throw RuntimeException("hub is null")
        }
    }

    override fun requestUnlock(entryMethod: RtcEntryMethod): Completable {
        logger.i("onUnlock enter-> ${payload.requestIdFix} doorName ${payload.fetchDoorName()}")
        // Unlike ack and decline, a missing hub comes back as an error Completable instead of a
        // thrown exception.
        return hubDevice?.let {
            RxUtilsK.toV3Completable(
                accessRepository.putDeviceUnlock(it, deviceExtensionsExtra, null).errorCheck().ignoreElements()
            )
        } ?: Completable.error(Exception("ignore requestUnlock because hub device is null"))
    }

    override fun declineRequest(disablePush: Boolean): Completable {
        val user = remoteCallManager.userProfileManager.getUser()
        val requestId = payload.requestIdFix
        val doorName = payload.fetchDoorName()
        val fullName = user?.fullName
        logger.i("declineRequest enter-> $requestId doorName $doorName  user=>${fullName}")
        val hub = payload.deviceGroups?.firstOrNull { DeviceHelper.isHubCategoryType(it) }
        val hubId = hub?.uniqueId
        return if (hubId != null) {
            val body = AccessUtils.directHwAction("denied", payload, user, hubId)
            // Only the decline path sets this flag on the reply body.
            body.needPushIfDenied = true
            RxUtilsK.toV3Completable(
                accessRepository.postDeviceReplyRemoteHw(hubId, body).errorCheck().toObservable().ignoreElements()
            )
        } else {
            throw RuntimeException("hub is null")
        }
    }

    override fun canUnlock(): Boolean {
        return true
    }

    override fun useDoorbellBind(): Boolean {
        return true
    }

    override fun fetchStatusPayload(): DoorbellPayload {
        return callPayload
    }
}
