/*
 * Coordinates call audio for RTC sessions. It keeps one working session that hook and mute actions
 * target, plus a list of active sessions that decides whether the shared AudioSwitch is running.
 * pickSession first updates the active list through setActiveSession, then picks up or releases
 * the session. setActiveSession changes the list under the holder's lock and queues
 * setActiveInternal on a single-thread executor. That task locks again and starts or stops audio
 * routing based on whether the list is empty at the moment it runs.
 */
package com.ui.rtc.ui.rtc

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import com.ui.rtc.ui.rtc.base.audioswitch.AudioDevice
import com.ui.rtc.ui.rtc.base.audioswitch.AudioSwitch
import com.ui.rtc.ui.rtc.session.RemoteCallSession
import com.ui.rtc.ui.rtc.session.RemoteViewSession
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import java.util.concurrent.Executors

class RtcSessionHolder(val context: Context, private val rtcService: IRtcService) {

    private val logger: Logger by lazy { LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "RtcSessionHolder") }
    private val audioManager by lazy { context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * Target of hook, mute and mic actions; separate from activeSession, so a ringing working
     * session need not be in the active list.
     */
    private var workingSession: RtcSession? = null
    private var wirelessHeadset = false

    /**
     * Contains no duplicates, because setActiveSession checks contains before adding; a non-empty
     * list means routing is activated.
     */
    private val activeSession = mutableListOf<RtcSession>()


    /**
     * With a null session, setActiveSession returns early and the safe calls are skipped, so only
     * the log runs.
     */
    private fun pickSession(pickup: Boolean, session: RtcSession?, from: String) {
        logger.i("pickSession pickup=$pickup from=$from session=$session")

        setActiveSession(pickup, session)
        if (pickup) {
            session?.onPickup()
        } else {
            session?.release("device")
        }
    }

    /**
     * Read once at construction and used by setActiveInternal, while onHookChange queries
     * rtcService.isTalk() on every call.
     */
    private val isTalk = rtcService.isTalk()
    /**
     * True means the handset is on-hook (hung up); setActiveInternal reads it to choose between
     * default routing and the earpiece.
     */
    private var mHook = rtcService.isTalk()

    fun setWirelessHeadset(have: Boolean) {
        logger.i("setWirelessHeadset have=$have")
        wirelessHeadset = have
    }

    fun refreshIsHook(hook: Boolean) {
        logger.i("hook refreshIsHook $hook")
        mHook = hook
    }

    fun onMuteBtnClick() {
        logger.i("onMuteBtnClick workingSession=$workingSession")
        workingSession?.toggleLocalAudio()
    }

    /**
     * Toggles the working session: a picked-up session is released and an unanswered one is picked
     * up; a null session does nothing.
     */
    @Synchronized
    fun onHookClick() {
        val session = workingSession
        logger.i("onHookClick active = ${audioSwitch.selectedAudioDevice}, session_size=${activeSession.size}, session=$session")
        if (session is RemoteViewSession) {
            logger.i("ignore onHookClick when RemoteViewSession")
            return
        }

        if (session != null) {
            pickSession(!session.pickup, session, "onHookClick")
        }
    }

    /**
     * In talk mode only: going on-hook clears the device choice and mutes or releases the working
     * session, while going off-hook answers or forces the earpiece.
     */
    @Synchronized
    fun onHookChange(hook: Boolean) {
        logger.i("onHookChange $hook, active = ${audioSwitch.selectedAudioDevice}, session_size=${activeSession.size}")
        //只有对讲模式 走硬件接听侦听
        if (!rtcService.isTalk()) {
            return
        }
        mHook = hook
        if (hook) {
            //挂机
            audioSwitch.selectDevice(null)

            val session = workingSession
            if (session is RemoteViewSession) {
                session.setAudioEnable(false)
            } else {
                pickSession(false, session, "onHookChange($hook)")
            }
        } else {
            // With no active session, going off-hook answers the working session unless it is
            // already picked up; otherwise audio is moved to the earpiece.
            if (activeSession.isEmpty()) {
                //接听
                val pickup = workingSession?.pickup
                logger.i("working pickup = $pickup, $workingSession")
                if (pickup != true) {
                    pickSession(true, workingSession, "onHookChange($hook)")
                    logger.i("pickup ringing session")
                } else {
                    logger.i("none active session, ignore event")
                }
            } else {
                selectEarpiece()
            }
        }
    }

    private fun selectEarpiece() {
        // Returns without changing routing or the mic when no earpiece is currently listed.
        val earpieceDevice = audioSwitch.availableAudioDevices.firstOrNull {
            it is AudioDevice.Earpiece
        } ?: return
        logger.i("force select Earpiece")
        audioSwitch.selectDevice(earpieceDevice)

        resetMicState()
    }

    /**
     * Turns local audio off and back on only when a wireless headset is flagged and the controller
     * started with local audio enabled; failures are logged, not thrown.
     */
    private fun resetMicState() {
        if (!wirelessHeadset) {
            return
        }
        logger.i("resetMicState invoke")
        runCatching {
            workingSession?.rtcController?.let {
                if (it.initParam.enableLocalAudio) {
                    it.setLocalAudio(false)
                    it.setLocalAudio(true)
                }
            }
        }.onFailure {
            logger.e("resetMicState_error")
        }
    }

    fun setWorkingSession(session: RtcSession?) {
        logger.i("setWorkingSession = $session")
        workingSession = session
    }

    /**
     * Does nothing when there is no working session, and leaves activeSession untouched.
     */
    fun releaseWorkingSession() {
        workingSession?.run {
            logger.i("workingSessionChange = $this")
            postDismiss("working_change")
            workingSession = null
        }
    }

    /**
     * One thread runs the queued routing changes in order. If a session is added and removed
     * before the first task runs, both tasks see an empty list and call setActiveInternal(false).
     */
    private val singleEx = Executors.newSingleThreadExecutor()

    @Synchronized
    fun setActiveSession(active: Boolean, session: RtcSession?) {
        logger.i("active = $active / $session / isSpeakerphoneOn=>${audioManager.isSpeakerphoneOn}")
        session ?: return
        if (active) {
            // Re-activating the same session queues no routing work.
            if (activeSession.contains(session)) {
                logger.i("session has active")
                return
            } else {
                activeSession.add(session)
            }
        } else {
            activeSession.remove(session)
        }

        singleEx.execute {
            runCatching {
                synchronized(this@RtcSessionHolder) {
                    setActiveInternal(activeSession.isNotEmpty())
                }
            }.onFailure {
                logger.e("setActiveInternal_error", it)
            }
        }
    }

    /**
     * Disabling deactivates, stops and clears the selection; both paths report the resulting state
     * through rtcService.setInCall.
     */
    private fun setActiveInternal(enable: Boolean) {
        val startAt = SystemClock.elapsedRealtime()
        if (enable) {
            logger.i("setActiveInternal start mHook = $mHook")
            audioSwitch.start(audioDeviceChangeListener)
            audioSwitch.activate()

            audioSwitch.availableAudioDevices.forEach {
                logger.i("check available device -> $it")
            }

            // Talk mode routes on-hook to the default selection (null) and off-hook to the
            // earpiece; non-talk mode always uses the default.
            if (isTalk) {
                if (mHook) {
                    audioSwitch.selectDevice(null)
                } else {
                    selectEarpiece()
                }
            } else {
                audioSwitch.selectDevice(null)
            }
        } else {
            logger.i("setActiveSession stop")
            audioSwitch.deactivate()
            audioSwitch.stop()
            audioSwitch.selectDevice(null)
        }
        rtcService.setInCall(enable)

        logger.i("setActiveInternal exit use ${SystemClock.elapsedRealtime() - startAt}ms")
    }

    /**
     * Preference order passed to AudioSwitch: Bluetooth headset, wired headset, speakerphone, then
     * earpiece.
     */
    private val audioSwitch by lazy {
        AudioSwitch(
            context,
            preferredDeviceList = listOf(
                AudioDevice.BluetoothHeadset::class.java,
                AudioDevice.WiredHeadset::class.java,
                AudioDevice.Speakerphone::class.java,
                AudioDevice.Earpiece::class.java
            )
        ).apply {
            loggingEnabled = true
        }
    }

    /**
     * Only logs device changes; it does not change routing or session state.
     */
    private val audioDeviceChangeListener = { audioDevices: List<AudioDevice>, selectedAudioDevice: AudioDevice? ->
        logger.i("select device $selectedAudioDevice")
        for (device in audioDevices) {
            logger.i("callback available device -> $device")
        }
        Unit
    }

    fun devicePlaying(deviceId: String): Boolean {
        // Returns false when there is no working session, because null never equals the non-null
        // deviceId.
        return workingSession?.rtcDevice?.fetchId() == deviceId
    }

    fun haveRunningSession(): Boolean {
        // A working session takes priority; otherwise the first active session is checked, and
        // ERROR never counts as running.
        return if (workingSession != null) {
            workingSession?.connectState?.value != RtcLiveState.ERROR
        } else {
            activeSession.firstOrNull()?.let { it.connectState.value != RtcLiveState.ERROR } ?: false
        }
    }

    fun getWorkingCallSession(): RemoteCallSession? {
        return workingSession as? RemoteCallSession
    }
}
