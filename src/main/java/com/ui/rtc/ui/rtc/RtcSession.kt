/*
 * Base for one call session with a device: it holds the session's observable state in
 * BehaviorSubjects that the UI reads, and hands audio, video and room work to a controller that a
 * subclass creates on first use. Subclasses supply the logger, parameters, controller and the
 * unlock, error and dismiss handling. A typical path is setupVideoView to bind the remote view,
 * connectRtc to join the room, onPageStop and onPageStart to mute and restore audio, and release
 * to tear down. Two timers, an unlock reset and a live timeout, each keep their Disposable so a
 * new call replaces the pending one.
 */
package com.ui.rtc.ui.rtc

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import com.ui.access.cmpts.rtc.RtcAudioCallback
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcExtraControl
import com.ui.access.cmpts.rtc.RtcUnlockStyle
import com.ui.rtc.ui.rtc.RtcViewUtils.doOnIO
import com.privovio.library.rxjava.Log3Sub
import com.privovio.log.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class RtcSession(
    val rtcDevice: RtcDevice,
    val rtcService: IRtcService,
    private val lastParam: RtcEngineController.RtcInitParam?,
) {
    abstract val logger: Logger

    abstract val unlockStyle: RtcUnlockStyle?

    abstract fun onViewBind(disablePickup: Boolean)

    open fun onPickup() {}
    open fun onDecline() {}
    open fun togglePin() {}

    abstract fun fetchParam(): RtcEngineController.RtcInitParam

    /**
     * Derived from the identity hash in hex, so a hash of 255 gives "ff"; two live sessions can in
     * principle share a value.
     */
    open val sessionId: String
        get() = Integer.toHexString(System.identityHashCode(this))

    /**
     * Built on first access, so calling release() on a session that never touched the controller
     * will create one just to release it.
     */
    val rtcController by lazy { createController() }

    val deviceInfo = BehaviorSubject.create<RtcDeviceInfo>()

    /**
     * INIT at start; FRAME marks the first frame (checkFirstFrameGet), and ERROR makes onPageStop
     * release and stops the live timeout from posting another error.
     */
    val connectState = BehaviorSubject.createDefault(RtcLiveState.INIT)

    val errorState = BehaviorSubject.createDefault(RtcConnectError.NONE_ERROR)

    /**
     * 关闭表示自己不说话, 打开则 自己说话
     * */
    val micEnable = BehaviorSubject.createDefault(false)

    val speakerEnable = BehaviorSubject.createDefault(false)

    val pinState = BehaviorSubject.createDefault(false)

    val audioData = BehaviorSubject.create<List<Double>>()

    /**
     * 开锁的状态操作 对应具体每个操作的 子状态
     * */
    val unlockStateMap = BehaviorSubject.createDefault<Map<RtcEntryMethod, RtcUnlockState>>(
        RtcUnlockState.createDefMap()
    )

    // 按钮显示状态控制
    val showMic: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val showAnswer: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val showDecline: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val showSpeaker: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val showPin: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val startTime: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L)

    val rtcStorage by lazy { rtcService.rtcStorage }
    val appConfig by lazy { rtcService.rtcConfig }

    /**
     * 当前画面是否拉伸填充, 设备保持强制缓存
     * */
    var isCorp = rtcStorage.getDeviceCorp(rtcDevice.fetchId()) ?: appConfig.corpDefault(rtcDevice)
        private set

    /**
     * 系统是否 pick up
     * */
    var pickup = false
    /**
     * Set by release() and never cleared in this class.
     */
    var release = false
        private set

    fun checkFirstFrameGet(): Boolean = (connectState.value == RtcLiveState.FRAME)

    val audioCallback = object : RtcAudioCallback {
        override fun onAmplitude(list: List<Double>) {
            audioData.onNext(list)
        }
    }

    abstract fun createController(): RtcEngineController

    /**
     * Emits a new map with only this method's entry replaced, so observers always get a whole
     * snapshot; a missing current value counts as an empty map.
     */
    fun postUnlockState(method: RtcEntryMethod, state: RtcUnlockState) {
        val mapValue = unlockStateMap.value ?: mapOf()
        logger.i("postUnlockState $method, state=$state")
        unlockStateMap.onNext(mapValue + Pair(method, state))
    }

    abstract fun requestUnlock(entryMethod: RtcEntryMethod = RtcEntryMethod.DEFAULT)

    private val unlockResetDispose = ArrayMap<RtcEntryMethod, Disposable>()
    /**
     * Cancels any pending reset for the same method first, so repeated calls restart the 3-second
     * window; after it ends without another call, that method's state goes back to INIT.
     */
    protected fun postResetUnlock(entryMethod: RtcEntryMethod, logger: Logger) {
        unlockResetDispose.get(entryMethod)?.dispose()
        Observable.timer(3L, java.util.concurrent.TimeUnit.SECONDS).doOnSubscribe {
            unlockResetDispose.put(entryMethod, it)
        }.doOnNext {
            postUnlockState(entryMethod, RtcUnlockState.INIT)
        }.subscribe(Log3Sub(logger, "requestUnlock_reset"))
    }

    /**
     * State is emitted before the controller is released, so observers see the final state first;
     * the view reference is dropped and the live timeout is cancelled.
     */
    open fun release(from: String, state: RtcLiveState = RtcLiveState.DISCONNECTED) {
        release = true
        logger.i("release enter-> $from, state=$state")
        connectState.onNext(state)
        rtcController.release()
        mVideoView = null
        setupLiveTimeoutCheck(false)
    }

    /**
     * The new value is saved for this device before it is applied, and it is only applied to the
     * view if one is bound.
     */
    open fun toggleZoom() {
        logger.i("toggleZoom $isCorp->${!isCorp}, view=${mVideoView != null}")
        isCorp = !isCorp
        rtcStorage.setDeviceCorp(rtcDevice.fetchId(), isCorp)
        mVideoView?.let {
            rtcController.setScaleMode(it, isCorp)
        }
    }

    abstract fun postDismiss(from: String)

    private var speakerWhenStop: Boolean? = null

    open fun toggleLocalAudio() {
        // Asks for the opposite of micEnable, where null counts as off, so the first toggle turns
        // the mic on; micEnable itself is not updated here.
        rtcController.setLocalAudio(micEnable.value != true)
    }

    open fun toggleRemoteAudio() {
        rtcController.setRemoteAudio(speakerEnable.value != true)
    }

    open fun setAudioEnable(enable: Boolean) {
        logger.i("setAudioEnable $enable")
        rtcController.setLocalAudio(enable)
        rtcController.setRemoteAudio(enable)
    }

    /**
     * Remembers the speaker state and mutes both directions; only the speaker is restored in
     * onPageStart, the mic stays off.
     */
    open fun onPageStop(from: String) {
        logger.i("onPageStop from $from")
        speakerWhenStop = speakerEnable.value
        rtcController.setLocalAudio(false)
        rtcController.setRemoteAudio(false)
        if (connectState.value == RtcLiveState.ERROR) {
            release("onPageStop(alive=false)")
        }
    }

    open fun onPageStart(from: String) {
        logger.i("onPageStart from $from, isTalk=${appConfig.isTalk()}")
        // Nothing happens if the page never stopped, because speakerWhenStop is still null.
        speakerWhenStop?.let {
            rtcController.setRemoteAudio(it)
        }
    }

    fun setupVideoView(parent: FrameLayout) {
        logger.i("setupVideoView isCorp = $isCorp, oldParent=${mVideoView?.parent.toString()}")
        // The same parent means the view is already attached there; any other parent lets the
        // controller reuse or move the existing view.
        if (mVideoView?.parent == parent) {
            //  防止 view 多次被绑定, 重复 setup
            logger.i("videoView has setup, ignore")
            return
        }
        mVideoView = rtcController.setupVideoView(parent, mVideoView, isCorp)
    }

    /**
     * Detaches only; mVideoView is kept so a later setupVideoView can reuse it.
     */
    fun removeVideoView() {
        (mVideoView?.parent as? ViewGroup)?.let { vg ->
            logger.i("removeVideoView->$vg:$mVideoView")
            vg.removeView(mVideoView)
        }
    }

    /**
     * 呼叫设备的摄像头 view, 一般全程用一个即可
     * */
    private var mVideoView: View? = null

    fun connectRtc(
        preConnect: Boolean,
        controller: RtcEngineController?,
        channel: String,
        token: String? = null
    ) {
        // Quick-connect types join only on the pre-connect call and all other types only on the
        // normal call, so each type joins at one of the two call sites. A null type also ends up
        // in the log branch.
        if (controller?.type != null) {
            val type = controller.type!!
            if (preConnect) {
                if (!type.quickConnect) {
                    return
                }
            } else if (type.quickConnect) {
                return
            }
            controller.joinRoom(channel, token)
        } else {
            logger.i("null rtcController")
        }
    }

    abstract fun postError(
        from: String,
        error: RtcConnectError = RtcConnectError.OTHER
    )

    /**
     * ERROR_PLAY_STOP sets the error and the ERROR state directly and returns null; the other
     * known codes return an error for the caller to handle, and unknown codes give null.
     */
    fun onLiveBusiness(code: String): RtcConnectError? {
        return when (code) {
            "ERROR_PLAY_STOP" -> {
                logger.i("onLiveBusiness ERROR_PLAY_STOP")
                errorState.onNext(RtcConnectError.OTHER)
                connectState.onNext(RtcLiveState.ERROR)
                null
            }

            "ERROR_AV1_CODEC" -> RtcConnectError.CODEC_ERROR_AV1

            /**
             * 房间满, 可能为其他住户已经接听, 表现为不一样的挂断状态
             * */
            "ERROR_ROOM_FULL" -> RtcConnectError.HANDED_BY_OTHER

            "ERROR_PERMISSION" -> RtcConnectError.NO_PERMISSION_PROTECT

            RtcExtraControl.ACTION_REACH_LIVE_TIME -> RtcConnectError.TIME_LIMIT
            else -> null
        }
    }

    private var liveTimeoutDisposable: Disposable? = null
    /**
     * Any earlier check is always cancelled first; disabling it or a timeout of zero or less
     * leaves no timer.
     */
    fun setupLiveTimeoutCheck(enable: Boolean, timeoutSecond: Long = 0L) {
        liveTimeoutDisposable?.dispose()
        liveTimeoutDisposable = null
        if (!enable) return
        if (timeoutSecond <= 0L) {
            logger.i("live_timeout not get, ignore")
            return
        }
        logger.i("setup live_timeout check $timeoutSecond")
        // Adds a 5-second grace, so a 60-second limit fires at 65 s and posts TIME_LIMIT unless
        // the state is already ERROR.
        val timeout = timeoutSecond + 5
        Observable.timer(timeout, java.util.concurrent.TimeUnit.SECONDS)
            .doOnSubscribe {
                liveTimeoutDisposable = it
            }.doOnNext {
                val current = connectState.value
                logger.i("live_timeout check invoke current=$current")
                if (current != RtcLiveState.ERROR) {
                    postError("live_timeout", RtcConnectError.TIME_LIMIT)
                }
            }
            .doOnIO()
            .subscribe(Log3Sub(logger, "setup_live_timeout"))
    }
}
