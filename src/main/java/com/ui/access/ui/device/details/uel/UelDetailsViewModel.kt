/*
 * Backs a door-hub detail screen built on MvRx and runs in two phases. At creation it loads
 * console access settings, and initData then hands it the device so door state can be computed.
 * For an online device it loads the unlock schedule and the wiring state, and the wiring result is
 * turned into five ports (the device itself plus four PoE ports), the paired reader list, the
 * remote-view readers and a reader-mac-to-port map; for an offline device it builds the ports from
 * empty wiring. EventBus events trigger reloads, and the user actions restart PoE ports, unlock
 * the door and clear evacuation or lockdown. Every request method returns early while its previous
 * request is still Loading.
 */
package com.ui.access.ui.device.details.uel

import android.content.Context

import androidx.collection.ArrayMap

import com.airbnb.mvrx.Loading
import com.ui.access.R
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.ui.access.ui.device.details.viewmodel.Port
import com.ui.access.ui.device.details.viewmodel.PortStatus
import com.ui.access.ui.device.details.viewmodel.Ports
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.ConsoleSettingUpdateEvent
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.events.UpdateLeaveUnlockEvent
import com.privovio.basebusiness.extensions.CommonExtensions
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceWiringstateBean
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.device.remoteViewSort
import com.privovio.data.models.permission.UnlockScheduleBean
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

import com.google.gson.reflect.TypeToken

import io.reactivex.Observable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * State is written only through setState copies; the repositories and the server holder supply
 * every network call, and the scopes validator is read once at init.
 */
class UelDetailsViewModel(
    state: UelDetailsViewState,
    private val context: Context,
    private val accessRepository: AccessRepository,
    private val uniFiRepository: UniFiRepository,
    private val scopesValidator: UniFiScopesValidator,
    private val serverHolder: ServerHolder
) : MvRxViewModel<UelDetailsViewState>(state) {

    /**
     * Set by the first initData call that carries a non-null device, so wiring and schedule load
     * only once; later initData calls just update the device and door state, and refresh is the
     * way to reload.
     */
    private var firstDataInit = false

    /**
     * Called from loadDeviceWiringState once wiring arrives; readersFormCache holds non-pending
     * devices connected to this hub, and the results are written in a single state copy.
     */
    private fun dealOnlinePort(
        device: Device,
        wirings: List<DeviceWiringstateBean>,
        configs: List<DeviceConfig>,
        readersFormCache: List<Device>
    ) {
        // 终端门禁初始化.
        val uel = Port(
            status = if (device.isOnline) PortStatus.ONLINE else PortStatus.DISCONNECTED,
            device = device
        )

        // 1. 初始化端口及设备信息.
        val port1: Port = AccessUtils.convertToPort(1, wirings, "poe-p1", device.isOnline)
        val port2: Port = AccessUtils.convertToPort(2, wirings, "poe-p2", device.isOnline)
        val port3: Port = AccessUtils.convertToPort(3, wirings, "poe-p3", device.isOnline)
        val port4: Port = AccessUtils.convertToPort(4, wirings, "poe-p4", device.isOnline)

        // True when any of the four ports carries an adopted reader; the offline path computes it
        // the same way from empty wiring.
        val has4PortReader = DetailsViewModel.hasAdoptedReaderDevice(port1)
                || DetailsViewModel.hasAdoptedReaderDevice(port2)
                || DetailsViewModel.hasAdoptedReaderDevice(port3)
                || DetailsViewModel.hasAdoptedReaderDevice(port4)

        // 存储有mac与端口的对应关系.
        val portReaderMacMap = ArrayMap<String, Int>()

        // Local lists filled by dealWithPortDevice and the cache filter below, then written to
        // state together.
        val remoteViewReaders = ArrayList<Device>()
        val pairedDevices = ArrayList<Device>()
        // Ports are handled 1 to 4 and each remote-viewable reader is inserted at index 0, so
        // readers on ports 1 and 4 end up as [port4, port1] before remoteViewSort orders them.
        dealWithPortDevice(port1.device, 1, portReaderMacMap, remoteViewReaders)
        dealWithPortDevice(port2.device, 2, portReaderMacMap, remoteViewReaders)
        dealWithPortDevice(port3.device, 3, portReaderMacMap, remoteViewReaders)
        dealWithPortDevice(port4.device, 4, portReaderMacMap, remoteViewReaders)

        // 通用设备.
        readersFormCache.filter {
            // Cached readers whose uniqueId sits on none of the four ports count as paired
            // devices; if none remain, pairedDevices is written as an empty list.
            !arrayOf(
                port1.device?.uniqueId ?: "",
                port2.device?.uniqueId ?: "",
                port3.device?.uniqueId ?: "",
                port4.device?.uniqueId ?: ""
            ).contains(it.uniqueId)
        }.takeIf { it.isNotEmpty() }
            ?.let {
                pairedDevices.addAll(it)
            }

        withState { setState {
            // The wiring-state summary is derived from the same configs stored in wiringConfigs.
            val uelState = AccessUtils.initUelWiringState(configs)
            val ports = Ports(uel, port1, port2, port3, port4)
            copy(
                ports = ports,
                remoteViewReaders = remoteViewReaders.remoteViewSort(),
                pairedDevices = pairedDevices,
                portReaderMacMap = portReaderMacMap,
                wiringConfigs = configs,
                wiringState = uelState,
                hasAdoptedReaderDevice = has4PortReader
            )
        } }
    }

    /**
     * A null device does nothing. Online devices start both loads, and their ports appear only
     * when wiring arrives; offline devices get ports at once. The WithData/Otherwise wrapper only
     * routes to the offline branch.
     */
    private fun initPrivateData(device: Device?){
        device ?: return
        (if (device.isOnline) {
            loadUnlockSchedule()
            loadDeviceWiringState(device)
            WithData(Unit)
        } else {
            Otherwise
        }).let {
            when (it) {
                is Otherwise -> dealOffLinePort(device)
                else -> Unit
            }
        }
    }

    /**
     * Forces remote-only settings and reloads device data regardless of firstDataInit.
     */
    fun refresh() = withState { state ->
        fetchConsoleSettings(false)
        initPrivateData(state.device)
    }

    /**
     * Init uses the default CacheAndRemote, while refresh and the settings event pass false for
     * OnlyRemote. Each non-null emission stores the setting and recomputes door state; null
     * emissions are skipped.
     */
    private fun fetchConsoleSettings(fetchCache: Boolean = true) = withState { state ->
        if (state.consoleSettingsRequest is Loading) {
            return@withState
        }

        val strategy =
            if (fetchCache) RxCacheStrategy.CacheAndRemote else RxCacheStrategy.OnlyRemote
        uniFiRepository.getAccessSetting(strategy)
            .doOnNext { setting ->
                if (setting == null) {
                    return@doOnNext
                }
                setState { copy(accessSettingModel = setting) }
                refreshDoorState()
            }
            .execute {
                copy(consoleSettingsRequest = it)
            }
    }

    /**
     * Nothing happens without a device; when no settings are loaded yet, evacuation and lockdown
     * both count as false.
     */
    private fun refreshDoorState() = withState { state ->
        val device = state.device ?: return@withState
        val accessSettingModel = state.accessSettingModel
        val doorState = DoorUtils.getDoorState(
            device = device,
            deviceExtensionsExtras = null,
            globalEvacuation = accessSettingModel?.evacuation == true,
            globalLockDown = accessSettingModel?.lockdown == true
        )
        setState { copy(doorState = doorState) }
    }

    init {
        // Registration lets the @Subscribe methods below receive events; onCleared unregisters so
        // a cleared model no longer receives them.
        logStateChanges()
        EventBus.getDefault().register(this)
        fetchConsoleSettings()
        // Unlock permission is read once at creation and not refreshed afterwards.
        setState { copy(canUnlockDoor = scopesValidator.canUnlockDoor()) }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    fun initData(detailsViewState: DetailsViewState) {
        // A state with a null device is ignored entirely and leaves firstDataInit unchanged.
        detailsViewState.device?.let {
            setState {
                copy(
                    device = it
                )
            }

            refreshDoorState()
            if (!firstDataInit) {
                initPrivateData(it)
            }
            firstDataInit = true
        }
    }

    /**
     * The support flag is written even for unsupported devices, so the screen can hide the
     * schedule, and the load stops there.
     */
    private fun loadUnlockSchedule() = withState {
        if (it.unlockScheduleRequest is Loading) {
            return@withState
        }
        val device = it.device ?: return@withState
        val supportUnlockSchedule = device.supportUnlockSchedule()

        setState {
            copy(supportUnlockSchedule = supportUnlockSchedule)
        }

        if (!supportUnlockSchedule) {
            return@withState
        }

        val doorId = device.uniqueId
        // When policyService is null the whole chain is skipped and unlockScheduleRequest keeps
        // its old value. The cache key includes the door id, so each door caches its own schedule.
        serverHolder.policyService?.loadUnlockSchedule(doorId, true)
            ?.errorCheck()
            ?.compose(
                RxCache.default.transformer(
                    getConsoleKey("loadUnlockSchedule $doorId"),
                    object : TypeToken<JsonResult<UnlockScheduleBean>>() {}.type,
                    RxCacheStrategy.CacheAndRemote
                )
            )
            ?.map {
                // The cache transformer yields an untyped wrapper, so the payload is cast back to
                // the schedule result.
                @Suppress("UNCHECKED_CAST")
                (it.data as JsonResult<UnlockScheduleBean?>)
            }
            ?.doOnNext { result ->
                result.data?.let { schedule ->
                    val leaveUnlockState = if (schedule.unlockEnable == true) {
                        // unlockEnable true maps to CUSTOM_SCHEDULE; false or null maps to NEVER.
                        // A null schedule leaves the previous state as it was.
                        LeaveUnlockState.CUSTOM_SCHEDULE
                    } else {
                        LeaveUnlockState.NEVER
                    }

                    setState {
                        copy(leaveUnlockSchedule = schedule, leaveUnlockState = leaveUnlockState)
                    }
                }
            }
            ?.scheduler()
            ?.execute {
                copy(unlockScheduleRequest = it)
            }
    }

    /**
     * Takes the device as a parameter because the paired-device event passes the current state's
     * device.
     */
    private fun loadDeviceWiringState(device: Device) = withState {
        if (it.deviceWiringRequest is Loading) {
            return@withState
        }
        // Each wiring entry becomes a config: an entry named x with state true gives key
        // "wiring_state_x", value "on", type "wiring_state". A null data payload leaves the ports
        // unchanged.
        val deviceId = device.uniqueId
        accessRepository.getDeviceWiringState(deviceId)
            .doOnNext { result ->
                val readers = accessRepository.queryByConnectedUahId(deviceId)
                    .filter { d -> !d.isPending() }

                result.data?.let { dws ->
                    val configs = dws.map { dw ->
                        DeviceConfig(
                            key = "wiring_state_${dw.name}",
                            value = if (dw.state) "on" else "off",
                            type = "wiring_state",
                            deviceId = deviceId
                        )
                    }
                    dealOnlinePort(device, dws, configs, readers)
                }
            }
            .errorCheck()
            .scheduler()
            .execute {
                copy(deviceWiringRequest = it)
            }
    }

    /**
     * Resolves the device on one port; it adds the device to state.pairedDevices when its id is
     * missing, records its uppercased mac against the port number and queues remote-viewable
     * devices at the front of remoteViewReaders.
     */
    private fun dealWithPortDevice(
        device: Device?,
        port: Int,
        portReaderMacMap: ArrayMap<String, Int>,
        remoteViewReaders: ArrayList<Device>
    ) = withState { state ->
        val curDevice = state.device
        // No device reported on the port: look up the reader previously bound to it by mac.
        val portDevice = device ?: run {
            // When the port reports no device, the mac previously mapped to this port is looked up
            // in state. Macs are stored uppercased, hence the uppercase comparison when matching
            // paired devices, and the connected node with the same uniqueId is then used.
            val mac = with(CommonExtensions) { state.portReaderMacMap.findKeyByValue(port) }
            val pairedDevice = state.pairedDevices.find { dr ->
                dr.mac.uppercase() == mac
            }
            accessRepository.queryByConnectedUahId(curDevice?.uniqueId ?: "")
                .find { node ->
                    node.uniqueId == pairedDevice?.uniqueId
                }
        }
        // Devices attached to a different hub are skipped, and so is an unresolved lookup while
        // the current device is set.
        if (portDevice?.connectedUahId != curDevice?.uniqueId) {
            return@withState
        }
        portDevice ?: return@withState
        // Pending devices are not added to paired devices, the mac map or remote view.
        if (portDevice.isPending()) {
            return@withState
        }
        // Reads the newest state so a device already listed by id is not added twice.
        withState { latest ->
            if (!latest.pairedDevices.map { d -> d.id() }.contains(portDevice.id())) {
                setState {
                    copy(pairedDevices = pairedDevices + portDevice)
                }
            }
        }
        portReaderMacMap[portDevice.mac.uppercase()] = port

        if (DeviceHelper.canRemoteView(portDevice)) {
            remoteViewReaders.add(0, portDevice)
        }
    }

    // top door not online.
    private fun dealOffLinePort(device: Device) {
        // 1.终端门禁初始化.
        val uel = Port(
            status = if (device.isOnline) PortStatus.ONLINE else PortStatus.DISCONNECTED,
            device = device
        )
        // Wiring is unknown while offline, so each port is built from an empty list; paired
        // devices, remote-view readers and the mac map are left untouched.
        val port1: Port = AccessUtils.convertToPort(1, emptyList(), "poe-p1", device.isOnline)
        val port2: Port = AccessUtils.convertToPort(2, emptyList(), "poe-p2", device.isOnline)
        val port3: Port = AccessUtils.convertToPort(3, emptyList(), "poe-p3", device.isOnline)
        val port4: Port = AccessUtils.convertToPort(4, emptyList(), "poe-p4", device.isOnline)

        val has4PortReader = DetailsViewModel.hasAdoptedReaderDevice(port1)
                || DetailsViewModel.hasAdoptedReaderDevice(port2)
                || DetailsViewModel.hasAdoptedReaderDevice(port3)
                || DetailsViewModel.hasAdoptedReaderDevice(port4)

        setState {
            copy(
                ports = Ports(uel, port1, port2, port3, port4),
                hasAdoptedReaderDevice = has4PortReader
            )
        }
    }

    fun restart(port: Int?, id: String) = withState { state ->
        if (state.restartRequest is Loading) {
            return@withState
        }

        // Maps the port to the reset target: 0 resets all, 1 exit, 2 enter, 3 camera, 4 camera2,
        // and null or any other value falls back to exit. For example, restart(3, "p3") sends
        // "camera".
        val target = when (port) {
            0 -> "all"
            1 -> "exit"
            2 -> "enter"
            3 -> "camera"
            4 -> "camera2"
            else -> "exit"
        }

        accessRepository.resetPoe(state.device?.uniqueId ?: "", target)
            .scheduler()
            .errorCheck()
            .doOnNext {
                // On success the icon for id shows the complete icon, then the eye icon after one
                // second; the timer's execute copies nothing, so no request is tracked for it.
                setState {
                    copy(poeIconMap = poeIconMap + (id to R.drawable.icon_device_port_complete))
                }

                BusinessUtilsK.doOnIO(Observable.timer(1, TimeUnit.SECONDS))
                    .doOnNext {
                        setState {
                            copy(poeIconMap = poeIconMap + (id to R.drawable.icon_device_port_eye))
                        }
                    }.execute {
                        copy()
                    }
            }
            .execute { request ->
                copy(restartRequest = request)
            }
    }

    /**
     * Lock status runs UNLOCKING on subscribe, NORMAL on error, and UNLOCK_SUCCESS on success
     * followed by NORMAL one second later.
     */
    fun unlockDevice() {
        withState {
            val device = it.device ?: return@withState
            if (it.unlockRequest is Loading) {
                return@withState
            }
            accessRepository.putDeviceUnlock(device, null, null)
                .doOnSubscribe {
                    setState {
                        copy(doorLockStatus = DoorLockStatus.UNLOCKING)
                    }
                }
                .errorCheck()
                .doOnError {
                    setState {
                        copy(doorLockStatus = DoorLockStatus.NORMAL)
                    }
                }
                .doOnNext {
                    setState {
                        copy(doorLockStatus = DoorLockStatus.UNLOCK_SUCCESS)
                    }
                    resetDoorLockStatus()
                }
                .scheduler()
                .execute {
                    copy(unlockRequest = it)
                }
        }
    }

    /**
     * Only resets the status; the timer's request state is not stored.
     */
    private fun resetDoorLockStatus() {
        Observable
            .timer(1, TimeUnit.SECONDS)
            .doOnNext {
                setState { copy(doorLockStatus = DoorLockStatus.NORMAL) }
            }
            .execute {
                copy()
            }
    }

    /**
     * Posts evacuation and lockdown both false. On success it clears the cached settings and sets
     * doorState to 12 directly instead of calling refreshDoorState.
     */
    fun resetEmer() = withState {
        if (it.resetEmerRequest is Loading) {
            return@withState
        }

        BusinessUtilsK.doOnIO(
            uniFiRepository
                .postAccessSettingWithCertificate(
                    AccessSettingBody(evacuation = false, lockdown = false)
                )
                .errorCheck()
                .map {
                    ""
                }
                .doOnNext {
                    setState {
                        copy(accessSettingModel = null, doorState = 12)
                    }
                }
        )
            .execute {
                copy(resetEmerRequest = it)
            }
    }

    /**
     * Console setting changes always refetch from the remote source.
     */
    @Subscribe
    fun onConsoleSettingUpdateEvent(event: ConsoleSettingUpdateEvent) = fetchConsoleSettings(false)

    /**
     * Paired-device changes reload wiring, which rebuilds ports and readers through
     * dealOnlinePort; without a device nothing happens.
     */
    @Subscribe
    fun onPairedDeviceEvent(event: PairedDeviceUpdateEvent) = withState {
        it.device?.let { device ->
            loadDeviceWiringState(device)
        }
    }

    @Subscribe
    fun onUpdateLeaveUnlockEvent(event: UpdateLeaveUnlockEvent) {
        loadUnlockSchedule()
    }

    /**
     * The factory obtains view-model factories from the AccessComponent that the injector resolves
     * for the given argument.
     */
    companion object : DaggerMvRxViewModelFactory<UelDetailsViewModel, UelDetailsViewState>(
        UelDetailsViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )
}
