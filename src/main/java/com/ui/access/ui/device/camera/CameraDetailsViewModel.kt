/*
 * Backs a camera detail screen with MvRx state about a paired camera (protectDevice), an optional
 * reader device (asReaderDevice), its paired hub, the caller receive device, 2FA settings and the
 * smart detect zone. The init block reads user flags and console settings, counts access methods,
 * then calls loadProtectDevice, which registers the current device with deviceDetailsCase and
 * starts the other loaders. Edits pile up in difConfigs, curSmartDetectZone, enableNfc and
 * accessDeviceAuth; setIsChanged derives configChanged from them. onConfirmClicked sends the edits
 * and initOriginConfigs clears them. Navigation is emitted as a JumpEvent wrapped in Success
 * inside jumpEventRequest.
 */
package com.ui.access.ui.device.camera

import android.content.Context

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.R
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.toReceivers
import com.ui.access.ui.device.details.domain.DeviceDetailsCase
import com.ui.access.ui.device.details.domain.DeviceTerminalsSaveCase
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.UniFiCore
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.LocalSaveConsoleSettingsUpdateEvent
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.ConsoleSettingsPreference
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.JsonResult
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceConnectInfo
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceFactorAuth
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.data.models.device.PairProtectDeviceInfo
import com.privovio.data.models.device.PairProtectDevicesParam
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.SmartDetectZone
import com.privovio.data.models.device.UpdateProtectParams
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

/**
 * The companion DaggerMvRxViewModelFactory builds instances, so the constructor arguments come
 * from the injected view model factories. The state argument is the initial screen state, which
 * already holds protectDevice and asReaderDevice.
 */
class CameraDetailsViewModel(
    state: CameraDetailsViewState,
    private val context: Context,
    val accessRepository: AccessRepository,
    private val appPreference: AppPreference,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val appController: AppController,
    private val uniFiCore: UniFiCore,
    val deviceDetailsCase: DeviceDetailsCase,
    private val userProfileManager: UserProfileManager,
    private val uniFiRepository: UniFiRepository,
    private val deviceTerminalsSaveCase: DeviceTerminalsSaveCase,
    private val consoleSettingsPreference: ConsoleSettingsPreference
) : MvRxViewModel<CameraDetailsViewState>(state) {

    /**
     * Used only to log the caller receive layout decision in checkShowReceiveLayout.
     */
    private val logger = LoggerManager.get()
        .getLogger("ui", "CameraDetailsViewModel")

    /**
     * Each loader starts its own withState block, so each one reads the state at the time it runs
     * rather than the constructor argument. The exception is loadAccessMethodCount, which is given
     * the initial reader directly.
     */
    init {
        logStateChanges()
        setState {
            copy(
                isNotOrgSiteAdmin = userProfileManager.isNotOrgSiteAdmin(),
                isKuaNotUIDUser = userProfileManager.isKuaNotUIDUser()
            )
        }
        updateConsoleSettings()
        // Passing null, when there is no reader, makes loadAccessMethodCount return without
        // touching the state.
        loadAccessMethodCount(state.asReaderDevice)
        loadProtectDevice()
    }

    /**
     * Does nothing without a protectDevice. Otherwise it first aligns the camera name with the
     * reader alias, then starts every dependent loader in a fixed order. Each loader guards its
     * own inputs, so a missing reader or hub only skips that loader.
     */
    private fun loadProtectDevice() {
        withState { state ->
            var protect = state.protectDevice ?: return@withState

            // 保持摄像头名称与读头别名一致
            val reader = state.asReaderDevice
            if (reader != null) {
                val alias = DeviceHelper.getDeviceAliasName(context, reader)
                // For example, reader alias "Front Door" and camera name "G4 Pro" give a protect
                // copy named "Front Door". The copy is stored in state and also used for
                // setCurrentDevice below.
                if (alias != protect.name()) {
                    protect = protect.copy(
                        name = alias
                    )
                    setState { copy(protectDevice = protect) }
                }
            }

            // The reader takes priority over the camera as the current device for
            // deviceDetailsCase. The camera is used only when the screen has no reader.
            deviceDetailsCase.setCurrentDevice(state.asReaderDevice ?: protect)
            initPrivilege()
            initOriginConfigs()
            loadPairedHub()
            initConnectedDevice()
            loadReaderDevice()
            checkShowReceiveLayout()
            loadDeviceTwoAuth()
        }
    }

    /**
     * Runs only when the camera is paired with a separate reader: both devices must exist and the
     * camera itself must not be a camera reader. The blocking fetch runs on Dispatchers.IO.
     * runCatching turns any failure or null result into an early return, so the stored reader
     * stays as it was.
     */
    private fun loadReaderDevice() {
        withState { state ->
            val reader = state.asReaderDevice ?: return@withState
            val protect = state.protectDevice ?: return@withState
            if (DeviceHelper.isCameraReader(protect)) return@withState
            val readerId = reader.uniqueId
            viewModelScope.launch(Dispatchers.IO) {
                val readerDevice = runCatching { accessRepository.fetchDeviceById(readerId).blockingGet() }
                    .getOrNull() ?: return@launch
                setState { copy(asReaderDevice = readerDevice) }
                // Recounts access methods from the freshly fetched reader configs, which also
                // resets orgAccessMethodCount as the new baseline.
                loadAccessMethodCount(readerDevice)
            }
        }
    }

    /**
     * The same value is stored as both current and original auth, so a fresh load never counts as
     * a pending 2FA edit. It runs again after putTwoFactorAuth succeeds in saveExtraConfigBefore.
     * Fetch errors are swallowed and leave both fields unchanged.
     */
    fun loadDeviceTwoAuth() {
        withState { state ->
            val authDevice = state.asReaderDevice ?: return@withState
            //没有绑定UAH就不查询2FA状态
            if (authDevice.connectedUahId.isEmpty()) return@withState
            viewModelScope.launch(Dispatchers.IO) {
                val auth = runCatching { accessRepository.getTwoFactorAuth(authDevice.uniqueId).blockingFirst().data }
                    .getOrNull() ?: return@launch
                setState { copy(accessDeviceAuth = auth, orgAccessDeviceAuth = auth) }
            }
        }
    }

    /**
     * Flipping update makes the new state differ from the old one even if auth equals the value
     * already stored.
     */
    fun updateDeviceAuth(auth: DeviceFactorAuth) {
        withState {
            setState { copy(accessDeviceAuth = auth, update = !update) }
        }
    }

    /**
     * Decides whether the caller receive section is shown, based on whether protect.id() appears
     * in the caller list. Along the way it remembers the matching caller device the first time one
     * is found.
     */
    fun checkShowReceiveLayout(isRefresh: Boolean = false) {
        withState { state ->
            val protect = state.protectDevice ?: return@withState
            // The map step records asCallReceiveDevice only while it is still null, so later
            // emissions never replace it. Each emission is then reduced to a list of device ids.
            val d = accessRepository.getAllCaller(RxCacheStrategy.CacheAndRemote)
                .map { result ->
                    withState { stateV2 ->
                        if (stateV2.asCallReceiveDevice == null) {
                            result.data?.firstOrNull { device -> device.id() == protect.id() }?.let { device ->
                                setState { copy(asCallReceiveDevice = device) }
                            }
                        }
                    }
                    result.data?.map { device -> device.id() } ?: emptyList()
                }
                .onErrorReturn {
                    // On a request error, the fallback holds the reader id only when DeviceHelper
                    // allows the receive layout for that reader, and is empty otherwise. The later
                    // contains check then succeeds only if that id equals protect.id().
                    val reader = state.asReaderDevice
                    if (reader == null) {
                        emptyList()
                    } else {
                        if (DeviceHelper.showCallerReceiveLayout(reader, uniFiScopesValidator)) listOf(reader.id()) else emptyList()
                    }
                }.distinctUntilChanged()
                .doOnNext {
                    // distinctUntilChanged upstream means this runs only when the id list changes.
                    // An identical list emitted again does not reload callers.
                    val isContain = it.contains(protect.id())
                    logger.i("showCallerReceiveLayout=>$isContain")
                    setState { copy(showCallerReceiveLayout = isContain) }
                    if (isContain) {
                        loadCallers(isRefresh)
                    }
                }
            // The reducer returns an unchanged copy; execute is used only to subscribe the chain
            // and tie it to the view model.
            execute(d.scheduler()) {
                copy()
            }
        }
    }

    /**
     * Requires both the visible receive layout and a resolved asCallReceiveDevice. If either is
     * missing, callers are not fetched, so this silently does nothing when called before
     * checkShowReceiveLayout finds them. isRefresh is passed straight to the repository.
     */
    fun loadCallers(isRefresh: Boolean) {
        withState { state ->
            if (!state.showCallerReceiveLayout) return@withState
            val reader = state.asCallReceiveDevice ?: return@withState
            val callerId = reader.uniqueId
            val d = accessRepository.getDeviceCaller(callerId, isRefresh)
                .errorCheck()
                .doOnNext {
                    // Stores the caller data as a side effect; deviceCallerRequest below only
                    // tracks the request status.
                    setState { copy(accessDeviceCaller = it.data) }
                }
                .scheduler()
            execute(d) {
                copy(deviceCallerRequest = it)
            }
        }
    }

    /**
     * 修改caller的接收方，支持TouchPass搜索时使用新的receivers列表
     */
    fun updateUsersCaller(bundle: CallerSelectBundle) {
        // The payload shape follows the TouchPass search scope. With search support, the bundle
        // becomes a single entry in receiverGroups; without it, it becomes the flat receivers
        // list.
        withState { state ->
            val supportTouchPassSearch = uniFiScopesValidator.isSupportTouchPassSearch()
            val newVal = if (supportTouchPassSearch) {
                DeviceCaller(receiverGroups = listOf(bundle.toReceivers()))
            } else {
                DeviceCaller(receivers = bundle.toReceivers())
            }
            // The receivers-only endpoint needs both directory-direct support on the receive
            // device and TouchPass search. Every other case uses updateCaller, with an empty id
            // when no receive device is known.
            val d = if (state.asCallReceiveDevice?.isSupportDirectoryDirect() == true && supportTouchPassSearch) {
                accessRepository.updateCallerReceivers(state.asCallReceiveDevice.uniqueId, newVal)
            } else {
                accessRepository.updateCaller(state.asCallReceiveDevice?.uniqueId ?: "", newVal)
            }
            val request = BusinessUtilsK.doOnIO(d)
                .doOnComplete {
                    // Reloads callers with refresh set to true after the save completes, so the
                    // list shows the saved receivers.
                    loadCallers(true)
                }
            execute(request) {
                copy(deviceCallerSaveRequest = it)
            }
        }
    }

    /**
     * Computes the count from the pending difConfigs applied over the device's own configs. It
     * stores the result as both current and original count, so any call re-bases
     * orgAccessMethodCount, which clearDifConfigs later restores.
     */
    internal fun loadAccessMethodCount(device: Device?) {
        withState { state ->
            if (device == null) return@withState
            val count = DeviceHelper.getDeviceAccessMethodConfigsCount(state.difConfigs, device.configs)
            setState { copy(accessMethodCount = count, orgAccessMethodCount = count) }
        }
    }

    /**
     * Skipped when the camera reports no paired hub id. The hub fetch runs on IO. Its result feeds
     * deviceDetailsCase, the hub fields in state and then the LPR support flags.
     */
    private fun loadPairedHub() {
        withState { state ->
            val protect = state.protectDevice ?: return@withState
            val hubId = protect.getPairedHubId()
            if (hubId.isEmpty()) return@withState
            val d = BusinessUtilsK.doOnIO(accessRepository.fetchDeviceById(hubId))
                .toObservable()
                .doOnNext { hubDevice ->
                    deviceDetailsCase.setConnectDevice(hubDevice)
                    setState {
                        val hubName = DeviceHelper.getDeviceAliasName(context, hubDevice)
                        copy(
                            deviceExtensionsExtras = deviceExtensionsExtras ?: hubDevice.extensions?.find {
                                it.targetValue == protect.fetchLocationId()
                            },
                            pairedHubDevice = hubDevice,
                            pairedHubDeviceName = hubName
                        )
                    }
                    // updateLPR reads pairedHubDevice through its own withState, after the
                    // setState above has been queued.
                    updateLPR()
                }
            disposeOnClear(execute(d) {
                copy()
            })
        }
    }

    /**
     * The Loading guard stops a second lookup while one is in flight. A known hubMac goes straight
     * to the hub lookup. Without it, an online camera asks which device it is connected to by its
     * own mac. An offline camera gets an empty info with port -1.
     */
    private fun initConnectedDevice() {
        withState {
            if (it.connectToDeviceRequest is Loading) return@withState
            it.protectDevice?.let { protect ->
                val deviceMac = protect.hubMac ?: ""
                // Without a formatted camera mac no lookup is possible, so the whole step is
                // skipped.
                val targetMac = protect.formatMac() ?: return@withState
                val d = if (deviceMac.isEmpty()) {
                    if (protect.isOnline) {
                        accessRepository.getDeviceConnectedDeviceByMac(targetMac)
                            .onErrorReturn { DeviceConnectInfo() }
                            .flatMap { device ->
                                if (device.mac.isNotEmpty() && device.mac == device.name) {
                                    loadConnectedHubDevice(device.mac)
                                } else Observable.just(Pair(device, -1))
                            }
                    } else Observable.just(Pair(DeviceConnectInfo(), -1))
                } else {
                    loadConnectedHubDevice(deviceMac)
                }
                val connectToDevice = BusinessUtilsK.doOnIO(d)
                    .doOnError { e ->
                        Timber.e(e, "Error fetching connected device information")
                    }
                    .doOnNext { pair ->
                        setState { copy(connectToDeviceInfo = pair?.first, portNumber = pair?.second ?: -1) }
                    }.doFinally {
                        // doFinally re-runs initPrivilege whether the lookup succeeded or failed,
                        // so the privilege flags are computed again once connection data is
                        // settled.
                        initPrivilege()
                    }
                disposeOnClear(execute(connectToDevice) { copy(connectToDeviceRequest = it) })
            }
        }
    }

    /**
     * Combines the device fetched by mac with its port number. The port is taken from the port
     * list entry whose mac equals connectHubMac, ignoring case; for example "aa:bb" matches
     * "AA:BB". With no match, or a port request error, the port is -1. An error from the device
     * fetch still reaches the caller.
     */
    private fun loadConnectedHubDevice(connectHubMac: String): Observable<Pair<DeviceConnectInfo, Int>> {
        val connectedDeviceObservable = accessRepository.fetchDeviceByMac(connectHubMac).toObservable()
        val devicePortObservable = accessRepository.featDevicePorts(connectHubMac)
            .flatMap {
                val port = it.firstOrNull { port ->
                    connectHubMac.equals(port.mac, ignoreCase = true)
                }
                Observable.just(port?.port ?: -1)
            }.onErrorReturn { -1 }
        // combineLatest emits only after both sources have emitted, and emits again if either
        // source emits later.
        return Observable.combineLatest(connectedDeviceObservable, devicePortObservable) { device, port ->
            val hubName = DeviceHelper.getDeviceAliasName(context, device)
            // The result holds only the alias name and mac; other DeviceConnectInfo fields keep
            // their defaults.
            val info = DeviceConnectInfo().copy(name = hubName, mac = device.mac)
            Pair(info, port)
        }
    }

    /**
     * Both flags come from DeviceHelper using the current hub and camera. When the hub needs an
     * update for LPR, the tip text becomes the update prompt instead of the plain unlock tip.
     */
    private fun updateLPR() {
        withState { state ->
            val hubDevice = state.pairedHubDevice
            val isSupport = DeviceHelper.isConnectedHubSupportLpr(hubDevice, state.protectDevice)
            val lprText = if (DeviceHelper.isHubSupportLprNeedUpdate(hubDevice)) context.getString(
                R.string.uum_license_plate_unlock_update_tip
            ) else context.getString(R.string.uum_license_plate_unlock_tip)
            setState { copy(isConnectedHubSupportLPR = isSupport, supportLPRTip = lprText) }
        }
    }

    /**
     * Subscribes to accessConfig. The new zone view is supported only when both controller flags
     * are true. The LPR visibility and NFC values come from the state captured when this call
     * started, not from later state. Each call adds another subscription registered with
     * disposeOnClear.
     */
    private fun initPrivilege() {
        withState { state ->
            if (state.protectDevice == null) return@withState
            disposeOnClear(
                appController.accessConfig()
                    .map { c ->
                        (c.controllerAccessInfo?.isAccessSupportSmartZoneSource() == true) && c.controllerAccessInfo?.isProtectSupportSmartZoneSource() == true
                    }
                    .distinctUntilChanged()
                    .doOnNext { supported ->
                        val supportLRP = uniFiScopesValidator.supportLicensePlate &&
                                (state.protectDevice.supportLicensePlate ?: false)
                        // The same edit permission drives hasEditPrivilege, hasEditLprPrivilege
                        // and, together with hub LPR support, showLprView.
                        val canEditAccessDevice = uniFiScopesValidator.canEditAccessDevice()
                        // 没有编辑权限的用户看不到车牌识别
                        val showLprView = canEditAccessDevice && state.isConnectedHubSupportLPR
                        val enableNfc = state.protectDevice.enableNfc ?: false
                        setState {
                            copy(
                                showNewZoneView = supported,
                                curSmartDetectZone = getSmartDetectZone(copy(showNewZoneView = supported), state.protectDevice),
                                enableNfc = enableNfc,
                                showLprView = showLprView,
                                hasEditPrivilege = canEditAccessDevice,
                                hasEditLprPrivilege = canEditAccessDevice
                            )
                        }
                    }.subscribe({}, { e ->
                        Timber.e(e, "error while getting access config")
                    })
            )
        }
    }

    /**
     * Maps the chosen option index of the open selectConfig to a config change. An index past the
     * last option is ignored.
     */
    fun refreshDifConfig(index: Int) {
        withState { state ->
            val select = state.selectConfig ?: return@withState
            if (index > select.configValues.lastIndex) return@withState
            val configs = mutableListOf<DeviceConfig>()
            configs.add(DeviceConfig(select.configKey, select.configValues[index]))
            // configs is a shared mutable list. Both calls queue withState blocks in order, so any
            // greeting entry is appended before refreshDifConfigs reads the list.
            updateGreetings(select.configKey, select.configValues[index], configs)
            refreshDifConfigs(configs)
        }
    }

    /**
     * Plain key and value change, with no tag or device id attached to the DeviceConfig.
     */
    fun refreshDifConfig(key: String, value: String) {
        withState {
            val configs = mutableListOf<DeviceConfig>()
            configs.add(DeviceConfig(key, value))
            refreshDifConfigs(configs)
        }
    }

    /**
     * For Greetings
     */
    fun refreshDifConfig(tag: String, key: String, value: String) {
        // Tags the change and binds it to state.id, then lets updateGreetings add a matching
        // greeting_text change if one applies.
        withState { state ->
            val configs = mutableListOf<DeviceConfig>()
            configs.add(DeviceConfig(key, value, tag, state.id))
            updateGreetings(key, value, configs)
            refreshDifConfigs(configs)
        }
    }

    /**
     * Acts only on door_entry_method changes for readers that show direction-based greeting text.
     * A greeting_text of "none" on the reader or in pending edits blocks the automatic greeting. A
     * missing key counts as not "none", so the greeting is added.
     */
    private fun updateGreetings(key: String, value: String, changedConfigs: MutableList<DeviceConfig>) {
        withState { state ->
            if (key == "door_entry_method"
                && DeviceHelper.hasDirectionWithGreetingText(state.asReaderDevice)
            ) {
                val device = state.asReaderDevice?.configs?.find { config ->
                    config.key == "greeting_text"
                }?.value
                val difDevice = state.difConfigs.find { config ->
                    config.key == "greeting_text"
                }?.value
                if (device != "none" && difDevice != "none") {
                    // For example, value "in" with no entryGreet in the console settings adds
                    // greeting_text "welcome". Any other value uses exitGreet or "see_you".
                    val greetings = if (value == "in") {
                        state.consoleSettings?.entryGreet ?: "welcome"
                    } else {
                        state.consoleSettings?.exitGreet ?: "see_you"
                    }
                    changedConfigs.add(DeviceConfig("greeting_text", greetings, "device_setting", state.asReaderDevice?.uniqueId ?: ""))
                }
            }
        }
    }

    /**
     * Enables face unlock at the account level first, then re-posts the reader config with an
     * empty change list. That keeps every existing reader config and refreshes the reader
     * extensions. The Loading guard blocks repeated taps while the request runs.
     */
    fun updateFaceUnlockEnable() {
        withState { state ->
            if (state.accessSettingRequest is Loading) return@withState
            val device = state.asReaderDevice ?: return@withState
            val setUnlockRequest = BusinessUtilsK.doOnIO(uniFiRepository.postAccessSetting(AccessSettingBody(faceEnable = true)))
            val postApi = setUnlockRequest.flatMap {
                val useSettingApi2Update =
                    DeviceHelper.useSettingsApi2UpdateConfigs(device, uniFiScopesValidator)
                requestConfig(state, mutableListOf(), null, useSettingApi2Update)
            }
            execute(postApi) { copy(accessSettingRequest = it) }
        }
    }

    /**
     * Splits config keys between the reader endpoint and the camera endpoint. door_entry_method
     * and capture_enable belong to the reader only when the camera itself is a camera reader;
     * otherwise they go to the camera.
     */
    private fun isReaderConfigChange(state: CameraDetailsViewState, deviceConfig: DeviceConfig): Boolean {
        val readerKeys = setOf(
            "nfc",
            "bt",
            "bt_button",
            "bt_tap",
            "bt_shake",
            "camera_mobile_unlock",
            "wave",
            "face",
            "pin_code",
            "pin_code_disable",
            "pin_code_shuffle",
            "qr_code",
            "show_entry_greet",
            "greeting_text",
            "greeting_broadcast_name",
            "face_anti_spoofing_level", "face_detect_distance_v2", "apple_pass"
        )
        val key = deviceConfig.key

        if (DeviceHelper.isCameraReader(state.protectDevice)) {
            if (key == "door_entry_method" || key == "capture_enable") {
                return true
            }
        }
        return key in readerKeys
    }

    /**
     * Saves reader configs and the extension config together, then writes the merged result back
     * to asReaderDevice. When saveExtraConfigBefore is given, the reader save starts only after it
     * emits. On completion, pending edits are cleared and a device info refresh from the backend
     * is started.
     */
    private fun requestConfig(
        state: CameraDetailsViewState, difConfigs: MutableList<DeviceConfig>,
        saveExtraConfigBefore: Observable<out Any?>?, isUserNewApi: Boolean
    ): Observable<JsonResult<List<DeviceExtensionsExtras>>> {
        val postConfigs = accessRepository.configMultiDevice(
            state.asReaderDevice?.uniqueId ?: "", difConfigs, isUserNewApi
        ).errorCheck()
        val obDeviceTerminal = deviceTerminalsSaveCase.getExtensionConfigOb(
            state.asReaderDevice,
            emptyList()
        )
        // zipWith pairs emissions one-to-one and keeps only the extension result, so the chain
        // emits only after both requests respond.
        val postRequest = postConfigs.zipWith(obDeviceTerminal, { _, t2 -> t2 })
            .doOnNext {
                // 合并未修改的原有配置和本次修改的配置
                val changeKeys = difConfigs.map { config -> config.key }
                // Merge example: reader configs [nfc=on, bt=off] with difConfigs [bt=on] give
                // [nfc=on, bt=on]. Unchanged keys keep their old values and changed keys take the
                // new ones.
                val otherCurrentConfig = state.asReaderDevice?.configs?.filter { config ->
                    config.key !in changeKeys
                } ?: listOf()
                // extensions is replaced with the response data, even when that data is null.
                val newAsDevice = state.asReaderDevice?.copy(
                    configs = otherCurrentConfig.plus(difConfigs),
                    extensions = it?.data
                )
                setState { copy(asReaderDevice = newAsDevice) }
                loadAccessMethodCount(newAsDevice)
            }
        val request = if (saveExtraConfigBefore != null) {
            // If the pre-save step never emits, for example because it fails, the reader config
            // save is never sent.
            saveExtraConfigBefore.flatMap { postRequest }
        } else postRequest
        return request
            .scheduler()
            .doOnComplete {
                clearDifConfigs()
                // Uses the reader id from the state captured when requestConfig was called; an
                // empty id is sent when there is no reader.
                updateDeviceInfoFromBe(state.asReaderDevice?.uniqueId ?: "")
            }
    }

    /**
     * Fire-and-forget refresh whose errors are ignored. With isAdopt true, it polls once per
     * second while both the stored reader and the fetched data report pending. When the fetched
     * data is no longer pending, it recounts access methods from the stored reader.
     */
    private fun updateDeviceInfoFromBe(deviceId: String, isAdopt: Boolean = false) {
        BusinessUtilsK.doOnIO(accessRepository.updateDeviceInfoFromBe(deviceId))
            .subscribe({ result ->
                if (!isAdopt) return@subscribe
                withState {
                    val state = it.asReaderDevice ?: return@withState
                    if (!state.isPending()) return@withState
                    val data = result.data ?: return@withState
                    if (data.isPending()) {//循环请求，直至状态不是pending
                        disposeOnClear(Single.just(Unit).delay(1, TimeUnit.SECONDS)
                            .subscribe({
                                updateDeviceInfoFromBe(deviceId, isAdopt)
                            }, {
                            }))
                    } else {
                        loadAccessMethodCount(state)
                    }
                }

            }, {
            })
    }

    /**
     * Drops all pending config edits and restores the access method count to its baseline.
     * Flipping update forces a distinct state.
     */
    fun clearDifConfigs() {
        setState { copy(difConfigs = listOf(), accessMethodCount = orgAccessMethodCount, update = !update) }
    }

    /**
     * Returns a 2FA save step only for readers that support 2FA and have an auth value set; in
     * every other case it returns null. A successful put reloads the 2FA state, which resets
     * orgAccessDeviceAuth to the saved value.
     */
    private fun saveExtraConfigBefore(
        state: CameraDetailsViewState
    ): Observable<out Any?>? {
        state.asReaderDevice?.let { reader ->
            if (reader.isSupport2Fa()) {
                val auth = state.accessDeviceAuth ?: return null
                return accessRepository.putTwoFactorAuth(state.asReaderDevice.uniqueId, auth)
                    .doOnNext {
                        loadDeviceTwoAuth()
                    }
            }
        }
        return null
    }

    /**
     * A null or empty name is ignored. Otherwise the renamed camera replaces protectDevice and is
     * passed to deviceDetailsCase as the current device.
     */
    fun refreshName(name: String?) {
        withState {
            if (name.isNullOrEmpty()) return@withState
            val deviceInfo = it.protectDevice?.copy(name = name) ?: return@withState
            setState { copy(protectDevice = deviceInfo) }
            viewModelScope.launch { deviceDetailsCase.setCurrentDevice(deviceInfo) }
        }
    }

    /**
     * Maps the level to an anti-spoofing value: 0 low, 1 medium, 2 high, and any other number (for
     * example 3 or -2) critical. null and -1 mean no choice and are ignored, as is a missing
     * reader.
     */
    fun refreshFaceUnlockConfigs(level: Int?) {
        withState { state ->
            if (level == null || level == -1) return@withState
            if (state.asReaderDevice == null) return@withState

            val configs = mutableListOf<DeviceConfig>()
            val value = when (level) {
                0 -> "low"
                1 -> "medium"
                2 -> "high"
                else -> "critical"
            }
            configs.add(DeviceConfig("face_anti_spoofing_level", value, "device_setting", state.id))
            refreshDifConfigs(configs)
        }

    }

    /**
     * Rebuilds difConfigs from scratch. Non-reader keys are merged against the camera configs.
     * Reader keys are merged against the reader configs only when the camera is a camera reader;
     * otherwise they are dropped. Every item must be a DeviceConfig, or the casts throw.
     */
    fun refreshDifConfigs(changedConfigs: List<ILocalCustomConfig>) {
        withState { state ->
            var count = 0
            val protect = DeviceHelper.isCameraReader(state.protectDevice)
            val newChanged = mutableListOf<DeviceConfig>()
            val controllerConfigs = changedConfigs.filterNot { isReaderConfigChange(state, it as DeviceConfig) }
            if (controllerConfigs.isNotEmpty()) {
                newChanged.addAll(
                    AccessUtils.refreshDifConfigs(
                        state.difConfigs,
                        state.protectDevice?.configs,
                        controllerConfigs
                    ).filterIsInstance<DeviceConfig>()
                )
            }

            if (protect) {
                val readerConfigs =
                    changedConfigs.filter { isReaderConfigChange(state, it as DeviceConfig) }
                if (readerConfigs.isNotEmpty()) {
                    newChanged.addAll(
                        AccessUtils.refreshDifConfigs(
                            state.difConfigs,
                            state.asReaderDevice?.configs,
                            readerConfigs
                        ).filterIsInstance<DeviceConfig>()
                    )
                }
                // The count is computed only in the camera reader branch. Otherwise
                // accessMethodCount is set to 0 here.
                count = DeviceHelper.getDeviceAccessMethodConfigsCount(newChanged, state.asReaderDevice?.configs)
            }
            setState {
                copy(
                    accessMethodCount = count,
                    difConfigs = newChanged
                )
            }
            // Recomputes configChanged from the difConfigs just queued.
            setIsChanged()
        }
    }

    /**
     * With LPR shown, the zone counts as changed when the edited zone is null or differs from the
     * device zone. Without LPR, only the NFC toggle is compared. Either way, any pending config
     * makes it changed. For example, showLprView false with enableNfc true against a device value
     * of false gives true. accessDeviceAuth is not considered here.
     */
    private fun setIsChanged() {
        withState { state ->
            val protect = state.protectDevice ?: return@withState
            val changed = (if (state.showLprView) {
                val originDetectZone = getSmartDetectZone(state, protect)
                val curDetectZone = state.curSmartDetectZone
                curDetectZone == null || curDetectZone != originDetectZone
            } else {
                state.enableNfc != protect.enableNfc
            }) || state.difConfigs.isNotEmpty()
            setState { copy(configChanged = changed) }
        }
    }

    /**
     * Sets the flag unconditionally; a later setIsChanged call can set it back to false because it
     * ignores 2FA.
     */
    fun twoFaConfigChanged() {
        withState {
            setState { copy(configChanged = true) }
        }
    }

    /**
     * Resets the edit baseline: auth and count return to their original values, the zone is
     * recomputed from the device, pending configs are dropped and configChanged becomes false.
     */
    fun initOriginConfigs() {
        withState {
            val protect = it.protectDevice ?: return@withState
            val customZone = getSmartDetectZone(it, protect)
            setState {
                copy(
                    accessDeviceAuth = orgAccessDeviceAuth,
                    accessMethodCount = orgAccessMethodCount,
                    curSmartDetectZone = customZone,
                    difConfigs = listOf(),
                    configChanged = false
                )
            }
        }
    }

    /**
     * The lambda receives the host passed by the factory and casts its injector component to
     * AccessComponent to reach the view model factories.
     */
    companion object : DaggerMvRxViewModelFactory<CameraDetailsViewModel, CameraDetailsViewState>(
        CameraDetailsViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )

    fun refresh() {
        refreshProtectDevice()
    }

    /**
     * Skipped without a camera or while a refresh is running. The mac fetch is forced to refresh.
     * On data, the camera is replaced and camUrlSignatureKey gets a new timestamp string. The
     * mapped value is the new data, or the old camera when the response has none.
     */
    private fun refreshProtectDevice() {
        withState {
            if (it.protectDevice == null) return@withState
            if (it.refreshRequest is Loading) return@withState
            val d = accessRepository.fetchProtectDeviceByMac(it.protectDevice.mac ?: "", true)
                .errorCheck()
                .map { deviceInfo ->
                    deviceInfo.data?.let { data ->
                        setState { copy(protectDevice = data, camUrlSignatureKey = System.currentTimeMillis().toString()) }
                    }
                    // initPrivilege is called on every successful response, even when data is
                    // null.
                    initPrivilege()
                    deviceInfo.data ?: it.protectDevice
                }
            execute(d) {
                copy(refreshRequest = it)
            }
        }
    }

    /**
     * Sends a single pair entry for the camera mac to the camera's location. The coroutine result
     * is turned into an RxJava 2 observable on the view model scope. On success,
     * PairedDeviceUpdateEvent is posted so other screens reload paired devices. The Loading guard
     * prevents duplicate requests.
     */
    fun unpairDevice() {
        withState {
            if (it.unpairRequest is Loading) return@withState
            val device = it.protectDevice ?: return@withState
            val pair = mutableListOf<PairProtectDeviceInfo>()
            pair.add(
                PairProtectDeviceInfo.fetchPairInfo(
                    device.mac, "", true, ""
                )
            )

            val req = accessRepository.postPairProtectDevices(
                device.fetchLocationId() ?: "", PairProtectDevicesParam(pair)
            )
                .errorCheck()
                .asObservable(viewModelScope.coroutineContext)
                .toV2Observable()
                .doOnNext {
                    EventBus.getDefault().post(PairedDeviceUpdateEvent(protectDeviceChanged = true))
                }
            execute(req) { copy(unpairRequest = it) }
        }
    }

    /**
     * Sends every pending edit at once. Zones, non-reader configs and the reader save are combined
     * into one confirm request, and on success the returned camera becomes the new baseline.
     * curDetectZone is the zone stored on the device; oldDetectZone is the edited zone held in
     * state.
     */
    fun onConfirmClicked() {
        withState { state ->
            if (state.confirmRequest is Loading) return@withState
            if (state.protectDevice == null) return@withState

            val newSmartDetectZones = mutableListOf<SmartDetectZone>()
            val curDetectZone = getSmartDetectZone(state, state.protectDevice)
            val oldDetectZone = state.curSmartDetectZone
            // New zone view: when the edited zone is null or differs from the stored one, exactly
            // one zone is sent. That is the edited zone, or the stored zone if there is no edit,
            // with its source replaced by the literal used here.
            if (state.showNewZoneView && (oldDetectZone == null || oldDetectZone != curDetectZone)) {
                if (oldDetectZone != null) {
                    newSmartDetectZones.add(oldDetectZone.copy(source = "unifi-access"))
                } else {
                    curDetectZone?.run {
                        newSmartDetectZones.add(this.copy(source = "unifi-access"))
                    }
                }
            } else if (curDetectZone == null || curDetectZone != oldDetectZone) {
                oldDetectZone?.also {
                    newSmartDetectZones.add(it)
                }
                curDetectZone?.let { zone ->
                    newSmartDetectZones.add(
                        SmartDetectZone(
                            id = zone.id,
                            name = zone.name,
                            color = zone.color,
                            points = zone.points,
                            sensitivity = zone.sensitivity,
                            objectTypes = zone.objectTypes,
                            isTriggerLightEnabled = zone.isTriggerLightEnabled,
                            triggerAccessTypes = zone.triggerAccessTypes?.filter { (it != "licensePlate") },
                            source = zone.source
                        )
                    )
                }
            }

            // Non-reader configs go to the camera request and become null when empty; reader
            // configs go through requestConfig.
            val configChanges = state.difConfigs.filterNot { isReaderConfigChange(state, it) }.takeIf { it.isNotEmpty() }
            val readerConfigs = state.difConfigs.filter { isReaderConfigChange(state, it) }

            // Only one zone slot is filled. With the new view, the list goes to the third
            // argument; without it, to the second. An empty list becomes null in both slots.
            val updateParams = UpdateProtectParams(
                configChanges,
                if (state.showNewZoneView || newSmartDetectZones.isEmpty()) null else newSmartDetectZones,
                if (state.showNewZoneView) newSmartDetectZones.takeIf { it.isNotEmpty() } else null
            )
            val d = accessRepository.configProtectDevice(
                state.protectDevice.uniqueId ?: "", updateParams
            )
            // combineLatest subscribes to both requests together and emits the camera response
            // once both have emitted. A reader save error therefore also fails the confirm.
            val postRequest = if (readerConfigs.isNotEmpty() || state.accessDeviceAuth != state.orgAccessDeviceAuth) {
                // 读头配置或2FA有修改时一并保存
                val saveBefore = saveExtraConfigBefore(state)
                val exists = mutableListOf<DeviceConfig>()
                exists.addAll(readerConfigs)
                val readerRequest = requestConfig(state, exists, saveBefore, true)
                Observable.combineLatest(
                    readerRequest, d, { _, t2 -> t2 }
                )
            } else d
            val confirm = postRequest
                .errorCheck()
                .map { deviceInfo ->
                    deviceInfo.data?.let {
                        setState { copy(protectDevice = it) }
                    }
                    // initOriginConfigs runs in its own withState and so reads the camera stored
                    // just above.
                    initOriginConfigs()
                    EventBus.getDefault().post(PairedDeviceUpdateEvent(protectDeviceChanged = true))
                    // When the response has no data, a plain Any stands in for the emitted value.
                    deviceInfo.data ?: Any()
                }
            execute(confirm) {
                copy(confirmRequest = it)
            }
        }
    }

    /**
     * A null device is ignored. The args use device.id(), unlike the hub and clicked-device paths,
     * which use uniqueId.
     */
    fun jumpExternalDeviceClicked(
        device: AccessDevice?,
        deviceExtensionsExtras: DeviceExtensionsExtras? = null,
        isJumpSettingsTab: Boolean = false
    ) {
        withState {
            if (device == null) return@withState
            val args = DeviceDetailsArgs(device.id(), isJumpSettingsTab, deviceExtensionsExtras)
            jumpEventChange(JumpEvent.ExternalAccessDevice(args))
        }
    }

    // The camera detail's back and connected-hub rows: the hosts observe backPressedRequest and ConnectedHub.
    fun backPressed() = setState { copy(backPressedRequest = Success(Unit)) }

    /**
     * Ignored until loadPairedHub has stored a hub. The current extensions extras are passed along
     * with the hub uniqueId.
     */
    fun jumpConnectHubDevice() = withState {
        val hub = it.pairedHubDevice ?: return@withState
        jumpEventChange(JumpEvent.ConnectedHub(DeviceDetailsArgs(hub.uniqueId, deviceExtensionsExtras = it.deviceExtensionsExtras)))
    }

    /**
     * Every navigation request passes through here. The state keeps only the latest event, wrapped
     * in Success.
     */
    fun jumpEventChange(jumpEvent: JumpEvent) {
        setState { copy(jumpEventRequest = Success(jumpEvent)) }
    }

    /**
     * Builds the detail args on an IO thread and delivers them on the main thread through
     * uaDeviceClickedRequest. The extension chosen is the one whose targetValue equals the camera
     * location id, which is "" when the camera has none; it is null if nothing matches.
     */
    fun onDeviceClicked(device: Device) {
        withState { state ->
            if (state.uaDeviceClickedRequest is Loading) return@withState
            if (state.protectDevice == null) return@withState
            val request = Single.create<DeviceDetailsArgs> { emitter ->
                val locationId = state.protectDevice.fetchLocationId() ?: ""
                val selectedLocationExtension = device.extensions?.find {
                    it.targetValue == locationId
                }
                emitter.onSuccess(
                    DeviceDetailsArgs(
                        device.uniqueId, deviceExtensionsExtras = selectedLocationExtension
                    )
                )
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            execute(request) {
                copy(uaDeviceClickedRequest = it)
            }
        }
    }

    /**
     * Needs both a camera and a selected console. A missing sso id becomes an empty user id, and
     * the mac can be null.
     */
    fun jump2Protect() {
        withState {
            if (it.protectDevice == null) return@withState
            val consoleId = appPreference.selectedDeviceConsole?.id ?: return@withState
            val userId = uniFiCore.ucoreStorage.ssoId ?: ""
            val deviceId = it.protectDevice.mac
            jumpEventChange(JumpEvent.ProtectApp(consoleId = consoleId, userId = userId, deviceMac = deviceId))
        }
    }

    fun jumpInternalDevice(device: Device) {
        withState {
            jumpEventChange(JumpEvent.InternalAccessDevice(device = device))
        }
    }

    /**
     * Unlike jump2Protect, this needs no camera; only the selected console is required. deviceMac
     * is passed through as given.
     */
    fun jump2Network(deviceMac: String?) {
        val consoleId = appPreference.selectedDeviceConsole?.id ?: return
        val userId = uniFiCore.ucoreStorage.ssoId ?: ""
        jumpEventChange(JumpEvent.NetworkApp(consoleId = consoleId, userId = userId, deviceMac = deviceMac))
    }


    fun jump2Rename(aliasName: String) {
        jumpEventChange(JumpEvent.Rename(name = aliasName))
    }

    /**
     * Stores the edited zone, then recomputes configChanged from it.
     */
    fun refreshSmartZone(smartDetectZone: SmartDetectZone?) {
        setState { copy(curSmartDetectZone = smartDetectZone) }
        setIsChanged()
    }

    /**
     * Replaces the camera and rebuilds the edited zone from the new device, keeping a license
     * plate choice the user has made. Both old and new zones are resolved with the current
     * showNewZoneView. If the new device yields no zone, the camera is still replaced but the
     * edited zone is left unchanged.
     */
    fun refreshProtectDevice(deviceInfo: ProtectDeviceInfo) {
        withState { state ->
            state.protectDevice ?: return@withState
            val oldZone = getSmartDetectZone(state, state.protectDevice)
            setState { copy(protectDevice = deviceInfo) }
            val newZone = getSmartDetectZone(state, deviceInfo) ?: return@withState
            val isOldPlate = oldZone?.triggerAccessTypes?.any { t -> t == "licensePlate" } == true
            val isNewPlate = newZone.triggerAccessTypes?.any { t -> t == "licensePlate" } == true
            val isCurrentPlate = state.curSmartDetectZone?.triggerAccessTypes?.any { t -> t == "licensePlate" } == true
            // 当前的车牌选择没有被修改过时，采用新设备信息中的选择
            val itemType = if (isCurrentPlate == isOldPlate) {
                if (isNewPlate) {
                    if (newZone.triggerAccessTypes?.contains("licensePlate") == true) {
                        newZone.triggerAccessTypes
                    } else {
                        val trigger = mutableListOf<String>()
                        newZone.triggerAccessTypes?.run { trigger.addAll(this) }
                        trigger.add("licensePlate")
                        trigger
                    }
                } else {
                    newZone.triggerAccessTypes?.filter { t -> t != "licensePlate" }
                }
            } else {
                state.curSmartDetectZone?.triggerAccessTypes
            }
            setState {
                copy(
                    curSmartDetectZone = newZone.copy(
                        triggerAccessTypes = itemType
                    )
                )
            }
        }
    }

    /**
     * Finds the device's own zone with the chosen id; an id not on the device is ignored.
     * licensePlate is added to its triggers if missing, for example [person] becomes [person,
     * licensePlate]. The zone is then stored as the edit.
     */
    fun selectSmartZone(selectedSmartDetectZone: SmartDetectZone) {
        withState { state ->
            val zone = state.protectDevice?.smartDetectZones?.firstOrNull { it.id == selectedSmartDetectZone.id } ?: return@withState
            val isCurrentPlate = zone.triggerAccessTypes?.any { t -> t == "licensePlate" } == true

            val currentItems = if (isCurrentPlate) {
                zone.triggerAccessTypes
            } else {
                val trigger = mutableListOf<String>()
                zone.triggerAccessTypes?.run { trigger.addAll(this) }
                trigger.add("licensePlate")
                trigger
            }
            refreshSmartZone(zone.copy(
                triggerAccessTypes = currentItems
            ))
        }

    }

    /**
     * The new zone view reads the access detect zone; the legacy view reads the smart detect zone,
     * creating a default only when withDefault is true.
     */
    private fun getSmartDetectZone(state: CameraDetailsViewState, protectDevice: ProtectDeviceInfo, withDefault: Boolean = false): SmartDetectZone? {
        return if (state.showNewZoneView) protectDevice.getAccessDetectZone(true) else protectDevice.getSmartDetectZone(withDefault)
    }

    /*********************************************车牌单独弄下***************************************************************************************************/
    fun plateUnlockChanged(check: Boolean) {
        // Starts from the edited zone, or from the device zone created with a default. Checking
        // adds licensePlate once. Unchecking removes every licensePlate entry. With no zone at
        // all, nothing changes.
        withState { state ->
            val protect = state.protectDevice ?: return@withState
            val curDetectZone = state.curSmartDetectZone ?: getSmartDetectZone(state, protect, true)
            val currentItems = if (check) {
                if (curDetectZone?.triggerAccessTypes?.contains("licensePlate") == true) {
                    curDetectZone.triggerAccessTypes
                } else {
                    val trigger = mutableListOf<String>()
                    curDetectZone?.triggerAccessTypes?.run { trigger.addAll(this) }
                    trigger.add("licensePlate")
                    trigger
                }
            } else {
                curDetectZone?.triggerAccessTypes?.filter { t -> t != "licensePlate" }
            }
            curDetectZone?.copy(
                triggerAccessTypes = currentItems
            )?.run {
                refreshSmartZone(this)
            }
        }
    }
    /*********************************************车牌单独弄下**END**********************************************************************************************/

    fun nfcChanged(check: Boolean) {
        // configChanged follows this toggle only while showLprView is false, as setIsChanged
        // compares NFC only in that case.
        setState { copy(enableNfc = check) }
        setIsChanged()
    }

    /**
     * The stored selectConfig is what refreshDifConfig(index) later reads to turn the chosen index
     * into a config value, so it must be set before the page returns a choice.
     */
    fun selectConfigChange(selectConfig: SelectConfig) {
        setState { copy(selectConfig = selectConfig) }
        jumpEventChange(JumpEvent.SelectConfigPage(args = selectConfig.args))
    }


    /****************事件 Start****************************/
    sealed interface JumpEvent {
        data object DetectionZone : JumpEvent

        data class SelectConfigPage(val args: SelectCheckArg) : JumpEvent

        /**
         * consoleId and userId come from the selected console and the sso id; userId can be empty
         * and deviceMac null.
         */
        data class ProtectApp(val consoleId: String, val userId: String, val deviceMac: String?) : JumpEvent

        data class NetworkApp(val consoleId: String, val userId: String, val deviceMac: String?) : JumpEvent

        data class Rename(val name: String) : JumpEvent

        data class ConnectedHub(val args: DeviceDetailsArgs) : JumpEvent

        data class ExternalAccessDevice(val args: DeviceDetailsArgs) : JumpEvent

        data class InternalAccessDevice(val device: Device) : JumpEvent
    }
    /****************事件 End****************************/

    @Subscribe
    fun onLocalSaveConsoleSettingsUpdateEvent(event: LocalSaveConsoleSettingsUpdateEvent) {
        // Re-reads the saved console settings when an update event arrives, keeping greetings and
        // visible access methods current.
        updateConsoleSettings()

    }

    /**
     * Settings can be null, in which case consoleSettings and visibleAccessMethods are both set to
     * null. The visible methods depend on the adopted and keep-alive scope flags.
     */
    private fun updateConsoleSettings() {
        val settings = consoleSettingsPreference.settings
        val visibleAccessMethods = settings?.getVisibleAccessMethods(uniFiScopesValidator.adoptedByUcs, uniFiScopesValidator.isUaKeepAliveVersion)
        setState {
            copy(
                consoleSettings = settings,
                visibleAccessMethods = visibleAccessMethods,
            )
        }
    }
}
