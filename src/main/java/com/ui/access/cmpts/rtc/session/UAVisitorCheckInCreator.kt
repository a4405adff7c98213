/*
 * Turns a visitor check-in push payload into a remote call session for the base creator. When the
 * session starts, answer, decline and speaker are shown, mic and PIN are hidden, and console user
 * info is fetched in the background. Answering joins the payload's channel on the engine
 * controller. The answer, accept (unlock) and denied replies are each posted to the console over
 * one lazily opened connection, chosen by the payload's console MAC. A looping ringtone can be
 * started and stopped locally, and a flag keeps it from starting after it has been cancelled.
 * Ending the session removes it from the manager delegate by request id.
 */
package com.ui.access.cmpts.rtc.session

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.app.Notification
import android.net.Uri
import android.os.Parcelable

import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.rtc.RemoteCallManager
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEngineFactory
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.ui.access.cmpts.rtc.VisitorCheckInCallPayload
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.ConnectTime
import com.ui.rtc.ui.rtc.RtcConnectError
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.ring.CallManagerDelegate
import com.ui.rtc.ui.rtc.ring.DoorbellPayload
import com.ui.rtc.ui.rtc.session.RemoteCallCreator
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.extensions.toV3Completable
import com.privovio.basebusiness.rxjava.LogSingleSubscriber
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.library.rxjava.RxUtilsK
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

import io.reactivex.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class UAVisitorCheckInCreator(
    private val payload: VisitorCheckInPayload,
    private val rtcDevice: RtcDevice,
    private val serviceImpl: RtcServiceImpl,
    private val remoteCallManager: RemoteCallManager,
) : RemoteCallCreator() {

    /**
     * The request id is part of the logger tag, so log lines from different check-in sessions can
     * be told apart.
     */
    private val logger =
        LoggerManager.get().getLogger("ui", "CheckInSession@${payload.requestIdFix}")

    private val rtcEngineFactory: RtcEngineFactory = remoteCallManager.rtcEngineFactory
    private val accessRepository: AccessRepository = remoteCallManager.accessRepository
    private val uniFiRepository: UniFiRepository = remoteCallManager.uniFiRepository
    private val managerDelegate: CallManagerDelegate = remoteCallManager.managerDelegate

    private val appToast = remoteCallManager.appToast
    /**
     * Built on first access from the payload's console MAC, then shared by the console-info lookup
     * and by every reply post.
     */
    private val connection: Single<UCoreControllerClient> by lazy {
        remoteCallManager.appController.getConnectClient(payload.fetchConsoleMac())
    }

    override fun fetchManagerDelegate() = managerDelegate

    override fun getNotifyChannelId(): String = payload.getNotifyChannelId()

    override fun getRequestId(): String = payload.requestIdFix

    /**
     * The timeout comes from the console setting; if the setting or its live view timeout is
     * missing, the result is 0.
     */
    override fun getTimeout(): Long {
        return serviceImpl.consoleSetting?.udaProLiveViewTimeout?.toLong() ?: 0
    }

    override fun genLogger(): Logger {
        return logger
    }

    override fun canUnlock(): Boolean {
        return rtcDevice.canUnlock()
    }

    override fun getPushParcelable(): Parcelable {
        return payload
    }

    /**
     * This and holdOnPageWhenCancel are always opposite: while talking, stopping releases the
     * session; otherwise cancelling keeps the page.
     */
    override fun releaseWhenStop(): Boolean {
        return serviceImpl.isTalk()
    }

    override fun holdOnPageWhenCancel(): Boolean {
        //exit but hold
        return !serviceImpl.isTalk()
    }

    /**
     * Hiding mic and PIN while showing answer and decline leaves the user to choose before any
     * talk controls appear.
     */
    override fun onSessionStart(rtcSession: RtcSession) {
        super.onSessionStart(rtcSession)
        rtcSession.showMic.onNext(false)
        rtcSession.showPin.onNext(false)
        rtcSession.showSpeaker.onNext(true)
        //to answer
        rtcSession.showAnswer.onNext(true)
        rtcSession.showDecline.onNext(true)
        setupConsoleInfo()
    }

    override fun onSessionEnd(frameGet: Boolean) {
        managerDelegate.removeSession(payload.requestIdFix)
    }

    override fun onSessionFailed(reasonStr: String, err: RtcConnectError) {
    }

    /**
     * Other sessions are exited only when not already talking; the hook is refreshed in both
     * cases.
     */
    override fun onPickup() {
        if (!serviceImpl.isTalk()) {
            managerDelegate.exitOther(mSession, logger)
        }
        serviceImpl.refreshHook()
    }

    /**
     * The request is marked answered in the shared map whether accept is true or false.
     */
    override fun onCallHandle(accept: Boolean) {
        remoteCallManager.answeredMap[payload.requestIdFix] = true
    }

    override fun onFirstFrame() {
    }

    override fun createController(
        initParam: RtcEngineController.RtcInitParam,
        callback: RtcEngineCallback
    ): RtcEngineController {
        return rtcEngineFactory.getFromVisitorCheckIn(payload, initParam, callback)
    }

    override fun answerByDoorbellBind(
        rtcController: RtcEngineController?,
        disablePickup: Boolean
    ): Completable {
        logger.i("answerByRemoteView enter-> $payload")
        return Completable.complete()
    }

    /**
     * Wrapped in defer so the null-controller and empty-request-id checks run on subscription and
     * reach the subscriber as errors. For example, if requestIdFix is "", the Completable fails
     * with "empty requestId" and joinRoom is never called.
     */
    override fun answerDirectly(rtcController: RtcEngineController?): Completable {
        return Completable.defer {
            if (rtcController != null) {
                val channel = payload.fetchChannelFix()
                val requestId = payload.requestIdFix
                logger.i("onAccept -> $requestId,channel=$channel")
                if (requestId.isEmpty()) {
                    throw Exception("empty requestId")
                }
                rtcController.joinRoom(payload.fetchChannelFix())
                Completable.complete()
            } else {
                throw Exception("null controller")
            }
        }
    }

    override fun ackRequest(): Completable {
        // The "answer" action only acknowledges the request to the console; unlocking is a
        // separate "accept" reply in requestUnlock.
        val body = AccessUtils.directVisitorAction("answer", payload)
        return accessRepository.postVisitorCheckInReplyRemote(
            fetchReplyDeviceId(), body, connection
        ).errorCheck().subscribeOn(Schedulers.io()).ignoreElement().toV3Completable()
    }

    /**
     * A null device id is sent as an empty string.
     */
    private fun fetchReplyDeviceId(): String {
        return payload.deviceId ?: ""
    }

    /**
     * Posts the "accept" action on the IO scheduler and dismisses the session only after the post
     * completes; on error, nothing is dismissed.
     */
    override fun requestUnlock(entryMethod: RtcEntryMethod): Completable {
        logger.i("onUnlock enter-> ${payload.requestIdFix}")
        val body = AccessUtils.directVisitorAction("accept", payload)
        return accessRepository.postVisitorCheckInReplyRemote(
            fetchReplyDeviceId(), body, connection
        ).errorCheck().subscribeOn(Schedulers.io())
            .ignoreElement()
            .toV3Completable()
            .doOnComplete {
                mSession?.postDismiss("visitor unlock")
            }
    }

    @SuppressLint("CheckResult")
    override fun declineRequest(disablePush: Boolean): Completable {
        val body = AccessUtils.directVisitorAction("denied", payload)
        // The push flag is the inverse of disablePush, so declineRequest(true) sends
        // needPushIfDenied = false.
        body.needPushIfDenied = !disablePush
        return accessRepository.postVisitorCheckInReplyRemote(
            fetchReplyDeviceId(),
            body,
            connection
        ).errorCheck().subscribeOn(Schedulers.io()).ignoreElement().toV3Completable()
    }

    /**
     * Runs on IO, takes the first emission of liveAccessConfig, maps it to its user and converts
     * it back to an RxJava 2 Single; the result is only logged by the subscriber and is not
     * stored.
     */
    private fun setupConsoleInfo() {
        RxUtilsK.doOnIO(connection).flatMap { conn ->
            conn.liveAccessConfig
                .map { it.user }
                .firstOrError()
                .toV2Single()
        }.subscribe(LogSingleSubscriber(logger, "prepareConsoleUserInfo"))
    }

    override fun reportRemoteCallResult(
        succeed: Boolean,
        err: Throwable?,
        step: String?,
        time: ConnectTime?
    ) {
    }

    /**
     * Set to true before the async prepare and to false on stop; the prepared listener checks it,
     * so a stop that arrives during prepare stops playback from starting.
     */
    private var isAudioRing = false

    private var ringtonePlayer: MediaPlayer? = null

    override fun getDoorId(): String = ""

    override fun playRingingOnCreator(enable: Boolean) {
        // When the service says to ignore ringing, both the start and the stop requests are
        // skipped.
        if (serviceImpl.ignoreRingingOnCreator()) {
            return
        }
        logger.i("playRingingOnCreator $enable")
        if (enable) {
            isAudioRing = true
            // Any failure while building or preparing the player is logged rather than thrown.
            runCatching {
                val context = remoteCallManager.context

                ringtonePlayer = MediaPlayer().apply {
                    setOnPreparedListener {
                        if (isAudioRing) {
                            //avoid ui cancel before prepared
                            runCatching {
                                start()
                            }.onFailure { e -> logger.e(e) }
                        }
                    }
                    isLooping = true
                    setAudioAttributes(Notification.AUDIO_ATTRIBUTES_DEFAULT)
                    setDataSource(
                        context,
                        Uri.parse("android.resource://${context.packageName}/${R.raw.doorbell_v4_plus_9db}")
                    )
                    // Returns without waiting; playback begins only in the prepared listener
                    // above.
                    prepareAsync()
                }

            }.onFailure {
                logger.e("playRingingOnCreator", it)
            }
        } else {//stop ringing
            isAudioRing = false
            // A failing stop or release is logged rather than propagated; the player is still
            // released and the reference cleared when stop fails.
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

    override fun useDoorbellBind(): Boolean {
        return false
    }

    /**
     * The session exits as soon as the remote side leaves.
     */
    override fun exitWhenRemoteLeft(): Boolean = true

    /**
     * Built once on first use and returned by every fetchStatusPayload call.
     */
    val callPayload by lazy {
        VisitorCheckInCallPayload(payload)
    }

    override fun fetchStatusPayload(): DoorbellPayload {
        return callPayload
    }

    /**
     * forceExpireTime is not used; expiry is decided only by the payload.
     */
    override fun checkExpire(forceExpireTime: Long): Boolean {
        return payload.isExpire()
    }
}
