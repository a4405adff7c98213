/*
 * Runs one remote live view of an RtcDevice on top of RtcSession. Binding the view marks pickup,
 * then on the IO scheduler asks the creator for a remote view and arms a 30-second first-frame
 * watchdog. Engine callbacks feed the inherited connect, error, audio and start-time subjects.
 * Protect devices skip the request: offline ones fail at once, and non-doorbell ones connect the
 * engine directly. Failures go through postError, which releases the session in ERROR state,
 * publishes the error and notifies the creator.
 */
package com.ui.rtc.ui.rtc.session

import android.os.SystemClock
import com.ui.rtc.ui.rtc.RtcViewUtils.doOnIO
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcUnlockStyle
import com.ui.rtc.ui.rtc.ConnectTime
import com.ui.rtc.ui.rtc.IRtcService
import com.ui.rtc.ui.rtc.RtcConnectError
import com.ui.rtc.ui.rtc.RtcErrorException
import com.ui.rtc.ui.rtc.RtcLiveState
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.RtcUnlockState
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.privovio.library.rxjava.Log3CompletableSub
import com.privovio.library.rxjava.Log3Sub
import com.privovio.log.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RemoteViewSession(
    rtcDevice: RtcDevice,
    val creator: RemoteViewCreator,
    lastParam: RtcEngineController.RtcInitParam?,
    serviceImpl: IRtcService
) : RtcSession(rtcDevice, serviceImpl, lastParam) {

    /**
     * Replaced on each requestRemoteView; callbacks read it with ?. so they cope with no request
     * having started yet.
     */
    private var connectTime: ConnectTime? = null

    override val logger: Logger = creator.genLogger()
    /**
     * Built once, on first fetchParam. Local audio defaults off. Remote audio defaults on unless
     * lastParam explicitly disabled it. Camera control and debug take lastParam's value when
     * present, else dev mode.
     */
    private val setupParam: RtcEngineController.RtcInitParam by lazy {
        RtcEngineController.RtcInitParam(
            enableLocalAudio = appConfig.getAudioState(false),
            enableRemoteAudio = appConfig.getAudioState(lastParam?.enableRemoteAudio != false),
            enableCameraControl = lastParam?.enableCameraControl
                ?: appConfig.devMode(),
            audioCallback = audioCallback,
            debug = lastParam?.debug
                ?: appConfig.devMode(),
            supportGesture = appConfig.supportGesture(),
            sideSession = creator.sideSession(),
        )
    }

    override val unlockStyle: RtcUnlockStyle?
        get() = rtcDevice.fetchUnlockStyle()

    override fun createController(): RtcEngineController {
        return creator.createController(fetchParam(), callback)
    }

    override fun fetchParam(): RtcEngineController.RtcInitParam {
        return setupParam
    }

    override fun onPickup() {
        super.onPickup()
        pickup = true
    }

    /**
     * disablePickup is only logged; pickup is always marked first, then the request and
     * onSessionStart run on the IO scheduler, off the caller's thread.
     */
    override fun onViewBind(disablePickup: Boolean) {
        logger.i("onViewBind disablePickup=$disablePickup")
        onPickup()
        Schedulers.io().scheduleDirect {
            requestRemoteView(rtcDevice)
            creator.onSessionStart(this)
        }
    }

    private fun requestRemoteView(device: RtcDevice) {
        connectState.onNext(RtcLiveState.CONNECTING)
        val timer = ConnectTime().also { it.onStart() }
        connectTime = timer
        rtcController.putActionTime("start request interface", true)
        // Protect devices get no server acknowledgement, so the timer's ack is recorded
        // immediately. Doorbell protect cameras still fall through to the normal request below.
        if (device.isProtectDevice) {
            logger.i("requestRemoteView protect camera")
            timer.onAck()
            if (!device.isOnline()) {
                postError("protect_camera_offline", RtcConnectError.DEVICE_NO_CONNECTED)
                return
            }
            if (!device.doorbellCamera()) {
                connectRtc(true, rtcController, "")
                setupFirstFrameChecker(true)
                return
            }
        }
        val timeMillis = SystemClock.elapsedRealtime()
        // On completion the first-frame watchdog starts and the ack is timed. On error the elapsed
        // milliseconds are logged, the failure is reported, and the error maps to the
        // RtcErrorException's code or OTHER.
        creator.requestRemoteView(this).doOnIO()
            .doOnComplete {
                setupFirstFrameChecker(true)
                connectTime?.onAck()
            }
            .doOnError { err ->
                logger.e("error on connectRequest," + err.message + ", " + (SystemClock.elapsedRealtime() - timeMillis) + "ms", err)
                creator.reportRemoteViewResult(false, err, "remote_view", connectTime)
                postError("request_error ${err.message}",
                    ((err as? RtcErrorException)?.err ?: RtcConnectError.OTHER))
            }.subscribe(Log3CompletableSub(logger, "requestRemoteView"))
    }

    override fun togglePin() {
        rtcService.onTogglePin(this, creator.getDoorId())
    }

    override fun onDecline() {
        super.onDecline()
        postDismiss("end view for remote view")
    }

    /**
     * Stops any pending watchdog, then tells the creator whether a first frame had arrived.
     */
    override fun release(from: String, state: RtcLiveState) {
        super.release(from, state)
        setupFirstFrameChecker(false)
        creator.onSessionEnd(checkFirstFrameGet())
    }

    override fun requestUnlock(entryMethod: RtcEntryMethod) {
        logger.i("onUnlock enter-> $entryMethod")
        postUnlockState(entryMethod, RtcUnlockState.UNLOCKING)
        // DEFAULT is resolved to the device's default method only for the request; posted states
        // keep the caller's entryMethod.
        val method = if (entryMethod == RtcEntryMethod.DEFAULT) {
            rtcDevice.fetchDefMethod()
        } else {
            entryMethod
        }
        (creator.requestUnlock(method)).doOnIO()
            .timeout(30, TimeUnit.SECONDS)
            .doOnComplete { postUnlockState(entryMethod, RtcUnlockState.SUCCEED) }
            .doOnError { postUnlockState(entryMethod, RtcUnlockState.FAILED) }
            .doFinally { postResetUnlock(entryMethod, logger) }
            .subscribe(Log3CompletableSub(logger, "onUnlock"))
    }

    /**
     * Handed to the engine in createController; each event updates the session's subjects.
     */
    private val callback: RtcEngineCallback = object : RtcEngineCallback {
        override fun onPlaybackStarted() {
            errorState.onNext(RtcConnectError.NONE_ERROR)
        }

        override fun onConnecting() {
            logger.i("onConnecting")
            connectState.onNext(RtcLiveState.CONNECTING)
        }

        override fun onRemoteJoined(uid: String) {
            logger.i("onRemoteJoined")
            connectTime?.onJoin()
            connectState.onNext(RtcLiveState.CONNECTED)
        }

        override fun onFirstFrame() {
            logger.i("onFirstFrame")
            connectState.onNext(RtcLiveState.FRAME)
            errorState.onNext(RtcConnectError.NONE_ERROR)
            // A first frame counts as a successful join. The first-frame watchdog is replaced by
            // the live timeout check using the creator's timeout.
            creator.reportRemoteViewResult(true, null, "join", connectTime)
            startTime.onNext(SystemClock.elapsedRealtime())
            creator.onFirstFrame()
            setupFirstFrameChecker(false)
            setupLiveTimeoutCheck(true, creator.getTimeout())
        }

        override fun onLocalAudioChange(enable: Boolean) {
            logger.i("onLocalAudioChange $enable")
            micEnable.onNext(enable)
        }

        override fun onRemoteAudioChange(uid: String, enable: Boolean) {
            logger.i("onRemoteAudioChange $enable")
            speakerEnable.onNext(enable)
        }

        override fun onConnectFailure(error: Throwable) {
            logger.i("onConnectFailure")
            creator.reportRemoteViewResult(false, error, "join", connectTime)
            postError("onConnectFailure")
        }

        override fun onBusinessInfo(code: String) {
            logger.i("onBusinessInfo $code")
            // A full room is reported as a failed join. onLiveBusiness maps a code to an error or
            // null, and only a non-null result fails the session.
            if (code == "ERROR_ROOM_FULL") {
                creator.reportRemoteViewResult(false, RuntimeException("onRemoteLimited"),
                    "join", connectTime)
            }
            onLiveBusiness(code)?.also {
                postError("onLiveBusiness($code)", it)
            }
        }

        override fun onRemoteExited() {
            logger.i("onRemoteExited hasRelease $release")
            // Once the session is released, a remote exit is ignored rather than posting a second
            // error.
            if (release) return
            postError("onRemoteExited")
        }
    }

    private var connectTimeOutDisposable: Disposable? = null

    // Fails the session when no first frame has arrived 30 seconds after enabling
    private fun setupFirstFrameChecker(enable: Boolean) {
        // Any earlier watchdog is disposed first, so at most one runs and a false call simply
        // cancels it.
        connectTimeOutDisposable?.dispose()
        connectTimeOutDisposable = null
        if (enable) {
            (
                Observable.timer(30, TimeUnit.SECONDS)
                    .doOnSubscribe {
                        // Storing the subscription here lets a later call, such as the one in
                        // onFirstFrame, cancel it.
                        connectTimeOutDisposable = it
                    }
                    .doOnNext {
                        // Fires once, 30 seconds after enabling.
                        val isGot = checkFirstFrameGet()
                        logger.i("first frame get check enter-> $isGot")
                        if (!isGot) postError("firstFrameChecker")
                    }
            ).doOnIO().subscribe(Log3Sub(logger, "setupFirstFrameChecker"))
        }
    }

    /**
     * Only signals DISCONNECTED; it does not call release itself.
     */
    override fun postDismiss(from: String) {
        logger.i("postDismiss enter-> from $from")
        connectState.onNext(RtcLiveState.DISCONNECTED)
    }

    override fun postError(from: String, error: RtcConnectError) {
        logger.i("postError enter-> from $from")
        // Release happens before the error is published, so observers see the ERROR state first.
        release("postError($from)", RtcLiveState.ERROR)
        errorState.onNext(error)
        creator.onSessionFailed(error)
    }
}
