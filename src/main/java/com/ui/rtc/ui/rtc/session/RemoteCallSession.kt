package com.ui.rtc.ui.rtc.session

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.ui.rtc.ui.rtc.RtcViewUtils.doOnIO
import android.os.SystemClock
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcExtraControl
import com.ui.access.cmpts.rtc.RtcUnlockStyle
import com.ui.rtc.ui.rtc.ConnectTime
import com.ui.rtc.ui.rtc.IRtcService
import com.ui.rtc.ui.rtc.RtcConnectError
import com.ui.rtc.ui.rtc.RtcErrorException
import com.ui.rtc.ui.rtc.RtcLiveState
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.RtcUnlockState
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.ui.rtc.ui.rtc.ring.CallManager
import com.ui.rtc.ui.rtc.ring.CallStatusEvent
import com.privovio.library.rxjava.Log3CompletableSub
import com.privovio.library.rxjava.Log3Sub
import com.privovio.log.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class RemoteCallSession(
        rtcDevice: RtcDevice,
        val creator: RemoteCallCreator,
        lastParam: RtcEngineController.RtcInitParam?,
        serviceImpl: IRtcService,
) : RtcSession(rtcDevice, serviceImpl, lastParam) {

    override val logger: Logger = creator.genLogger()

    val managerDelegate: CallManager by lazy {
        creator.fetchManagerDelegate()
    }

    var isJoinRoom = false
    private var guestCloseRemote = false
    var connectTime: ConnectTime? = null
        private set

    private val disposables = CompositeDisposable()

    private val CONNECT_TIME_OUT = 50 * 1000L
    private val REMOTE_READER_CONNECT_TIME_OUT = 5 * 1000L
    private val TIMEOUT_EXPIRE = 60 * 1000L
    private var hasAckCall = false
    private var hasRelease = false
    private var hasCancel = false
    private var hasConnect = false
    private var hasOpenDoor = false
    var forceExpreTime = 0L
        private set

    private var connectTimeOutDisposable: Disposable? = null
    private var remoteJoinTimeOutDisposable: Disposable? = null
    private var expiredTimeDisposable: Disposable? = null

    private val setupParam: RtcEngineController.RtcInitParam by lazy {
        RtcEngineController.RtcInitParam(
                appConfig.getAudioState(lastParam?.enableRemoteAudio ?: false),
                appConfig.getAudioState(false),
                appConfig.devMode(),
                audioCallback,
                appConfig.devMode(),
                appConfig.supportGesture()
        )
    }

    override fun createController(): RtcEngineController {
        return creator.createController(fetchParam(), rtcEngineCallback)
    }

    override val unlockStyle: RtcUnlockStyle?
        get() = rtcDevice.fetchUnlockStyle()

    val notifyChannelId: String
        get() = creator.getNotifyChannelId()

    val requestId: String
        get() = creator.getRequestId()

    val pushParcelable: Parcelable?
        get() = creator.getPushParcelable()

    override fun fetchParam(): RtcEngineController.RtcInitParam {
        return setupParam
    }

    fun doorbellAlive(): Boolean {
        return if (guestCloseRemote) false else connectState.value != RtcLiveState.ERROR
    }

    override fun postError(from: String, error: RtcConnectError) {
        logger.i("sessionFailed $from")
        release("sessionFailed($from)", RtcLiveState.ERROR)
        creator.onSessionFailed(from, error)
        errorState.onNext(error)
    }

    override fun postDismiss(from: String) {
        logger.i("postDismiss enter-> from $from")
        connectState.onNext(RtcLiveState.DISCONNECTED)
        release("postDismiss($from)")
    }

    fun onStart(disableRing: Boolean) {
        logger.i("onStart disableRing=$disableRing")
        val time: Long = System.currentTimeMillis()
        managerDelegate.addSession(requestId, this)
        creator.onSessionStart(this)
        if (!disableRing) {
            setExpireCheck(true)
            onNotifyState(ringing = true)
            connectState.onNext(RtcLiveState.RINGING)
        }
        if (!disableRing) {
            rtcController.putActionTime("notification received", false, null, time)
        }
    }

    fun onCancel(from: String, remoteEvent: Boolean = false) {
        logger.i("onCancelEvent from $from, remoteEvent=$remoteEvent, pickup=$pickup, hasConnect=$hasConnect")
        if (hasRelease && remoteEvent) {
            logger.i("doorbell cancel but session has release")
            postDismiss("callButRelease")
            return
        }
        if (remoteEvent && pickup) {
            logger.i("ignore cancel because has pickup this request")
            return
        }
        if (!creator.holdOnPageWhenCancel() || !hasConnect) {
            connectState.onNext(RtcLiveState.DISCONNECTED)
            setExpireCheck(enable = false)
            release("onCancelEvent($from)")
        } else {
            if (hasCancel) {
                logger.i("this session has trans, ignore cancel event")
                return
            }
            logger.i("hasConnect, we trans session")
            hasCancel = true
            setExpireCheck(enable = false)
            onNotifyState(cancelNotify = true)
            if (connectState.value == RtcLiveState.FRAME) {
                startTime.onNext(SystemClock.elapsedRealtime())
            }
            showAnswer.onNext(false)
            showMic.onNext(true)
        }
    }

    override fun release(from: String, state: RtcLiveState) {
        super.release(from, state)
        logger.i("release enter-> from=$from")
        hasRelease = true
        setExpireCheck(enable = false)
        setRemoteJoinTimeoutCheck(enable = false)
        setConnectTimeoutCheck(enable = false)
        creator.playRingingOnCreator(needOpen = false)
        disposables.dispose()
        creator.onSessionEnd(checkFirstFrameGet())
        onNotifyState(cancel = true)
    }

    override fun onPageStop(from: String) {
        super.onPageStop(from)
        if (creator.releaseWhenStop()) {
            release("onPageStop")
        }
    }

    override fun onViewBind(disablePickup: Boolean) {
        logger.i("onViewBind disablePickup = $disablePickup")
        if (!disablePickup) {
            pickupInternal(true, "onViewBind")
            connectInternal(disablePickup)
        }
        creator.playRingingOnCreator(needOpen = !pickup)

        val controller = rtcController
        if (creator.shouldConnectDirect(controller?.type)) {
            connectInternal(disablePickup)
        }
    }

    override fun onPickup() {
        super.onPickup()
        logger.i("onPickup enter-> hasPickup $pickup")
        pickupInternal(true, "onPickup")
        connectInternal(false)
    }

    @Suppress("SameParameterValue")
    private fun pickupInternal(enableMic: Boolean, from: String): Boolean {
        logger.i("onPickup enter-> hasPickup = $pickup, from $from")
        if (pickup) {
            return false
        }
        onNotifyState(inProgress = true)
        pickup = true
        val controller = rtcController
        controller?.pickup()
        setExpireCheck(enable = false)
        if (connectState.value == RtcLiveState.FRAME) {
            startTime.onNext(SystemClock.elapsedRealtime())
        }
        showAnswer.onNext(false)
        showMic.onNext(true)
        creator.onPickup()
        creator.playRingingOnCreator(needOpen = false)
        controller?.setRemoteAudio(appConfig.getAudioState(true))
        controller?.setLocalAudio(appConfig.getAudioState(enableMic))
        ackRemoteCall(accept = true)
        return true
    }

    private fun connectInternal(disablePickup: Boolean) {
        if (hasConnect) {
            return
        }
        hasConnect = true
        if (creator.useDoorbellBind()) {
            connectByRemoteView(rtcController, disablePickup)
        } else {
            connectDirectly(rtcController)
        }
    }

    fun connectByRemoteView(controller: RtcEngineController?, disablePickup: Boolean) {
        logger.i("connectByRemoteView disablePickup=$disablePickup")
        connectTime = ConnectTime().apply { onStart() }
        setConnectTimeoutCheck(enable = true)
        controller?.putActionTime("start remote view")
        rtcEngineCallback.onConnecting()

        val startTime = SystemClock.elapsedRealtime()
        (creator.answerByDoorbellBind(controller, disablePickup)).doOnIO()
                .doOnComplete {
                    logger.i("answerByDoorbellBind doOnComplete, ${SystemClock.elapsedRealtime() - startTime}ms")
                    connectTime?.onAck()
                }.doOnError { err ->
                    logger.e("error on connectRequest," + err.message + ", " + (SystemClock.elapsedRealtime() - startTime) + "ms", err)
                    creator.reportRemoteCallResult(false, err, "remote_view", connectTime)
                    val connectError = (err as? RtcErrorException)?.err ?: RtcConnectError.OTHER
                    postError("remoteView errorCheck", connectError)
                }.subscribe(Log3CompletableSub(logger, "answerByRemoteView"))
    }

    private fun connectDirectly(controller: RtcEngineController?) {
        logger.i("answerByDirectly")
        controller?.putActionTime("start join")
        connectTime = ConnectTime().apply { onStart() }
        creator.answerDirectly(controller)
                .doOnComplete {
                    setConnectTimeoutCheck(enable = true)
                }.doOnError {
                    postError("answerByDirectly_error")
                }.subscribe(Log3CompletableSub(logger, "answerDirectly"))
    }

    private fun ackRemoteCall(accept: Boolean) {
        logger.i("ackRemoteCall enter-> hasAckCall = $hasAckCall")
        if (hasAckCall) {
            return
        }
        hasAckCall = true
        creator.onCallHandle(accept)
        creator.ackRequest()
                .subscribeOn(Schedulers.io())
                .subscribe(Log3CompletableSub(logger, "ackRemoteCall"))
    }

    override fun onDecline() {
        super.onDecline()
        logger.i("onReject")
        postDismiss("onDecline")
        setExpireCheck(enable = false)
        muteWhenFinish()
        if (hasCancel) {
            logger.i("do not decline because this call has cancel.")
            return
        }
        if (hasOpenDoor) {
            return
        }
        if (creator.ackWhenDecline(rtcService.rtcConfig)) {
            ackRemoteCall(accept = false)
        } else {
            creator.onCallHandle(false)
        }
        if (hasAckCall && !creator.canUnlock()) {
            logger.i("ignore decline because can not unlock")
            return
        }
        (creator.declineRequest(hasAckCall)).doOnIO()
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(Log3CompletableSub(logger, "onDecline"))
    }

    fun unlockOnly(entryMethod: RtcEntryMethod = RtcEntryMethod.DEFAULT) {
        logger.i("unlockOnly")
        ackRemoteCall(accept = true)
        unlockInternal(entryMethod, delay = true)
    }

    private fun unlockInternal(entryMethod: RtcEntryMethod, delay: Boolean) {
        logger.i("unlockInternal $entryMethod delay = $delay")
        hasOpenDoor = true
        postUnlockState(entryMethod, RtcUnlockState.UNLOCKING)
        val newMethod = if (entryMethod == RtcEntryMethod.DEFAULT) {
            rtcDevice.fetchDefMethod()
        } else {
            entryMethod
        }
        (creator.requestUnlock(newMethod)).doOnIO()
                .doOnSubscribe {
                    if (delay) {
                        Thread.sleep(100)
                    }
                }
                .timeout(30, TimeUnit.SECONDS)
                .doOnComplete {
                    postUnlockState(entryMethod, RtcUnlockState.SUCCEED)
                }
                .doOnError {
                    postUnlockState(entryMethod, RtcUnlockState.FAILED)
                }
                .doFinally {
                    postResetUnlock(entryMethod, logger)
                }
                .subscribe(Log3CompletableSub(logger, "unlockInternal"))
    }

    override fun requestUnlock(entryMethod: RtcEntryMethod) {
        logger.i("requestUnlock enter->")
        val hadPickup = pickup
        if (!pickup) {
            pickupInternal(false, "requestUnlock")
        }
        if (!hasConnect) {
            connectInternal(false)
        }
        unlockInternal(entryMethod, !hadPickup)
    }

    fun setExpireCheck(enable: Boolean) {
        expiredTimeDisposable?.dispose()
        expiredTimeDisposable = null
        if (!enable) {
            return
        }
        if (forceExpreTime == 0L) {
            forceExpreTime = System.currentTimeMillis() + TIMEOUT_EXPIRE
        }
        Observable.interval(3, TimeUnit.SECONDS)
                .observeOn(Schedulers.from(Executor { Handler(Looper.getMainLooper()).post(it) }))
                .doOnNext {
                    if (!creator.checkExpire(forceExpreTime)) {
                        logger.i("check expire in progress")
                    } else {
                        logger.i("check expire try to stop")
                        onCancel("expire check", false)
                    }
                }
                .doOnSubscribe {
                    expiredTimeDisposable = it
                }
                .subscribe(Log3Sub(logger, "expiredTimeDisposable"))
    }

    fun setConnectTimeoutCheck(enable: Boolean) {
        connectTimeOutDisposable?.dispose()
        connectTimeOutDisposable = null
        if (!enable) {
            return
        }
        Observable.timer(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .doOnNext {
                    if (!checkFirstFrameGet()) {
                        postError("connect_time_out")
                        creator.reportRemoteCallResult(false, RuntimeException("connect time out"), "join", connectTime)
                    }
                }
                .doOnSubscribe {
                    connectTimeOutDisposable = it
                }
                .subscribe(Log3Sub(logger, "setConnectTimeoutCheck"))
    }

    fun setRemoteJoinTimeoutCheck(enable: Boolean) {
        remoteJoinTimeOutDisposable?.dispose()
        remoteJoinTimeOutDisposable = null
        if (!enable) {
            return
        }
        Observable.timer(REMOTE_READER_CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .doOnNext {
                    if (!isJoinRoom) {
                        postError("remote_join_timeout")
                    }
                }
                .doOnSubscribe {
                    remoteJoinTimeOutDisposable = it
                }
                .subscribe(Log3Sub(logger, "setRemoteReaderConnectTimeoutCheck"))
    }

    private fun muteWhenFinish() {
        rtcController.setRemoteAudio(false)
        rtcController.setLocalAudio(false)
    }

    override fun togglePin() {
        rtcService.onTogglePin(this, creator.getDoorId())
    }

    fun onNotifyState(ringing: Boolean = false, inProgress: Boolean = false, cancel: Boolean = false, cancelNotify: Boolean = false) {
        if (cancel) {
            managerDelegate.removeSession(requestId)
        }
        val payload = creator.fetchStatusPayload()
        payload ?: return
        val event = CallStatusEvent(payload, ringing, inProgress, cancel || cancelNotify)
        managerDelegate.serviceStatue.onNext(event)
    }

    fun setGuestCloseRemote(guestCloseRemote: Boolean) {
        this.guestCloseRemote = guestCloseRemote
    }

    private val rtcEngineCallback = object : RtcEngineCallback {
        override fun onSignalingEnable(enable: Boolean) {
            logger.i("onSignalingEnable enter-> $enable")
            if (enable) {
                if (!creator.useDoorbellBind()) {
                    setRemoteJoinTimeoutCheck(true)
                }
            } else {
                if (creator.exitWhenRemoteLeft()) {
                    postDismiss("onSignalingEnable False")
                }
            }
        }

        override fun onConnecting() {
            logger.i("onConnecting")
            connectState.onNext(RtcLiveState.CONNECTING)
        }

        override fun onRemoteJoined(uid: String) {
            logger.i("onRemoteJoined")
            connectTime?.onJoin()
            isJoinRoom = true
            connectState.onNext(RtcLiveState.CONNECTED)
            setRemoteJoinTimeoutCheck(false)
        }

        override fun onFirstFrame() {
            logger.i("onFirstFrame")
            connectTime?.onFrame()
            connectState.onNext(RtcLiveState.FRAME)
            errorState.onNext(RtcConnectError.NONE_ERROR)
            creator.reportRemoteCallResult(true, null, null, connectTime)
            creator.onFirstFrame()
            setConnectTimeoutCheck(false)
            if (pickup) {
                startTime.onNext(SystemClock.elapsedRealtime())
            }
            setupLiveTimeoutCheck(true, creator.getTimeout())
        }

        override fun onRemoteExited() {
            logger.i("onRemoteExited hasRelease $release")
            if (release) {
                return
            }
            postError("onRemoteExited")
        }

        override fun onPlaybackStarted() {
            errorState.onNext(RtcConnectError.NONE_ERROR)
        }

        override fun onBusinessInfo(code: String) {
            logger.i("onBusinessInfo $code")
            if (code == RtcExtraControl.ACTION_DOORBELL_DESTROYED) {
                guestCloseRemote = true
                rtcController.setLocalAudio(false)
                return
            } else if (code == "ERROR_ROOM_FULL") {
                creator.reportRemoteCallResult(false, RuntimeException("onRemoteLimited"), "join", connectTime)
            }
            onLiveBusiness(code)?.let {
                postError("onLiveBusiness($code)", it)
            }
        }

        override fun onRemoteAudioChange(uid: String, enable: Boolean) {
            logger.i("onRemoteAudioChange $enable")
            speakerEnable.onNext(enable)
        }

        override fun onLocalAudioChange(enable: Boolean) {
            logger.i("onLocalAudioChange $enable")
            micEnable.onNext(enable)
        }

        override fun onConnectFailure(error: Throwable) {
            logger.e(error, "onConnectFailure")
            postError("onConnectFailure")
            creator.reportRemoteCallResult(false, error, "join", connectTime)
        }
    }
}
