/*
 * Plays back a list of capture groups, each holding one or more clips, and routes call audio while
 * the screen is open. Creation starts the audio switch in a coroutine and loads the group at the
 * state's index, which builds thumbnails and button states and then starts playback. UI callbacks
 * either move to another group by changing index and reloading, or switch the clip inside the
 * current group and restart playback. Layout callbacks only record player and thumbnail-list
 * geometry in state. The audio switch is released in onCleared before the parent's cleanup runs.
 */
package com.ui.systemlog.ui.capture.v3

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.ui.core.ui.common.CommonIcon
import com.ui.rtc.ui.rtc.base.audioswitch.AudioDevice
import com.ui.rtc.ui.rtc.base.audioswitch.AudioSwitch
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.inject.SystemLogComponent
import com.ui.systemlog.inject.SystemLogInjector
import com.ui.systemlog.ui.capture.v3.composable.Callbacks
import com.ui.systemlog.ui.capture.v3.viewmodel.CaptureProtectPlayerViewModel
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import kotlinx.coroutines.launch

class CapturePlayerViewModel(
    private val state: CapturePlayerViewState,
    systemLogRepository: SystemLogRepository,
    context: Context,
    serverHolder: ServerHolder,
    appController: AppController,
    appPreference: AppPreference,
    uniFiScopesValidator: UniFiScopesValidator
) : CaptureProtectPlayerViewModel(
    initialState = state,
    context = context,
    systemLogRepository = systemLogRepository,
    appController = appController,
    appPreference = appPreference,
    uniFiScopesValidator = uniFiScopesValidator,
    serverHolder = serverHolder
), Callbacks {
    /**
     * Created on first use from the application context; it is read only to log whether the
     * speakerphone is on.
     */
    private val audioManager by lazy {
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Created on first use, so no audio routing is touched until setActiveInternal runs. The
     * device classes are passed as preferredDeviceList in this order, and logging is enabled on
     * the switch.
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
        ).also { audioSwitch ->
            audioSwitch.loggingEnabled = true
        }
    }

    /**
     * Activation is wrapped in runCatching so an audio failure is logged instead of failing
     * construction; loadCaptureInfo launches its own coroutine and does not wait for activation.
     */
    init {
        viewModelScope.launch {
            runCatching {
                setActiveInternal(true)
            }.onFailure { t ->
                logger.e("setActiveInternal_error", t)
            }
        }
        loadCaptureInfo(state.index)
    }

    /**
     * The true branch starts the switch with a listener that logs device changes, activates it and
     * logs the devices it sees. The false branch deactivates, then stops, then calls
     * selectDevice(null).
     */
    private fun setActiveInternal(isActive: Boolean) {
        if (isActive) {
            audioSwitch.start { audioDevices, selectedAudioDevice ->
                logger.i("select device $selectedAudioDevice")
                audioDevices.forEach { device ->
                    logger.i("callback available device -> $device")
                }
            }
            audioSwitch.activate()
            audioSwitch.availableAudioDevices.forEach { device ->
                logger.i("check available device -> $device")
            }
            audioSwitch.selectDevice(null)
            logger.i("setActiveInternal start isSpeakerphoneOn = ${audioManager.isSpeakerphoneOn}")
        } else {
            logger.i("setActiveSession stop")
            audioSwitch.deactivate()
            audioSwitch.stop()
            audioSwitch.selectDevice(null)
        }
    }

    /**
     * Reads the latest state rather than the constructor's copy. An index outside capturesArgs,
     * such as -1 or the list size, returns early and leaves the screen and playback unchanged.
     */
    private fun loadCaptureInfo(captureIndex: Int) {
        viewModelScope.launch {
            val state = awaitState()
            val currentCapturesArgs = state.capturesArgs.getOrNull(captureIndex) ?: let {
                return@launch
            }
            val credentialImageRes = SystemLogUtils.getCaptureCredentialImageRes(
                isSuccess = true,
                credentialProvider = currentCapturesArgs.credentialProvider,
                useSmallRes = true
            )
            // The first clip of the group becomes the current one, which matches the thumbnail
            // marked checked at index 0.
            val currentCaptureInfo = currentCapturesArgs.captures.firstOrNull()
            val newThumbInfoList =
                currentCapturesArgs.captures.mapIndexed { index, captureDetailInfo ->
                    // Thumbnails are served through the access proxy
                    val url = if (captureDetailInfo.thumbUrl?.startsWith("/proxy/access") != false) {
                        captureDetailInfo.thumbUrl.orEmpty()
                    } else {
                        "/proxy/access" + captureDetailInfo.thumbUrl
                    }
                    CaptureThumbInfo(
                        id = captureDetailInfo.id,
                        name = captureDetailInfo.displayName.orEmpty(),
                        thumbUrl = url,
                        check = index == 0
                    )
                }
            // The reducer reads isPlayNextEnabled and isPlayPrevEnabled from the state it
            // receives, so they reflect any index already stored by onNextClicked or
            // onPreviousClicked.
            setState {
                copy(
                    currentCaptureInfo = currentCaptureInfo,
                    buttonsState = buttonsState.copy(
                        directionButtonState = if (currentCapturesArgs.isEntry) {
                            DirectionButtonState.EntryButton
                        } else {
                            DirectionButtonState.ExitButton
                        },
                        accessMethodButtonState = AccessMethodButtonState(
                            isVisible = !TextUtils.isEmpty(currentCapturesArgs.credentialProvider) && credentialImageRes != 0,
                            icon = if (credentialImageRes != 0) {
                                CommonIcon.Res(credentialImageRes)
                            } else {
                                null
                            }
                        )
                    ),
                    playerControlsState = playerControlsState.copy(
                        nextButtonEnabled = isPlayNextEnabled,
                        prevButtonEnabled = isPlayPrevEnabled,
                    ),
                    captureThumbInfos = newThumbInfoList
                )
            }
            startPlayCapture()
        }
    }

    /**
     * callback
     */
    fun onBackgroundClicked() {
        withState { viewState ->
            val isShowOverlay = !viewState.overlayState.isVisible
            setState {
                copy(
                    overlayState = overlayState.copy(isVisible = isShowOverlay)
                )
            }
        }
    }

    override fun onCloseClicked() {
        launchUiEffect(UiEffect.Close)
    }

    override fun onFullscreenToggled() {
        launchUiEffect(UiEffect.ToggleOrientation)
    }

    /**
     * A click on the clip that is already current does nothing. An id that matches no clip leaves
     * state unchanged but still restarts playback of the current clip.
     */
    override fun onCapturesClicked(id: String) {
        viewModelScope.launch {
            val state = awaitState()
            val capturesArgs = state.capturesArgs.getOrNull(state.index) ?: return@launch
            if (state.currentCaptureInfo?.id == id) return@launch
            val currentCaptureInfo = capturesArgs.captures.find { it.id == id }
            if (currentCaptureInfo != null) {
                setState {
                    copy(
                        currentCaptureInfo = currentCaptureInfo,
                        captureThumbInfos = captureThumbInfos.map { captureThumbInfo ->
                            captureThumbInfo.copy(check = captureThumbInfo.id == id)
                        }
                    )
                }
            }
            startPlayCapture()
        }
    }

    override fun onExportClicked() {
        withState { viewState ->
            launchUiEffect(UiEffect.Share(viewState.exportPath))
        }
    }

    /**
     * The new index is stored before loading, and no bounds check is made here. An out-of-range
     * index is kept, but loadCaptureInfo then returns without changing the screen.
     */
    override fun onNextClicked() {
        viewModelScope.launch {
            val index = awaitState().index + 1
            setState { copy(index = index) }
            loadCaptureInfo(index)
        }
    }

    override fun onPreviousClicked() {
        viewModelScope.launch {
            val index = awaitState().index - 1
            setState { copy(index = index) }
            loadCaptureInfo(index)
        }
    }

    /**
     * Restarts playback of whatever clip is current, without reloading the group.
     */
    override fun onRetryClicked() {
        viewModelScope.launch {
            startPlayCapture()
        }
    }

    /**
     * Stores the player's measured size next to the offset recorded by onPlaced.
     */
    override fun onSizeChanged(size: IntSize) {
        setState {
            copy(
                playerLayoutInfo = playerLayoutInfo.copy(
                    size = size
                )
            )
        }
    }

    override fun onPlaced(offset: Offset) {
        setState {
            copy(
                playerLayoutInfo = playerLayoutInfo.copy(
                    offset = offset
                )
            )
        }
    }

    /**
     * Offset and size of the landscape thumbnail list arrive together and are stored as one
     * update.
     */
    override fun onLandscapeThumbListPlaced(offset: Offset, size: IntSize) {
        setState {
            copy(
                landscapeThumbListLayoutInfo = landscapeThumbListLayoutInfo.copy(
                    offset = offset,
                    size = size
                )
            )
        }
    }

    override fun onLandscapeThumbListScrollableChanged(isScrollable: Boolean) {
        setState {
            copy(
                landscapeThumbListLayoutInfo = landscapeThumbListLayoutInfo.copy(
                    isScrollable = isScrollable
                )
            )
        }
    }

    /**
     * Runs directly instead of in viewModelScope, and errors are caught so that super.onCleared
     * always runs after the audio teardown.
     */
    override fun onCleared() {
        runCatching {
            setActiveInternal(false)
        }.onFailure { t ->
            logger.e("setActiveInternal_error", t)
        }
        super.onCleared()
    }

    /**
     * Records whether playback was running before the parent pauses it, so that onResume can
     * decide whether to restart.
     */
    override fun onPaused() {
        withState { viewState ->
            setState { copy(reStartOnResume = viewState.playerControlsState.isPlaying) }
            super.onPaused()
        }
    }

    /**
     * The parent's resume runs only if playback was active at pause time; a clip the user had
     * paused stays paused.
     */
    override fun onResume() {
        withState { viewState ->
            if (viewState.reStartOnResume) {
                super.onResume()
            }
        }
    }

    /**
     * Passes the parent's launchUiEffect a reducer that stores the request in uiEffectRequest,
     * where the screen observes it.
     */
    private fun launchUiEffect(uiEffect: UiEffect) {
        launchUiEffect(uiEffect) {
            copy(uiEffectRequest = it)
        }
    }

    /**
     * Builds view models through the factories exposed by the SystemLogComponent that
     * SystemLogInjector returns for the given argument.
     */
    companion object : DaggerMvRxViewModelFactory<CapturePlayerViewModel, CapturePlayerViewState>(
        CapturePlayerViewModel::class.java,
        { (SystemLogInjector.getComponent(it) as SystemLogComponent).viewModelFactories() }
    )
}
