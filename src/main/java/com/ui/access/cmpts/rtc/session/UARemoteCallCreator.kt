package com.ui.access.cmpts.rtc.session

import android.annotation.SuppressLint
import android.app.Notification
import android.media.MediaPlayer
import android.net.Uri
import android.os.Parcelable

import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.rtc.CallPayload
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
import com.privovio.basebusiness.extensions.toV3Completable
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.data.models.device.RemoteCallUnlockBody
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

import io.reactivex.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Session creator for a doorbell call from a reader: answer, unlock and decline go to the
 * console the call came from, over one connection resolved from the payload's console MAC.
 */
@SuppressLint("CheckResult")
class UARemoteCallCreator(
    private val payload: RemoteCallPayload,
    private val rtcDevice: RtcDevice,
    private val serviceImpl: RtcServiceImpl,
    private val remoteCallManager: RemoteCallManager,
) : RemoteCallCreator() {

    private val logger = LoggerManager.get().getLogger("ui", "RemoteCallSession@${payload.requestIdFix}")

    private val rtcEngineFactory: RtcEngineFactory = remoteCallManager.rtcEngineFactory
    private val accessRepository: AccessRepository = remoteCallManager.accessRepository
    private val managerDelegate: CallManagerDelegate = remoteCallManager.managerDelegate

    private val connection: Single<UCoreControllerClient> by lazy {
        remoteCallManager.appController.getConnectClient(payload.fetchConsoleMac())
    }

    private var isAudioRing = false

    private var ringtonePlayer: MediaPlayer? = null

    val callPayload by lazy {
        CallPayload(payload)
    }

    override fun fetchManagerDelegate() = managerDelegate

    override fun getNotifyChannelId(): String = payload.getNotifyChannelId()

    override fun getRequestId(): String = payload.requestIdFix

    override fun getDoorId(): String = payload.fetchDoorId()

    override fun getTimeout(): Long {
        return serviceImpl.consoleSetting?.udaProLiveViewTimeout?.toLong() ?: 0
    }

    override fun genLogger(): Logger = logger

    override fun canUnlock(): Boolean = rtcDevice.canUnlock()

    override fun getPushParcelable(): Parcelable = payload

    override fun releaseWhenStop(): Boolean = serviceImpl.isTalk()

    override fun holdOnPageWhenCancel(): Boolean = !serviceImpl.isTalk()

    override fun useDoorbellBind(): Boolean = true

    override fun fetchStatusPayload(): DoorbellPayload = callPayload

    override fun checkExpire(forceExpireTime: Long): Boolean = payload.isExpire()

    override fun onSessionEnd(frameGet: Boolean) {
        managerDelegate.removeSession(payload.requestIdFix)
    }

    override fun onSessionFailed(reasonStr: String, err: RtcConnectError) {
    }

    override fun onFirstFrame() {
    }

    override fun onPickup() {
        if (!serviceImpl.isTalk()) {
            managerDelegate.exitOther(mSession, logger)
        }
        serviceImpl.refreshHook()
    }

    override fun onCallHandle(accept: Boolean) {
        remoteCallManager.answeredMap[payload.requestIdFix] = true
    }

    override fun reportRemoteCallResult(succeed: Boolean, err: Throwable?, step: String?, time: ConnectTime?) {
    }

    override fun createController(
        initParam: RtcEngineController.RtcInitParam,
        callback: RtcEngineCallback
    ): RtcEngineController {
        return rtcEngineFactory.getFromRemoteCall(payload, rtcDevice, initParam, callback)
    }

    /**
     * Asks the doorbell to stream to this phone: a remote_call on the reader with the channel of
     * the controller the session made.
     */
    override fun answerByDoorbellBind(rtcController: RtcEngineController?, disablePickup: Boolean): Completable {
        logger.i("answerByDoorbellBind enter-> $payload")
        return Completable.defer {
            val controller = rtcController ?: throw Exception("null controller")
            val channel = payload.requestIdFix
            val body = rtcEngineFactory.getRemoteViewParam(
                payload.requestId, payload.fetchDeviceId(), controller.type, channel, disablePickup = disablePickup
            )
            accessRepository.postRemoteCall(payload.fetchDeviceId(), body, connection)
                .doOnNext { result ->
                    if (!result.isSuccess) {
                        throw serviceImpl.handelRemoteViewError(result)
                    }
                    controller.joinRoom(channel, result.data?.token)
                }.ignoreElements().toV3Completable()
        }
    }

    override fun answerDirectly(rtcController: RtcEngineController?): Completable {
        return Completable.defer {
            if (rtcController == null) {
                throw Exception("null controller")
            }
            val requestId = payload.requestIdFix
            logger.i("answerDirectly -> $requestId")
            if (requestId.isEmpty()) {
                throw Exception("empty requestId")
            }
            rtcController.joinRoom(requestId)
            Completable.complete()
        }
    }

    override fun ackRequest(): Completable {
        val user = remoteCallManager.userProfileManager.getUser() ?: return Completable.error(Exception("no user"))
        val body = AccessUtils.directAction("answer", payload, user)
        return accessRepository.postDeviceReplyRemote(payload.fetchDeviceId(), body, connection)
            .errorCheck().subscribeOn(Schedulers.io()).ignoreElement().toV3Completable()
    }

    override fun requestUnlock(entryMethod: RtcEntryMethod): Completable {
        logger.i("onUnlock enter-> ${payload.requestIdFix}")
        val user = remoteCallManager.userProfileManager.getUser()
        return accessRepository.putUnlockByRemoteCall(
            readerId = payload.fetchDeviceId(),
            hubDeviceId = payload.fetchDeviceId(),
            body = RemoteCallUnlockBody(),
            locationId = payload.fetchDoorId(),
            operatorId = user?.uniqueId ?: "",
            entryMethod = entryMethod.method,
            portId = null,
            controlCmd = entryMethod.controlCmd,
            accessVersion = serviceImpl.uniFiScopesValidator.accessVersion,
            client = connection,
        ).errorCheck().subscribeOn(Schedulers.io()).ignoreElement().toV3Completable()
            .doOnComplete {
                mSession?.postDismiss("remote call unlock")
            }
    }

    override fun declineRequest(disablePush: Boolean): Completable {
        val user = remoteCallManager.userProfileManager.getUser() ?: return Completable.error(Exception("no user"))
        val body = AccessUtils.directAction("denied", payload, user)
        body.needPushIfDenied = !disablePush
        return accessRepository.putDeviceDeniedByRemoteCall(payload.fetchDeviceId(), body, connection)
            .errorCheck().subscribeOn(Schedulers.io()).ignoreElement().toV3Completable()
    }

    override fun playRingingOnCreator(enable: Boolean) {
        if (serviceImpl.ignoreRingingOnCreator()) {
            return
        }
        logger.i("playRingingOnCreator $enable")
        if (enable) {
            isAudioRing = true
            runCatching {
                val context = remoteCallManager.context
                ringtonePlayer = MediaPlayer().apply {
                    setOnPreparedListener {
                        if (isAudioRing) {
                            runCatching { start() }.onFailure { e -> logger.e(e) }
                        }
                    }
                    isLooping = true
                    setAudioAttributes(Notification.AUDIO_ATTRIBUTES_DEFAULT)
                    setDataSource(
                        context,
                        Uri.parse("android.resource://${context.packageName}/${R.raw.doorbell_v4_plus_9db}")
                    )
                    prepareAsync()
                }
            }.onFailure {
                logger.e("playRingingOnCreator", it)
            }
        } else {
            isAudioRing = false
            val player = ringtonePlayer
            ringtonePlayer = null
            runCatching {
                player?.stop()
            }.onFailure {
                logger.e("playRingingOnCreator", it)
            }
            runCatching {
                player?.release()
            }.onFailure {
                logger.e("playRingingOnCreator", it)
            }
        }
    }
}
