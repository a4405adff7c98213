/*
 * Runs a live door-reader call screen. It takes a session wrapper from the service, creates an
 * RtcSession for the chosen device, and copies that session's Rx streams into LiveData for the
 * view. The main session and an optional side session travel together as a SessionBundle in the
 * rtcSession StateFlow. devicesState combines that flow with the wrapper's device map to build the
 * reader list. Switching readers either keeps a live remote call and attaches a side session, or
 * releases the bundle and builds a new session; onCleared cancels the device job and releases
 * everything before calling onPageFinish.
 */
package com.ui.rtc.ui.rtc

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.core.net.video.CameraLens
import com.ui.rtc.ui.rtc.RtcViewUtils.doOnIO
import com.ui.rtc.ui.rtc.session.RemoteCallSession
import com.privovio.data.utils.DoorStatusInfo
import com.privovio.library.rxjava.Log3Sub
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx3.asFlow

@SuppressLint("StaticFieldLeak")
class RtcViewViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Identity hash of this instance; it is put into the logger name so that lines from different
     * view model instances can be told apart.
     */
    val liveKey = System.identityHashCode(this)
    private val logger by lazy {
        LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "RtcViewViewModel@$liveKey")
    }

    val showMic = MutableLiveData<Boolean>()
    val showAnswer = MutableLiveData<Boolean>()
    val showDecline = MutableLiveData<Boolean>()
    val showSpeaker = MutableLiveData<Boolean>()
    val showPin = MutableLiveData<Boolean>()

    val pinState = MutableLiveData<Boolean>()
    val micEnable = MutableLiveData<Boolean>()
    val speakerEnable = MutableLiveData<Boolean>()
    val audioData = MutableLiveData<List<Double>>()
    val deviceInfo = MutableLiveData<RtcDeviceInfo>()
    val startTime = MutableLiveData<Long>()

    val connectState = MutableLiveData<RtcLiveState>()
    val errorState = MutableLiveData<RtcConnectError>()

    val sideErrorState = MutableLiveData<RtcConnectError>()
    val sideConnectState = MutableLiveData<RtcLiveState>()
    /**
     * Seeded with RtcUnlockState.createDefMap(), so observers get a map before any session is
     * bound; bindSession later overwrites it from the session.
     */
    val unlockStateMap =
        MutableLiveData<Map<RtcEntryMethod, RtcUnlockState>>(RtcUnlockState.createDefMap())

    val requestFinish = MutableLiveData<Boolean>()

    val rtcService: IRtcService by lazy { IRtcService.getService() }

    val sessionHolder: RtcSessionHolder? by lazy {
        rtcService.sessionHolder
    }

    var wrapper: RtcSessionWrapper? = null
        private set

    /**
     * Holds the current bundle, or null when no session exists; the release loops below compare
     * against this value with compareAndSet.
     */
    val rtcSession = MutableStateFlow<SessionBundle?>(null)
    private var devicesDisposes: Job? = null

    val devicesState = MutableStateFlow<ReaderListState?>(null)
    private var doorSateJob: Job? = null
    val doorStateFlow = MutableStateFlow(DoorStatusInfo())

    private val sideDisposable = CompositeDisposable()
    private val disposable = CompositeDisposable()

    init {
        wrapper = rtcService.requestViewWrapper(savedStateHandle)
        logger.i("init_invoke")
        // setupWrapper runs even when the wrapper is null, so the door state is reset to a default
        // DoorStatusInfo in that case.
        setupWrapper(wrapper)
        // 尝试释放上次可能正在使用的会话
        sessionHolder?.releaseWorkingSession()
    }

    private fun setupWrapper(wrapper: RtcSessionWrapper?) {
        // Cancels any earlier combine job so that only one collector writes devicesState.
        devicesDisposes?.cancel()
        setupDoorSate(wrapper)
        if (wrapper == null) {
            return
        }
        // combine re-emits whenever either the bundle or the device map changes; with no session
        // both ids fall back to the default, and getDoorName receives whatever
        // devices[curDeviceId] yields, which is null when the id is not in the map.
        devicesDisposes = viewModelScope.launch {
            combine(
                rtcSession,
                wrapper.doorDeviceOb.asFlow()
            ) { session, devices ->
                val curDeviceId = session?.session?.rtcDevice?.fetchId() ?: ""
                val sideDeviceId = session?.sideSession?.rtcDevice?.fetchId() ?: ""
                logger.i("doorDeviceOb update ($curDeviceId)/($sideDeviceId)")
                val readerList = RtcViewUtils.sortRtcDevice(rtcService.context, devices.values)
                val doorName = wrapper.getDoorName(devices[curDeviceId])
                ReaderListState(doorName, readerList, curDeviceId, sideDeviceId)
            }.collect { devicesState.emit(it) }
        }
    }

    fun setupDoorSate(wrapper: RtcSessionWrapper?) {
        logger.i("setupDoorSate $wrapper")
        // Cancels the previous door-state job so two wrappers never feed doorStateFlow at once.
        doorSateJob?.cancel()
        if (wrapper == null) {
            doorStateFlow.value = DoorStatusInfo()
            return
        }
        doorSateJob = wrapper.setDoorStateLive(doorStateFlow)
    }

    fun reconnect(session: RtcSession) {
        val error = session.errorState.value
        val reader = session.rtcDevice
        logger.i("reconnect enter-> $reader,error=$error wrapper= $wrapper, $session")
        var disablePickup: RtcDevice? = session.rtcDevice
        // For a RemoteCallSession whose error is anything other than TIME_LIMIT, the device passed
        // on becomes null, so createSession gets no device; in every other case the same device is
        // reused.
        if (session is RemoteCallSession && error != RtcConnectError.TIME_LIMIT) {
            disablePickup = null
        }
        requestNewSession(disablePickup, false)
    }

    /**
     * The old bundle's param is read before release and handed to createSession. The new session
     * is returned at once, but it is only emitted and bound later, inside the launched coroutine.
     */
    fun requestNewSession(device: RtcDevice?, disablePickup: Boolean = false): RtcSession? {
        logger.i("requestNewSession enter-> device=$device disablePickup=$disablePickup")
        val oldBundle = rtcSession.value
        val oldParam = oldBundle?.session?.fetchParam()
        releaseBundle(oldBundle, "requestNewSession param=$oldParam", false)
        val newSession = wrapper?.createSession(device, oldParam)
        val newDevice = newSession?.rtcDevice?.fetchId()
        logger.i("rtcSession update-> $newDevice/$newSession")
        viewModelScope.launch {
            logger.i("requestNewSession scope-> session=${newSession?.sessionId}")
            // A null session means the wrapper could not create one; null is emitted and
            // requestFinish is posted so the page can close.
            if (newSession == null) {
                rtcSession.emit(null)
                requestFinish.postValue(true)
                return@launch
            }
            rtcSession.emit(SessionBundle(newSession))
            withContext(Dispatchers.Default) {
                newSession.onViewBind(disablePickup)
                sessionHolder?.setWorkingSession(newSession)
                bindSession(newSession)
                // With disablePickup false, audio is always activated; with true, it is activated
                // only if newSession.pickup is already set.
                if (newSession.pickup || !disablePickup) {
                    setAudioActive(true, newSession)
                }
            }
        }
        return newSession
    }

    fun changeReader(rtcDevice: RtcDevice) {
        logger.i("changeReader enter-> ${rtcDevice.fetchId()}")
        // The device is stored as the preferred view device before any branch is taken, so the
        // choice is recorded even when a full new session follows.
        rtcService.setPreferViewDevice(rtcDevice)
        val oldBundle = rtcSession.value
        val session = oldBundle?.session
        // Selecting the same device while the doorbell call is alive drops only the side session
        // and keeps the call. Selecting another device while it is alive opens a side session with
        // RtcInitParam(false, false). All remaining cases fall through to a full new session.
        if (session is RemoteCallSession) {
            val isAlive = session.doorbellAlive()
            val oldDeviceId = session.rtcDevice.fetchId()
            logger.i("RemoteCallSession $oldDeviceId $isAlive")
            if (rtcDevice.fetchId() == oldDeviceId) {
                if (isAlive) {
                    setSideSession(oldBundle, null, "resumeCallSession")
                    return
                }
            } else if (isAlive) {
                val param = RtcEngineController.RtcInitParam(false, false)
                val newSession = wrapper?.createSession(rtcDevice, param)
                logger.i("try get side session (${newSession?.sessionId})")
                if (newSession != null) {
                    setSideSession(oldBundle, newSession, "changeReader")
                    return
                }
            }
        }
        requestNewSession(rtcDevice, false)
    }

    fun setSideSession(
        old: SessionBundle?,
        session: RtcSession?,
        from: String,
        update: Boolean = true
    ): SessionBundle? {
        val oldSide = old?.sideSession
        logger.i("setSideSession enter-> (${oldSide?.sessionId})==>(${session?.sessionId}) from $from")
        // With no old side session and no new one there is nothing to release or bind, so the old
        // bundle is returned unchanged.
        if (oldSide == null && session == null) {
            return old
        }
        oldSide?.removeVideoView()
        oldSide?.release("changeReader")
        // Clearing sideDisposable stops the old side session's forwarding before the new one
        // subscribes.
        sideDisposable.clear()
        session?.let {
            it.onViewBind(false)
            val error = it.errorState.doOnNext { sideErrorState.postValue(it) }
                .subscribe()
            val state = it.connectState.doOnNext { sideConnectState.postValue(it) }
                .subscribe()
            sideDisposable.add(error)
            sideDisposable.add(state)
        }
        // If old is null the result is null, even when a session was passed in; update false lets
        // callers publish the result through their own compareAndSet.
        val result = old?.copy(sideSession = session)
        if (update) {
            rtcSession.tryEmit(result)
        }
        return result
    }

    fun setAudioActive(isActive: Boolean, rtcSession: RtcSession?) {
        sessionHolder?.setActiveSession(isActive, rtcSession)
    }

    fun onPickup(session: RtcSession) {
        logger.i("onPickup enter->")
        // Audio is activated before the session's own pickup; a session already in ERROR is then
        // replaced through reconnect.
        setAudioActive(true, session)
        session.onPickup()
        if (session.connectState.value == RtcLiveState.ERROR) {
            reconnect(session)
        }
    }

    fun releaseSession(from: String) {
        // Releases the current bundle and then swaps it to null. If another writer changed
        // rtcSession in the meantime, compareAndSet fails and the newer bundle is released on the
        // next pass.
        do {
            val originBundle = rtcSession.value
            originBundle?.let { releaseBundle(it, from, false) }
        } while (!rtcSession.compareAndSet(originBundle, null))
    }

    fun releaseSideSession(from: String) {
        do {
            val originBundle = rtcSession.value
            // Builds a copy without the side session and publishes it only if rtcSession is still
            // the bundle it was built from, retrying otherwise.
            val updateBundle = setSideSession(originBundle, null, from, false)
        } while (!rtcSession.compareAndSet(originBundle, updateBundle))
    }

    @Suppress("SameParameterValue")
    fun releaseBundle(
        bundle: SessionBundle?,
        from: String,
        update: Boolean
    ) {
        logger.i("releaseBundle $bundle from $from")
        // Clears the working session and deactivates audio first. It then clears the main
        // subscriptions so the LiveData stops updating, and removes the video view before release.
        // Main-stream subscriptions are cleared even when bundle is null.
        sessionHolder?.setWorkingSession(null)
        setAudioActive(false, bundle?.session)
        disposable.clear()
        bundle?.session?.removeVideoView()
        bundle?.session?.release(from)
        setSideSession(bundle, null, "releaseBundle", false)
        if (update) rtcSession.tryEmit(null)
    }

    private fun bindSession(session: RtcSession) {
        // Called from Dispatchers.Default, so every stream is forwarded with postValue; clearing
        // first drops the previous session's subscriptions.
        disposable.clear()
        disposable.add(session.showAnswer.doOnNext { showAnswer.postValue(it) }
            .subscribe())
        disposable.add(session.showDecline.doOnNext { showDecline.postValue(it) }
            .subscribe())
        disposable.add(session.showMic.doOnNext { showMic.postValue(it) }
            .subscribe())
        disposable.add(session.showSpeaker.doOnNext { showSpeaker.postValue(it) }
            .subscribe())
        disposable.add(session.showPin.doOnNext { showPin.postValue(it) }
            .subscribe())
        disposable.add(session.pinState.doOnNext { pinState.postValue(it) }
            .subscribe())
        disposable.add(session.micEnable.doOnNext { micEnable.postValue(it) }
            .subscribe())
        disposable.add(session.speakerEnable.doOnNext { speakerEnable.postValue(it) }
            .subscribe())
        disposable.add(session.audioData.doOnNext { audioData.postValue(it) }
            .subscribe())
        disposable.add(session.startTime.doOnNext { startTime.postValue(it) }
            .subscribe())
        disposable.add(session.deviceInfo.doOnNext { deviceInfo.postValue(it) }
            .subscribe())
        disposable.add(session.connectState.doOnNext { connectState.postValue(it) }
            .subscribe())
        disposable.add(session.errorState.doOnNext { errorState.postValue(it) }
            .subscribe())
        disposable.add(session.unlockStateMap.doOnNext { unlockStateMap.postValue(it) }
            .subscribe())
    }

    fun showPreview(deviceInfo: RtcDeviceInfo, imageView: ImageView) {
        logger.i("loadPreview bitmap=${deviceInfo.snapshot != null},blur=${deviceInfo.blur}")
        rtcService.showPreview(deviceInfo, imageView, deviceInfo.blur)
    }

    fun snapshotWithCache(
        device: RtcDevice,
        imageView: ImageView,
        lens: CameraLens = CameraLens.DEFAULT
    ) {
        // The tag records which device this ImageView currently shows, so a late snapshot for an
        // earlier device is ignored below.
        imageView.tag = device.fetchId()
        logger.i("snapshotWithCache ${device.fetchId()}/$lens")
        rtcService.snapshotWithCache(device, lens).doOnIO()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (imageView.tag == device.fetchId()) {
                    imageView.setImageBitmap(it)
                }
            }
            .subscribe(Log3Sub(logger, "loadPicture(${device.fetchId()})", false, true))
    }

    fun onPageStart() {
        val sessionBundle = rtcSession.value
        val state = sessionBundle?.session?.connectState?.value
        val error = sessionBundle?.session?.errorState?.value
        val session = sessionBundle?.session
        logger.i("onPageStart $state/$error/$session")
        // A null bundle gives a null state, so the first branch needs a non-null session, which is
        // why session!! holds there; FRAME or ERROR with a real error triggers a reconnect.
        if ((state == RtcLiveState.FRAME || state == RtcLiveState.ERROR)
            && error != RtcConnectError.NONE_ERROR
        ) {
            reconnect(session!!)
        } else {
            session?.onPageStart("viewmodel")
        }
    }

    fun onPagePause() {
        val sessionBundle = rtcSession.value
        logger.i("onPagePause ${sessionBundle?.session}")
        // Forwards the page stop to the main session only; a side session is not told.
        sessionBundle?.session?.onPageStop("viewmodel")
    }


    override fun onCleared() {
        super.onCleared()
        // The device job is cancelled before release so the combine cannot rebuild the list from a
        // bundle that is being torn down.
        devicesDisposes?.cancel()
        releaseSession("viewModel_clear")
        wrapper?.onPageFinish()
    }

}
