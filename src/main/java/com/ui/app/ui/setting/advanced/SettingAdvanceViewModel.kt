/*
 * Holds the state and server calls behind an advanced access-settings screen: it loads the access
 * settings and the log settings together, loads the network list, and then turns user edits into
 * partial AccessSettingBody or UlpLogSettingModel posts. Fields named org* keep the values last
 * confirmed by the server, while their unprefixed twins hold pending edits. The update* and
 * change* methods edit state only, the post* methods send it, and the init* methods throw edits
 * away by copying org* back. Each request writes an Async field, and a method returns early while
 * its guarding field is Loading. Navigation goes out through jumpEventRequest.
 */
package com.ui.app.ui.setting.advanced

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.ui.app.api.UlpRepository
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.AdvancedSettingsArg
import com.ui.app.ui.setting.PinLengthType
import com.ui.app.ui.setting.SettingViewState
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.UniFiCore
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.CaptureEnableChangedEvent
import com.privovio.basebusiness.extensions.BooleanExt
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.UlpLogSettingModel
import com.privovio.data.models.basebusiness.SelectCheckArg2
import com.privovio.data.models.basebusiness.SelectCheckItem
import com.privovio.data.models.setting.SettingTag
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Receives its dependencies through the Dagger-backed factory in the companion object. The context
 * and ulpRepository go only to the network list, while uniFiRepository carries every settings read
 * and write.
 */
class SettingAdvanceViewModel(
    state: SettingViewState,
    private val context: Context,
    private val uniFiRepository: UniFiRepository,
    private val appPreference: AppPreference,
    private val ulpRepository: UlpRepository,
    private val appToast: AppToast,
    private val uniFiCore: UniFiCore
) : MvRxViewModel<SettingViewState>(state) {

    /**
     * Sentinel pin length that getPinLength returns for any type other than the three fixed ones.
     * updatePinLength and initPinCodeDate test for this 0 to decide whether to keep the stored
     * length.
     */
    private var PIN_LENGTH_VARIABLE = 0

    /**
     * Fixed pin lengths that map to the PinLengthType values, in both directions, in
     * getPinLengthType and getPinLength.
     */
    val PIN_LENGTH_4_DIGITS = 4

    val PIN_LENGTH_6_DIGITS = 6

    val PIN_LENGTH_8_DIGITS = 8

    /**
     * The screen starts its two loads as soon as the ViewModel exists. logStateChanges is called
     * first, so the state changes made by both fetches are covered.
     */
    init {
        logStateChanges()
        fetchSettings()
        fetchNetworks()
    }

    /**
     * Reruns both loads. A load that is still Loading ignores the call, so tapping retry
     * repeatedly starts no duplicate requests.
     */
    fun retry() {
        fetchSettings()
        fetchNetworks()
    }

    /**
     * Reads both setting sources and rebuilds the whole screen state from them. showLoading is
     * written before the request starts and is left as is afterwards. The check on settingRequest
     * stops a second fetch while one is in flight.
     */
    private fun fetchSettings(showLoading: Boolean = true) {
        withState { state ->
            if (state.settingRequest is Loading) {
                return@withState
            }

            setState {
                copy(showLoading = showLoading)
            }
            // Both reads share one cache strategy. combineLatest emits only after each source has
            // produced a value, and then again whenever either one emits, so a source that emits
            // more than once rebuilds the state once per emission.
            val strategy = RxCacheStrategy.CacheAndRemoteDistinctStrategy
            val accessSetting = uniFiRepository.getAccessSetting(strategy)
            val ulpLogSetting = uniFiRepository.getUlpLogSetting(strategy)
            // The combiner returns Unit after calling setState, so the Async stored in
            // settingRequest carries no data. Callers watch it only for loading and failure.
            val observable =
                Observable.combineLatest(accessSetting, ulpLogSetting) { accessSettingModel, ulpLogSettingModel ->
                    val isSupportGateWay =
                        appPreference.getSelectedDeviceConsole()?.isSupportGateWay() ?: false
                    // The face error code may be null. The resulting tip decides, in goFaceUnlock,
                    // whether the face unlock page opens directly.
                    val messageByErrorCode =
                        appToast.getMessageByErrorCode(accessSettingModel.faceErrorCode?.code)
                    // Comparing with true treats a missing data block or a null flag as disabled.
                    val enableLogClean =
                        ulpLogSettingModel.data?.enableLogClean == true
                    val logCleanHourAgo = ulpLogSettingModel.data?.logCleanHourAgo
                    val mngtNetworkId = accessSettingModel.mngtNetworkId
                    val enableRecordingInProtect =
                        accessSettingModel.enableRecordingInProtect == true
                    val orgNotifyToAdmin = (accessSettingModel.notifyToAdmin == true)
                    // Each edited value is written twice, as the current value and as its org*
                    // baseline, so the screen starts with no pending edits. The live-view
                    // baselines are the negation of the model's disable checks.
                    setState {
                        copy(
                            isSupportGateWay = isSupportGateWay,
                            accessSettingModel = accessSettingModel,
                            faceUnlockErrorTip = messageByErrorCode,
                            ulpLogSettingModel = ulpLogSettingModel.data,
                            orgPinLengthType = getPinLengthType(accessSettingModel),
                            pinLengthType = getPinLengthType(accessSettingModel),
                            orgLogCleanEnable = enableLogClean,
                            logCleanEnable = enableLogClean,
                            userRemoteUnlockEnable = accessSettingModel.supportUserRemoteUnlock(),
                            orgMngtNetworkId = mngtNetworkId,
                            enableRecordingInProtect = enableRecordingInProtect,
                            orgEnableRecordingInProtect = enableRecordingInProtect,
                            notifyToAdmin = orgNotifyToAdmin,
                            orgNotifyToAdmin = orgNotifyToAdmin,
                            orgLiveViewOnViewer = !accessSettingModel.isViewerLiveViewDisable(),
                            orgLiveViewOnIdentity = !accessSettingModel.isIdentityLiveViewDisable(),
                            captureEnable = accessSettingModel.captureEnable ?: false,
                            recordAudioEnable = accessSettingModel.recordAudio ?: false,
                            logCleanHourAgo = logCleanHourAgo,
                            orgLogCleanHourAgo = logCleanHourAgo
                        )
                    }
                }

            // execute subscribes to the combined stream and records Loading, Success or Fail in
            // settingRequest. The state values themselves are written inside the combiner above.
            execute(observable.scheduler()) {
                copy(settingRequest = it)
            }
        }
    }

    /**
     * Maps the stored setting to an option. Only a fixed-length setting with length 4, 6 or 8 gets
     * a digit option; for example a fixed length of 6 gives DIGITS_6, while a fixed length of 5, a
     * variable setting or a null model all give VARIABLE_LENGTH.
     */
    private fun getPinLengthType(settingModel: AccessSettingModel?): PinLengthType {
        return when {
            settingModel?.isFixedLength() == true -> {
                when (settingModel.pinCodeLength) {
                    PIN_LENGTH_4_DIGITS -> {
                        PinLengthType.DIGITS_4
                    }
                    PIN_LENGTH_6_DIGITS -> {
                        PinLengthType.DIGITS_6
                    }
                    PIN_LENGTH_8_DIGITS -> {
                        PinLengthType.DIGITS_8
                    }
                    else -> {
                        PinLengthType.VARIABLE_LENGTH
                    }
                }
            }
            else -> PinLengthType.VARIABLE_LENGTH
        }
    }

    /**
     * The reverse of getPinLengthType. VARIABLE_LENGTH, like any other non-digit type, yields
     * PIN_LENGTH_VARIABLE, which is 0.
     */
    private fun getPinLength(type: PinLengthType): Int {
        return when (type) {
            PinLengthType.DIGITS_4 -> PIN_LENGTH_4_DIGITS
            PinLengthType.DIGITS_6 -> PIN_LENGTH_6_DIGITS
            PinLengthType.DIGITS_8 -> PIN_LENGTH_8_DIGITS
            else -> PIN_LENGTH_VARIABLE
        }
    }

    /**
     * Loads the network list used by the network picker. The list in state is replaced only when
     * the response has data, so an empty response leaves the earlier list in place.
     */
    fun fetchNetworks() {
        withState { state ->
            if (state.networkRequest is Loading) {
                return@withState
            }

            val observable = ulpRepository.fetchNetworks()
                .doOnNext { result ->
                    result.data?.let { networks ->
                        setState {
                            copy(
                                networks = networks
                            )
                        }
                    }
                }

            // Unlike the networks themselves, which are set in doOnNext, networkRequest records
            // the load outcome, including an error raised by errorCheck.
            execute(observable.errorCheck().scheduler()) {
                copy(networkRequest = it)
            }
        }
    }

    /**
     * The three public entry points map to the only capture and audio pairs sent: (true, true),
     * (true, false) and (false, false). Audio is never sent as on while capture is off.
     */
    fun updateDoorUnlockVideoWithAudio() {
        updateDoorUnlockRecord(true, true)
    }

    fun updateDoorUnlockVideoOnly() {
        updateDoorUnlockRecord(true, false)
    }

    fun updateDoorUnlockVideoDisable() {
        updateDoorUnlockRecord(false, false)
    }

    /**
     * Posts the capture and audio flags and takes the server's returned model as the new
     * accessSettingModel. Nothing is set locally before the reply, so a failure leaves the state
     * unchanged.
     */
    private fun updateDoorUnlockRecord(
        captureEnable: Boolean,
        recordAudioEnable: Boolean
    ) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            val body = AccessSettingBody(
                captureEnable = captureEnable,
                recordAudio = recordAudioEnable
            )
            val observable = uniFiRepository.postAccessSetting(body)
                .doOnNext { result ->
                    result.data?.let { settingModel ->
                        val supportVideoLog = settingModel.hasCaptureResource == true || (
                            settingModel.captureEnable == true
                            )
                        setState {
                            copy(
                                accessSettingModel = settingModel,
                                captureEnable = settingModel.captureEnable == true,
                                recordAudioEnable = settingModel.recordAudio == true
                            )
                        }
                        // Broadcasts the result on the default EventBus, after the state is
                        // updated, so other screens subscribed to CaptureEnableChangedEvent can
                        // react.
                        EventBus.getDefault().post(CaptureEnableChangedEvent(supportVideoLog))
                    }
                }.errorCheck().scheduler()
                .doOnError { throwable ->
                    Timber.d(throwable)
                }
            // The error logging sits after errorCheck and scheduler, so it also sees errors raised
            // by errorCheck. Pending requests here share updateSettingRequest with most other post
            // methods, and each blocks the others.
            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Sends the chosen pin length option. The early return reads updateSettingRequest, while the
     * outcome goes into updatePinCodeRequest, which initPinCodeRequest and initPinCodeDate reset.
     */
    fun updatePinLength() {
        withState { info ->
            if (info.updateSettingRequest is Loading) {
                return@withState
            }
            // A variable length keeps the currently stored pin length
            val ext: BooleanExt<Int?> = if (getPinLength(info.pinLengthType) == 0) {
                WithData(info.accessSettingModel?.pinCodeLength)
            } else {
                Otherwise
            }
            val lastLength: Int? = when (ext) {
                is Otherwise -> getPinLength(info.pinLengthType)
                is WithData -> ext.data
            }
            val type =
                if (info.pinLengthType == PinLengthType.VARIABLE_LENGTH) "variable_length"
                else "fixed_length"
            // The updated model is built from the state snapshot before the request. It is applied
            // only in doOnComplete, so a failed post leaves both the model and the pin type
            // options untouched.
            val newSetting = info.accessSettingModel?.copy(pinCodeLength = lastLength, pinCodeLengthType = type)
            val body = AccessSettingBody(pinCodeLength = lastLength, pinCodeLengthType = type)
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnComplete {
                    // Recomputing both types from newSetting makes the baseline and the current
                    // choice agree again. A fixed length outside 4, 6 and 8 would read back as
                    // VARIABLE_LENGTH.
                    setState {
                        copy(
                            accessSettingModel = newSetting,
                            orgPinLengthType = getPinLengthType(newSetting),
                            pinLengthType = getPinLengthType(newSetting)
                        )
                    }
                }
            execute(observable) {
                copy(updatePinCodeRequest = it)
            }
        }
    }

    /**
     * Identity 远程开门
     */
    fun changeUserRemoteUnlockEnable(enable: Boolean) {
        // Edits only the local flag. updateUserRemoteUnlock is what sends it.
        setState {
            copy(userRemoteUnlockEnable = enable)
        }
    }

    /**
     * Identity 远程开门
     */
    fun updateUserRemoteUnlock() {
        withState { state ->
            if (state.updateRemoteUnlockRequest is Loading) {
                return@withState
            }

            // Sends the locally edited flag. On success, the flag is overwritten with what the
            // returned model reports, so the server's answer wins over the edit.
            val body = AccessSettingBody(enableUserRemoteUnlock = state.userRemoteUnlockEnable)
            val observable = uniFiRepository.postAccessSetting(body)
                .doOnNext { result ->
                    result.data?.let { settingModel ->
                        setState {
                            copy(
                                accessSettingModel = settingModel,
                                userRemoteUnlockEnable = settingModel.supportUserRemoteUnlock()
                            )
                        }
                    }
                }

            execute(observable.errorCheck().scheduler()) {
                copy(updateRemoteUnlockRequest = it)
            }
        }
    }

    /**
     * Local edit of the chosen network inside the model. orgMngtNetworkId still holds the
     * confirmed value until postNetwork succeeds.
     */
    fun updateNetwork(mngtNetworkId: String) {
        setState {
            copy(
                accessSettingModel = accessSettingModel?.copy(mngtNetworkId = mngtNetworkId)
            )
        }
    }

    /**
     * Sends the network id held in the model. On success, the returned model replaces the local
     * one, and the baseline takes the id from the snapshot read when the call began.
     */
    fun postNetwork() {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            val body =
                AccessSettingBody(
                    mngtNetworkId = state.accessSettingModel?.mngtNetworkId
                )
            val observable = uniFiRepository.postAccessSetting(body)
                .doOnNext { result ->
                    result.data?.let { settingModel ->
                        setState {
                            // update is flipped on every success, so the new state never equals
                            // the old one, even when the server returns identical data.
                            copy(
                                accessSettingModel = settingModel,
                                orgMngtNetworkId = state.accessSettingModel?.mngtNetworkId,
                                update = !update
                            )
                        }
                    }
                }

            execute(observable.errorCheck().scheduler()) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Optimistic toggle: the model shows the new value before the request. On success, the
     * server's model is taken but pinCodeShuffle is forced to the requested value. On error, it is
     * set to the opposite of check.
     */
    fun updateRandomizeKeypad(check: Boolean) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            setState {
                copy(
                    accessSettingModel = accessSettingModel?.copy(pinCodeShuffle = check)
                )
            }
            val body =
                AccessSettingBody(
                    pinCodeShuffle = check
                )
            val observable = uniFiRepository.postAccessSetting(body)
                .doOnNext { result ->
                    result.data?.let { settingModel ->
                        setState {
                            copy(
                                accessSettingModel = settingModel.copy(pinCodeShuffle = check)
                            )
                        }
                    }
                    Unit
                }.doOnError {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(pinCodeShuffle = !check)
                        )
                    }
                }

            execute(observable.errorCheck().scheduler()) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * The checkbox is inverted before sending, so pinCodeStrong receives !check. For example,
     * check = true posts pinCodeStrong = false, and a failed post sets pinCodeStrong back to true.
     */
    fun updateSimplePin(check: Boolean) {
        withState { state ->

            val simplePin = !check
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            // The optimistic write happens after the Loading check, so a call that is dropped does
            // not touch the model.
            setState {
                copy(
                    accessSettingModel = accessSettingModel?.copy(pinCodeStrong = simplePin)
                )
            }

            val body =
                AccessSettingBody(
                    pinCodeStrong = simplePin
                )
            val observable = uniFiRepository.postAccessSetting(body)
                .doOnNext { result ->
                    result.data?.let { settingModel ->
                        setState {
                            copy(
                                accessSettingModel = settingModel.copy(pinCodeStrong = simplePin)
                            )
                        }
                    }
                    Unit
                }.doOnError {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(pinCodeStrong = !simplePin)

                        )
                    }
                }
            execute(observable.errorCheck().scheduler()) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Optimistic toggle of the entry greeting. The flag is applied before the request, written
     * again on success, and inverted back by the doOnError that wraps the chain passed to execute.
     */
    fun postEntryGreetEnable(enable: Boolean) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            setState {
                copy(
                    accessSettingModel = accessSettingModel?.copy(showEntryGreet = enable)
                )
            }
            val body = AccessSettingBody(
                showEntryGreet = enable
            )
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(showEntryGreet = enable)
                        )
                    }
                }
            execute(observable.doOnError {
                setState {
                    copy(
                        accessSettingModel = accessSettingModel?.copy(showEntryGreet = !enable)
                    )
                }
            }) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Text fields such as this one are written into the model only after the server emits a
     * result. A failed post needs no rollback because the local copy was never changed.
     */
    fun postEntryGreetMsg(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            val body = AccessSettingBody(
                entryGreet = value
            )

            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(entryGreet = value)
                        )
                    }
                }
            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Same pattern as postEntryGreetMsg, for the entry salutation.
     */
    fun postEntrySalutation(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            val body = AccessSettingBody(
                entrySalutation = value
            )

            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(entrySalutation = value)
                        )
                    }
                }
            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Mirror of postEntryGreetEnable for the exit greeting, with the same optimistic write and the
     * same rollback to !enable.
     */
    fun postExitGreetEnable(enable: Boolean) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            setState {
                copy(
                    accessSettingModel = accessSettingModel?.copy(showExitGreet = enable)
                )
            }
            val body = AccessSettingBody(
                showExitGreet = enable
            )
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(showExitGreet = enable)
                        )
                    }
                }
            execute(observable.doOnError {
                setState {
                    copy(
                        accessSettingModel = accessSettingModel?.copy(showExitGreet = !enable)
                    )
                }
            }) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Same pattern as postEntryGreetMsg, for the exit greeting text.
     */
    fun postExitGreetMsg(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            val body = AccessSettingBody(
                exitGreet = value
            )

            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                exitGreet = value
                            )
                        )
                    }
                }

            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Same pattern as postEntryGreetMsg, for the exit salutation.
     */
    fun postExitSalutation(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            val body = AccessSettingBody(
                exitSalutation = value
            )

            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(exitSalutation = value)
                        )
                    }
                }

            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * The option key is parsed with String.toBoolean, which is true only for "true" in any letter
     * case. For example, "TRUE" gives true and "1" gives false. The parsed value is sent as
     * captureTimePurge.
     */
    fun postAccessRecordingRetention(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            val logCleanEnable = value.toBoolean()
            val body = AccessSettingBody(
                captureTimePurge = logCleanEnable
            )
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                captureTimePurge = logCleanEnable
                            )
                        )
                    }
                }

            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Local-only edit of the retention period, kept both in the log model and in the standalone
     * field that postRetentionDate sends. toInt throws on a non-numeric value before any state
     * changes.
     */
    fun updateRecordingRetentionPeriod(value: String) {
        val logCleanHourAgo = value.toInt()
        setState {
            copy(
                ulpLogSettingModel = ulpLogSettingModel?.copy(
                    logCleanHourAgo = logCleanHourAgo
                ),
                logCleanHourAgo = logCleanHourAgo
            )
        }
    }

    /**
     * Local-only edit of the log-clean flag. The standalone logCleanEnable always ends up equal to
     * the parsed value, which uses the same String.toBoolean rule as above.
     */
    fun updateRecordingRetention(value: String) {
        val logCleanEnable = value.toBoolean()
        setState {
            copy(
                ulpLogSettingModel = ulpLogSettingModel?.copy(
                    enableLogClean = logCleanEnable
                ),
                logCleanEnable = if (logCleanEnable) true else logCleanEnable
            )
        }
    }

    /**
     * Sends the pending retention pair, read from the state snapshot, as one log setting. Only on
     * completion are the org* baselines moved to the sent values, so initRetentionDate can still
     * restore them after a failure.
     */
    fun postRetentionDate() {
        withState { state ->
            if (state.updateRetentionRequest is Loading) {
                return@withState
            }
            val logCleanHourAgo = state.logCleanHourAgo
            // The model is built from the standalone fields rather than from ulpLogSettingModel,
            // so the edits made through updateRecordingRetention and
            // updateRecordingRetentionPeriod are what get sent.
            val model = UlpLogSettingModel(state.logCleanEnable, logCleanHourAgo)
            val observable = uniFiRepository.postUlpLogSetting(model).errorCheck().scheduler()
                .doOnComplete {
                    setState {
                        copy(
                            ulpLogSettingModel = ulpLogSettingModel?.copy(
                                enableLogClean = state.logCleanEnable,
                                logCleanHourAgo = state.logCleanHourAgo
                            ),
                            logCleanEnable = state.logCleanEnable,
                            orgLogCleanEnable = state.logCleanEnable,
                            logCleanHourAgo = state.logCleanHourAgo,
                            orgLogCleanHourAgo = state.logCleanHourAgo
                        )
                    }
                }
            execute(observable) {
                copy(updateRetentionRequest = it)
            }
        }
    }

    /**
     * Video Recording
     */
    fun updateVideoRecording(enable: Boolean) {
        // Local-only edit, applied to both the standalone flag and the model copy.
        // postVideoRecordingData sends it, and initVideoRecording discards it.
        setState {
            copy(
                enableRecordingInProtect = enable,
                accessSettingModel = accessSettingModel?.copy(enableRecordingInProtect = enable)
            )
        }
    }

    /**
     * Update the config data
     */
    fun updateNotifyToAdmin(enable: Boolean) {
        // Local-only edit, applied to both the standalone flag and the model copy.
        // postNotifyToAdminData or postCallViewSettings sends it, and initNotifyToAdmin discards
        // it.
        setState {
            copy(
                notifyToAdmin = enable,
                accessSettingModel = accessSettingModel?.copy(notifyToAdmin = enable)
            )
        }
    }

    /**
     * Live view for viewers is on when "viewer" is absent from disabledLiveViewForClients.
     * Enabling removes every copy of it, while disabling appends one, even if it is already there.
     * A null list is treated as empty.
     */
    fun updateLiveViewOnViewer(enable: Boolean) {
        withState { state ->
            val oldData = state.accessSettingModel?.disabledLiveViewForClients ?: listOf()
            val newData = if (enable) {
                oldData.filter {
                    !it.equals("viewer")
                }
            } else {
                oldData.plus("viewer")
            }
            setState {
                copy(
                    accessSettingModel = accessSettingModel?.copy(disabledLiveViewForClients = newData)
                )
            }
        }
    }

    /**
     * Same list handling as updateLiveViewOnViewer, but for the "identity-endpoint" entry.
     */
    fun updateLiveViewOnIdentity(enable: Boolean) {
        withState { state ->
            val oldData = state.accessSettingModel?.disabledLiveViewForClients ?: listOf()
            val newData = if (enable) {
                oldData.filter {
                    !it.equals("identity-endpoint")
                }
            } else {
                oldData.plus("identity-endpoint")
            }

            setState {
                copy(
                    accessSettingModel = accessSettingModel?.copy(disabledLiveViewForClients = newData)
                )
            }
        }
    }

    /**
     * Sends only the notify flag. On completion, the value becomes the new baseline. This request
     * and postCallViewSettings share updateNotifyToAdminRequest, so either one blocks the other
     * while in flight.
     */
    fun postNotifyToAdminData() {
        withState { state ->
            if (state.updateNotifyToAdminRequest is Loading) {
                return@withState
            }
            val body = AccessSettingBody(
                notifyToAdmin = state.notifyToAdmin
            )
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnComplete {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                notifyToAdmin = state.notifyToAdmin
                            ),
                            notifyToAdmin = state.notifyToAdmin,
                            orgNotifyToAdmin = state.notifyToAdmin
                        )
                    }
                }

            execute(observable) {
                copy(updateNotifyToAdminRequest = it)
            }
        }
    }

    fun postCallViewSettings() {
        withState { state ->
            if (state.updateNotifyToAdminRequest is Loading) {
                return@withState
            }

            // Does nothing when no model is loaded. Otherwise it sends the notify flag together
            // with the current live-view list in a single body.
            state.accessSettingModel?.let { setting ->
                val body = AccessSettingBody(
                    notifyToAdmin = state.notifyToAdmin,
                    disabledLiveViewForClients = setting.disabledLiveViewForClients
                )
                val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                    .doOnComplete {
                        // The new live-view baselines come from the snapshot taken when the call
                        // began, so edits made while the request was pending are not counted as
                        // confirmed.
                        setState {
                            copy(
                                accessSettingModel = setting.copy(
                                    notifyToAdmin = state.notifyToAdmin
                                ),
                                notifyToAdmin = state.notifyToAdmin,
                                orgNotifyToAdmin = state.notifyToAdmin,
                                orgLiveViewOnViewer = !setting.isViewerLiveViewDisable(),
                                orgLiveViewOnIdentity = !setting.isIdentityLiveViewDisable()
                            )
                        }
                    }

                execute(observable) {
                    copy(updateNotifyToAdminRequest = it)
                }
            }
        }
    }

    /**
     * Discards a pending notify edit by copying the baseline back, and clears the request state.
     * The live-view list in the model is not restored here.
     */
    fun initNotifyToAdmin() {
        withState { state ->
            val orgNotifyToAdmin = state.orgNotifyToAdmin
            setState {
                copy(
                    accessSettingModel = accessSettingModel?.copy(
                        notifyToAdmin = orgNotifyToAdmin
                    ),
                    updateNotifyToAdminRequest = Uninitialized,
                    notifyToAdmin = orgNotifyToAdmin,
                    orgNotifyToAdmin = orgNotifyToAdmin
                )
            }
        }
    }

    /**
     * Sends the edited recording flag under its own request field, separate from
     * postRecordingInProtect, which sends a value directly under updateSettingRequest.
     */
    fun postVideoRecordingData() {
        withState { state ->
            if (state.updateVideoRecordingRequest is Loading) {
                return@withState
            }
            val body = AccessSettingBody(
                enableRecordingInProtect = state.enableRecordingInProtect
            )
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnComplete {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                enableRecordingInProtect = state.enableRecordingInProtect
                            ),
                            orgEnableRecordingInProtect = state.enableRecordingInProtect,
                            enableRecordingInProtect = state.enableRecordingInProtect
                        )
                    }
                }

            execute(observable) {
                copy(updateVideoRecordingRequest = it)
            }
        }
    }

    /**
     * Discards a pending recording edit by copying the baseline back, and resets
     * updateVideoRecordingRequest to Uninitialized.
     */
    fun initVideoRecording() {
        withState { state ->
            val orgVideoRecording = state.orgEnableRecordingInProtect
            setState {
                copy(
                    accessSettingModel = accessSettingModel?.copy(
                        enableRecordingInProtect = orgVideoRecording
                    ),
                    updateVideoRecordingRequest = Uninitialized,
                    enableRecordingInProtect = orgVideoRecording,
                    orgEnableRecordingInProtect = orgVideoRecording
                )
            }
        }
    }

    /**
     * Recording retention
     */
    fun initRetentionDate() {
        // Restores both retention fields and the log model from the org* baselines, and clears
        // updateRetentionRequest.
        withState { state ->
            val logCleanHourAgo = state.orgLogCleanHourAgo
            val logCleanEnable = state.orgLogCleanEnable
            setState {
                copy(
                    ulpLogSettingModel = ulpLogSettingModel?.copy(
                        enableLogClean = logCleanEnable,
                        logCleanHourAgo = logCleanHourAgo
                    ),
                    updateRetentionRequest = Uninitialized,
                    logCleanEnable = logCleanEnable,
                    logCleanHourAgo = logCleanHourAgo
                )
            }
        }
    }

    /**
     * Undoes pin edits in the model using the baseline type and the same length rule as
     * updatePinLength. For a variable baseline, the length already in the model is kept; for
     * example, DIGITS_8 resets the model to 8 with "fixed_length".
     */
    fun initPinCodeDate() {
        withState { info ->
            // A variable length keeps the currently stored pin length
            val ext: BooleanExt<Int?> = if (getPinLength(info.orgPinLengthType) == 0) {
                WithData(info.accessSettingModel?.pinCodeLength)
            } else {
                Otherwise
            }
            val lastLength: Int? = when (ext) {
                is Otherwise -> getPinLength(info.orgPinLengthType)
                is WithData -> ext.data
            }
            val type =
                if (info.orgPinLengthType == PinLengthType.VARIABLE_LENGTH) "variable_length"
                else "fixed_length"
            setState {
                copy(
                    accessSettingModel = accessSettingModel?.copy(
                        pinCodeLength = lastLength,
                        pinCodeLengthType = type
                    ),
                    updatePinCodeRequest = Uninitialized,
                    pinLengthType = orgPinLengthType
                )
            }
        }
    }

    /**
     * The number is sent as captureSaveMinute and copied into the model once the server emits.
     * toInt throws for a non-numeric value, before any request is made.
     */
    fun postAccessRecordingRetentionPeriod(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            val recordingRetentionPeriod = value.toInt()
            val body = AccessSettingBody(
                captureSaveMinute = recordingRetentionPeriod
            )
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                captureSaveMinute = recordingRetentionPeriod
                            )
                        )
                    }
                }

            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Sends only the clean flag, which uses the String.toBoolean rule, and patches it into the
     * local log model after a result arrives.
     */
    fun postAccessLogRetention(enableLogClean: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            val log = enableLogClean.toBoolean()
            val model = UlpLogSettingModel(enableLogClean = log)
            val observable = uniFiRepository.postUlpLogSetting(model).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            ulpLogSettingModel = ulpLogSettingModel?.copy(
                                enableLogClean = log
                            )
                        )
                    }
                }

            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Sends only the retention hours and patches them into the local log model after a result
     * arrives. Unlike postRetentionDate, it leaves the standalone and org* fields untouched.
     */
    fun postAccessLogRetentionPeriod(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            val logCleanHourAgo = value.toInt()
            val model = UlpLogSettingModel(logCleanHourAgo = logCleanHourAgo)
            val observable = uniFiRepository.postUlpLogSetting(model).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            ulpLogSettingModel = ulpLogSettingModel?.copy(
                                logCleanHourAgo = logCleanHourAgo
                            )
                        )
                    }
                }

            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * The number is sent as liveViewTimeoutForDoorbell and applied locally only when the post
     * completes.
     */
    fun postMaxCallDuration(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            val maxCallTime = value.toInt()
            val body = AccessSettingBody(
                liveViewTimeoutForDoorbell = maxCallTime
            )
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnComplete {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                liveViewTimeoutForDoorbell = maxCallTime
                            )
                        )
                    }
                }

            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Same pattern as postMaxCallDuration, for udaProLiveViewTimeout.
     */
    fun postMaxViewDuration(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            val maxCallViewTime = value.toInt()
            val body = AccessSettingBody(
                udaProLiveViewTimeout = maxCallViewTime
            )
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnComplete {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                udaProLiveViewTimeout = maxCallViewTime
                            )
                        )
                    }
                }

            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Builds a pick list from the options and asks the screen to open it. A null option value
     * shows as an empty title. When an option has no callback of its own, a tap passes its key to
     * block instead.
     */
    fun startPopSelectFragment(
        args: ArrayList<AdvancedSettingsArg>,
        title: String,
        canEdit: Boolean,
        block: (key: String) -> Unit
    ) {
        val list = args.map { arg ->
            SelectCheckItem(
                title = arg.value ?: "",
                isCheck = arg.isCheck,
                clickCallback = {
                    arg.callback?.invoke() ?: block.invoke(arg.key)
                },
                tipTitle = arg.tipTitle,
                tipContent = arg.tipContent
            )
        }
        // The chosen list travels as a SelectCheck jump event together with the canEdit flag.
        val arg = SelectCheckArg2(title, list)
        jumpEventChange(JumpEvent.SelectCheck(arg, canEdit))
    }

    /**
     * All navigation passes through here as jumpEventRequest. cleanJumpRequest sets that field
     * back to Uninitialized.
     */
    fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) {
            copy(jumpEventRequest = it)
        }
    }

    fun backPressed() {
        launchUiEffect(Unit) {
            copy(backPressedRequest = it)
        }
    }

    /**
     * Local-only choice of pin type, compared against orgPinLengthType until updatePinLength sends
     * it.
     */
    fun updateFixCheckChange(type: PinLengthType) {
        setState {
            copy(
                pinLengthType = type
            )
        }
    }

    /**
     * Drops a pending pin choice and clears updatePinCodeRequest. Unlike initPinCodeDate, it
     * leaves the model's pin fields as they are.
     */
    fun initPinCodeRequest() {
        setState {
            copy(
                updatePinCodeRequest = Uninitialized,
                pinLengthType = this.orgPinLengthType
            )
        }
    }

    /**
     * Posts the recording flag right away and copies it into the model once the server emits. No
     * baseline field is changed.
     */
    fun postRecordingInProtect(enable: Boolean) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            val body = AccessSettingBody(
                enableRecordingInProtect = enable
            )
            val observable = uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                enableRecordingInProtect = enable

                            )
                        )
                    }
                }
            execute(observable) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Without a selected console id, nothing happens. A missing SSO id is sent as an empty user
     * id.
     */
    fun goProtectApp() {
        val consoleId = appPreference.getSelectedDeviceConsoleId() ?: return
        val userId = uniFiCore.ucoreStorage.ssoId.orEmpty()
        jumpEventChange(JumpEvent.ProtectApp(consoleId, userId))
    }

    fun cleanJumpRequest() {
        setState {
            copy(jumpEventRequest = Uninitialized)
        }
    }

    /**
     * Face unlock can change two settings in one request. Only the exact string "yes" counts as
     * anti-spoofing on, so a null or any other value counts as off.
     */
    fun postFaceUnlockEnable(enable: Boolean) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            val orgFaceAntiSpoofingEnableV2 = state.accessSettingModel?.faceAntiSpoofingEnableV2
            val orgAntiSpoofing = (orgFaceAntiSpoofingEnableV2 == "yes")
            // Enabling face unlock also turns anti-spoofing on when it is off
            val needSwitch = enable && !orgAntiSpoofing

            // Worked case: enabling while anti-spoofing is "no" sends faceEnable true with "yes".
            // Enabling while it is "yes", or disabling, sends faceEnable alone.
            val body = if (needSwitch) AccessSettingBody(
                faceEnable = true,
                faceAntiSpoofingEnableV2 = "yes"
            ) else AccessSettingBody(
                faceEnable = enable
            )
            // The optimistic write runs in doOnSubscribe, when the request actually starts. The
            // rollback sits after errorCheck, so it also covers errors raised there.
            val observable = uniFiRepository.postAccessSetting(body)
                .doOnSubscribe {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                faceEnable = enable,
                                faceAntiSpoofingEnableV2 = if (needSwitch) "yes" else orgFaceAntiSpoofingEnableV2
                            )
                        )
                    }
                }
                .errorCheck()
                .doOnError {
                    // The rollback inverts faceEnable and puts back the anti-spoofing value read
                    // before the call, which may be null.
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                faceEnable = !enable,
                                faceAntiSpoofingEnableV2 = orgFaceAntiSpoofingEnableV2
                            )
                        )
                    }
                }

            execute(observable.scheduler()) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * The switch is sent as "yes" or "no" and shown optimistically at subscribe time. On error,
     * the earlier value read from the snapshot is restored.
     */
    fun postFaceAntiSpoofingEnable(enable: Boolean) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            val select = if (enable) "yes" else "no"
            val orgFaceAntiSpoofingEnableV2 = state.accessSettingModel?.faceAntiSpoofingEnableV2
            val body = AccessSettingBody(
                faceAntiSpoofingEnableV2 = select
            )
            val observable = uniFiRepository.postAccessSetting(body)
                .doOnSubscribe {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                faceAntiSpoofingEnableV2 = select
                            )
                        )
                    }
                }
                .errorCheck()
                .doOnError {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                faceAntiSpoofingEnableV2 = orgFaceAntiSpoofingEnableV2
                            )
                        )
                    }
                }

            execute(observable.scheduler()) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * The level is sent as the given string, unchanged. It is applied at subscribe time and
     * replaced by the level read before the call if the request fails.
     */
    fun postFaceThreshold(value: String) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }

            val body =
                AccessSettingBody(faceAntiSpoofingLevel = value)
            val orgFaceAntiSpoofingLevel = state.accessSettingModel?.faceAntiSpoofingLevel

            val observable = uniFiRepository.postAccessSetting(body)
                .doOnSubscribe {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                faceAntiSpoofingLevel = value
                            )
                        )
                    }
                }
                .errorCheck()
                .doOnError {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(
                                faceAntiSpoofingLevel = orgFaceAntiSpoofingLevel
                            )
                        )
                    }
                }

            execute(observable.scheduler()) {
                copy(updateSettingRequest = it)
            }
        }
    }

    fun goFaceUnlock(canEdit: Boolean) {
        withState { state ->
            val hasTip = state.tag == SettingTag.FACE_UNLOCK_ENABLE || !state.faceUnlockErrorTip.isNullOrEmpty()
            val isOn = state.accessSettingModel?.faceEnable ?: false
            if (hasTip || isOn) {
                jumpEventChange(JumpEvent.FaceUnlock)
            } else {
                if (canEdit) jumpEventChange(JumpEvent.FaceUnlockTerm)
            }
        }
    }

    /**
     * Called after the terms are accepted, and leads to the same page goFaceUnlock opens directly.
     */
    fun agreeFaceUnlockTerm() {
        jumpEventChange(JumpEvent.FaceUnlock)
    }

    /**
     * Navigation targets sent through jumpEventRequest. Only SelectCheck and ProtectApp carry
     * data, and every other target is a data object.
     */
    sealed interface JumpEvent {

        data class SelectCheck(
            val selectCheckArg: SelectCheckArg2,
            val canEdit: Boolean
        ) : JumpEvent

        data object Pin : JumpEvent

        data object Network : JumpEvent

        data object VideoRecording : JumpEvent

        data object DoorbellRing : JumpEvent

        data object Advance : JumpEvent

        data object EntryGreeting : JumpEvent

        data object ExitGreeting : JumpEvent

        data object RetentionData : JumpEvent

        data object RemoteUnlockViaIdentity : JumpEvent

        data class ProtectApp(val consoleId: String, val userId: String) : JumpEvent

        data object FaceUnlock : JumpEvent

        data object FaceUnlockTerm : JumpEvent
    }

    /**
     * Lets MvRx create the ViewModel through Dagger: the component found for the given argument is
     * cast to UlpComponent, and its viewModelFactories supply the constructor dependencies.
     */
    companion object : DaggerMvRxViewModelFactory<SettingAdvanceViewModel, SettingViewState>(
        SettingAdvanceViewModel::class.java,
        { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() }
    )
}
