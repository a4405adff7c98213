/*
 * Holds the state of a device details screen in an MvRx view model, filling DaDetailsViewState
 * from repository calls, a local device database flow and EventBus messages. Construction
 * registers on the default EventBus, records the admin flag and starts a console settings fetch.
 * The host then calls initData once a device is known: connect-not-hub devices only get the caller
 * receive check, while other devices also go through initPrivateData, which loads door guards,
 * attendant rights, the connected hub, two-factor settings, recording info and display info. Each
 * async request runs through execute, so its status lands in a *Request field, and several loaders
 * return early while that field is Loading. Two-factor edits live in accessDeviceAuth beside an
 * orgAccessDeviceAuth baseline until saveExtraConfigBefore sends them or cleanDeviceAuth restores
 * the baseline.
 */
package com.ui.access.ui.device.details.da

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.toReceivers
import com.ui.access.ui.device.details.domain.DeviceDetailsCase
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.LocalSaveConsoleSettingsUpdateEvent
import com.privovio.basebusiness.events.UpdateDoorGuardEvent
import com.privovio.basebusiness.events.UpdateRemoteViewFrameEvent
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.ConsoleSettingsPreference
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceFactorAuth
import com.privovio.data.models.device.DeviceWiringstateBean
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Built by the companion factory, which takes its view model factories from the AccessComponent;
 * context is used only to resolve the connected device's alias name.
 */
class DaDetailsViewModel(
    state: DaDetailsViewState,
    val context: Context,
    private val uniFiRepository: UniFiRepository,
    private val userProfileManager: UserProfileManager,
    private val uniFiScopesValidator: UniFiScopesValidator,
    val accessRepository: AccessRepository,
    private val appPreference: AppPreference,
    val deviceDetailsCase: DeviceDetailsCase,
    private val consoleSettingsPreference: ConsoleSettingsPreference,
) : MvRxViewModel<DaDetailsViewState>(state) {

    /**
     * Tagged "ui" with the class simple name; here it only logs the caller receive layout
     * decision.
     */
    private val logger = LoggerManager.get().getLogger("ui", DaDetailsViewModel::class.java.simpleName)
    /**
     * Set only at the end of initData's non-connect-not-hub path, so connect-not-hub devices never
     * set it and re-run the caller check on every initData call.
     */
    private var firstDataInit = false

    init {
        logStateChanges()
        // Registration lets the @Subscribe methods below receive events; onCleared unregisters it.
        EventBus.getDefault().register(this)
        // isNotOrgSiteAdmin is set here once and again on every console settings emission.
        setState {
            copy(isNotOrgSiteAdmin = userProfileManager.isNotOrgSiteAdmin())
        }
        fetchConsoleSettings()
    }

    /**
     * Does nothing when the bundle has no device; otherwise the state device is replaced on every
     * call, even after the first, while derived data loads only once.
     */
    fun initData(detailsViewState: DetailsViewState) {
        val device = detailsViewState.device ?: return
        setState { copy(device = detailsViewState.device) }
        // This branch returns before firstDataInit is set, so the flag stays false for these
        // devices.
        if (device.isConnectNotHub) {
            if (!firstDataInit) {
                checkShowReceiveLayout()
            }
            return
        } else {
            if (!firstDataInit) {
                // An empty or missing extras targetValue falls back to the device locationId, e.g.
                // targetValue null with locationId "L1" gives doorId "L1"; with both missing,
                // doorId is "".
                val targetValue = detailsViewState.deviceExtensionsExtras?.targetValue.let {
                    if (it.isNullOrEmpty()) device.locationId.orEmpty() else it
                }
                setState { copy(doorId = targetValue) }
                initPrivateData(device)
                checkShowReceiveLayout()
            }
        }
        firstDataInit = true
    }

    /**
     * For connect-not-hub devices a refresh only re-checks the caller layout. Other devices re-run
     * every private loader plus a cache-and-remote settings fetch, but they do not re-check the
     * caller layout here.
     */
    fun onRefresh() {
        withState { state ->
            val device = state.device ?: return@withState
            if (device.isConnectNotHub) {
                checkShowReceiveLayout()
                return@withState
            }
            initPrivateData(device)
            fetchConsoleSettings()
        }
    }

    /**
     * Reads ulpSettingModel from the current state, so its result depends on whether settings have
     * arrived yet. It runs from initPrivateData and again after each settings emission, so the
     * flags catch up once data exists.
     */
    private fun refreshRecordVideosUxInfo() {
        withState { state ->
            val accessDevice = state.device ?: return@withState
            val ulpSettingModel = state.ulpSettingModel

            // Only pro-category or intercom devices show recording; every other device just turns
            // showVideoRecording off and keeps the remaining fields.
            if (!DeviceHelper.isProCategoryType(accessDevice.deviceType)
                && !DeviceHelper.isIntercomType(accessDevice.deviceType)) {
                setState {
                    copy(readerVideoRecordUxInfo = readerVideoRecordUxInfo.copy(
                        showVideoRecording = false,
                    ))
                }
                return@withState
            }

            val isProDevice = DeviceHelper.isProType(accessDevice.deviceType)
            val isSupportedConsoleInstantProtect = uniFiScopesValidator.isConsoleInstallProtect()
            val isSupportedRecordVideoV2Ux = uniFiScopesValidator.isAccessSupportRecordVideoV2Ux()
            val isEnableRecordingInProtect = ulpSettingModel.enableRecordingInProtect == true
            val isHasHdd = ulpSettingModel.hasHddExist == true
            // True only for a non-pro device with recording in Protect enabled, e.g. a pro device
            // with enableRecordingInProtect true still gives false. Null settings flags count as
            // false through the == true checks.
            val isProRecordingSettingsEnable = !isProDevice && isEnableRecordingInProtect
            setState {
                // These values are passed positionally, so their order must match the
                // readerVideoRecordUxInfo parameter order; reordering either side silently swaps
                // flags.
                copy(
                    readerVideoRecordUxInfo = readerVideoRecordUxInfo.copy(
                        true,
                        isSupportedRecordVideoV2Ux,
                        isProRecordingSettingsEnable,
                        isSupportedConsoleInstantProtect,
                        accessDevice.supportRecordInProtect(),
                        isHasHdd,
                        isProDevice
                    )
                )
            }
        }
    }

    /**
     * fetchCache true uses CacheAndRemote, which can emit a cached value and then a remote one, so
     * doOnNext may run twice. False (used after a local save event) asks only the remote. Any call
     * made while an earlier fetch is still Loading returns without fetching.
     */
    private fun fetchConsoleSettings(fetchCache: Boolean = true) {
        withState { state ->
            if (state.consoleSettingsRequest is Loading) {
                return@withState
            }
            val strategy = if (fetchCache) RxCacheStrategy.CacheAndRemote else RxCacheStrategy.OnlyRemote
            val observable = uniFiRepository.getAccessSetting(strategy)
                .doOnNext {
                    // Null emissions are skipped, so the previous settings stay in state.
                    it?.let {
                        // Visible access methods depend on both the settings and two scope checks,
                        // so they are recomputed on each emission rather than cached.
                        val visibleAccessMethods = it.getVisibleAccessMethods(uniFiScopesValidator.adoptedByUcs, uniFiScopesValidator.isUaKeepAliveVersion())
                        setState { copy(ulpSettingModel = it, visibleAccessMethods = visibleAccessMethods, isNotOrgSiteAdmin = userProfileManager.isNotOrgSiteAdmin()) }
                        refreshRecordVideosUxInfo()
                    }
                }
            execute(observable) {
                copy(consoleSettingsRequest = it)
            }
        }
    }

    /**
     * Each loader takes the device directly or falls back to state.device; the calls start
     * independent requests and do not wait for one another.
     */
    private fun initPrivateData(device: Device) {
        loadDoorGuards(device)
        checkCanEditDoorAttendant(device)
        loadConnectedUahDevice(device)
        loadDeviceTwoAuth(device)
        refreshRecordVideosUxInfo()
        checkShowDisplayInfo(device)
    }

    private fun checkShowDisplayInfo(device: Device) {
        setState {
            copy(
                showIntercomDisplayInfo = DeviceHelper.showDisplayInfo(uniFiScopesValidator, device)
            )
        }
    }

    /**
     * Watches the database row of the connected hub. Every non-null emission, when both this
     * device and the hub support 2FA, starts a new getTwoFactorAuth request. hasRequires is
     * recomputed as user-requires or group-requires. The result goes into both the edited and the
     * baseline auth, so a reload discards unsaved edits.
     */
    fun loadDeviceTwoAuth(device: Device? = null) {
        withState { state ->
            val accessDevice = device ?: state.device ?: return@withState
            viewModelScope.launch(Dispatchers.IO) {
                accessRepository.getDeviceInfoFromDb(accessDevice.connectedUahId)
                    .filterNotNull()
                    .collect {
                        if (accessDevice.isSupport2Fa() && it.isSupport2Fa()) {
                            val observable =
                                accessRepository.getTwoFactorAuth(accessDevice.uniqueId)
                                    .errorCheck()
                                    .doOnNext { it1 ->
                                        val data = it1.data
                                        val deviceAuth = data?.copy(
                                            hasRequires = data.hasUserRequires() || data.hasGroupRequires()
                                        )
                                        setState {
                                            copy(
                                                accessDeviceAuth = deviceAuth,
                                                orgAccessDeviceAuth = deviceAuth
                                            )
                                        }
                                    }
                            execute(observable.scheduler()) { copy(deviceTwoAuthRequest = it) }
                        }
                    }
            }
        }
    }


    /**
     * Builds the list of caller device ids from getAllCaller; null data gives an empty list, which
     * hides the layout. On error it falls back to the local DeviceHelper rule, e.g. an error with
     * that rule true yields [device.id()], so the layout shows. distinctUntilChanged keeps a cache
     * emission and an equal remote emission from loading callers twice.
     */
    fun checkShowReceiveLayout(isRefresh: Boolean = false) {
        withState { state ->
            val device = state.device ?: return@withState
            val observable = accessRepository.getAllCaller(RxCacheStrategy.CacheAndRemote)
                .map {
                    it.data?.map { device -> device.id() }?.toMutableList() ?: listOf()
                }
                .onErrorReturn {
                    if (DeviceHelper.showCallerReceiveLayout(device, uniFiScopesValidator)) {
                        listOf(device.id())
                    } else listOf()
                }
                .distinctUntilChanged()
                .doOnNext {
                    val showLayout = it.contains(device.id())
                    logger.i("showCallerReceiveLayout=>${showLayout}")
                    setState {
                        copy(
                            showCallerReceiveLayout = showLayout
                        )
                    }
                    // Callers are only fetched when the layout is shown; isRefresh is passed
                    // through to loadCallers.
                    if (showLayout) {
                        loadCallers(isRefresh)
                    }
                }
            // execute here only subscribes and ties the stream to the view model; the reducer
            // leaves state unchanged.
            execute(observable.scheduler()) {
                copy()
            }
        }
    }

    /**
     * This single scope check decides the caller payload shape in updateUsersCaller.
     */
    private fun isSupportDirectoryAndDirect(): Boolean {
        return uniFiScopesValidator.isSupportTouchPassSearch()
    }

    /**
     * Returns without loading when the state says the layout is hidden; a missing device sends an
     * empty id. The fetched caller replaces accessDeviceCaller and the status goes to
     * deviceCallerRequest.
     */
    fun loadCallers(isRefresh: Boolean) {
        withState { state ->
            if (!state.showCallerReceiveLayout) return@withState
            val id = state.device?.uniqueId.orEmpty()
            val observable =
                accessRepository.getDeviceCaller(id, isRefresh).errorCheck()
                    .doOnNext {
                        setState { copy(accessDeviceCaller = it.data) }
                    }
            execute(observable.scheduler()) {
                copy(deviceCallerRequest = it)
            }
        }
    }

    /**
     * With the scope, the selected receivers are wrapped as one group in receiverGroups; without
     * it they are sent flat. The group endpoint is used only when both the device and the scope
     * support directory direct. A scope-true but device-false combination therefore sends the
     * group payload through updateCaller.
     */
    fun updateUsersCaller(bundle: CallerSelectBundle) {
        withState { state ->
            val caller = if (isSupportDirectoryAndDirect()) {
                DeviceCaller(receiverGroups = listOf(bundle.toReceivers()))
            } else {
                DeviceCaller(receivers = bundle.toReceivers())
            }
            val observable =
                if (state.device?.isSupportDirectoryDirect() == true && isSupportDirectoryAndDirect()) {
                    accessRepository.updateCallerReceivers(state.device!!.uniqueId, caller)
                } else {
                    accessRepository.updateCaller(state.device?.uniqueId.orEmpty(), caller)
                }
            // Work runs on the IO scheduler; on completion the callers are reloaded with refresh
            // true, so the screen shows what the server stored.
            execute(
                with(BusinessUtilsK) { observable.doOnIO() }
                    .doOnComplete {
                        loadCallers(true)
                    }
            ) {
                copy(deviceCallerSaveRequest = it)
            }
        }
    }

    /**
     * Stores the edited auth but leaves orgAccessDeviceAuth untouched so cleanDeviceAuth can
     * revert. Toggling update forces a re-render even when the new auth equals the old.
     */
    fun updateDeviceAuth(auth: DeviceFactorAuth) {
        withState {
            setState {
                copy(
                    accessDeviceAuth = auth,
                    update = !update
                )
            }
        }
    }

    /**
     * When the viewer-attendant scope is supported, canEdit is always false here. Otherwise the
     * helper decides using the current user.
     */
    private fun checkCanEditDoorAttendant(device: Device) {
        val user = userProfileManager.getUser()
        val canEditDoorAttendant = if (!uniFiScopesValidator.isAccessSupportContainViewerAttendant()) {
            // if uneligible for viewers, don't evaluate canEdit manually
            DeviceHelper.isSupportEditDoorAttendant(device, uniFiScopesValidator, user)
        } else {
            false
        }

        // canViewDoorAttendant is forced true when editing is allowed and otherwise keeps its
        // current value, so this method never clears it.
        setState {
            copy(
                canViewDoorAttendant = if (canEditDoorAttendant) {
                    true
                } else {
                    canViewDoorAttendant
                },
                canEditDoorAttendant = canEditDoorAttendant
            )
        }
    }

    /**
     * Returns early while a guard request is Loading. For intercom viewer types, canUnlockDoor
     * requires door guard support and, when the contain-viewer scope is on, the
     * showViewerAttendant flag too. Example: support true, contain-viewer true, showViewer false
     * gives false, and an empty list is emitted with no request. Other types fetch guards by
     * locationId.
     */
    private fun loadDoorGuards(device: Device? = null) {
        withState { state ->
            val accessDevice = device ?: state.device ?: return@withState
            if (state.doorGuardsRequest is Loading) return@withState
            val observable = if (DeviceHelper.isIntViewerType(accessDevice.deviceType)) {
                val isSupportDoorGuard = uniFiScopesValidator.isSupportDoorGuard()
                val enableViewerAttendants =
                    uniFiScopesValidator.showViewerAttendant
                val supportContainViewerAttendant =
                    uniFiScopesValidator.isAccessSupportContainViewerAttendant()
                val canUnlockDoor = isSupportDoorGuard
                        && ((supportContainViewerAttendant && enableViewerAttendants)
                        || !supportContainViewerAttendant)

                setState {
                    copy(
                        canUnlockDoor = canUnlockDoor,
                        isAccessContainViewerAttendant = supportContainViewerAttendant
                    )
                }

                if (canUnlockDoor) {
                    accessRepository.fetchDoorGuardsByIntViewsId(accessDevice.uniqueId)
                        .errorCheck().map { it -> it.data?.users ?: emptyList() }
                } else {
                    Observable.just(emptyList())
                }
            } else {
                accessRepository.fetchDoorGuardsByDoorId(accessDevice.locationId)
                    .errorCheck().map { it -> it.data?.users ?: emptyList() }
            }
            // This replaces the canUnlockDoor value set above with the general unlock scope. In a
            // read-only app, unlocking then needs the current user among the guards, e.g. guards
            // [u1, u2] with current user u3 gives false. A non-empty guard list also makes
            // attendants viewable.
            execute(observable.doOnNext {
                val doorGuards = it ?: emptyList()
                val guards = doorGuards.map { it.uniqueId }
                val currentUserId = userProfileManager.getUserId()

                var canUnlockDoor =
                    uniFiScopesValidator.canUnlockDoor()
                if (canUnlockDoor && uniFiScopesValidator.isAccessAppReadOnly()) {
                    canUnlockDoor = guards.contains(currentUserId)
                }
                setState {
                    copy(
                        doorGuards = doorGuards,
                        canViewDoorAttendant = if (doorGuards.isEmpty()) {
                            canViewDoorAttendant
                        } else {
                            true
                        },
                        canUnlockDoor = canUnlockDoor,
                        update = !update
                    )
                }
            }.scheduler()) { copy(doorGuardsRequest = it) }
        }
    }

    /**
     * 数据来自订阅
     */
    private fun loadConnectedUahDevice(device: Device) {

        // Nothing loads when there is no hub id, or when the device is its own hub.
        if (device.connectedUahId.isEmpty()) return

        if (device.connectedUahId == device.uniqueId) return

        // Each database emission re-derives the hub fields. catch swallows errors, which ends
        // collection without any state change.
        viewModelScope.launch(Dispatchers.IO) {
            accessRepository.getDeviceInfoFromDb(device.connectedUahId)
                .map { connectedDevice ->
                    Timber.d(connectedDevice.toString())
                    connectedDevice?.let {
                        // Wiring state is fetched only when the hub is online and this device is
                        // offline; its port is what rebootDevice resets over PoE.
                        if (it.isOnline && !device.isOnline) {
                            loadDeviceWiringState(it)
                        }
                        val name = DeviceHelper.getDeviceAliasName(context, it)
                        val portNumber = getPortNumber(device, it)
                        // Example: name "Hub A" with port "2" gives "Hub A 2"; an empty port gives
                        // just "Hub A".
                        val connectInfo = if (portNumber.isNotEmpty()) "$name $portNumber" else if (portNumber.isEmpty()) name else it.name()
                        val accessDeviceExtensionsExtras = getDeviceExtensionsExtras(it, device)
                        // On a multi-door hub, a device whose location type is not "door" counts
                        // as unpaired and is not handed to deviceDetailsCase.
                        val isReaderNotPaired =  if (DeviceHelper.isMultiDoorHubCategoryType(it)) {
                            device.location?.locationType != "door"
                        } else {
                            false
                        }
                        if (!isReaderNotPaired) {
                            deviceDetailsCase.setConnectDevice(it)
                        }
                        val isHubGateDoubleDriveway = isHubGateDoubleDriveway(it, accessDeviceExtensionsExtras)
                        setState {
                            copy(
                                accessHubName = name,
                                accessHubNameWithPortNumber = connectInfo,
                                accessDevice = it,
                                isHubGateDoubleDriveway = isHubGateDoubleDriveway,
                                isReaderNotPaired = isReaderNotPaired,
                                accessDeviceExtensionsExtras = accessDeviceExtensionsExtras
                            )
                        }

                    }
                }.catch { }.collect()

        }
    }

    /**
     * True only when extras exist with sourceId "port1" and the hub is a hub gate type; null
     * extras or a null device give false.
     */
    private fun isHubGateDoorType(accessDevice: Device?, accessDeviceExtensionsExtras: DeviceExtensionsExtras?): Boolean {
        accessDevice ?: return false
        accessDeviceExtensionsExtras?.let {
            if (it.sourceId != "port1") return false
        } ?: return false
        return DeviceHelper.isHubGate(accessDevice.deviceType)
    }

    private fun isHubGateDoubleDriveway(accessDevice: Device?, accessDeviceExtensionsExtras: DeviceExtensionsExtras?): Boolean {
        accessDevice ?: return false
        if (!isHubGateDoorType(accessDevice, accessDeviceExtensionsExtras)) return false
        // The device is double driveway only when its first config entry keyed "driveway" has the
        // value "double".
        return DeviceHelper.getHubGateDeviceExtensionsConfig(accessDevice)?.firstOrNull { it.key == "driveway" }?.value == "double"
    }

    /**
     * Picks the hub extension whose targetValue equals this device's locationId; it is null when
     * there are no extensions or no match.
     */
    private fun getDeviceExtensionsExtras(connectedDevice: Device, accessDevice: Device): DeviceExtensionsExtras? {
        return connectedDevice.extensions?.let {
            it.firstOrNull { extension -> extension.targetValue == accessDevice.locationId }
        }
    }

    /**
     * Flex category devices get no port suffix; other devices get a port number looked up from
     * their MAC on the hub.
     */
    private fun getPortNumber(device: Device, connectedDevice: Device) = if (DeviceHelper.isFlexCategoryType(device.deviceType)) {
        ""
    } else {
        DeviceHelper.getDevicePortNumber(device.mac, connectedDevice)
    }

    /**
     * Returns early while a wiring request is Loading; a response with null data changes nothing.
     */
    private fun loadDeviceWiringState(device: Device) {
        withState { state ->
            if (state.deviceWiringRequest is Loading) return@withState

            val observable = accessRepository.getDeviceWiringState(device.uniqueId)
                .doOnNext {
                    it.data?.let { data ->
                        val doorName = DeviceHelper.getDeviceDoorName(device).orEmpty()
                        dealOnlinePort(device, data, doorName)
                    }
                }
            execute(observable.errorCheck().scheduler()) {
                copy(deviceWiringRequest = it)
            }
        }
    }

    private fun dealOnlinePort(
        connectAccessDevice: Device,
        wirings: List<DeviceWiringstateBean>,
        doorName: String,
    ) {
        // Builds port candidates 1 to 4 from the named wiring keys, leaving port 4 null for UAH
        // types. The first candidate whose deviceId equals this device's uniqueId becomes
        // devicePort; with no match, devicePort keeps its value.
        withState { state ->
            val exit = AccessUtils.convertToPort(
                1, wirings, "poe-p1-exit", connectAccessDevice.isOnline, doorName
            )
            val entry = AccessUtils.convertToPort(
                2, wirings, "poe-p2-enter", connectAccessDevice.isOnline, doorName
            )
            val camera = AccessUtils.convertToPort(
                3, wirings, "poe-p3-camera", connectAccessDevice.isOnline, doorName
            )
            val camera2 = if (DeviceHelper.isUahType(connectAccessDevice.deviceType)) {
                null
            } else {
                AccessUtils.convertToPort(
                    4, wirings, "poe-p4-camera2", connectAccessDevice.isOnline, doorName
                )
            }
            val ports = listOf(exit, entry, camera, camera2)
            val port = ports.firstOrNull {
                it?.deviceId == state.device?.uniqueId
            }
            port?.let {
                setState {
                    copy(
                        devicePort = port
                    )
                }
            }

        }
    }

    /**
     * An online device is restarted directly. An offline one gets a PoE reset on its hub for the
     * port it occupies.
     */
    fun rebootDevice() {
        withState { state ->
            if (state.rebootRequest is Loading) return@withState
            state.device ?: return@withState
            val observable = if (state.device!!.isOnline) {
                WithData(accessRepository.putDeviceRestart(state.device!!.uniqueId))
            } else Otherwise
            val requestObservable = when (observable) {
                is WithData ->
                    observable.data
                else -> {
                    // Example: portPosition 3 resets "camera". Position 0, an unknown position or
                    // no port resets "all".
                    val poeType = when (state.devicePort?.portPosition) {
                        0 -> "all"
                        1 -> "exit"
                        2 -> "enter"
                        3 -> "camera"
                        4 -> "camera2"
                        else -> "all"
                    }
                    // The reset targets the hub (accessDevice), not this device; with no hub
                    // known, an empty id is sent.
                    accessRepository.resetPoe(
                        state.accessDevice?.uniqueId.orEmpty(), poeType
                    )
                }
            }
            execute(requestObservable.scheduler().errorCheck()) {
                copy(
                    rebootRequest = it
                )
            }
        }
    }

    @Subscribe
    fun onUpdateDoorGuardEvent(event: UpdateDoorGuardEvent) {
        // Reloads using state.device; it is skipped while a guard request is already Loading.
        loadDoorGuards()
    }

    @Subscribe
    fun onUpdateRemoteViewFrameEvent(event: UpdateRemoteViewFrameEvent) {
        // Only toggles update so the view redraws; no data changes.
        setState { copy(update = !update) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalSaveConsoleSettingsUpdateEvent(event: LocalSaveConsoleSettingsUpdateEvent) {
        // Shows the locally saved settings at once, then forces a remote-only fetch to confirm
        // them.
        consoleSettingsPreference.settings?.let { settings ->
            setState { copy(ulpSettingModel = settings) }
        }
        fetchConsoleSettings(fetchCache = false)
    }

    override fun onCleared() {
        // Unregistering before super stops events from reaching a cleared view model.
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Returns a stream for the caller to subscribe, so nothing is sent here. It returns null when
     * there is no device, no 2FA support or no edited auth. On success the auth reloads, which
     * also resets the baseline.
     */
    fun saveExtraConfigBefore(
        detailsViewState: DetailsViewState,
        daDetailsViewState: DaDetailsViewState
    ): Observable<out Any>? {
        detailsViewState.device ?: return null
        if (detailsViewState.device.isSupport2Fa()) {
            val auth = daDetailsViewState.accessDeviceAuth
            if (auth != null) {
                return accessRepository.putTwoFactorAuth(detailsViewState.id, auth)
                    .doOnNext {
                        loadDeviceTwoAuth()
                    }
            }
        }
        return null
    }

    fun cleanDeviceAuth() {
        setState {
           // Discards unsaved two-factor edits by restoring the last loaded baseline.
           copy(accessDeviceAuth = orgAccessDeviceAuth)
        }
    }

    companion object : DaggerMvRxViewModelFactory<DaDetailsViewModel, DaDetailsViewState>(
        DaDetailsViewModel::class.java, {
            (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories()
        })

}
