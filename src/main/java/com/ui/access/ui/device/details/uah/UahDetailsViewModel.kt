/*
 * Drives the details screen for a hub-type access device and the door it serves. It holds a
 * UahDetailsViewState and fills it from repository calls: console settings, door guards, unlock
 * schedule, floor, wiring, paired readers, paired protect devices and double-badge info. initData
 * must run first with the shared DetailsViewState, because most loaders read state.device and
 * state.doorId and return early without a device; its first call also starts the one-time loads
 * through initPrivateData. User actions (unlocking, lock rules, emergency reset, PoE restart,
 * saving name and floor) run observables through execute, which records each request's Async in
 * state, while doOnNext steps write the data. The instance registers with EventBus in init and
 * unregisters in onCleared, reloading parts of the state when guard, schedule, console-setting or
 * paired-device events arrive.
 */
package com.ui.access.ui.device.details.uah

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.google.gson.reflect.TypeToken
import com.ui.access.R
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.domain.DeviceDetailsCase
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.ui.access.ui.device.details.viewmodel.LocalCustomConfigFloorValue
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.ConsoleSettingUpdateEvent
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.events.UpdateDoorGuardEvent
import com.privovio.basebusiness.events.UpdateLeaveUnlockEvent
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.copy
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.toDeviceConfigWiring
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.DoorExtra
import com.privovio.data.models.building.GetDoorByNameParam
import com.privovio.data.models.building.UpdateDoorInfoParam
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceWiringstateBean
import com.privovio.data.models.device.DoorLockRuleType
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.data.models.device.EntDevicePort
import com.privovio.data.models.device.ManuallyControlValue
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.UnlockScheduleBean
import com.privovio.data.models.user.DoubleBadgeInfo
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The dependencies arrive through the Dagger-backed factory in the companion object, and state is
 * the initial state MvRx hands in.
 */
class UahDetailsViewModel(
    state: UahDetailsViewState,
    private val context: Context,
    private val uniFiRepository: UniFiRepository,
    private val appToast: AppToast,
    private val accessRepository: AccessRepository,
    private val serverHolder: ServerHolder,
    private val userProfileManager: UserProfileManager,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val deviceDetailsCase:DeviceDetailsCase,
) : MvRxViewModel<UahDetailsViewState>(state) {

    init {
        logStateChanges()
        EventBus.getDefault().register(this)

        val supportLockRuleFromDeviceConfigs = uniFiScopesValidator.isSupportLockRuleFromDeviceConfigs()
        val oneLocationHubGateDoubleDriveway = uniFiScopesValidator.isOneLocationHubGateDoubleDriveway()
        // canUnlockDoor starts from the scope check alone; loadDoorGuards later replaces it with a
        // value that also considers read-only access and guard membership.
        setState {
            copy(
                canUnlockDoor = uniFiScopesValidator.canUnlockDoor(),
                isSupportLockRuleFromDeviceConfigs = supportLockRuleFromDeviceConfigs,
                isOneLocationHubGateDoubleDriveway = oneLocationHubGateDoubleDriveway
            )
        }

        fetchConsoleSettings()
    }

    /**
     * Does nothing until initData has stored a device. Otherwise it reruns every per-device loader
     * and refetches console settings with the cache-and-remote strategy. Loaders whose request is
     * still Loading skip themselves.
     */
    fun refresh() {
        withState { state ->
            val device = state.device ?: return@withState
            initPrivateData(true, device)
            fetchConsoleSettings()
        }
    }

    /**
     * Starts every per-device load. MvRx applies queued setState blocks before it runs later
     * withState blocks, so the device and doorId that initData set are what these loaders read.
     */
    private fun initPrivateData(isRefresh: Boolean = false, device: Device) {
        checkIsSupportLockRule(device)

        loadDoorGuards()
        loadUnlockSchedule()
        loadFloorInfo()
        loadWiringConfigs(device)
        loadPairedReaders(device)
        loadPairedProtectDevices(device)
        checkCanEditDoorAttendant(device)

        loadDoubleBadge(device)
    }

    /**
     * Reloads both the paired protect devices and the paired readers.
     */
    fun refreshOverviewExtra() {
        withState { state ->
            refreshPairedDevices(true, true)
        }
    }

    /**
     * Copies the device and extras from the shared DetailsViewState. doorId is the extras'
     * targetValue; when that is null or empty it falls back to the device's locationId, then to an
     * empty string. For example, a null targetValue with locationId "L1" gives doorId "L1".
     * Hub-gate flags and the door state are recomputed on every call. The loaders in
     * initPrivateData run only on the first call that carries a non-null device.
     */
    fun initData(
        detailsViewState: DetailsViewState
    ) {
        withState {
            val device = detailsViewState.device
            if (device != null) {
                // This flag selects the sub-door branches in floor loading, name/floor saving and
                // PoE port naming.
                val isSubDoorUIState = isSubDoorUIState(device, detailsViewState.deviceExtensionsExtras)
                val targetValue = detailsViewState.deviceExtensionsExtras?.targetValue.let {
                    if (it.isNullOrEmpty()) device.locationId ?: "" else it
                }

                setState {
                    copy(device = device, doorId = targetValue, deviceExtensionsExtras = detailsViewState.deviceExtensionsExtras, isSubDoorUIState = isSubDoorUIState)
                }

                checkHubGateInfo()

                checkLocationState(device)

                // firstDataInit becomes true only after this block, so later initData calls
                // refresh flags and door state but do not reload the lists.
                if (!firstDataInit) {
                    initPrivateData(false, device)
                }
                firstDataInit = true
            }
        }
    }

    //双凭证部分
    private fun loadDoubleBadge(device: Device) {
        // Skipped for devices without double-badge support and while a fetch is already Loading.
        // The door is identified by state.doorId and the device by uniqueId. On success the
        // response data replaces doubleBadgeInfo, and execute tracks the request in
        // fetchDoubleBadgeInfoRequest.
        withState { state ->
            if (!device.supportDoubleBadge()) return@withState

            if (state.fetchDoubleBadgeInfoRequest is Loading) return@withState
            val observable = accessRepository.fetchDoubleBadge(
                deviceType = device.deviceType,
                locationId = state.doorId,
                deviceId = device.uniqueId
            )
                .doOnIO()
                .errorCheck()
                .doOnNext {
                    setState {
                        copy(doubleBadgeInfo = it.data)
                    }
                }
            execute(observable) {
                copy(fetchDoubleBadgeInfoRequest = it)
            }
        }
    }

    /**
     * A value handed in is applied at once; a null one leaves the current value. A refetch then
     * replaces it with the server copy, and that refetch is skipped if one is already in flight.
     */
    fun updateDoubleBadgeInfo(doubleBadgeInfo: DoubleBadgeInfo?) {
        withState { state ->
            doubleBadgeInfo?.let {
                setState {
                    copy(doubleBadgeInfo = doubleBadgeInfo)
                }
            }
            state.device?.also {
                loadDoubleBadge(it)
            }
        }
    }

    /**
     * Edit permission implies view permission. When editing is supported, canViewDoorAttendant
     * becomes true. Otherwise it keeps whatever value it had, because this method never lowers it.
     */
    private fun checkCanEditDoorAttendant(device: Device) {
        val isSupportEditDoorAttendant = DeviceHelper.isSupportEditDoorAttendant(
            device, uniFiScopesValidator, userProfileManager.getUser()
        )
        setState {
            copy(
                canViewDoorAttendant = if (isSupportEditDoorAttendant) true else canViewDoorAttendant,
                canEditDoorAttendant = isSupportEditDoorAttendant
            )
        }
    }

    /**
     * Thin public wrapper over the shared rule in DetailsViewModel, so the screen can ask the same
     * question.
     */
    fun isSubDoorUIState(device: Device?, deviceExtensionsExtras: DeviceExtensionsExtras?): Boolean {
        return DetailsViewModel.isSubDoorUIState(device,deviceExtensionsExtras)
    }

    /**
     * fetchCache true uses CacheAndRemote; the ConsoleSettingUpdateEvent handler passes false to
     * force OnlyRemote. Each non-null emission stores the settings and recomputes the door state,
     * whose evacuation and lockdown inputs come from accessSettingModel.
     */
    private fun fetchConsoleSettings(fetchCache: Boolean = true) {
        withState { state ->
            if (state.consoleSettingsRequest is Loading) {
                return@withState
            }
            val rxCacheStrategy = if (fetchCache) {
                RxCacheStrategy.CacheAndRemote
            } else {
                RxCacheStrategy.OnlyRemote
            }
            val observable = uniFiRepository.getAccessSetting(rxCacheStrategy).doOnNext {
                if (it != null) {
                    setState {
                        copy(accessSettingModel = it)
                    }
                    // This is the device from the state captured when the fetch started. If it was
                    // still null then, as it can be for the fetch from init, the door state is not
                    // recomputed here.
                    state.device?.also {
                        checkLocationState(it)
                    }
                }
            }
            execute(observable) {
                copy(consoleSettingsRequest = it)
            }
        }
    }

    /**
     * Computes whether this device and door support lock rules. When support comes from device
     * configs and the current type is NotSupport, the type is promoted to Normal. When lock rules
     * are unsupported, the type is forced to NotSupport. If the state held a type before this
     * call, refreshDoorLockRuleState re-derives it from configs and schedule; that method returns
     * early when support comes from device configs.
     */
    private fun checkIsSupportLockRule( device:Device) {
        withState { state ->
            val supportLockRule = DeviceHelper.isSupportLockRule(device, state.doorId)
            val oldDoorLockRuleType = state.doorLockRuleType
            var doorLockRuleType = state.doorLockRuleType
            if (state.isSupportLockRuleFromDeviceConfigs && doorLockRuleType is DoorLockRuleType.NotSupportDoorLockRuleType && supportLockRule) {
                doorLockRuleType = DoorLockRuleType.NormalDoorLockRuleType()
            }
            setState {
                copy(
                    supportLockRule = supportLockRule,
                    doorLockRuleType = if (supportLockRule) doorLockRuleType else DoorLockRuleType.NotSupportDoorLockRuleType()
                )
            }
            if (oldDoorLockRuleType != null) {
                refreshDoorLockRuleState()
            }
        }
    }

    /**
     * Adds at most one port: it takes the first wiring with the given name, and only if that
     * wiring has a connected device. That device's mac becomes the port's mac, and the port number
     * is the one passed in. A missing wiring adds nothing.
     */
    private fun addEntDevicePortFromWirings(
        entDevicePorts: MutableList<EntDevicePort>,
        wirings: List<DeviceWiringstateBean>,
        wiringName: String,
        port: Int
    ) {
        wirings.firstOrNull { it.name == wiringName }?.let { wiring ->
            wiring.device?.also { device ->
                entDevicePorts.add(EntDevicePort(device.mac, true, true, port))
            }
        }
    }

    /**
     * True only for a hub-gate device shown through port1 whose gate_close_action config is
     * "by_user".
     */
    private fun checkIsHubGateOperByUser(state: UahDetailsViewState): Boolean {
        val device = state.device ?: return false
        val isHubGateDoorType = isHubGateDoorType(state)
        val value = DeviceHelper.getHubGateDeviceExtensionsConfig(device)
            ?.firstOrNull { it.key == "gate_close_action" }?.value
        return isHubGateDoorType && value == "by_user"
    }

    /**
     * Returns null unless the device is a hub gate shown through sourceId "port1". In that case
     * "by_user" gives the unlock-trigger string, and any other value, including a missing config,
     * gives the tap-open string.
     */
    private fun fetchHubGateUnlockText(device: Device, deviceExtensionsExtras: DeviceExtensionsExtras?): String? {
        if (!DeviceHelper.isHubGate(device.deviceType)) {
            return null
        }
        if (deviceExtensionsExtras?.sourceId != "port1") {
            return null
        }
        val value = DeviceHelper.getHubGateDeviceExtensionsConfig(device)
            ?.firstOrNull { it.key == "gate_close_action" }?.value
        return if (value == "by_user") {
            context.getString(R.string.uum_unlock_trigger)
        } else {
            context.getString(R.string.uum_tap_open)
        }
    }

    /**
     * Requires the hub-gate port1 view and a driveway config equal to "double"; anything else,
     * including a missing config, counts as single.
     */
    private fun isHubGateDoubleDriveway(state: UahDetailsViewState): Boolean {
        val device = state.device ?: return false
        if (!isHubGateDoorType(state)) return false

        val value = DeviceHelper.getHubGateDeviceExtensionsConfig(device)
            ?.firstOrNull { it.key == "driveway" }?.value
        return value == "double"
    }

    /**
     * Builds the observable that saves a changed door name and/or floor before the rest of the
     * details, or returns null when nothing changed or no location service exists. The current
     * name is the extras' targetName for a sub-door, or the device's String alias otherwise.
     * Edited values come from the diff configs and are compared field by field. For example, an
     * unchanged alias with a floor id moving from F1 to F2 still needs an update.
     */
    fun saveExtraConfigBefore(
        detailsViewState:DetailsViewState,
        uahDetailsViewState: UahDetailsViewState
    ): Observable<out Any>? {

        val targetName = if (uahDetailsViewState.isSubDoorUIState) {
            uahDetailsViewState.deviceExtensionsExtras?.targetName ?: ""
        }else{
            detailsViewState.device?.configs?.firstOrNull { it.key == "alias" }?.value as? String
        }

        //名称
        var mName: String? = targetName
        // For a sub-door, an edited local door name wins and otherwise the current name stays. For
        // a whole device, an alias entry in difConfigs replaces the name.
        if (uahDetailsViewState.isSubDoorUIState) {
            mName = detailsViewState.difLocalCustomConfigs
                ?.firstOrNull { it.key == "key_local_custom_door_name" }?.value as? String ?: mName
        }else{
            detailsViewState.difConfigs
                ?.firstOrNull { it.key == "alias" }?.let { mName = it.value }
        }
        //楼层
        var mFloorName = uahDetailsViewState.floor?.name
        var mFloorId = uahDetailsViewState.floor?.uniqueId
        detailsViewState.difLocalCustomConfigs
            ?.firstOrNull { it.key == "key_local_custom_config_floor" }
            ?.value.let{
                if(it is LocalCustomConfigFloorValue){
                    mFloorName = it.floorName
                    mFloorId = it.floorId
                }
            }

        // Any one of name, floor name or floor id differing is enough to trigger a save.
        val needUpdate = (mName != targetName ||
                mFloorName != uahDetailsViewState.floor?.name ||
                mFloorId != uahDetailsViewState.floor?.uniqueId)

        // The caller gets null, not an empty observable, when there is nothing to save or no
        // location service.
        if (!needUpdate) return null

        val locationService = serverHolder.locationService ?: return null

        // A sub-door is updated in place. Unchanged name or floor name is sent as null, so only
        // changed fields go to the server. On success the local floor and the extras' targetName
        // are updated. The floor!! fallbacks sit inside floor?.copy, so they run only when a floor
        // is loaded.
        val observable = if (uahDetailsViewState.isSubDoorUIState) {
            return locationService.updateDoorInfo(
                uahDetailsViewState.doorId,
                UpdateDoorInfoParam(
                    door_name = if (mName == targetName) null else mName,
                    floor_name = if (mFloorName == uahDetailsViewState.floor?.name) null else mFloorName,
                )
            ).errorCheck().doOnNext {
                setState {
                    copy(
                        floor = floor?.copy(
                            name = mFloorName ?:floor!!.name,
                            uniqueId = mFloorId ?:floor!!.uniqueId,
                        ),
                        deviceExtensionsExtras = this.deviceExtensionsExtras?.copy(
                            targetName = mName
                        )
                    )
                }
            }
        } else {
            // True when only the name changed and the floor name and id are both unchanged.
            val onlyNameNeedUpdate =
                mName != targetName && mFloorName == uahDetailsViewState.floor?.name && mFloorId == uahDetailsViewState.floor?.uniqueId
            // first == true means no door with that name exists on the target floor, or the lookup
            // was skipped. In that case a name-only change emits a placeholder without calling the
            // location service; otherwise the door info is updated with the floor name, plus the
            // name if it changed. first == false means a door with that name already exists there
            // without device groups, so the device is added to that door's devices instead.
            getDoorByNameOb(mName, mFloorId).flatMap {
                if (it.first) {
                    if (onlyNameNeedUpdate) {
                        return@flatMap Observable.just(Any())
                    }
                    //name或者名字名称有更该的时候
                    return@flatMap locationService.updateDoorInfo(
                        uahDetailsViewState.doorId,
                        UpdateDoorInfoParam(
                            door_name = if (mName == targetName) null else mName,
                            floor_name = mFloorName,
                        )
                    ).errorCheck()
                } else {
                    //把该设备添加到地址的组中
                    val result = it.second!!
                    // The existing door's id, not this screen's doorId, is the target of
                    // updateLocationDevices.
                    val doorId = result.uniqueId
                    return@flatMap locationService.updateLocationDevices(
                        doorId,
                        listOf(uahDetailsViewState.device?.uniqueId ?: "")
                    )
                }
            }.doOnNext {
                // Whichever branch ran, the local floor takes the edited name and id, keeping the
                // old ones where the edited values are null.
                setState {
                    copy(
                        floor = floor?.copy(
                            name = mFloorName ?:floor!!.name,
                            uniqueId = mFloorId ?:floor!!.uniqueId,
                        ),
                    )
                }
            }

        }
        return observable
    }

    /**
     * Derives the door status shown for the device. For a double-driveway gate, the selected live
     * reader picks oper1 or oper2. The evacuation and lockdown flags from console settings feed
     * DoorUtils.getDoorState and are false while settings are not loaded. It also refreshes
     * isHubGateHasNotDps and the unlock button text.
     */
    private fun checkLocationState(device: Device) {
        withState { state ->
            val doorOper = fetchDoorOper(state)
            val isHubGateHasNotDps = DoorUtils.isHubGateHasNotDps( device, state.deviceExtensionsExtras, doorOper)
            val deviceExtensionsExtras = state.deviceExtensionsExtras
            val doorState = DoorUtils.getDoorState(
                device,
                deviceExtensionsExtras,
                doorOper,
                state.accessSettingModel?.evacuation == true,
                state.accessSettingModel?.lockdown == true
            )
            val unlockDoorText = fetchHubGateUnlockText(device, state.deviceExtensionsExtras)
            setState {
                copy(isHubGateHasNotDps = isHubGateHasNotDps,doorState = doorState,unlockText = unlockDoorText)
            }
        }
    }

    /**
     * Index 0 maps to oper1 and any other index to oper2. The result is null when the device is
     * not a double-driveway gate, and callers treat null as no operator filter.
     */
    private fun fetchDoorOper(state: UahDetailsViewState): String? {
        return if (isHubGateDoubleDriveway(state)) {
            if (state.indexOfSelectedLiveReader == 0) {
                "oper1"
            } else {
                "oper2"
            }
        } else {
            null
        }
    }

    /**
     * For a sub-door, it first loads the door to get its cover, falling back to the thumbnail and
     * then to an empty string, plus the parent upId, and then loads that floor. For a whole device
     * the floor comes straight from the device location's upId. Missing ids are sent as empty
     * strings. execute stores nothing, so the floor reaches state only through the success step.
     */
    fun loadFloorInfo() {
        withState { state ->
            val device = state.device ?: return@withState
            val locationService = serverHolder.locationService ?: return@withState

            val observable = if (state.isSubDoorUIState) {
                accessRepository.getDoorInfo(state.doorId).errorCheck().flatMap {
                    val data = it.data
                    val doorExtra: DoorExtra? = data?.extras
                    setState {
                        copy(thumbnailUrl = doorExtra?.doorCover ?: (doorExtra?.doorThumbnail ?: ""))
                    }
                    locationService.getFloorInfo(it.data?.upId ?: "")
                }
            } else {
                locationService.getFloorInfo(device.location?.upId ?: "")
            }
            execute(observable.errorCheck().doOnSuccess {
                setState {
                    copy(floor = it.data)
                }
            }.doOnIO()) {
                copy()
            }
        }
    }

    /**
     * Emits Pair(true, null) without a request when name or floor id is null, or when the server
     * lacks get-door-by-name support. Otherwise a successful response with data gives Pair(false,
     * door), unless that door already has device groups, which fails with
     * DoorNameExistDeviceException. CODE_DOOR_NAME_NOT_EXIST gives Pair(true, null). Any other
     * response is logged and thrown as RetrofitResponseException.
     */
    private fun getDoorByNameOb(
        name: String?,
        floorId: String?
    ): Observable<Pair<Boolean, Door?>> {

        return if (name == null || floorId == null || !uniFiScopesValidator.isAccessSupportGetDoorByName()) {
            return Observable.just(Pair(true, null))
        } else {
            val param = GetDoorByNameParam(name, floorId)
            accessRepository.getDoorByName(param).map {
                val doorData = it.data
                if (it.isSuccess && doorData != null) {
                    if (!doorData.deviceGroups.isNullOrEmpty()) {
                        throw DoorNameExistDeviceException()
                    }
                    return@map Pair(false, doorData)
                } else {
                    if (it.code == CODE_DOOR_NAME_NOT_EXIST) {
                        return@map Pair(true, null)
                    }
                    val exception = RetrofitResponseException(it.code, it.msg, it.error, it.codeS)
                    logger.d(exception.toString())
                    throw exception
                }
            }
        }
    }

    /**
     * UA Ultra devices are skipped here; their wiring comes from loadWiringConfigs. Port loading
     * failures become an empty list, so readers still appear when ports cannot be read.
     */
    private fun loadPairedReaders(device: Device) {
        withState { state ->
            if (DeviceHelper.isUAUltraType(device.deviceType)) {
                return@withState
            }
            if (state.pairedReadersRequest is Loading) {
                return@withState
            }
            val observable1 = featDoorReaders(device,state)
            val observable2 =
                featDevicePorts(device).onErrorResumeNext { _: Throwable -> Observable.just(emptyList()) }
            // combineLatest waits until both sources have emitted once, and any later emission
            // from either reruns the whole combiner with the latest pair.
            val combined =
                Observable.combineLatest(observable1, observable2, BiFunction<List<Device>, List<EntDevicePort>, List<Device>> { doorPairedDevices,
                                                                                entDevicePorts ->
                    val combined = ArrayList<Device>()
                    // The operator comes from the state captured when the load began, not from a
                    // later live-reader selection.
                    val doorOper = fetchDoorOper(state)
                    doorPairedDevices.forEach { device ->
                        if (DeviceHelper.canRemoteView(device)) combined.add(device)
                    }

                    // Only readers that canRemoteView are kept for live view. A one-location
                    // double driveway or a missing operator shows them all; otherwise only the
                    // selected lane's readers are shown.
                    val filterDoorPairedDevices = if (state.isOneLocationHubGateDoubleDriveway || doorOper == null) {
                        // 只有一组数据
                        combined
                    } else {
                        // 需要区分oper
                        AccessUtils.filterHubGateOperDevices(combined, doorOper)
                    }

                    val combinedEntDevicePorts = ArrayList<EntDevicePort>()
                    combinedEntDevicePorts.addAll(entDevicePorts)

                    // Devices without a wired port get an EntDevicePort whose port comes from portReaderMacMap
                    val portValuesMap = state.portReaderMacMap.mapValues { it.value.port }.toMutableMap()
                    // The lookup uses the portReaderMacMap from the previous state, so a port
                    // learned in an earlier load survives when the wiring no longer reports it.
                    // The port stays null when it was never known. Macs are compared uppercased.
                    val needAddPortDevices = doorPairedDevices.filter { device ->
                        !entDevicePorts.map { it.mac?.uppercase() }.contains(device.mac.uppercase())
                    }
                    val needAddPorts = needAddPortDevices.map {
                        EntDevicePort(it.mac, true, true, portValuesMap[it.mac.uppercase()])
                    }
                    combinedEntDevicePorts.addAll(needAddPorts)

                    // Ports without a mac are skipped
                    val macPortReaderMap = combinedEntDevicePorts.filterNot { it.mac.isNullOrEmpty() }.associateBy { it.mac!!.uppercase() }
                    setState {
                        copy(
                            allRemoteViewReaders = combined,
                            remoteViewReaders = filterDoorPairedDevices,
                            hasAdoptedReaderDevice = doorPairedDevices.any { it.isAdopted },
                            portReaderMacMap = macPortReaderMap
                        )
                    }
                    // Pending readers and readers managed by another console are left out of the
                    // sorted list. Readers with no known port are sorted using port 99.
                    val sortedList = ChartUtils.sortPairedDevices(
                        doorPairedDevices.filter { !it.isPending() && !it.isManageByOtherConsole },
                        macPortReaderMap.mapValues { it.value.port ?: 99 }
                    )
                    sortedList.asSequence().filterIsInstance<Device>().toList()
                })
            // Loading and Fail carry the previous list (state.pairedReadersRequest() is its last
            // value), so the readers stay visible during a reload or after an error.
            execute(combined.scheduler()) { async ->
                val value =when(async){
                    is Loading -> Loading(state.pairedReadersRequest()) as Async<List<Device>>
                    is Fail -> Fail(async.error, state.pairedReadersRequest()) as Async<List<Device>>
                    else -> async
                }
                copy(pairedReadersRequest = value)
            }
        }
    }

    /**
     * Same pattern as the reader load. The use case gets the view model's coroutine context, and
     * null entries are dropped. Loading and Fail keep the previous list.
     */
    private fun loadPairedProtectDevices(device: Device) {
        withState { state ->
            if (state.pairedProtectDevicesRequest is Loading) {
                return@withState
            }
            val observable = deviceDetailsCase.loadPairedProtectDevices(device,state.deviceExtensionsExtras,viewModelScope.coroutineContext,true).map { it.orEmpty().filterNotNull() }
                .doOnIO()
            execute(
                observable
            ) { async ->
                val value = when(async) {
                    is Loading -> Loading(state.pairedProtectDevicesRequest()) as Async<List<ProtectDeviceInfo>>
                    is Fail -> Fail(async.error, state.pairedProtectDevicesRequest()) as Async<List<ProtectDeviceInfo>>
                    else -> async
                }
                copy(pairedProtectDevicesRequest = value)
            }
        }
    }

    /**
     * A null list becomes empty and null readers are removed, so the combiner never sees nulls.
     */
    private fun featDoorReaders(device: Device,state: UahDetailsViewState): Observable<List<Device>> {
        return deviceDetailsCase.loadPairedReaders(device,state.deviceExtensionsExtras).map { it.orEmpty().filterNotNull() }
    }

    /**
     * Only UA Ultra devices load wiring here, because the other types get it as a side effect of
     * featDevicePorts. execute records nothing; the wiring reaches state through setState inside
     * map.
     */
    private fun loadWiringConfigs(device: Device) {
        withState { state ->
            if (!DeviceHelper.isUAUltraType(device.deviceType)) {
                return@withState
            }
            val observable = accessRepository.getDeviceWiringState(device.uniqueId).errorCheck().scheduler()
                .map {
                    val doorWirings = it.data ?: emptyList()
                    setState {
                        copy(wiringConfigs = doorWirings.toDeviceConfigWiring(device.uniqueId))
                    }
                }
            execute(observable) {
                copy()
            }
        }
    }

    /**
     * Loads the wiring state and stores it as wiringConfigs as a side effect, then gets the ports.
     * Door-category hub devices derive them locally from named PoE wirings, and others ask the
     * server. The result passes through RxCache under a console-scoped key per device, and map {
     * it.data } unwraps the cache wrapper.
     */
    private fun featDevicePorts(device: Device): Observable<List<EntDevicePort>> {
        val observer = accessRepository.getDeviceWiringState(device.uniqueId)
            .errorCheck()
            .map {
                val wirings = it.data?: emptyList()
                setState {
                    copy(wiringConfigs = wirings.toDeviceConfigWiring(device.uniqueId))
                }
                wirings
            }
            .flatMap {
            if (DeviceHelper.isHubBelongDoorCategoryType(device)) {
                parseEntDevicePorts(device, it)
            } else {
                accessRepository.featDevicePorts(device.uniqueId)
            }
        }.map { it }.compose(
            RxCache.getDefault().transformer(
                getConsoleKey("UahDetailsViewModel featDoorReaders  ${device.uniqueId}"),
                object : TypeToken<List<EntDevicePort>>() {}.type,
                RxCacheStrategy.CacheAndRemote
            )
        )
       return observer.map { it.data }
    }

    /**
     * Maps fixed wiring names to ports 1 to 3; port 4 is added only for the UAH door type. Wirings
     * without a connected device are skipped, so the list holds between zero and four entries.
     */
    private fun parseEntDevicePorts(
        device: Device,
        wirings: List<DeviceWiringstateBean>
    ): Observable<List<EntDevicePort>> {
        val entDevicePorts = ArrayList<EntDevicePort>()
        addEntDevicePortFromWirings(entDevicePorts, wirings, "poe-p1-exit", 1)
        addEntDevicePortFromWirings(entDevicePorts, wirings, "poe-p2-enter", 2)
        addEntDevicePortFromWirings(entDevicePorts, wirings, "poe-p3-camera", 3)
        if (DeviceHelper.isUahDoorType(device.deviceType)) {
            addEntDevicePortFromWirings(entDevicePorts, wirings, "poe-p4-camera2", 4)
        }
        return Observable.just(entDevicePorts)
    }

    /**
     * canUnlockDoor is false without the unlock scope. With the scope and read-only access it is
     * true only if the current user is a listed guard, and otherwise it is true. For example, a
     * read-only user U with guards [A, U] can unlock. canViewDoorAttendant is raised when any
     * guard exists and never lowered here. Flipping update makes each result a distinct state.
     */
    private fun loadDoorGuards() {
        withState { state ->
            if (state.doorGuardsRequest is Loading) {
                return@withState
            }
            val observable = accessRepository.fetchDoorGuardsByDoorId(state.doorId).errorCheck()
                .doOnNext {
                    val users = it.data?.users ?: emptyList()

                    val ids = users.map { it.uniqueId }
                    val currentUserId = userProfileManager.getUserId()

                    var isDoorGuard: Boolean
                    isDoorGuard =if(uniFiScopesValidator.canUnlockDoor()){
                        //判断是否支持只读模式
                        if(uniFiScopesValidator.isAccessAppReadOnly()){
                            ids.contains(currentUserId)
                        }else{
                            true
                        }
                    }else {
                        false
                    }

                    setState {
                        copy(
                            doorGuards = users,
                            canViewDoorAttendant = if (users.isEmpty()) canViewDoorAttendant else true,
                            canUnlockDoor = isDoorGuard,
                            update = !update
                        )
                    }
                }
            execute(observable.scheduler()) {
                copy(doorGuardsRequest = it)
            }
        }
    }

    /**
     * Cached per door through RxCache. The first map unwraps the cache wrapper, so it.data in
     * doOnNext is the UnlockScheduleBean. unlockEnable true gives CUSTOM_SCHEDULE, while false or
     * null gives NEVER. A null bean leaves state unchanged. The lock rule is recomputed after each
     * emission because it depends on the schedule.
     */
    private fun loadUnlockSchedule() {
        withState { state ->
            if (state.unlockScheduleRequest is Loading) {
                return@withState
            }
            val locationId = state.doorId
            // Without a policy service the schedule is not requested and the previous values stay
            // in state.
            val policyService = serverHolder.policyService ?: return@withState
            val observable = policyService.loadUnlockSchedule(locationId)
                .errorCheck()
                .compose(
                    RxCache.getDefault().transformer(
                        getConsoleKey("UahDetailsViewModel loadUnlockSchedule $locationId"),
                        object : TypeToken<JsonResult<UnlockScheduleBean>>() {}.type,
                        RxCacheStrategy.CacheAndRemote
                    )
                )
                .map { it.data }
                .doOnNext {
                    val unlockSchedule = it.data
                    if (unlockSchedule != null) {
                        val type = if (unlockSchedule.unlockEnable == true) {
                            LeaveUnlockState.CUSTOM_SCHEDULE
                        } else {
                            LeaveUnlockState.NEVER
                        }
                        setState {
                            copy(leaveUnlockSchedule = unlockSchedule, leaveUnlockState = type)
                        }
                    }
                }.doOnNext {
                    refreshDoorLockRuleState()
                }
            execute(observable.scheduler()) {
                copy(unlockScheduleRequest = it)
            }
        }
    }

    /**
     * Applies only when the lock rule is derived locally rather than from device configs, and only
     * when lock rules are supported. Precedence: temp_lock_type keep_lock or keep_unlock first.
     * Otherwise, without an enabled custom schedule, a future unlock_time_period end gives Custom
     * and anything else gives Normal. With an enabled schedule, the Otherwise branch below
     * decides.
     */
    private fun refreshDoorLockRuleState() {
        withState { state ->
            if (state.isSupportLockRuleFromDeviceConfigs) return@withState
            if (!state.supportLockRule) {
                return@withState
            }
            val device = state.device ?: return@withState
            val unlockRule = state.leaveUnlockSchedule
            var customKeepUnlock = false
            // An enabled schedule only counts when it carries scheduleInfo, which the Otherwise
            // branch needs for its day lookup.
            if (unlockRule?.scheduleInfo != null && unlockRule.unlockEnable == true) {
                customKeepUnlock = true
            }
            val lockRuleType = device.configs?.firstOrNull { it.key == "temp_lock_type" }?.value
            val getLockRuleType = if (lockRuleType == "keep_lock") {
                DoorLockRuleType.KeepLockDoorLockRuleType(value = context.getString(R.string.uum_access_emergency_lockdown))
            } else if (lockRuleType == "keep_unlock") {
                DoorLockRuleType.KeepUnlockDoorLockRuleType(value = context.getString(R.string.uum_left_unlocked))
            } else {
                //未选中常开常闭，判断是否有自定义规则
                var unlockTimePeriod =
                    device.configs?.firstOrNull { it.key == "unlock_time_period" }?.value?.split("/")
                        ?.lastOrNull()?.ifBlank { null }?.toLongOrNull() ?: 0
                // The last slash-separated part of unlock_time_period is read as seconds and
                // turned into milliseconds; for example, "x/1700000000" becomes 1700000000000. A
                // missing, blank or non-numeric value gives 0, which is never later than now.
                unlockTimePeriod *= 1000

                val now = System.currentTimeMillis()
                // Otherwise marks the enabled-schedule case; WithData already carries the final
                // rule type.
                val ext = if (customKeepUnlock) Otherwise else {
                    if (unlockTimePeriod > now) WithData(
                        DoorLockRuleType.CustomDoorLockRuleType(
                            value = context.getString(
                                R.string.uum_unlock_rule_tip,
                                TimeZoneHelper.getFriendlyTimeString(context, unlockTimePeriod)
                            )
                        )
                    ) else WithData(DoorLockRuleType.NormalDoorLockRuleType())
                }
                when (ext) {
                    is Otherwise -> {
                        val inputStateRlyLockDry =
                            device.configs?.firstOrNull { it.key == "input_state_rly-lock_dry" }?.value
                        val disableUnlockScheduleTime =
                            device.configs?.firstOrNull { it.key == "disable_unlock_schedule" }?.value
                        var inDisableUnlockSchedule = false
                        // disable_unlock_schedule is "start/end" in epoch seconds. Now counts as
                        // inside when start + 1 <= now < end, so "100/200" covers seconds 101 to
                        // 199. A value without exactly two parts leaves the flag false.
                        disableUnlockScheduleTime?.let {
                            val paras = it.split("/")
                            if (paras.size == 2) {
                                val startTime = paras[0].ifEmpty { null }?.toLongOrNull() ?: 0
                                val endTime = paras[1].ifEmpty { null }?.toLongOrNull() ?: 0
                                inDisableUnlockSchedule = startTime + 1 <= now / 1000 &&  now / 1000 < endTime
                            }
                        }
                        var temporaryKeepUnlockTime = 0L
                        // Today's slots are looked up only when input_state_rly-lock_dry is "on"
                        // and the schedule is not disabled. DAY_OF_WEEK is 1 for Sunday, so the
                        // key runs from "0" for Sunday to "6" for Saturday. The first slot
                        // containing now supplies temporaryKeepUnlockTime as its end.
                        if (inputStateRlyLockDry == "on" && !inDisableUnlockSchedule) {
                            val calendar = Calendar.getInstance()
                            val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
                            val weekScheduleList = unlockRule?.scheduleInfo?.userTimezone?.weekSchedule?.get((weekDay - 1).toString())
                            val foundSchedule: DaySchedule? =  weekScheduleList?.find {
                                now < it.endTimeMillis && it.startTimeMillis + 1 <= now
                            }
                            foundSchedule?.let {
                                temporaryKeepUnlockTime = it.endTimeMillis
                            }
                        }
                        // A live schedule slot wins and is marked useScheduleTime. A future unlock
                        // period comes next, and otherwise the door is Normal.
                        val lockRuleTypeInner = when {
                            temporaryKeepUnlockTime > now -> DoorLockRuleType.CustomDoorLockRuleType(
                                value = context.getString(
                                    R.string.uum_unlock_rule_tip,
                                    TimeZoneHelper.getFriendlyTimeString(
                                        context,
                                        temporaryKeepUnlockTime
                                    )
                                ), useScheduleTime = true
                            )
                            unlockTimePeriod > now -> DoorLockRuleType.CustomDoorLockRuleType(
                                value = context.getString(
                                    R.string.uum_unlock_rule_tip,
                                    TimeZoneHelper.getFriendlyTimeString(context, unlockTimePeriod)
                                )
                            )
                            else -> DoorLockRuleType.NormalDoorLockRuleType()
                        }
                        lockRuleTypeInner
                    }
                    is WithData -> ext.data as DoorLockRuleType
                }
            }

            setState {
                copy(doorLockRuleType = getLockRuleType)
            }
        }
    }

    /**
     * Each manual-control button has its own status entry, with a missing entry counting as
     * NORMAL. A button that is unlocking or just succeeded ignores taps. The button's action is
     * sent as the control command, and status updates replace only that button's entry.
     */
    fun unlockMultiBtn(value: ManuallyControlValue) {
        withState { state ->
            if((state.doorMultiBtnLockStatus[value] ?: DoorLockStatus.NORMAL) != DoorLockStatus.NORMAL) return@withState
            gotoUnlock({
                setState {
                    copy(doorMultiBtnLockStatus = doorMultiBtnLockStatus.copy(value to it))
                }
            }, manuallyControlCmd = value.action)
        }
    }

    /**
     * The entry and exit lanes send entry methods "in" and "out" and track separate statuses, so
     * one lane can unlock while the other is idle.
     */
    fun unlockDoubleDrivewayEntry() {
        withState { state ->
            if (state.doorEntryLockStatus != DoorLockStatus.NORMAL) return@withState
            gotoUnlock({
                setState {
                    copy(doorEntryLockStatus = it)
                }
            }, "in",null)
        }
    }

    fun unlockDoubleDrivewayExit() {
        withState { state ->
            if (state.doorExitLockStatus != DoorLockStatus.NORMAL) return@withState
            gotoUnlock({
                setState {
                    copy(doorExitLockStatus = it)
                }
            }, "out",null)
        }
    }

    /**
     * This one is guarded by the shared unlockRequest rather than by its status field.
     */
    fun unlockDevice() {
        withState { state ->
            if (state.unlockRequest is Loading) return@withState

            gotoUnlock({
                setState {
                    copy(doorLockStatus = it)
                }
            })
        }
    }

    /**
     * The callback receives UNLOCKING on subscribe. On success it receives UNLOCK_SUCCESS and then
     * NORMAL one second later through resetDoorLockStatus; on error it receives NORMAL directly.
     * The operator comes from fetchDoorOper, so a double-driveway gate unlocks the lane of the
     * selected live reader. Every unlock variant records its request in unlockRequest.
     */
    private fun gotoUnlock(callback: ((DoorLockStatus) -> Unit)? = null, entryMethod: String? = null,manuallyControlCmd:String? = null) {
        withState { state ->
            val device = state.device ?: return@withState

            val doorIoOper = fetchDoorOper(state)

            val observable = accessRepository.putDeviceUnlock(
                hubDevice = device,
                deviceExtensionsExtras = state.deviceExtensionsExtras,
                operatorId = doorIoOper,
                entryMethod = entryMethod,
                controlCmd = manuallyControlCmd
            ).doOnSubscribe {
                callback?.invoke(DoorLockStatus.UNLOCKING)
            }.errorCheck().doOnError {
                callback?.invoke(DoorLockStatus.NORMAL)
            }.doOnNext {
                callback?.invoke(DoorLockStatus.UNLOCK_SUCCESS)
                resetDoorLockStatus(callback)
            }

            execute(observable.scheduler()) {
                copy(unlockRequest = it)
            }
        }
    }

    /**
     * Emits once after one second and passes NORMAL to the callback; with a null callback it is a
     * one-second no-op. Running it through execute ties the timer to this view model's lifetime.
     */
    private fun resetDoorLockStatus(callback: ((DoorLockStatus) -> Unit)?) {
        Observable.timer(1, TimeUnit.SECONDS)
            .doOnNext {
                callback?.invoke(DoorLockStatus.NORMAL)
            }.execute {
                copy()
            }
    }

    /**
     * Shares doorLockRuleRequest with setUnlockSuspend, so only one of the two runs at a time.
     * Types other than "custom" show UNLOCKING. Each successful response asks the backend to
     * refresh device info before errorCheck examines it. The stream emits successTip for the UI,
     * and doFinally resets the status to NORMAL one second later on success or failure.
     */
    fun setDoorLockRule(body: DoorUnlockTypeParam, successTip:String) {
        withState { state ->
            if (state.doorLockRuleRequest is Loading) return@withState
            val deviceId = state.device?.uniqueId ?: ""
            val observable = accessRepository.putDoorLockRule(deviceId, state.doorId, body)
                .doOnSubscribe {
                    if (body.type != "custom") {
                        setState {
                            copy(doorLockRuleStatus = DoorLockStatus.UNLOCKING)
                        }
                    }
                }.doOnSuccess {
                    updateDeviceInfoFromBe(deviceId)
                }.errorCheck()
                .map { successTip }
                .doFinally {
                    resetDoorLockStatus {
                        setState {
                            copy(doorLockRuleStatus = DoorLockStatus.NORMAL)
                        }
                    }
                }

            execute(observable.doOnIO()) {
                copy(doorLockRuleRequest = it)
            }
        }
    }

    //跳过上次门锁规则设置
    fun setUnlockSuspend(body: DoorUnlockTypeParam, successTip:String ="") {
        // Only the "suspend" type shows UNLOCKING, and a null type is sent as an empty string.
        // Otherwise it follows setDoorLockRule, including the one-second reset.
        withState { state ->
            if (state.doorLockRuleRequest is Loading) return@withState
            val deviceId = state.device?.uniqueId ?: ""
            val observable = accessRepository.putUnlockSuspend(deviceId, state.doorId,body.type ?: "")
                .doOnSubscribe {
                    if (body.type == "suspend") {
                        setState {
                            copy(doorLockRuleStatus = DoorLockStatus.UNLOCKING)
                        }
                    }
                }.doOnSuccess {
                    updateDeviceInfoFromBe(deviceId)
                }.errorCheck()
                .map { successTip }
                .doFinally {
                    resetDoorLockStatus {
                        setState {
                            copy(doorLockRuleStatus = DoorLockStatus.NORMAL)
                        }
                    }
                }

            execute(observable.doOnIO()) {
                copy(doorLockRuleRequest = it)
            }
        }
    }

    /**
     * Posts evacuation and lockdown as false. On success the local settings model is cleared, and
     * the emitted value is EMPTY_PLACE_HOLDER rather than the response. The rule status shows
     * UNLOCKING until one second after the request ends.
     */
    fun resetEmer() {
        withState { state ->
            if (state.resetEmerRequest is Loading) return@withState

            val body = AccessSettingBody(evacuation = false, lockdown = false)
            val observable = uniFiRepository.postAccessSettingWithCertificate(body).doOnSubscribe {
                setState {
                    copy(doorLockRuleStatus = DoorLockStatus.UNLOCKING)
                }
            }.errorCheck().map { EMPTY_PLACE_HOLDER }.doOnNext {
                setState {
                    copy(accessSettingModel = null)
                }
            }.doFinally {
                resetDoorLockStatus {
                    setState {
                        copy(doorLockRuleStatus = DoorLockStatus.NORMAL)
                    }
                }
            }.doOnIO()

            execute(observable) {
                copy(resetEmerRequest = it)
            }
        }
    }

    /**
     * Fire-and-forget: the result and any error are ignored, and nothing is recorded in state.
     */
    private fun updateDeviceInfoFromBe(deviceId:String){
        accessRepository.updateDeviceInfoFromBe(deviceId)
            .doOnIO()
            .subscribe({}, {})
    }

    /**
     * Filters the full reader list by the lane for the new index. It then recomputes the door
     * state, which runs after this setState and so sees the new index.
     */
    fun updateIndexOfSelectedLiveReader(index:Int){
        withState { state ->
            val doorIoOper = if (index == 0) "oper1" else "oper2"
            val filterDoorPairedDevices = AccessUtils.filterHubGateOperDevices(state.allRemoteViewReaders,doorIoOper)
            setState {
                copy(
                    remoteViewReaders = filterDoorPairedDevices,
                    indexOfSelectedLiveReader = index
                )
            }
            state.device?.also {
                checkLocationState(it)
            }
        }
    }

    /**
     * port1 is treated as the gate and port2 as the side door. manuallyControlAction is read from
     * the device only for the gate and is null otherwise.
     */
    private fun checkHubGateInfo() {
        withState { state ->
            val isHubGateOperByUser = checkIsHubGateOperByUser(state)
            val isHubGateOper = isHubGateDoorType(state)
            val isHubGateEnter = isHubGateDoorType(state, false)
            val hubGateDoubleDriveway = isHubGateDoubleDriveway(state)
            setState {
                copy(isHubGateDoorType = isHubGateOper,manuallyControlAction = if(isHubGateOper){
                    state.device?.fetchManuallyControlAction()
                }else{null},
                    isHubGateSideDoorType =isHubGateEnter,isHubGateDoubleDriveway = hubGateDoubleDriveway,
                    isHubGateOperByUser = isHubGateOperByUser)
            }
        }
    }

    /**
     * isGateType true checks sourceId "port1" and false checks "port2". A hub-gate device type is
     * also required.
     */
    private fun isHubGateDoorType(state: UahDetailsViewState, isGateType: Boolean = true): Boolean {
        val device = state.device ?: return false
        if (state.deviceExtensionsExtras?.sourceId != if (isGateType) "port1" else "port2") {
            return false
        }
        return DeviceHelper.isHubGate(device.deviceType)
    }

    /**
     * A sub-door sends "port" plus the number. A whole device maps 0 to 4 onto named ports, and
     * any other value falls back to "exit". id is the key for this port's icon in poeIconMap.
     */
    fun restartPoe(port:Int?,id:String) {
        withState { state ->
            if (state.restartRequest is Loading) {
                return@withState
            }

            //uahDetails 也使用这个restart  额外处理subDoor的情况
            val portId = if(state.isSubDoorUIState){
                "port${port}"
            }else{
                (when (port) {
                    0 -> "all"
                    1 -> "exit"
                    2 -> "enter"
                    3 -> "camera"
                    4 -> "camera2"
                    else -> "exit"
                })
            }
            val deviceId = state.device?.uniqueId ?: ""
            // restartRequest tracks only the reset call; the one-second icon timer is started
            // separately.
            accessRepository.resetPoe(deviceId, portId).scheduler()
                .errorCheck()
                .doOnNext {
                    // The complete icon shows for one second, then the eye icon returns. Both maps
                    // are built from the current state when each update is applied.
                    setState {
                        copy(poeIconMap = poeIconMap + (id to R.drawable.icon_device_port_complete))
                    }
                    // 一秒后恢复成圆形的眼睛icon
                    Observable.timer(1, TimeUnit.SECONDS)
                        .doOnIO().doOnNext {
                            setState {
                                copy(poeIconMap = poeIconMap + (id to R.drawable.icon_device_port_eye))
                            }
                        }.execute {
                            copy()
                        }
                }
                .execute {
                    copy(restartRequest = it)
                }
        }
    }


    /**
     * Pairs with init. It drops pending main-thread callbacks and unregisters from EventBus so no
     * more events reach this instance.
     */
    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)

        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Reloads guards when they change elsewhere; this is a no-op if a guard load is already
     * Loading.
     */
    @Subscribe
    fun onUpdateDoorGuardEvent(event: UpdateDoorGuardEvent) {
        loadDoorGuards()
    }

    /**
     * Reloads the schedule, which also recomputes the lock rule.
     */
    @Subscribe
    fun onUpdateLeaveUnlockEvent(event: UpdateLeaveUnlockEvent) {
        loadUnlockSchedule()
    }

    /**
     * Goes remote-only so the just-updated settings are read from the server.
     */
    @Subscribe
    fun onConsoleSettingUpdateEvent(event: ConsoleSettingUpdateEvent) {
        fetchConsoleSettings(false)
    }

    /**
     * The event's flags pick which of the two paired lists to reload.
     */
    @Subscribe
    fun onPairedDeviceEvent(event: PairedDeviceUpdateEvent) {
        refreshPairedDevices(event.protectDeviceChanged, event.accessDeviceChanged)
    }

    /**
     * Does nothing until a device is stored. Each flag independently starts its loader, and each
     * loader skips itself while already Loading.
     */
    fun refreshPairedDevices(loadPairedProtectDevices: Boolean, loadPairedReaders: Boolean) {
        withState { state ->
            val device = state.device ?: return@withState
            if (loadPairedProtectDevices) {
                loadPairedProtectDevices(device)
            }
            if (loadPairedReaders) {
                loadPairedReaders(device)
            }
        }
    }

    /**
     * Set by initData after its first call with a non-null device; it keeps initPrivateData from
     * running again through initData.
     */
    private var firstDataInit = false

    /**
     * Bound to the main looper; onCleared removes its pending callbacks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val logger = LoggerManager.get().getLogger("ui", "UahDetailsViewModel")

    /**
     * MvRx creates the view model through this factory, which gets the view model factories from
     * the AccessComponent returned by AccessInjector.
     */
    companion object : DaggerMvRxViewModelFactory<UahDetailsViewModel, UahDetailsViewState>(
        UahDetailsViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    ) {

        // getDoorByNameOb treats this response code as "no door with that name" and maps it to
        // Pair(true, null) instead of an error.
        private const val CODE_DOOR_NAME_NOT_EXIST = -18

        // resetEmer emits this value on success in place of the response body.
        private const val EMPTY_PLACE_HOLDER = ""

    }

}
