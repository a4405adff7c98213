/*
 * Backs the devices tab. It collects the first building's devices from a building stream and sorts
 * them into all, hub, reader and viewer lists. It merges in paired Protect cameras fetched
 * separately, then builds the filtered, searched and sorted lists the tab shows. Device stats load
 * only while the access config reports support; they seed the display options, and each new device
 * or camera list is compared with them to decide whether stats must be refetched. initData starts
 * the building observer, and search, option and delete changes end in refreshToShowDevice, which
 * rebuilds the toShow lists from state.
 */
package com.ui.app.ui.main.devices

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.airbnb.mvrx.Loading
import com.ui.access.app.R
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.events.DeviceFilterType
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.args.ProtectDeviceInfoArgs
import com.privovio.data.models.building.Building
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.Floor
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceModelStats
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The context is used for alias names and string lookups, serverHolder supplies the location and
 * access services, and appController supplies the live access config. When a service is null, the
 * loaders that need it return without doing anything.
 */
class DevicesTabViewModel(
    state: DevicesTabViewState,
    private val context: Context,
    private val serverHolder: ServerHolder,
    private val appController: AppController
) : MvRxViewModel<DevicesTabViewState>(state), LifecycleObserver {

    init {
        logStateChanges()
        // Reacts only to access configs that differ from the previous one. supportDeviceStats is
        // stored before loadDeviceStats runs, because that method returns early unless the flag is
        // set in state. When stats are unsupported and the access info is finished, the display
        // options are cleared, so filterByOptions shows everything.
        appController.liveAccessConfig().distinctUntilChanged()
            .doOnNext { config ->
                withState { state ->
                    val supportDeviceStats = config.supportDeviceStats()
                    setState { copy(supportDeviceStats = supportDeviceStats) }
                    // The state here is the snapshot read before this setState, so a null
                    // deviceStats means stats have not arrived yet. A later config that keeps
                    // support on does not trigger another load once stats exist.
                    if (supportDeviceStats && state.deviceStats == null) {
                        loadDeviceStats(from = "accessConfig")
                    } else if (!supportDeviceStats && config.finishAccessInfo()) {
                        //关闭enhanced option
                        setState { copy(displayOptions = null) }
                    }
                }
            }
            .toObservable()
            .execute {
                // The reducer copies state unchanged, so execute only keeps the config stream
                // subscribed and stores no result.
                copy()
            }

    }

    /**
     * Calling this again would add a second subscription to the building stream.
     */
    fun initData() {
        observerDevice()
        loadAllDevices(true)
    }

    /**
     * Passing showLoading false makes disableCache true, so buildings, cameras and stats are all
     * fetched with caching disabled.
     */
    fun onRefresh() {
        loadAllDevices(false)
        loadDeviceStats(true, "onRefresh")
    }

    /**
     * Refetches only the cameras, with caching disabled. The building list is not reloaded.
     */
    fun onPairCameraChange() {
        loadCameras(true)
    }

    fun onRetryDeviceStats() {
        loadDeviceStats(true, "onRetryDeviceStats")
    }

    /**
     * Reloads with the loading indicator. Because showLoading is true, disableCache is false, so
     * cached data may be used.
     */
    fun onRetry() {
        loadAllDevices(true)
    }


    private fun observerDevice() {
        val locationService = serverHolder.locationService ?: return
        // hasLoaded is read by the debounce selector. The first emission waits on a 0 ms timer and
        // shows at once; later emissions wait 300 ms, so only the last one in a burst passes.
        var hasLoaded = false
        locationService.observerBuildings().debounce {
            //进入直接显示,不需要等待
            // 数据改变可能多次改变,加入防抖动切换
            Flowable.timer((if (hasLoaded) 300L else 0L), TimeUnit.MILLISECONDS)
        }.doOnNext {
            hasLoaded = true
            // Only the first building in the emitted list is used. An empty list leaves state
            // untouched.
            withState { state ->
                it.firstOrNull()?.let { building ->
                    val allDevices = ArrayList<Device>()
                    val hubDevices = ArrayList<Device>()
                    val readerDevices = ArrayList<Device>()
                    val viewerDevices = ArrayList<Device>()
                    // Puts each device in exactly one bucket, checked in the order hub, reader,
                    // viewer, with everything else going to allDevices. For example, a device that
                    // matches both the hub and reader category checks lands only in hubDevices.
                    val addDevices: (Device) -> Unit = { device: Device ->
                        when {
                            DeviceHelper.isHubCategoryType(device) -> hubDevices
                            DeviceHelper.isReaderCategoryType(device) -> readerDevices
                            DeviceHelper.isIntViewerType(device.deviceType) -> viewerDevices
                            else -> allDevices
                        }.add(device)
                    }
                    // Devices are collected from the building-level groups first, then from each
                    // door's groups floor by floor, then from the pending groups. Each bucket
                    // keeps this order.
                    dealWithDeviceGroups(building, addDevices)
                    building.floors?.forEach floor@{ floor ->
                        floor.doors?.forEach door@{ door ->
                            dealWithUaDevice(
                                door,
                                floor,
                                building,
                                addDevices
                            )
                        }
                    }
                    dealWithPendingDevice(building, addDevices)
                    // After these appends, allDevices holds the unbucketed devices followed by the
                    // hubs, readers and viewers, so it contains every collected device exactly
                    // once.
                    allDevices.addAll(hubDevices)
                    allDevices.addAll(readerDevices)
                    allDevices.addAll(viewerDevices)
                    //hub里面有的设备也显示在readerTab
                    readerDevices.addAll(
                        hubDevices.filter {
                            // These hubs are added to readerDevices after allDevices is complete.
                            // They therefore appear in both the hub and reader lists but only once
                            // in allDevices.
                            DeviceHelper.isReaderCategoryType(it) || DeviceHelper.isUAUltraType(
                                it.deviceType
                            )
                        }
                    )
                    //筛选类型: 全部=1, hub=4, reader=8, viewer=16
                    val filterTypes = arrayListOf<Int>()
                    // A tab is offered only for a non-empty list. The reader tab can appear from
                    // qualifying hubs alone, because they were added to readerDevices above.
                    if (allDevices.isNotEmpty()) filterTypes.add(1)
                    if (hubDevices.isNotEmpty()) filterTypes.add(4)
                    if (readerDevices.isNotEmpty()) filterTypes.add(8)
                    if (viewerDevices.isNotEmpty()) filterTypes.add(16)
                    // Runs before the new lists are stored. It compares the passed list with the
                    // stats and the protectDevices already in state.
                    checkRefreshStatsByAccess(allDevices)
                    // update is toggled so each emission yields a state that differs from the
                    // previous one, even when the lists are equal.
                    setState {
                        copy(
                            building = building,
                            allDevices = allDevices,
                            hubDevices = hubDevices,
                            readerDevices = readerDevices,
                            viewerDevices = viewerDevices,
                            tabs = filterTypes,
                            update = !update
                        )
                    }
                }

            }
        }.subscribeOn(Schedulers.io())
            .subscribe({
                // Runs after doOnNext for each emission. The displayed lists are rebuilt only once
                // a building has been stored.
                withState {
                    if (it.building != null) {
                        refreshToShowDevice()
                    }

                }
            }, {
                Timber.e(it, "error while observer device")
            }).disposeOnClear()

    }


    /**
     * Checks the counts one by one and stops at the first mismatch; any mismatch triggers a stats
     * reload with caching disabled. Nothing happens until stats exist, and missing stat values
     * count as 0.
     */
    private fun checkRefreshStatsByAccess(devices: List<AccessDevice>) {
        withState {
            it.deviceStats ?: return@withState
            // The stats total includes paired cameras, so the device count is compared with total
            // minus totalPairedCameras. For example, total 12 with 3 paired cameras expects 9
            // devices.
            var needReload = devices.size != (it.deviceStats.overviewStat?.total ?: 0)
                .minus(it.deviceStats.overviewStat?.totalPairedCameras ?: 0)
            if (!needReload) {
                needReload =
                    (it.deviceStats.statusStat?.pending ?: 0) != devices.filter { it is Device && it.isPending() }.size//pending 的数量是取每个列表的
            }
            if (!needReload) {
                needReload =
                    (it.deviceStats.statusStat?.updateAvailable ?: 0) != devices.filter { it is Device && it.isCanUpdate() }.size//canUpdate 的数量是取每个列表的
            }
            if (!needReload) {
                needReload =
                    (it.deviceStats.statusStat?.managedByOther ?: 0) != devices.filter { it is Device && it.isManageByOtherConsole }.size//manageByOther 的数量是取每个列表的
            }
            if (!needReload) {
                // The online count covers Protect devices that are not camera readers plus devices
                // not managed by another console. For example, 4 such cameras online and 5 such
                // devices online expect online to be 9. The offline check below counts the same
                // groups.
                needReload =
                    (it.deviceStats.statusStat?.online ?: 0) != (it.protectDevices.filter { !DeviceHelper.isCameraReader(it) } + devices.filter { !it.isManageByOtherConsole }).filter { it.isOnline }.size //online 的数量是取每个列表的
            }
            if (!needReload) {
                needReload =
                    (it.deviceStats.statusStat?.offline ?: 0) != (it.protectDevices.filter { !DeviceHelper.isCameraReader(it) } + devices.filter { !it.isManageByOtherConsole }).filter { !it.isOnline }.size//offline 的数量是取每个列表的
            }
            if (needReload) {
                loadDeviceStats(true, "checkRefreshStatsByAccess")
            }
        }

    }

    /**
     * The camera-side counterpart. The passed Protect list is compared with totalPairedCameras,
     * then the online count of those cameras plus the state's devices that are not managed
     * elsewhere is compared with the online stat.
     */
    private fun checkRefreshStatsByProtect(protectDevices: List<ProtectDeviceInfo>) {
        withState { state ->
            state.deviceStats ?: return@withState
            // Taken from state, so it reflects the last building emission rather than any list
            // being built.
            val uaDevices = state.allDevices.filter { !it.isManageByOtherConsole }
            var needReload = protectDevices.size != (state.deviceStats.overviewStat?.totalPairedCameras ?: 0)
            if (!needReload) {
                needReload =
                    (state.deviceStats.statusStat?.online ?: 0) != (protectDevices + uaDevices).filter { it.isOnline }.size//online 的数量是取每个列表的
            }
            if (needReload) {
                loadDeviceStats(true, "checkRefreshStatsByProtect")
            }
        }
    }

    /**
     * Skips while a building request is in flight. showLoading true allows cached data, while
     * false forces fresh cameras and buildings. The result is stored only as buildingRequest; the
     * device lists are filled by observerDevice.
     */
    private fun loadAllDevices(showLoading: Boolean) {
        withState { state ->
            val locationService = serverHolder.locationService ?: return@withState
            if (state.buildingRequest is Loading) return@withState
            setState { copy(showLoading = showLoading) }
            val disableCache = !showLoading
            loadCameras(disableCache)
            locationService.getCompanyAllBuildingList(true, disableCache, true, true)
                .doOnIO()
                .execute {
                    copy(buildingRequest = it)
                }
        }
    }

    /**
     * Skips while a camera request is in flight. Only cameras with a paired location are kept, and
     * a missing payload yields an empty list.
     */
    private fun loadCameras(disableCache: Boolean) {
        withState { state ->
            val accessService = serverHolder.accessService ?: return@withState
            if (state.camerasRequest is Loading) return@withState
            accessService.fetchProtectDevices(disableCache)
                .doOnNext {
                    val protectDevicesBean = it.data
                    val protectDevices =
                        protectDevicesBean?.cameras?.filter { it.hasPairedLocation() }
                            ?: listOf()
                    // Camera readers are excluded from the comparison, in the same way
                    // refreshToShowDevice leaves them out of the all list.
                    checkRefreshStatsByProtect(protectDevices.filter { !DeviceHelper.isCameraReader(it) })
                    setState { copy(protectDevices = protectDevices) }
                    withState { state ->
                        if (state.displayOptionsChanged || (state.displayOptions == null && state.building != null)) {
                            refreshToShowDevice()
                        }
                    }
                }
                .doOnIO()
                .execute {
                    copy(camerasRequest = it)
                }
        }
    }


    /**
     * Returns early when there is no access service, when stats are unsupported, or while a stats
     * request is in flight. from is only logged.
     */
    private fun loadDeviceStats(disableCache: Boolean = false, from: String) {
        withState { state ->
            val accessService = serverHolder.accessService ?: return@withState
            if (!state.supportDeviceStats) return@withState
            if (state.deviceStatsRequest is Loading) return@withState
            Timber.d("loadDeviceStats  from=>$from")
            accessService.fetchDeviceStats(disableCache)
                .doOnNext {
                    withState { state ->
                        val deviceStats = it.data
                        //计算出deviceStats 被camera reader 的deviceType占用的个数
                        val modelNeedDeduct = state.readerDevices.filter { it is Device && DeviceHelper.isCameraReader(it) }.map { it.type() }
                        val modelNeedAdd = deviceStats?.modelStats?.filter {
                            modelNeedDeduct.contains(it.deviceType)
                        }?.map {
                            //这里每次覆盖更新
                            val occupyCount = modelNeedDeduct.count { type -> type == it.deviceType }
                            // Mutates the fetched entry in place, so the original list carries the
                            // reduced count. The copy, tagged with source "access", carries the
                            // deducted part. For example, with 2 camera readers of type X and a
                            // stat of 5 for X, the entry drops to 3 and a new X entry with count 2
                            // is appended.
                            it.count = it.count?.minus(occupyCount)
                            it.copy(source = "access", count = occupyCount)
                        } ?: listOf()
                        // The deducted total is removed from totalPairedCameras. In the example
                        // above, 6 paired cameras would become 4.
                        val occupyCountSum = modelNeedAdd.sumOf { it.count ?: 0 }
                        val totalPairedCameras = deviceStats?.overviewStat?.totalPairedCameras ?: 0
                        val newDeviceStats = deviceStats?.copy(
                            modelStats = deviceStats.modelStats?.plus(modelNeedAdd),
                            overviewStat = deviceStats.overviewStat?.copy(totalPairedCameras = totalPairedCameras - occupyCountSum)
                        )
                        // Options are rebuilt from the adjusted stats, with the current options
                        // passed in, and displayOptionsChanged follows the rebuilt options'
                        // isChanged.
                        val displayOptions = DisplayOptions.getDisplayOptions(newDeviceStats,state.displayOptions)
                        setState {
                            copy(
                                deviceStats = newDeviceStats,
                                displayOptions = displayOptions,
                                displayOptionsChanged = displayOptions.isChanged()
                            )
                        }
                    }
                }
                .doOnIO()
                .execute {
                    copy(deviceStatsRequest = it)
                }
        }
    }


    /**
     * With no options, every device is shown. With options present but unchanged, UA devices are
     * shown and Protect devices are hidden. Once options have changed, a device passes only if
     * some checked status matches it and its type is a checked model type; Protect devices may
     * match by model instead.
     */
    private fun filterByOptions(
        device: UniFiDevice,
        displayOptions: DisplayOptions?,
        displayOptionsChanged: Boolean
    ): Boolean {
        return if (displayOptions == null) {
            true
        } else if (device is Device && !displayOptionsChanged) {
            //非服务一开始 正常显示
            true
        } else if (device is ProtectDeviceInfo && !displayOptionsChanged) {
            //服务一开始 隐藏
            false
        } else {
            // For example, if only online is checked and only model A is checked, an online device
            // of type A passes. An offline device gets null from firstOrNull and so returns false.
            displayOptions.statusStats.filter { it.check }.firstOrNull {
                it.filterByStatusType(device)
            }?.let {
                (displayOptions.modelStats.filter { it.check }
                    .map { it.deviceType }.contains(
                        device.type()
                    )).let {
                        // A Protect device whose type is not checked gets a second chance through
                        // its model field.
                        if (!it && device is ProtectDeviceInfo)
                            displayOptions.modelStats.filter { it.check }
                                .map { it.deviceType }.contains(device.model)
                        else
                            it
                    }
            } ?: false
        }

    }


    private fun dealWithUaDevice(
        door: Door,
        floor: Floor,
        building: Building,
        addDevices: (device: Device) -> Unit
    ) {
        //多门禁hub
        val multiDoorHub = mutableListOf<String?>()
        // Records, for each building-level group, the uniqueId of the first device that passes
        // isHubGate or isUahEntType.
        building.deviceGroups?.forEach {
            it.find {
                isMultiDoorHubCategoryType(it)
            }?.let { device -> multiDoorHub.add(device.uniqueId) }
        }
        // Each device in the door's groups gets its alias name before it is passed to the
        // bucketing lambda.
        door.deviceGroups?.forEach {
            it.forEach { device ->
                device.showName = DeviceHelper.getDeviceAliasName(context, device)
                addDevices(device)
            }
        }
    }

    /**
     * Builds the four displayed lists from state. Each list passes filterByOptions, then the
     * search key, then is sorted by the devices' compareTo. A non-null key overrides
     * state.searchKey.
     */
    private fun refreshToShowDevice(key: String? = null) {
        withState { state ->
            val searchKey = key ?: state.searchKey
            val displayOptions = state.displayOptions
//          设备和摄像头排序
            val filteredAllDevices =
                (state.allDevices + state.protectDevices.filter { !DeviceHelper.isCameraReader(it) })
                    .filter {
                        // Only the all list mixes in Protect cameras, with camera readers
                        // excluded. The hub, reader and viewer lists come from the device buckets
                        // alone.
                        filterByOptions(it, displayOptions, state.displayOptionsChanged)
                    }
                    .filter { device ->
                        when (device) {
                            is Device -> DeviceHelper.isUaDeviceContainsSearchKey(context, device, searchKey)
                            is ProtectDeviceInfo -> DeviceHelper.isProtectDeviceContainsSearchKey(device, searchKey)
                            else -> false
                        }
                    }.sortedWith { device1, device2 -> device1.compareTo(device2) }
            val filteredHubDevices = state.hubDevices
                .filter {
                    filterByOptions(it, displayOptions, state.displayOptionsChanged)
                }
                .filter {
                    DeviceHelper.isUaDeviceContainsSearchKey(context,it, searchKey)
                }.sortedWith { device1, device2 -> device1.compareTo(device2) }
            // For search, Devices use the UA matcher and ProtectDeviceInfo entries use the Protect
            // matcher; an entry of any other type is dropped.
            val filteredReaderDevices = state.readerDevices
                .filter {
                    filterByOptions(it, displayOptions, state.displayOptionsChanged)
                }
                .filter { device ->
                    when (device) {
                        is Device -> DeviceHelper.isUaDeviceContainsSearchKey(context, device, searchKey)
                        is ProtectDeviceInfo -> DeviceHelper.isProtectDeviceContainsSearchKey(device, searchKey)
                        else -> false
                    }
                }.sortedWith { device1, device2 -> device1.compareTo(device2) }

            val filteredViewerDevices = state.viewerDevices
                .filter {
                    filterByOptions(it, displayOptions, state.displayOptionsChanged)
                }
                .filter {
                    DeviceHelper.isUaDeviceContainsSearchKey(context,it, searchKey)
                }.sortedWith { device1, device2 -> device1.compareTo(device2) }
            // devicesInit marks that the displayed lists have been computed at least once.
            setState {
                copy(
                    toShowHubDevices = filteredHubDevices,
                    toShowReaderDevices = filteredReaderDevices,
                    toShowViewerDevices = filteredViewerDevices,
                    toShowAllDevices = filteredAllDevices,
                    devicesInit = true
                )
            }
        }

    }

    /**
     * Assigns showName on the device objects of the emitted building, then passes each one to the
     * bucketing lambda.
     */
    private fun dealWithDeviceGroups(building: Building, addDevices: (device: Device) -> Unit) {
        building.deviceGroups?.forEach {
            it.forEach { device ->
                device.showName = DeviceHelper.getDeviceAliasName(context, device)
                addDevices(device)
            }
        }
    }

    /**
     * Pending devices get the same alias handling and are bucketed like any other device. They are
     * added last in collection order.
     */
    private fun dealWithPendingDevice(building: Building, addDevices: (device: Device) -> Unit) {
        building.pendingDeviceGroups?.forEach {
            it.forEach { device ->
                device.showName = DeviceHelper.getDeviceAliasName(context, device)
                addDevices(device)
            }
        }
    }

    /**
     * True when the possibly null device type passes isHubGate or isUahEntType.
     */
    private fun isMultiDoorHubCategoryType(device: Device?) =
        DeviceHelper.isHubGate(device?.deviceType) || DeviceHelper.isUahEntType(device?.deviceType)

    /**
     * Camera readers open as Protect devices: the camera with the same uniqueId is passed along
     * with the reader as asReaderDevice, and nothing happens if there is no match. Other devices
     * build DeviceDetailsArgs on the io scheduler. A click is ignored while the previous one is
     * still Loading, and the result lands in uaDeviceClickedRequest.
     */
    fun onUaDeviceClicked(device: Device) {
        withState {
            if (DeviceHelper.isCameraReader(device)) {
                val protectDevice =
                    it.protectDevices.find { it.uniqueId == device.uniqueId } ?: return@withState
                onProtectDeviceClicked(protectDevice, asReaderDevice = device)
            } else {
                if (it.uaDeviceClickedRequest is Loading) return@withState
                Single.create<DeviceDetailsArgs> { emitter ->
                    emitter.onSuccess(
                        DeviceDetailsArgs(
                            device.uniqueId,
                            deviceExtensionsExtras = if (!DeviceHelper.isHubCategoryType(device)) {
                                // For non-hub devices, extension extras come from the connected
                                // hub only when it is a multi-door hub. The chosen extension is
                                // the one whose targetValue equals the device's locationId;
                                // otherwise the extras are null.
                                val hubDevice = it.hubDevices.find { it.uniqueId == device.connectedUahId }
                                if (DeviceHelper.isMultiDoorHubCategoryType(hubDevice))
                                    hubDevice?.extensions?.find { it.targetValue == device.locationId }
                                else null
                            } else null
                        )
                    )
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .execute { copy(uaDeviceClickedRequest = it) }
            }

        }
    }

    /**
     * Chime devices are ignored, and a click is ignored while the previous one is still Loading.
     * The hub for plate-unlock support is matched by MAC, ignoring case. Extension extras come
     * from the hub whose uniqueId is the paired hub id, using the extension that targets the
     * camera's location.
     */
    fun onProtectDeviceClicked(
        protectDeviceInfo: ProtectDeviceInfo,
        needPopActivityDevicesIds: Set<String>? = null,
        asReaderDevice: Device? = null
    ) {
        withState {
            if (protectDeviceInfo.isChime) {//chime 不支持
                return@withState
            }
            if (it.protectDeviceClickedRequest is Loading) return@withState
            Single.create<ProtectDeviceInfoArgs> { emitter ->
                val connectedDevice =
                    it.hubDevices.find { it.mac.equals(protectDeviceInfo.hubMac, true) }

                val (connectedHubSupportLpr, lprTipText) = with(connectedDevice) {
                    val tip =
                        when {
                            // The tip is chosen in this order: the update-needed tip, then the
                            // gate-type tip naming the gate door when a hub gate cannot support
                            // it, else the default tip. The support flag is computed separately
                            // below.
                            DeviceHelper.isHubSupportLprNeedUpdate(connectedDevice) -> context.getString(
                                R.string.uum_license_plate_unlock_update_tip
                            )

                            DeviceHelper.isHubGate(connectedDevice?.deviceType) && !DeviceHelper.isConnectedHubGateSupportLpr(
                                connectedDevice,
                                protectDeviceInfo
                            ) -> context.getString(
                                R.string.uum_license_plate_unlock_non_hub_gate_type_tip,
                                DeviceHelper.getHubGateGateDoorName(connectedDevice)
                            )

                            else -> context.getString(R.string.uum_license_plate_unlock_tip)
                        }
                    DeviceHelper.isConnectedHubSupportLpr(
                        connectedDevice,
                        protectDeviceInfo
                    ) to tip
                }

                emitter.onSuccess(
                    ProtectDeviceInfoArgs(
                        isConnectedHubSupportLPR = connectedHubSupportLpr,
                        supportLPRTip = lprTipText,
                        protectDevice = protectDeviceInfo,
                        deviceExtensionsExtras = it.hubDevices.find { gateWay -> gateWay.uniqueId == protectDeviceInfo.getPairedHubId() }
                            ?.extensions
                            ?.find {
                                // When no hub or no extension matches, the extras are null.
                                it.targetValue == protectDeviceInfo.fetchLocationId()
                            },
                        needPopDevicesIds = needPopActivityDevicesIds
                            ?: setOf(),
                        asReaderDevice = asReaderDevice
                    )
                )
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .execute { copy(protectDeviceClickedRequest = it) }
        }

    }


    /**
     * Setting the same key does nothing. The new key is passed straight to refreshToShowDevice
     * rather than read back from state.
     */
    fun setSearchKey(key: String) {
        withState {
            if (it.searchKey == key) return@withState
            setState { copy(searchKey = key, update = !update) }
            refreshToShowDevice(key)
        }
    }

    fun refreshIsShowSearchLayout(isShowSearchLayout: Boolean) {
        setState { copy(isShowSearchLayout = isShowSearchLayout) }
    }

    /**
     * From PART, either toggle gives ALL; otherwise checked gives ALL and unchecked gives NONE, so
     * PART followed by unchecked gives ALL. showPairedCameras follows the new value unless it is
     * null, in which case it stays null.
     */
    fun optionsShowAllDeviceChanged(checked: Boolean) {
        withState {
            it.displayOptions ?: return@withState
            val isCheckedFromPart = it.displayOptions.showAllDeviceType == DisplayOptionsChooseType.PART
            val newShowAllDeviceType = if (isCheckedFromPart || checked) DisplayOptionsChooseType.ALL else DisplayOptionsChooseType.NONE
            val newShowPairedCameras =
                if (it.displayOptions.showPairedCameras == null) null
                else if (newShowAllDeviceType == DisplayOptionsChooseType.ALL) DisplayOptionsChooseType.ALL else DisplayOptionsChooseType.NONE
            // The check flags of the existing option items are changed in place before the options
            // are copied.
            it.displayOptions.modelStats.forEach { item -> item.check = newShowAllDeviceType == DisplayOptionsChooseType.ALL }
            it.displayOptions.statusStats.forEach { item -> item.check = newShowAllDeviceType == DisplayOptionsChooseType.ALL }
            val newDisplayOptions = it.displayOptions.copy(showAllDeviceType = newShowAllDeviceType, showPairedCameras = newShowPairedCameras)
            setState { copy(displayOptions = newDisplayOptions, displayOptionsChanged = newDisplayOptions.isChanged()) }
            refreshToShowDevice()
        }

    }

    fun optionsShowCameraChanged(checked: Boolean) {
        withState {
            it.displayOptions ?: return@withState
            val isCheckedAll = it.displayOptions.showAllDeviceType == DisplayOptionsChooseType.ALL
            val isCheckedNone = it.displayOptions.showAllDeviceType == DisplayOptionsChooseType.NONE
            // When cameras are checked, a previous NONE becomes PART and anything else becomes
            // ALL. When they are unchecked, a previous ALL becomes PART and anything else becomes
            // NONE. For example, ALL then unchecking cameras gives PART, and PART then unchecking
            // gives NONE.
            val isCheckedByBox = if (checked) DisplayOptionsChooseType.ALL else DisplayOptionsChooseType.NONE
            val newShowPairedCameras = isCheckedByBox
            val showAllDeviceType = if (isCheckedByBox == DisplayOptionsChooseType.ALL) {
                if (isCheckedNone) DisplayOptionsChooseType.PART else DisplayOptionsChooseType.ALL
            } else if (isCheckedAll) {
                DisplayOptionsChooseType.PART
            } else DisplayOptionsChooseType.NONE

            // Only Protect-type model items are toggled; the status checks are left as they are.
            it.displayOptions.modelStats.filter { it.isProtectType() }.forEach { item ->
                item.check = newShowPairedCameras == DisplayOptionsChooseType.ALL
            }
            val newDisplayOptions = it.displayOptions.copy(showAllDeviceType = showAllDeviceType, showPairedCameras = newShowPairedCameras)
            setState { copy(displayOptions = newDisplayOptions, displayOptionsChanged = newDisplayOptions.isChanged()) }
            refreshToShowDevice()
        }

    }

    fun optionsModelChanged(modelStats: DeviceModelStats, checked: Boolean) {
        withState {
            it.displayOptions ?: return@withState
            // Flips the matching model's check in place; if no model matches, nothing changes but
            // the totals are still recomputed.
            it.displayOptions.modelStats.find { modelStats.deviceType == it.deviceType }?.apply {
                check = checked
            }
            val onlyCameraList = it.displayOptions.modelStats.filter { it.isProtectType() }
            val totalCount = it.displayOptions.modelStats.size
            val onlyCameraTotalCount = onlyCameraList.size
            val checkedCount = it.displayOptions.modelStats.count { it.check }
            val checkedOfCameraCount = onlyCameraList.count { it.check }
            val isCheckAllWithOnlyCamera = checkedOfCameraCount == onlyCameraTotalCount

            // The 0 branch is tested first, so with no model items at all the result is NONE. For
            // example, 3 of 5 checked gives PART.
            val newShowAllDeviceType = when (checkedCount) {
                0 -> DisplayOptionsChooseType.NONE
                totalCount -> DisplayOptionsChooseType.ALL
                else -> DisplayOptionsChooseType.PART
            }
            // With no camera items, checkedOfCameraCount is 0, so NONE is chosen before the
            // all-checked branch is reached.
            val newShowPairedCameras = when {
                it.displayOptions.showPairedCameras == null -> null
                checkedOfCameraCount == 0 -> DisplayOptionsChooseType.NONE
                isCheckAllWithOnlyCamera -> DisplayOptionsChooseType.ALL
                else -> DisplayOptionsChooseType.PART
            }
            val newDisplayOptions =
                it.displayOptions.copy(showAllDeviceType = newShowAllDeviceType, showPairedCameras = newShowPairedCameras)
            setState { copy(displayOptions = newDisplayOptions, displayOptionsChanged = newDisplayOptions.isChanged()) }
            refreshToShowDevice()
        }

    }

    fun optionsStatusChanged(statusStats: DisplayStatusOptions, checked: Boolean) {
        withState {
            it.displayOptions ?: return@withState
            // Toggles the matching status in place and stores the same options object, so
            // isChanged is evaluated on the mutated instance.
            it.displayOptions.statusStats.find {
                statusStats.statusType == it.statusType
            }?.apply { check = checked }
            val newDisplayOptions = it.displayOptions
            setState { copy(displayOptions = newDisplayOptions, displayOptionsChanged = newDisplayOptions.isChanged()) }
            refreshToShowDevice()
        }
    }

    /**
     * Rebuilds the options from the current stats without the previous options and clears
     * displayOptionsChanged. filterByOptions then shows devices and hides cameras again.
     */
    fun resetOptions() {
        withState {
            setState {
                copy(
                    displayOptions = DisplayOptions.getDisplayOptions(it.deviceStats),
                    displayOptionsChanged = false
                )
            }
            refreshToShowDevice()
        }
    }

    fun showDeviceOptions() {
        jumpEventChange(JumpEvent.ShowDeviceOptions)
    }

    fun clearSearchKey() {
        jumpEventChange(JumpEvent.ClearSearchKey)
    }

    /**
     * The reducer stores the emitted event in jumpEventRequest for the view to act on.
     */
    private fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) { copy(jumpEventRequest = it) }
    }

    /**
     * Null filter types are ignored. The options derived for the filter are marked changed, so
     * filterByOptions applies them. The list refresh runs only if options existed in the snapshot.
     * The stats load that follows, when it succeeds, rebuilds the options from the fetched stats
     * using the current ones.
     */
    fun onFilterEvent(deviceFilterType: DeviceFilterType?) {
        withState {
            deviceFilterType ?: return@withState
            val newDisplayOptions = DisplayOptions.statusStatsByFilterType(
                it.deviceStats,
                it.displayOptions,
                deviceFilterType
            )
            setState { copy(displayOptions = newDisplayOptions, displayOptionsChanged = true) }
            if (it.displayOptions != null) refreshToShowDevice()
            loadDeviceStats(from = "onFilterEvent")
        }
    }

    /**
     * Removes the device from every bucket by equality. The tabs and stats are not recomputed
     * here; only the displayed lists are rebuilt.
     */
    fun onDeviceDelete(device: Device) {
        setState {
            copy(
                allDevices = allDevices - device,
                hubDevices = hubDevices - device,
                readerDevices = readerDevices - device,
                viewerDevices = viewerDevices - device,
            )
        }
        refreshToShowDevice()
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Gets view model factories from the UlpComponent returned by the injector for the view model
     * context, cast directly to that component.
     */
    companion object : DaggerMvRxViewModelFactory<DevicesTabViewModel, DevicesTabViewState>(
        DevicesTabViewModel::class.java,
        { viewModelContext ->
            (UlpInjector.getComponent(viewModelContext) as UlpComponent).viewModelFactories()
        }
    )
}
