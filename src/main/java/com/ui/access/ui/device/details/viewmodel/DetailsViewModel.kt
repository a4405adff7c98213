/*
 * Drives the state of one device's details screen. It shows the device from the local database
 * while refreshing it from the backend, and runs user actions such as reboot, delete, upgrade,
 * locate, adoption and saving edited settings. Each action is tracked in its own async request
 * field, so a repeat tap while that request is Loading is ignored. Edited settings build up as
 * diff lists (difConfigs, difExtensionsConfigs, difLocalCustomConfigs); requestConfigDevice sends
 * them and clearDifConfigs empties them after a successful save. Log export either downloads a
 * feedback link or, where supported, creates a backend task, polls it every five seconds and
 * downloads the archive once a download url appears, reporting progress in deviceSFTaskInfo.
 * EventBus registration in init, undone in onCleared, feeds delete and console-settings events
 * into state while the model lives.
 */
package com.ui.access.ui.device.details.viewmodel

import android.content.Context
import android.os.Build
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.domain.DeviceDetailsCase
import com.ui.access.ui.device.details.domain.DeviceTerminalsSaveCase
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.events.DeviceAdoptedEvent
import com.privovio.basebusiness.events.DeviceDeleteEvent
import com.privovio.basebusiness.events.LocalCustomConfigUpdateEvent
import com.privovio.basebusiness.events.LocalSaveConsoleSettingsUpdateEvent
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.subscribeBy
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.ConsoleSettingsPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DeviceSetupHelper
import com.privovio.basebusiness.utils.DownLoadUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.UahTerminalsParamArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceSFTaskInfo
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.data.models.device.LocalCustomConfig
import com.privovio.library.inject.mvrx.AssistedViewModelFactory
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.library.utils.TimeUtils
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Backs one device's details screen, and initialState carries the device id that every request
 * uses. The unchecked casts below narrow the generic diff lists returned by the companion's
 * refreshDifConfigs back to their concrete config types.
 */
@Suppress("UNCHECKED_CAST")
class DetailsViewModel @AssistedInject constructor(
    @Assisted initialState: DetailsViewState,
    val context: Context,
    private val appPreference: AppPreference,
    private val serverHolder: ServerHolder,
    private val appToast: AppToast,
    val accessRepository: AccessRepository,
    private val uniFiRepository: UniFiRepository,
    private val consoleSettingsPreference: ConsoleSettingsPreference,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val deviceTerminalsSaveCase: DeviceTerminalsSaveCase,
    val appConsoleDataSource: IAppConsoleDataSource,
    private val userProfileManager: UserProfileManager,
    val deviceDetailsCase: DeviceDetailsCase
) : MvRxViewModel<DetailsViewState>(initialState) {

    private val logger: Logger = LoggerManager.get().getLogger("ui", "DetailsViewModel")

    /**
     * Holds the single status-poll subscription. It starts out already disposed, so
     * cancelDownloadSFTaskLoop can be called before any loop exists, and each new loop replaces it
     * only after disposing the old one.
     */
    private var downloadSFTaskDisposable = Disposables.disposed()

    /**
     * Collects the download subscription and the adoption re-poll subscriptions so onCleared can
     * stop them together; once disposed, a CompositeDisposable disposes anything added later at
     * once.
     */
    private val clearedDisposables = CompositeDisposable()

    ///////// init region ////////////

    init {
        logStateChanges()
        // Starts the device load with the loading indicator on; the remaining fields are seeded
        // from preferences and the user profile by the setState right after.
        loadDeviceDetails(true)
        // Registration is what lets the @Subscribe handlers below receive events; onCleared
        // unregisters, and init runs once per instance, so each instance registers a single time.
        EventBus.getDefault().register(this)
        setState {
            copy(
                consoleSettings = consoleSettingsPreference.settings,
                isKuaNotUIDUser = userProfileManager.isKuaNotUIDUser(),
                isNotOrgSiteAdmin = userProfileManager.isNotOrgSiteAdmin(),
                supportDownloadSFTask = uniFiScopesValidator.supportDownloadSFTask()
            )
        }
    }

    ///////// end region ////////////


    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DetailsViewModel, DetailsViewState> {
        /**
         * Dagger supplies every constructor dependency except the initial state, which the MvRx
         * factory passes in.
         */
        override fun create(initialState: DetailsViewState): DetailsViewModel
    }

    ///////// load data region ////////////

    fun retry() {
        // Retries a failed load with the loading indicator shown again; like loadDeviceDetails, it
        // does nothing while deviceRequest is still Loading.
        loadDeviceDetails(true)
    }

    fun refresh() = withState { viewState ->
        // skip while a device request is still loading
        if (viewState.deviceRequest is Loading) return@withState
        // refresh without the loading indicator
        setState { copy(showLoading = false) }
        // refresh device detail
        execute(doOnIO(accessRepository.updateDeviceInfoFromBe(viewState.id))) { copy(deviceRequest = it) }
        // Connection details are loaded for the device held in the state snapshot taken when
        // refresh began; with no device yet, nothing is loaded.
        loadDeviceConnectDetail(viewState.device)
    }

    /**
     * Kept so a new load or onCleared can cancel the database collection, which otherwise keeps
     * running for as long as the flow emits.
     */
    private var loadDeviceDetailsJob: Job? = null

    private fun loadDeviceDetails(showLoading: Boolean) = withState { viewState ->
        if (viewState.deviceRequest is Loading) return@withState
        // Cancels the previous collection before starting another, so at most one job writes
        // device updates into state.
        loadDeviceDetailsJob?.cancel()
        setState { copy(deviceRequest = Loading(), showLoading = showLoading) }
        loadDeviceDetailsJob = viewModelScope.launch(Dispatchers.IO) {
            // The stored device is shown first; the backend refresh below writes the database,
            // whose flow then brings the fresh copy here.
            updateDeviceInfoFromBe(viewState.id)
            // Every emission from the database replaces the device, marks deviceRequest Success,
            // recomputes the type tip and alias, and hands the device to deviceDetailsCase; later
            // emissions keep doing so until the job is cancelled.
            accessRepository.getDeviceInfoFromDb(viewState.id).collect { device ->
                logger.i("update device from db success")
                // first() takes only the first value of the type flow, suspending this collector
                // until that value arrives.
                val deviceTypeTip = DeviceHelper.loadType2Device(context, device).first()
                setState {
                    copy(device = device, deviceRequest = Success(device), deviceTypeTip = deviceTypeTip,
                        aliasName = DeviceHelper.getDeviceAliasName(context, device))
                }
                deviceDetailsCase.setCurrentDevice(device)
            }
        }
    }

    internal fun loadDeviceConnectDetail(device: Device?) = withState { viewState ->
        if (device == null) return@withState
        if (viewState.connectToDeviceRequest is Loading) return@withState
        val connectToDeviceObservable =
            doOnIO(accessRepository.getDeviceConnectToDeviceFromBe(device, uniFiScopesValidator.useConnectToApi()))
        // A null result leaves the previous connectToDeviceInfo in place, while
        // connectToDeviceRequest still records the request's status.
        execute(connectToDeviceObservable.doOnSuccess {
            it?.let { info -> setState { copy(connectToDeviceInfo = info) } }
        }) {
            copy(connectToDeviceRequest = it)
        }
    }

    internal fun loadDeviceTypeTip(device: Device?) = withState { viewState ->
        if (viewState.deviceTypeTip != null && viewState.deviceTypeTip.isNotEmpty()) return@withState
        if (device == null) return@withState
        viewModelScope.launch(Dispatchers.IO) {
            val deviceTypeTip = DeviceHelper.loadType2Device(context, device).first()
            setState { copy(deviceTypeTip = deviceTypeTip) }
        }
    }

    internal fun loadAccessMethodCount(device: Device?) = withState { viewState ->
        val count = DeviceHelper.getDeviceAccessMethodConfigsCount(viewState.difConfigs, device!!.configs)
        setState { copy(orgAccessMethodCount = count, accessMethodCount = count) }
    }

    /**
     * Builds a one-entry change list for a setting key and merges it into the pending diffs;
     * switching the door entry method can also queue a matching greeting.
     */
    fun refreshDifConfig(tag: String, key: String, value: String) = withState { viewState ->
        val difConfigs = mutableListOf<DeviceConfig>()
        difConfigs.add(DeviceConfig(key = key, value = value, tag = tag, device_id = viewState.id))
        if (key == "door_entry_method") {
            val originGreetingText = viewState.device?.configs?.find { config -> config.key == "greeting_text" }?.value
            val currentGreetingText = viewState.difConfigs.find { config -> config.key == "greeting_text" }?.value

            // The greeting is queued only when neither the saved greeting nor a pending one is
            // "none", so a greeting set to none stays that way. Example: value "in" with no
            // console entry greeting yields greeting_text "welcome"; any other value with no exit
            // greeting yields "see_you".
            if (originGreetingText != "none" && currentGreetingText != "none") {
                val greetText = if (value == "in") {
                    viewState.consoleSettings?.entryGreet ?: "welcome"
                } else {
                    viewState.consoleSettings?.exitGreet ?: "see_you"
                }
                difConfigs.add(
                    DeviceConfig(
                        "greeting_text",
                        greetText,
                        tag = "device_setting",
                        device_id = viewState.device?.uniqueId ?: ""
                    )
                )
            }
        }
        refreshDifConfigs(difConfigs)
    }

    fun refreshFaceUnlockConfigs(level: Int?) = withState { viewState ->
        if (level == null || level == -1) return@withState
        val gateBle = viewState.device ?: return@withState
        val supportFaceSensitivity = gateBle.supportFaceSensitivity()

        val difConfigs = mutableListOf<DeviceConfig>()
        // On devices with face sensitivity the level moves one step down the anti-spoofing scale,
        // because distance carries part of it. Example: level 1 on such a device gives distance
        // "medium" and anti-spoofing "no"; without sensitivity it gives anti-spoofing "medium"
        // only. Levels above 2 map to "high" either way.
        val faceLevel = when (level) {
            0 -> "no"
            1 -> if (supportFaceSensitivity) "no" else "medium"
            2 -> if (supportFaceSensitivity) "medium" else "high"
            else -> "high"
        }

        val faceLevelConfig = DeviceConfig(
            key = "face_anti_spoofing_level",
            value = faceLevel,
            tag = "device_setting",
            device_id = viewState.id
        )

        // The distance entry is added first, so it comes before the anti-spoofing entry in the
        // change list.
        if (supportFaceSensitivity) {
            val faceSensitivity = when (level) {
                0 -> "far"
                1 -> "medium"
                else -> "near"
            }
            val faceSensitivityConfig = DeviceConfig(
                key = "face_detect_distance_v2",
                value = faceSensitivity,
                tag = "device_setting",
                device_id = viewState.id
            )
            difConfigs.add(faceSensitivityConfig)
        }
        difConfigs.add(faceLevelConfig)
        refreshDifConfigs(difConfigs)
    }

    fun updateFaceUnlockEnable() = withState { viewState ->
        if (viewState.accessSettingRequest is Loading) return@withState
        // Enables face unlock in the access settings first; the device configuration is saved only
        // after that request emits.
        val accessSettingBody = AccessSettingBody(faceEnable = true)
        execute(doOnIO(uniFiRepository.postAccessSetting(accessSettingBody)).flatMap {
            val device = viewState.device
            val useSettingsApi2UpdateConfigs = DeviceHelper.useSettingsApi2UpdateConfigs(device, uniFiScopesValidator)
            val isAccessMethodChange = isAccessMethodChange(viewState.difConfigs)
            // No device config entries are sent here. Observable.just(Unit) as the pre-step still
            // makes requestConfig store any pending local custom configs and then send the
            // extension diffs, and access-method change detection still reads the pending
            // difConfigs.
            requestConfig(
                viewState,
                ArrayList(),
                useSettingsApi2UpdateConfigs,
                Observable.just(Unit),
                difLocalCustomConfigs = viewState.difLocalCustomConfigs.toMutableList(),
                isAccessMethodChange = isAccessMethodChange
            )
        }) {
            copy(accessSettingRequest = it)
        }
    }

    fun refreshDeviceConfigs(args: UahTerminalsParamArg) = withState { _ ->
        args.difConfigs?.let {
            refreshDifConfigs(it)
        }
        args.difExtensionConfigs?.let {
            refreshDifExtensionConfigs(it)
        }
    }


    private fun refreshDifExtensionConfigs(changedConfigs: List<DeviceExtensionsConfig>) = withState { viewState ->
        val difExtensionsConfigs = refreshDifConfigs(
            viewState.difExtensionsConfigs,
            viewState.device?.extensions?.flatMap { ext -> ext.targetConfig ?: emptyList() },
            changedConfigs
        )
        setState {
            copy(
                difExtensionsConfigs = difExtensionsConfigs as List<DeviceExtensionsConfig>,
                update = !this.update
            )
        }
    }

    fun refreshDifConfigs(changedConfigs: List<DeviceConfig>) = withState { viewState ->
        val difConfigs = refreshDifConfigs(
            viewState.difConfigs,
            viewState.device?.configs,
            changedConfigs
        )

        setState {
            copy(
                difConfigs = difConfigs as List<DeviceConfig>,
                update = !this.update,
                accessMethodCount = DeviceHelper.getDeviceAccessMethodConfigsCount(difConfigs, viewState.device?.configs)
            )
        }
    }

    /**
     * Replaces the stored original local custom config that has the same key, or adds it if none
     * exists. The new entry always goes to the end of the list, and only the first entry with that
     * key is removed.
     */
    fun updateOriginLocalCustomConfig(originConfig: LocalCustomConfig) {
        withState { viewState ->
            val updatedConfigs = mutableListOf<LocalCustomConfig>().apply {
                addAll(viewState.originLocalCustomConfigs)
            }

            val originConfigExist = updatedConfigs.find { item -> item.key == originConfig.key }
            if (originConfigExist != null) updatedConfigs.remove(originConfigExist)
            updatedConfigs.add(originConfig)

            setState {
                copy(
                    originLocalCustomConfigs = updatedConfigs,
                    update = !this.update
                )
            }
        }
    }

    /**
     * Drops all pending diffs and restores accessMethodCount to the value captured by
     * loadAccessMethodCount; requestConfig calls this after a successful save.
     */
    fun clearDifConfigs() {
        setState {
            copy(
                difConfigs = emptyList(),
                difExtensionsConfigs = emptyList(),
                difLocalCustomConfigs = emptyList(),
                update = !this.update,
                accessMethodCount = orgAccessMethodCount
            )
        }
    }

    // 判断当前是否在更新后台配置的 access method
    private fun isAccessMethodChange(configs: List<DeviceConfig>): Boolean {
        val keys = configs.map {
            it.key
        }
        // A change counts as an access method change when any pending key is one of these nine;
        // requestConfig then posts PairedDeviceUpdateEvent after saving. An empty list gives
        // false.
        return keys.contains("nfc") || keys.contains("bt_button") || keys.contains("bt_tap") ||
                keys.contains("bt_shake") || keys.contains("wave") || keys.contains("face") ||
                keys.contains("pin_code") || keys.contains("door_entry_method") || keys.contains("qr_code")
    }

    /**
     * Saves the pending diffs. saveExtraConfigBefore, when given, runs first, and its emissions
     * trigger the local custom config save. hubDevice, when given, replaces the state device as
     * the source of extension configs.
     */
    fun requestConfigDevice(saveExtraConfigBefore: Observable<out Any>?, hubDevice: Device? = null) = withState { viewState ->

        if (viewState.refreshConfigsRequest is Loading) return@withState
        val isAccessMethodChange = isAccessMethodChange(viewState.difConfigs)
        val useSettingsApi2UpdateConfigs = DeviceHelper.useSettingsApi2UpdateConfigs(viewState.device, uniFiScopesValidator)
        execute(
            requestConfig(
                viewState,
                mutableListOf<DeviceConfig>().apply {
                    // Copies are passed so requestConfig can clear its local custom config list
                    // without touching the lists held in state.
                    addAll(viewState.difConfigs)
                },
                useSettingsApi2UpdateConfigs,
                saveExtraConfigBefore,
                mutableListOf<LocalCustomConfig>().apply { addAll(viewState.difLocalCustomConfigs) },
                isAccessMethodChange,
                hubDevice
            )
        ) {
            copy(refreshConfigsRequest = it)
        }

    }

    /**
     * 设备的配置参数保存到后台
     */
    private fun requestConfig(
        viewState: DetailsViewState,
        difConfigs: List<DeviceConfig>,
        isUserNewApi: Boolean,
        saveExtraConfigBefore: Observable<out Any>?,
        difLocalCustomConfigs: MutableList<LocalCustomConfig>,
        isAccessMethodChange: Boolean,
        hubDevice: Device? = null
    ): Observable<JsonResult<List<DeviceExtensionsExtras>>> {
        // Both the device config save and the extension config request must emit before the zip
        // emits; only the extension result is passed on, and errorCheck applies to the config
        // save.
        val deviceConfig = Observable.zip(
            accessRepository.configMultiDevice(
                viewState.id,
                difConfigs,
                isUserNewApi
            ).errorCheck(), deviceTerminalsSaveCase.getExtensionConfigOb(
                hubDevice ?: viewState.device, viewState.difExtensionsConfigs
            )
        ) { _, jsonResult2 ->
            jsonResult2
        }.doOnNext { data ->
            val changeConfigKeys = difConfigs.map { it.key }
            // Rebuilds the device's configs by keeping saved entries whose keys were not changed
            // and appending the sent ones. Example: saved nfc and wave with a changed wave give
            // the saved nfc followed by the new wave.
            val originConfig = viewState.device?.configs?.filter { config -> !changeConfigKeys.contains(config.key) } ?: emptyList()
            // The extensions are replaced by the returned data, or by null when the cast fails.
            val currentExtensions = data?.data as? MutableList<DeviceExtensionsExtras>

            // The copy is made from the device in the current state rather than the snapshot, so
            // state updates made in the meantime are kept.
            setState {
                copy(
                    device = device?.copy(
                        configs = originConfig + difConfigs,
                        extensions = currentExtensions
                    )
                )
            }
        }

        // With a pre-step, each of its emissions first stores the local custom configs and then
        // starts the config save; without one, local custom configs are not stored here.
        val request = if (saveExtraConfigBefore != null) {
            saveExtraConfigBefore.doOnNext {
                if (difLocalCustomConfigs.isNotEmpty()) {
                    // Kept per console in the app's preferences, one entry a key.
                    val consoleId = appPreference.getSelectedDeviceConsoleId()
                    difLocalCustomConfigs.forEach { appPreference.encodeStr("local_custom_config_${consoleId}_${it.key}", it.value.toString()) }
                    EventBus.getDefault().post(LocalCustomConfigUpdateEvent(difLocalCustomConfigs))
                }
                // The list is cleared even when empty, so a second emission of the pre-step writes
                // nothing again, and the pending list in state is reset to match.
                difLocalCustomConfigs.clear()
                setState {
                    copy(difLocalCustomConfigs = ArrayList())
                }
            }.flatMap {
                deviceConfig
            }
        } else {
            deviceConfig
        }
        // On completion the pending diffs are cleared, the device is fetched again from the
        // backend, and listeners are told when an access method changed.
        return request.scheduler().doOnComplete {
            clearDifConfigs()
            updateDeviceInfoFromBe(viewState.id)
            if (isAccessMethodChange) {
                EventBus.getDefault().post(PairedDeviceUpdateEvent(accessDeviceChanged = true))
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }

    fun rebootDevice() = withState { viewState ->
        if (viewState.rebootRequest is Loading) return@withState
        execute(accessRepository.putDeviceRestart(viewState.id).scheduler().errorCheck()) {
            copy(rebootRequest = it)
        }
    }

    fun deleteDevice() = withState { viewState ->
        if (viewState.deleteRequest is Loading) return@withState
        // After the backend confirms the delete, the location service, when present, is notified
        // with the device.
        val deleteObservable = accessRepository.deleteDevice(viewState.id).scheduler().doOnComplete {
            viewState.device?.let {
                serverHolder.getLocationService()?.onDeviceDeleteEvent(it)
            }
        }
        execute(deleteObservable.errorCheck()) {
            copy(deleteRequest = it)
        }
    }

    fun confirmDeleteDevice() = withState { viewState ->
        if (viewState.deleteRequest is Loading) return@withState
        // Works like deleteDevice but goes through the confirm endpoint with true. Both share
        // deleteRequest, so a pending delete blocks a confirm, and a pending confirm blocks a
        // delete.
        val confirmDeleteObservable = accessRepository.confirmDeleteDevice(viewState.id, true).doOnComplete {
            viewState.device?.let {
                serverHolder.getLocationService()?.onDeviceDeleteEvent(it)
            }
        }
        execute(confirmDeleteObservable.scheduler().errorCheck()) {
            copy(deleteRequest = it)
        }
    }

    fun upgradeDevice() = withState { viewState ->
        if (viewState.upgradeRequest is Loading) return@withState
        // Needs the device's pending update; with none, nothing is sent. isDeviceUpgrade is set
        // only after the install request completes.
        val firmware = viewState.device?.update ?: return@withState
        val upgradeObservable = accessRepository.installDevice(firmware)
            .scheduler()
            .errorCheck()
            .doOnComplete { setState { copy(isDeviceUpgrade = true) } }
        execute(upgradeObservable) { copy(upgradeRequest = it) }
    }

    fun locateDevice() = withState { viewState ->
        if (viewState.locateRequest is Loading) return@withState
        val locateObservable = accessRepository.locateDevice(viewState.id).scheduler()
        execute(locateObservable.errorCheck()) {
            copy(locateRequest = it)
        }
    }


    fun exportFile(useExistingSF: Boolean) = withState { viewState ->
        if (viewState.supportDownloadSFTask) {
            setState {
                copy(clickDownloadSFTask = true)
            }
            if (useExistingSF) {
                startDownloadSFTask()
            } else {
                exportFileV2()
            }
        } else {
            exportFileV1()
        }
    }

    fun exportFileV2() = withState { viewState ->
        if (viewState.deviceSFTaskInfoRequest is Loading) return@withState
        val device = viewState.device ?: return@withState
        // Creates an export task and starts polling it; distinctUntilChanged drops repeated
        // identical responses.
        execute(
            doOnIO(
                accessRepository
                    .postDeviceCreateSFTask(device)
                    .distinctUntilChanged()
                    .doOnNext { rsp ->
                        var sfTaskInfo = rsp.data
                        // When the backend gives an estimated time, the shown creation progress
                        // starts at 0 with 5 left in the minutes unit, until the first poll
                        // computes real values.
                        if (sfTaskInfo?.estimatedTime != null) {
                            sfTaskInfo = sfTaskInfo.copy(
                                createEstimatedTime = 5,
                                createPercentage = 0
                            )
                        }
                        setState {
                            copy(deviceSFTaskInfo = sfTaskInfo)
                        }
                        // The first poll comes after one second, then every five seconds.
                        startDownloadSFTaskLoop()
                    }
            )
        ) {
            copy(deviceSFTaskInfoRequest = it)
        }
    }


    fun checkDownloadSFTask() = withState { viewState ->
        if (viewState.checkSFTaskInfoRequest is Loading) return@withState
        val device = viewState.device ?: return@withState
        execute(
            doOnIO(
                accessRepository
                    .fetchDeviceCreateSFTask(device)
                    .doOnNext { rsp ->
                        val data = rsp.data
                        // Polling stops once the task is gone or reports a stop status; the
                        // current response is still applied below.
                        if (data == null || data.stopLoopStatus()) {
                            cancelDownloadSFTaskLoop()
                        }
                        val downloadUrl = data?.fetchDownloadUrl()

                        val (minutes, downloadPercentage) = getEstimatedTimeInfo(data)

                        // While the task runs, an unchanged percentage leaves state alone, which
                        // avoids a redundant state update per poll.
                        withState { currentViewState ->
                            if (currentViewState.deviceSFTaskInfo?.runningSF() == true &&
                                currentViewState.deviceSFTaskInfo?.createPercentage == downloadPercentage
                            ) {
                                return@withState
                            }
                            setState {
                                copy(
                                    deviceSFTaskInfo = data?.copy(createPercentage = downloadPercentage, createEstimatedTime = minutes)
                                )
                            }
                        }
                        // A non-empty download url starts the download. startDownloadSFTask stops
                        // the loop and proceeds only if the export click flag is still set.
                        if (downloadUrl?.isNotEmpty() == true) {
                            startDownloadSFTask()
                        }
                    }.doOnError { e ->
                        logger.e("checkDownloadSFTask error ${e.stackTraceToString()}")
                        // Any poll error stops the loop, and nothing here restarts it.
                        cancelDownloadSFTaskLoop()
                    }
            )
        ) {
            copy(checkSFTaskInfoRequest = it)
        }
    }

    /**
     * Returns remaining minutes and a progress percentage only for a running task with an
     * estimated time on API 26 or later; otherwise both are null. Example: estimatedTime 120 with
     * the task started 30 seconds ago leaves 90 seconds, giving 1 minute and ((120 − 90) / 120) ×
     * 100 = 25.
     */
    private fun getEstimatedTimeInfo(deviceSFTaskInfo: DeviceSFTaskInfo?): Pair<Int?, Int?> {
        var minutes: Int? = null
        var downloadPercentage: Int? = null
        val estimatedTime = deviceSFTaskInfo?.estimatedTime
        if (deviceSFTaskInfo?.runningSF() == true &&
            estimatedTime != null &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ) {
            // startedAt is parsed as an ISO date-time with offset, then as a plain instant. If
            // both fail, the current time is used, so the remaining time is the full estimate and
            // progress shows 1.
            val startedAtTimestamp = run {
                val now = System.currentTimeMillis()
                val startedAt = deviceSFTaskInfo.startedAt
                var instant: Instant? = null

                try {
                    instant = OffsetDateTime.parse(startedAt).toInstant()
                } catch (e: Exception) {
                    // fall back to a plain ISO instant
                    try {
                        instant = Instant.parse(startedAt)
                    } catch (e: Exception) {
                    }
                }

                try {
                    instant?.let { it.toEpochMilli() } ?: now
                } catch (e: ParseException) {
                    e.printStackTrace()
                    now
                }
            }
            val now = System.currentTimeMillis()
            // estimatedTime is treated as seconds, hence the × 1000 before it is added to the
            // millisecond start.
            val endTime = startedAtTimestamp + (estimatedTime * 1000)
            // An end time in the past counts as zero remaining, giving 0 minutes and, after the
            // clamp, 98.
            val remainingTime = if (endTime < now) {
                0L
            } else {
                abs(endTime - now)
            }
            val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime).toInt()
            minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime).toInt()

            downloadPercentage = (((estimatedTime
                .toDouble() - seconds) / estimatedTime.toDouble()) * 100).toInt().let {
                // Values below 1 become 1 and values of 100 or more become 98, so a running task
                // never shows 0 or 100.
                when {
                    it < 1 -> 1
                    it >= 100 -> 98
                    else -> it
                }
            }
        }
        return minutes to downloadPercentage
    }

    fun cancelDownloadSFTask2BE() = withState { viewState ->
        cancelDownloadSFTaskLoop()
        val deviceSFTaskInfo = viewState.deviceSFTaskInfo ?: return@withState
        execute(
            doOnIO(accessRepository.cancelDeviceCreateSFTask(deviceSFTaskInfo.taskId ?: "").doOnSuccess {
                setState { copy(deviceSFTaskInfo = null) }
            })
        ) {
            copy()
        }
    }

    fun startDownloadSFTask() = withState { viewState ->
        cancelDownloadSFTaskLoop()

        if (!viewState.clickDownloadSFTask) return@withState
        val deviceSFTaskInfo = viewState.deviceSFTaskInfo ?: return@withState
        val format = SimpleDateFormat("yyyyMMddHHmm", Locale.US)
        // The archive name is UA- followed by the current local time to the minute.
        val zipName = "UA-" + TimeUtils.date2String(Date(), format)
        // The download path is built from the task's download url segment.
        val requestHeader = "/api/v2/feedback/task/${deviceSFTaskInfo.fetchDownloadUrl()}/download"
        var downloadedFile: File? = null
        // Added to clearedDisposables, so clearing the model stops the download.
        clearedDisposables.add(DownLoadUtils
            .getSaveFile(context, requestHeader, "export", zipName, "sf")
            .doOnSubscribe {
                // On subscribe the click flag is reset, so later polls cannot start another
                // download, and progress restarts at 0.
                setState {
                    copy(
                        downloadSFRequest = Loading(""),
                        clickDownloadSFTask = false,
                        deviceSFTaskInfo = deviceSFTaskInfo.copy(downloadPercentage = 0)
                    )
                }
            }
            .toFlowable()
            .flatMap {
                // The save location is kept so that completion can check the file exists.
                downloadedFile = it
                DownLoadUtils.downloadResourceFile(requestHeader, it)
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { consumer ->
                    val total = consumer.first.toInt()
                    val read = consumer.second.toInt()
                    // Progress is read divided by total as a percentage, clamped to 1–100.
                    // Example: 500 of 2000 gives 25. A zero total gives a non-finite double, which
                    // toInt and the clamp turn into 1 for zero read or 100 otherwise.
                    val downloadPercentage = ((read.toDouble() / total.toDouble()) * 100).toInt().let {
                        when {
                            it < 1 -> 1
                            it > 100 -> 100
                            else -> it
                        }
                    }

                    withState { currentViewState ->
                        if (currentViewState.deviceSFTaskInfo?.downloadPercentage == downloadPercentage) {
                            return@withState
                        }
                        setState {
                            copy(
                                deviceSFTaskInfo = deviceSFTaskInfo.copy(downloadPercentage = downloadPercentage)
                            )
                        }
                    }
                },
                { error ->
                    logger.e("download sf task error ${error.stackTraceToString()}")
                    setState { copy(downloadSFRequest = Fail(error)) }
                },
                {
                    // Success carries the file's absolute path; a missing file turns completion
                    // into a failure.
                    val file = downloadedFile
                    if (file != null && file.exists()) {
                        setState { copy(downloadSFRequest = Success(file.absolutePath ?: "")) }
                    } else {
                        logger.e("download sf task error file not exist")
                        setState { copy(downloadSFRequest = Fail(java.lang.RuntimeException("file not exists"))) }
                    }
                }
            ))
    }

    internal fun startDownloadSFTaskLoop(delay: Long = 1L) {
        // Only one loop runs at a time, because any existing one is disposed before the new
        // interval subscription is stored. onError only logs, so an error ends the loop.
        cancelDownloadSFTaskLoop()
        downloadSFTaskDisposable = doOnIO(Observable.interval(delay, 5L, TimeUnit.SECONDS)).subscribeBy(
            onError = {
                logger.e(it.stackTraceToString())
            },
            onNext = {
                logger.i("check sf task download status...")
                checkDownloadSFTask()
            }
        )
    }

    private fun cancelDownloadSFTaskLoop() {
        downloadSFTaskDisposable.dispose()
    }

    fun exportFileV1() = withState { viewState ->
        if (viewState.logDownloadRequest is Loading) return@withState
        val gateBle = viewState.device ?: return@withState
        execute(accessRepository.getFeedbackLink(gateBle).errorCheck().flatMapSingle {
            val format = SimpleDateFormat("yyyyMMddHHmm", Locale.US)
            val zipName = "UA-" + TimeUtils.date2String(Date(), format)
            val path = "/proxy/access" + it.data?.path
            DownLoadUtils.fetchResourceFilePath(context, path, "export", zipName)
        }.timeout(300L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ) { copy(logDownloadRequest = it) }
    }

    fun adoptDeviceClicked(ignoreVersion: Boolean = false) = withState forState@{ viewState ->
        val device =
            viewState.pendingDevices.firstOrNull { it.uniqueId == viewState.id }
        if (viewState.adoptDevicesRequest is Loading || device == null) {
            return@forState
        }
        val devices = viewState.pendingDevices.filter { it.isPending() }.toMutableList()
        // If no entry reports pending, nothing is sent.
        if (devices.isEmpty()) {
            return@forState
        }
        val setupDeviceOb = DeviceSetupHelper.getSetupDeviceOb(
            device,
            devices,
            ignoreVersion
        )
        // Success is shown at once. After 700 ms the adopted devices leave pendingDevices, other
        // screens get DeviceAdoptedEvent, and the device is fetched again until it stops pending.
        // The steps after the delay run on the computation scheduler, which delay uses by default.
        execute(
            setupDeviceOb.doOnSubscribe {
                setState { copy(adoptDevicesRequest = Loading()) }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    setState { copy(adoptDevicesRequest = Success("")) }
                }.delay(700L, TimeUnit.MILLISECONDS).doOnSuccess {
                    setState {
                        copy(pendingDevices = this.pendingDevices - devices.toSet())
                    }
                    EventBus.getDefault().post(DeviceAdoptedEvent())
                    updateDeviceInfoFromBe(viewState.id, true)
                }.doOnError {
                    setState {
                        copy(adoptDevicesRequest = Fail(it))
                    }
                }
        ) {
            // adoptDevicesRequest is set by the steps above, so this reducer leaves state
            // unchanged.
            copy()
        }
    }

    /**
     * 更新设备信息
     */
    private fun updateDeviceInfoFromBe(deviceId: String, isAdopt: Boolean = false) {
        // Errors are ignored, and the response is inspected only when isAdopt is set.
        val observable = doOnIO(accessRepository.updateDeviceInfoFromBe(deviceId))
        observable.subscribe(
            { rsp ->
                if (isAdopt) {
                    // Re-polls once a second while both the device in state and the fresh response
                    // are pending. It stops when either is no longer pending or the response has
                    // no data.
                    withState { state ->
                        val device = state.device
                        if (device?.isPending() != true) return@withState
                        val isPending = rsp.data?.isPending() ?: return@withState
                        // keep polling while the adopted device is still pending
                        if (isPending) {
                            // Each retry is added to clearedDisposables, so clearing the model
                            // ends the chain.
                            clearedDisposables.add(Single.just(Unit)
                                .delay(1L, TimeUnit.SECONDS)
                                .subscribe(
                                    { updateDeviceInfoFromBe(deviceId, isAdopt) },
                                    { }
                                ))
                        }
                    }
                }
            },
            { }
        )
    }

    /////// end region load data ////////


    ///////// event bus //////////

    @Suppress("unused")
    @Subscribe
    fun onDeviceDeleteEvent(event: DeviceDeleteEvent) = withState { viewState ->
        if (viewState.id == event.device.uniqueId) {
            // A delete of this device reported elsewhere is recorded as a successful delete, the
            // same state a delete started here ends in.
            setState { copy(deleteRequest = Success("")) }
        }
    }

    @Subscribe
    fun onLocalSaveConsoleSettingsUpdateEvent(event: LocalSaveConsoleSettingsUpdateEvent) {
        // Reloads console settings from preferences; the event's contents are not read.
        setState { copy(consoleSettings = consoleSettingsPreference.settings) }
    }

    /**
     * The poll loops, the download and the load job are stopped so none writes state after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        cancelDownloadSFTaskLoop()
        clearedDisposables.dispose()
        loadDeviceDetailsJob?.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds instances from the view model factories of the AccessComponent obtained through
     * AccessInjector.
     */
    companion object : DaggerMvRxViewModelFactory<DetailsViewModel, DetailsViewState>(
        DetailsViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    ) {

        // Shared merge used for device, extension and local custom configs; the instance methods
        // cast its result back to the concrete list type.
        fun refreshDifConfigs(
            currentDifConfigs: List<ILocalCustomConfig>?,
            originDifConfigs: List<ILocalCustomConfig>?,
            changedConfigs: List<ILocalCustomConfig>
        ): List<ILocalCustomConfig> = AccessUtils.refreshDifConfigs(currentDifConfigs, originDifConfigs, changedConfigs)

        // True only for an OFFLINE or ONLINE port; a null port or any other status gives false.
        fun hasAdoptedReaderDevice(port: Port?): Boolean =
            port?.let { it.status == PortStatus.OFFLINE || it.status == PortStatus.ONLINE } ?: false

        /**
         * 是否多门禁子设备卡片
         */
        fun isSubDoorUIState(device: Device?, deviceExtensionsExtras: DeviceExtensionsExtras?) =
            DeviceHelper.isMultiDoorHubCategoryType(device) && deviceExtensionsExtras != null
    }

    ///////// end region ////////////
}
