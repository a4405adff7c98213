/*
 * Turns building and location data into dashboard tiles and builds the long-press popup for a
 * tile. mapper2DashboardLocation flattens a Building into lists of device groups.
 * refreshLocationData and mapLocationV2Groups split those lists, or LocationV2 entries, into named
 * door groups headed by an all-locations entry. composeItemData turns the selected group into
 * sorted, search-filtered DashboardItemData. locationLongClicked places a PopupWindow next to the
 * tapped tile, fills it through initUnlockLayout, and blurs and dims the activity window until the
 * popup is dismissed.
 */
package com.ui.app.ui.main.dashboard

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ui.access.app.R
import com.ui.app.databinding.FragmentAccessDashboardBinding
import com.ui.app.databinding.UlpDashboardUnlockLayoutBinding
import com.ui.app.utils.StatusBarUtil
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.basebusiness.utils.ScreenUtils
import com.privovio.data.models.building.Building
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorOperator
import com.privovio.data.models.building.Floor
import com.privovio.data.models.dashboard.DashboardItemData
import com.privovio.data.models.dashboard.DeviceV2
import com.privovio.data.models.dashboard.GateDoorMode
import com.privovio.data.models.dashboard.LocationStateV2
import com.privovio.data.models.dashboard.LocationV2
import com.privovio.data.models.dashboard.MultiDoorHubProp
import com.privovio.data.models.dashboard.ThumbnailV2
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.device.LockRuleType
import com.privovio.data.models.device.ManuallyControlValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object DashboardLocationHelper {
    /**
     * The four services are resolved from App.baseComponent on first access, not when the object
     * is created, so App.baseComponent must be ready before any method here reads them.
     */
    val appPreference by lazy { App.baseComponent.getAppPreference() }

    val serverHolder by lazy { App.baseComponent.getServerHolder() }

    val userProfileManager by lazy { App.baseComponent.getUserProfileManager() }

    val uniFiScopesValidator by lazy { App.baseComponent.getUniFiScopesValidator() }

    /**
     * Builds one tile from the device list of a single location, where the list's last device
     * carries the location's own state. State maps are looked up by the dashboard location id, and
     * a null state gives the defaults: not pinned, NORMAL lock status and not a door-attendant
     * door.
     */
    private fun composeItemDataFromLocationDevices(
        context: Context,
        groupKey: String,
        groupCount: Int,
        locationDevices: List<Device>,
        state: AccessDashboardViewState?
    ): DashboardItemData {
        // This id is the key into the pin list and into all three unlock-state maps below, and it
        // becomes the item's id.
        val dashboardDeviceLocationId = DeviceHelper.getDashboardDeviceLocationId(locationDevices)
        val name = DeviceHelper.getDashboardDeviceAliasName(context, locationDevices)
        val floors = state?.building?.floors
        val coverThumbnail = DeviceHelper.getLocationCoverThumbnail(locationDevices, floors)
        val isCover = !coverThumbnail.first.isNullOrEmpty()
        // A non-empty first value of the pair wins and marks the tile as a cover. Otherwise the
        // second value is used, which may itself be null.
        val url = if (!coverThumbnail.first.isNullOrEmpty()) coverThumbnail.first else coverThumbnail.second

        // Only the first hub-category device counts. With no hub the tile gets door state -1 and
        // is treated as offline, so it can never unlock.
        val hubDevice = locationDevices.firstOrNull { DeviceHelper.isHubCategoryType(it) }
        val isMultiDoorHubCategoryType = DeviceHelper.isMultiDoorHubCategoryType(hubDevice)
        var isGateWithoutDps = false
        var isClosingActionNotSetup = false
        // For multi-door hubs the entrance is the hub extension whose targetValue matches the
        // location id fetched with the true flag. That entrance decides the gate flags that are
        // passed on to MultiDoorHubProp.
        val doorState = if (hubDevice == null) -1 else if (isMultiDoorHubCategoryType) {
            val locationId = DeviceHelper.getDashboardDeviceLocationId(locationDevices, true)
            val findEntrance =
                hubDevice.extensions?.find { it.targetValue == locationId }
            isGateWithoutDps = DoorUtils.isHubGateHasNotDps(hubDevice, findEntrance)
            isClosingActionNotSetup = DeviceHelper.isGateClosingActionNotSetup(hubDevice, findEntrance)
            // -1 on the last device means no own state, fall back to the hub
            locationDevices.last().doorState.takeIf { it != -1 }
                ?: hubDevice.doorState
        } else hubDevice.doorState

        // Pins are matched by location id only, so two pins for the same location count once.
        val isPinned = state?.locationPinWithDevices?.map {
            it.locationId
        }?.contains(dashboardDeviceLocationId) ?: false
        val unlockState =
            state?.doorUnlockStateMap?.get(dashboardDeviceLocationId) ?:
            DoorLockStatus.NORMAL
        val entryUnlockState =
            state?.doorEntryUnlockStateMap?.get(dashboardDeviceLocationId) ?:
            DoorLockStatus.NORMAL
        val exitUnlockState =
            state?.doorExitUnlockStateMap?.get(dashboardDeviceLocationId) ?:
            DoorLockStatus.NORMAL
        val isOnline = hubDevice?.isOnline ?: false
        // Read from the last device of the list, the same one that supplies the multi-door state
        // above.
        val isDoubleDriveway = locationDevices.last().isDoubleDriveway
        val remoteView = locationDevices.any { DeviceHelper.canRemoteView(it) }
        // The lock rule end time is in seconds. It is multiplied by DateUtils.SECOND_IN_MILLIS
        // when the item is built, so 90 becomes 90000 ms.
        val lockEndTime = hubDevice?.lockRule?.lockEndTime ?: 0L

        // For UEL-type hubs the permission door id is fetched again with the first flag false. For
        // every other type it is the tile id from above.
        val unlockLocationId = DeviceHelper.getDashboardDeviceLocationId(locationDevices, true, null, null, false)
        val unlockPermissionDoorId =
            if (DeviceHelper.isUelType(hubDevice?.deviceType)) DeviceHelper.getDashboardDeviceLocationId(
                locationDevices, false, null, null, false
            )
            else dashboardDeviceLocationId
        // Door-attendant membership is checked against the unlock location id, not the tile id.
        val isDoorAttendantDoor = state?.doorAttendantDoorIds?.contains(unlockLocationId) ?: false
        val scopeUnlockLocation = hasUnlockScopeWithDoor(isDoorAttendantDoor)
        val canUnLock = isOnline && hasUnlockScopeWithDoor(scopeUnlockLocation)

        // Only hub gates get a MultiDoorHubProp. Here its first argument is always false and the
        // trailing control-action values are left to their defaults.
        val manuallyControlActionProp = if (DeviceHelper.isHubGate(hubDevice?.deviceType)) {
            val dashboardDeviceOperId = DeviceHelper.getDashboardDeviceOperId(locationDevices)
            MultiDoorHubProp(false, isGateWithoutDps,
                isDoubleDriveway, isClosingActionNotSetup, entryUnlockState, exitUnlockState,
                dashboardDeviceOperId)
        } else null

        // The lockEndTime argument is the seconds value above converted to milliseconds.
        return DashboardItemData(
            id = dashboardDeviceLocationId,
            unlockPermissionDoorId,
            locationGroupKey = groupKey,
            name = name,
            thumbnailPath = url,
            isThumbnailCover = isCover,
            isPinned = isPinned,
            doorState = doorState,
            canRemoteView = remoteView,
            canUnlock = canUnLock,
            readOnly = uniFiScopesValidator.isAccessAppReadOnly,
            isDoorAttendant = userProfileManager.isOnlyDoorGuard(),
            isOffline = !isOnline,
            multiDoorHubProp = manuallyControlActionProp,
            doorLockStatus = unlockState,
            groupItemsCount = groupCount,
            lockEndTime = lockEndTime * DateUtils.SECOND_IN_MILLIS,
            deviceId = hubDevice?.uniqueId,
            connectedHubId = DeviceHelper.getDashboardDeviceConnectedUahId(locationDevices),
            hubDeviceType = hubDevice?.deviceType,
            doorId = unlockLocationId,
            hasReaderConnected = locationDevices.any { DeviceHelper.isReaderCategoryType(it) },
            isHubCategoryType = DeviceHelper.isHubCategoryType(hubDevice),
            isSupportLockRule = DeviceHelper.isSupportLockRule(hubDevice, unlockLocationId)
        )
    }

    /**
     * Arguments that are null fall back to the matching values in state, so a caller can refresh
     * just one of building, operators, evacuation or lockdown. Without a building the result holds
     * no device groups, a count of 0 and the emergency-lockdown flag set to true.
     */
    fun mapper2DashboardLocation(
        originBuilding: Building?, originDoorOperators: List<DoorOperator>?,
        originEmerLockdown: Boolean?,
        originEmerEvacuation: Boolean?,
        state: AccessDashboardViewState
    ): DashboardLocation {
        val targetBuilding = originBuilding ?: state.building
        val targetDoorOperators = originDoorOperators ?: state.doorOperators
        val emerEvacuation = originEmerEvacuation ?: state.doorEmergencyEvacuation
        val emerLockdown = originEmerLockdown ?: state.doorEmergencyLockdown
        val isOnlyDoorGuard = state.isOnlyDoorGuard

        // Counts every non-pending device of every group it visits, including groups that are
        // later skipped for lacking a hub.
        var devicesCount = 0
        val devices = ArrayList<List<Device>>()
        val floors = ArrayList<Floor>()

        val doorAttendantDoorIds = state.doorAttendantDoorIds

        var isUelSupportEmerLockdown = true
        if (targetBuilding != null) {
            //将doorGuard下的floor过滤掉
            if (isOnlyDoorGuard) {
                // Only floors that keep at least one attended door are collected. Floors left with
                // no such door stay out of the list and keep their original doors.
                targetBuilding.floors?.forEach { floor->
                    val doors = floor.doors?.filterTo(ArrayList()) { door->
                        doorAttendantDoorIds.contains(door.uniqueId)
                    }
                    if (!doors.isNullOrEmpty()){
                        // This writes the filtered list back onto the Floor object, so the
                        // building passed in is changed as well. The multi-door fetch below
                        // receives those trimmed floors.
                        floor.doors = doors
                        floors.add(floor)
                    }
                }
            }else{
                floors.addAll(targetBuilding.floors ?: emptyList())
            }
            //MainGroup下产品直接显示
            targetBuilding.deviceGroups?.forEach {group->
                devicesCount += group.filter{ !it.isPending() }.size
                // Groups without a hub-category device are counted above but add no tile.
                val firstDevice = group.firstOrNull {
                    DeviceHelper.isHubCategoryType(it)
                } ?: return@forEach
                // For multi-door hubs the access service returns one device list per shown door.
                // When the service or its result is null, nothing is added.
                if (DeviceHelper.isMultiDoorHubCategoryType(firstDevice)){
                    serverHolder.getAccessService()
                        ?.fetchMultiDoorHubCategoryShowDoors(
                            firstDevice, targetBuilding.floors,
                            targetDoorOperators, emerEvacuation, emerLockdown
                        )?.forEach { multiDoors ->
                            val location = multiDoors.last().location
                            val locationId = location?.uniqueId
                            // A door guard only sees doors whose location id is in the attendant
                            // list. An empty or missing id is dropped.
                            if (isOnlyDoorGuard){
                                if (!locationId.isNullOrEmpty() && doorAttendantDoorIds.contains(locationId)){
                                    devices.add(multiDoors)
                                }
                            }else{
                                devices.add(multiDoors)
                            }
                        }
                }else if (!isOnlyDoorGuard){//只有isOnlyDoorGuard=false的时候才会去显示
                    // The first hub's doorState and lockRule are overwritten in place, so the
                    // Device objects of the building carry the computed state from now on.
                    firstDevice.doorState = DoorUtils.getDoorState(
                        firstDevice, null, globalEvacuation = emerEvacuation,
                        globalLockDown = emerLockdown
                    )
                    firstDevice.lockRule = DoorUtils.getDoorLockRule(
                            firstDevice
                        )
                    devices.add(group)
                }
            }
            // In door-guard mode this walks only the filtered floors, so doors the guard does not
            // attend add nothing to the count or the list.
            floors.forEach { flod ->
                flod.doors?.forEach { door->
                    door.uniqueId
                    door.deviceGroups?.forEach { deviceGroup ->
                            devicesCount += deviceGroup.filter{ !it.isPending() }.size
                            deviceGroup.firstOrNull {
                                DeviceHelper.isHubCategoryType(it)
                            }?.let{ device ->
                                //有一个uah或uahGate锁不支持就禁用，uel不用考虑
                                if (DeviceHelper.isUahOrUahDoorType(device.deviceType) &&
                                    !uniFiScopesValidator.isHubSupportEmergencyDoor(device.firmware)
                                ){
                                    // Once set to false it stays false for the rest of the loop,
                                    // so a single hub without firmware support disables the
                                    // feature for the whole building.
                                    isUelSupportEmerLockdown = false
                                }
                                // Recomputed with the hub's first extension and the global
                                // emergency flags, overwriting whatever state the device held
                                // before.
                                device.doorState = DoorUtils.getDoorState(
                                    device,
                                    device.extensions?.firstOrNull(),
                                    globalEvacuation = emerEvacuation,
                                    globalLockDown = emerLockdown
                                )
                                device.lockRule = DoorUtils.getDoorLockRule(device)
                                // Each door's device group becomes one location entry. A group
                                // without a hub-category device is counted but not added.
                                devices.add(deviceGroup)
                        }
                    }
                }
            }
        }
        return DashboardLocation(targetBuilding, devices, devicesCount,isUelSupportEmerLockdown)
    }

    /**
     * Passes the validator along with the per-door flag to DoorUtils, so all tiles share one scope
     * rule.
     */
    private fun hasUnlockScopeWithDoor(hasUnlockScopeWithThisDoor: Boolean): Boolean {
        return DoorUtils.hasUnlockScopeWithDoor(uniFiScopesValidator, hasUnlockScopeWithThisDoor)
    }

    /**
     * Returns an insertion-ordered map: the all-locations entry first, holding the whole list
     * without door-guard filtering, then one entry per sorted door group. A repeated group name
     * replaces the earlier value but keeps its first position.
     */
    fun mapLocationV2Groups(
        context: Context,
        doorGroups: List<DoorGroupBean>?,
        locationV2List: List<LocationV2>?,
        isOnlyDoorGuard: Boolean,
        doorAttendantDoorIds: List<String>?
    ): Map<String, List<LocationV2>> {
        val groupLocationV2 = LinkedHashMap<String, List<LocationV2>>()
        val sortedDoorGroups = ChartUtils.sortAccessDoorGroups(doorGroups.orEmpty())
        //单独处理All选项
        groupLocationV2[context.getString(R.string.uum_all_locations)] = locationV2List.orEmpty()
        for (doorGroup in sortedDoorGroups) {
            // Collects the resource ids of a group. For a door guard only attended ids survive.
            // For example, resources a and b with attendant list [b] give [b], so only the
            // location whose id is b joins the group.
            val doorOfLocationIds = doorGroup.groupResources
                ?.filter { !it.resources.isNullOrEmpty() }
                ?.map { it.resources }
                ?.flatMap {
                    if (isOnlyDoorGuard) it?.filter { resource ->
                        doorAttendantDoorIds?.contains(resource.resource_id) == true
                    } ?: emptyList()
                    else it ?: emptyList()
                }?.map { it.resource_id } ?: emptyList()
            groupLocationV2[doorGroup.name] =
                locationV2List?.filter { doorOfLocationIds.contains(it.id) } ?: emptyList()
        }
        // Logs each group key with its size.
        groupLocationV2.keys.forEach { key ->
            Timber.d("groupLocationV2 key==>$key, size = ${groupLocationV2[key]?.size}")
        }
        return groupLocationV2
    }

    /**
     * Returns null when the location devices were never loaded, which is not the same as an empty
     * map. Device lists are sorted once, with pinned locations as input, and every group keeps
     * that order.
     */
    fun refreshLocationData(context: Context, state: AccessDashboardViewState): Map<String, List<List<Device>>>? {
        if (state.locationDevices == null) return null
        val locationByGroupDevices = mutableMapOf<String, List<List<Device>>>()
        val pinnedLocationIds = state.locationPinWithDevices.map { it.locationId }
        val sortedLocationDevices = ChartUtils.sortDashboardDevices(context,state.locationDevices, pinnedLocationIds)
        // Door groups are sorted the same way as in mapLocationV2Groups, so both paths produce the
        // same group order.
        val sortedDoorGroups = ChartUtils.sortAccessDoorGroups(state.doorGroups.orEmpty())
        //单独处理All选项
        subGroupLocationDevices(state.isOnlyDoorGuard, context.getString(R.string.uum_all_locations),locationByGroupDevices, sortedLocationDevices)

        for (doorGroup in sortedDoorGroups) {
            val doorOfLocationIds = doorGroup.groupResources
                ?.filter { !it.resources.isNullOrEmpty() }
                ?.map { it.resources }
                ?.flatMap {
                    if (state.isOnlyDoorGuard) it?.filter { resource ->
                        state.doorAttendantDoorIds.contains(resource.resource_id)
                    } ?: emptyList()
                    else it ?: emptyList()
              }?.map { it.resource_id } ?: emptyList()
            // A device list joins a group when its last device's location id is among the group's
            // resource ids.
            val subGroupDevices = mutableListOf<List<Device>>()
            for (devices in sortedLocationDevices){
                // Lists whose last device has no location are left out of every named group. They
                // still appear in the all-locations entry.
                val location = devices.last().location ?: continue
                if (doorOfLocationIds.contains(location.uniqueId)){
                    subGroupDevices.add(devices)
                }
            }
            subGroupLocationDevices(state.isOnlyDoorGuard, doorGroup.name,locationByGroupDevices, subGroupDevices)
        }
        return locationByGroupDevices
    }

    /**
     * Stores a group under its name. A door guard never gets empty groups, while other users keep
     * them so an empty group still shows up.
     */
    private fun subGroupLocationDevices(
        isOnlyDoorGuard: Boolean,
        subGroupName: String,
        locationByGroupDevices: MutableMap<String, List<List<Device>>>,
        subGroupDevices: List<List<Device>>
    ) {
        if (isOnlyDoorGuard && subGroupDevices.isEmpty()) {
            return
        }
        locationByGroupDevices[subGroupName] = subGroupDevices
    }

    /**
     * Builds the tiles of the selected group. Entries can be device lists, giving one tile each,
     * or LocationV2 objects, which may give several tiles or none. Names are matched
     * case-insensitively against the trimmed search key.
     */
    fun composeItemData(context: Context, selectedLocationGroup: DashboardLocationGroup, state: AccessDashboardViewState?): List<DashboardItemData> {
        val groupKey = selectedLocationGroup.groupName
        val groupCount = selectedLocationGroup.locationCount
        val multiLocationDevices = arrayListOf<DashboardItemData>()
        // With no search key this is empty, and every name contains the empty string, so nothing
        // is filtered out.
        val dataName = state?.locationSearchKey?.trim()?.toString() ?: ""

        selectedLocationGroup.locations?.forEach { data->
            if (data is List<*>) {
                // The cast is unchecked: the list is assumed to hold Device elements.
                val location = data as List<Device>
                val composeItemData =
                    composeItemDataFromLocationDevices(
                        context,
                        groupKey,
                        groupCount,
                        location,
                        state
                )
                if (composeItemData.name.contains(dataName, true)) {
                    multiLocationDevices.add(composeItemData)
                }
            } else if (data is LocationV2) {
                val items = composeItemDataFromLocationV2(
                    groupKey,
                    groupCount,
                    data,
                    state
                )
                multiLocationDevices.addAll(
                    items.filter { it.name.contains(dataName, true) })

            }
        }

        // The sorts are stable and the last one wins, so tiles end up online first, pinned first
        // within each group, then by name. For example, offline "A", online "C" and pinned online
        // "B" sort as B, C, A.
        return multiLocationDevices
            .sortedBy { it.name }
            .sortedByDescending { it.isPinned }
            .sortedBy { it.isOffline }
    }

    /**
     * Fills the long-press panel from one tile. The leave-unlock and lockdown rows and their rules
     * depend on the door state group, and the dividers are set from the rows' final visibility.
     * Every row click first calls onDismiss and then the matching callback.
     */
    fun initUnlockLayout(context: Context, viewBinding: UlpDashboardUnlockLayoutBinding,
                         itemData: DashboardItemData,
                         callback: DashboardItemLongPressCallback?, onDismiss: (() -> Unit)?) {
        val hubDeviceType = itemData.hubDeviceType
        val pinned = itemData.isPinned
        val lockState = itemData.doorState
        val readOnly = itemData.readOnly
        val isOffline = itemData.isOffline
        val isOnlyDoorGuard = userProfileManager.isOnlyDoorGuard()
        viewBinding.doorLayout.setData(itemData)

        // These defaults are only kept for hub tiles in the lockdown, evacuation or unlocked
        // states. The else branch sets both rules.
        var leaveUnlockRule: LockRuleType = LockRuleType.RESET
        var lockdownRule:LockRuleType = LockRuleType.RESET
        // Read-only users and offline doors never get the leave-unlock, lockdown or thumbnail
        // actions.
        val canHandle = !readOnly && !isOffline
        val isSupportLockRule = itemData.isSupportLockRule
        if (itemData.isHubCategoryType) {
            // A first guess that the lockdown and evacuation branches hide again. The unlocked
            // branch keeps it but renames the row.
            viewBinding.leaveUnlockLayout.visibility = if (canHandle && isSupportLockRule) View.VISIBLE else View.GONE

            when(lockState) {
                // lockdown states
                7, 11, 14 -> {
                    lockdownRule = LockRuleType.RESET
                    viewBinding.lockdownLayout.visibility = if (canHandle) View.VISIBLE else View.GONE
                    viewBinding.tvLockdown.text = context.getString(R.string.uum_deactivate_lockdown)
                    viewBinding.leaveUnlockLayout.visibility = View.GONE
                    viewBinding.tvLockdown.setTextColor(ContextCompat.getColor(context, R.color.uum2_text_0))
                    viewBinding.ivLockdown.setImageResource(R.drawable.icon_emergency_lockdown_white_black)
                }

                // unlocked states
                8, 9, 15, 16, 17 -> {
                    //门未锁的情况，Leave Unlocked按钮变成Lock Now,
                    //门未锁的情况，Lockdown按钮隐藏
                    viewBinding.lockdownLayout.visibility = View.GONE
                    val string =
                        if (itemData.multiDoorHubProp?.isGateDoorType == true) R.string.uum_close_now
                        else R.string.uum_lock_now
                    viewBinding.tvLeaveUnlock.text = context.getString(string)
                    // When the validator supports a lock-now rule type it is always used.
                    // Otherwise states 15 and 17 map to LOCK_EARLY and the other unlocked states
                    // to RESET.
                    leaveUnlockRule = if (uniFiScopesValidator.isSupportLockNowRuleType) LockRuleType.LOCK_NOW
                    else when (lockState){
                        15, 17 -> LockRuleType.LOCK_EARLY
                        else -> LockRuleType.RESET
                    }
                }

                // evacuation states
                10, 13 -> {
                    viewBinding.leaveUnlockLayout.visibility = View.GONE
                    viewBinding.lockdownLayout.visibility = if (canHandle) View.VISIBLE else View.GONE
                    viewBinding.tvLockdown.text = context.getString(R.string.uum_deactivate_evacuation)
                    viewBinding.tvLockdown.setTextColor(ContextCompat.getColor(context, R.color.uum2_text_0))
                    viewBinding.ivLockdown.setImageResource(R.drawable.icon_emergency_lockdown_white_black)
                    lockdownRule = LockRuleType.RESET
                }

                else -> {
                    // Covers every state not listed above, including -1: lockdown is offered as
                    // KEEP_LOCK and leave-unlock as KEEP_UNLOCK.
                    viewBinding.lockdownLayout.visibility =
                        if (canHandle && isSupportLockRule) View.VISIBLE else View.GONE
                    viewBinding.tvLockdown.setTextColor(ContextCompat.getColor(context, R.color.dashboard_quick_lockdown))
                    viewBinding.tvLockdown.text = context.getString(R.string.uum_lockdown)
                    viewBinding.ivLockdown.setImageResource(R.drawable.icon_emergency_lockdown)
                    lockdownRule = LockRuleType.KEEP_LOCK
                    viewBinding.tvLeaveUnlock.text = context.getString(R.string.uum_leave_unlock)
                    leaveUnlockRule = LockRuleType.KEEP_UNLOCK
                }
            }
        } else {
            viewBinding.leaveUnlockLayout.visibility = View.GONE
            viewBinding.lockdownLayout.visibility = View.GONE
        }
        viewBinding.tvPin.text = context.getString(if (pinned) R.string.uum_unpin else R.string.uum_pin)
        viewBinding.tvUploadThumbnail.text = context.getString(if (itemData.isThumbnailCover) R.string.uum_edit_thumbnail else R.string.uum_upload_thumbnail)
        viewBinding.ivPin.setImageDrawable(ContextCompat.getDrawable(context, if (pinned) R.drawable.icon_dashboard_quick_unpin else R.drawable.icon_dashboard_quick_pin))

        // This must run after the state branches, because it reads the visibility they set.
        // Divider 1 follows leave-unlock, and divider 2 shows when either row is visible.
        viewBinding.divider1.visibility = if (viewBinding.leaveUnlockLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        viewBinding.divider2.visibility = if (viewBinding.leaveUnlockLayout.visibility == View.VISIBLE ||
            viewBinding.lockdownLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Divider 0 and the unlock row are always hidden in this panel.
        viewBinding.divider0.visibility = View.GONE
        viewBinding.unlockLayout.visibility = View.GONE
        // The listener reads leaveUnlockRule when clicked. It is final by then, because all
        // assignments above happen before the panel is shown.
        viewBinding.leaveUnlockLayout.setOnClickListener {
            onDismiss?.invoke()
            callback?.onLeaveUnlocked(itemData, leaveUnlockRule)
        }

        viewBinding.lockdownLayout.setOnClickListener {
            onDismiss?.invoke()
            callback?.onLockdown(itemData, lockdownRule)
        }
        viewBinding.pinLayout.setOnClickListener {
            onDismiss?.invoke()
            callback?.onPin(itemData)
        }
        // Hidden for read-only or offline tiles, for door guards, or when dashboard thumbnails are
        // turned off in preferences.
        viewBinding.uploadThumbnailLayout.visibility = if (!canHandle || isOnlyDoorGuard || !appPreference.dashboardThumbnailEnable) View.GONE else View.VISIBLE
        viewBinding.divider3.visibility = if (viewBinding.uploadThumbnailLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        viewBinding.uploadThumbnailLayout.setOnClickListener {
            onDismiss?.invoke()
            callback?.onUploadThumbnail(itemData)
        }
        // Door guards get no manage entry. All other users see it, whatever the tile's state.
        viewBinding.manageLayout.visibility = if (isOnlyDoorGuard) View.GONE else View.VISIBLE
        viewBinding.manageLayout.setOnClickListener {
            onDismiss?.invoke()
            callback?.onManage(itemData)
        }
    }

    /**
     * Turns one LocationV2 into one tile per matching device: UEL devices for a building location,
     * hub-category devices otherwise. When no device matches, the list is empty.
     */
    private fun composeItemDataFromLocationV2(
        groupKey: String,
        groupCount: Int,
        locationV2: LocationV2,
        state: AccessDashboardViewState?,
    ): MutableList<DashboardItemData> {
        val list = mutableListOf<DashboardItemData>()
        val devices: List<DeviceV2>? = if (locationV2.isBuilding()) locationV2.devices?.filter {
            DeviceHelper.isUelType(it.device_type)
        } else locationV2.devices?.filter {
            DeviceHelper.isHubCategoryType(it)
        }
        val containsKey = state?.showEmerLoading == true
        val emerResetContainsKey = state?.showEmerResetLoading == true
        val showEmerState = containsKey || emerResetContainsKey
        devices?.forEach { device ->
            val isUelType = DeviceHelper.isUelType(device.device_type)
            // UEL tiles use the device alias, or its name when the alias is empty. Other tiles use
            // the location name.
            val name = if (isUelType) device.alias.takeIf { it.isNotEmpty() } ?: device.name
            else locationV2.name.orEmpty()
            // True when any device of the location is a reader whose connected_hub_id is this
            // device's id.
            val findAssociatedDeviceV2 = locationV2.devices?.any {
                it.connected_hub_id == device.id && it.isReader()
            }
            //计算locationId.
            val useLocationId = if (DeviceHelper.isUelType(device.device_type)) device.id
            else locationV2.id
            val isDoorAttendantDoor = state?.doorAttendantDoorIds?.contains(useLocationId) ?: false
            val scopeUnlockLocation = hasUnlockScopeWithDoor(isDoorAttendantDoor)

            val thumbnail: ThumbnailV2? =
                DeviceHelper.getLocationCoverThumbnail(locationV2, device)
            val locationState: LocationStateV2? =
                device.location_states?.firstOrNull { it.locationId == useLocationId }
            val isPinned = state?.locationPinWithDevices?.map {
                it.locationId
            }?.contains(useLocationId) ?: false
            val unlockState =
                state?.doorUnlockStateMap?.get(useLocationId) ?: DoorLockStatus.NORMAL
            val entryUnlockState =
                state?.doorEntryUnlockStateMap?.get(useLocationId) ?: DoorLockStatus.NORMAL
            val exitUnlockState =
                state?.doorExitUnlockStateMap?.get(useLocationId) ?: DoorLockStatus.NORMAL

            // A tile shows emergency loading while it has not reached the pending change. With
            // showEmerLoading set, it loads until the device reports the global emergency state.
            // With showEmerResetLoading set, it loads while that state still holds.
            var emergencyLoading = false
            if (showEmerState) {
                val checkIsGlobalEmerState = DoorUtils.checkIsGlobalEmerState(device, locationV2.id)
                emergencyLoading = (containsKey && !checkIsGlobalEmerState)
                        || (emerResetContainsKey && checkIsGlobalEmerState)
            }
            // Whether the lockdown spinner is shown is checked with the location id, while its tip
            // below is read with useLocationId.
            val containsLockdownLoading = state?.lockdownLoadingMap?.containsKey(locationV2.id) ?: false
            val emerLoadingTip = state?.emerLoadingTip ?: ""
            val lockdownLoadingTip = state?.lockdownLoadingMap?.get(useLocationId) ?: ""

            // lockEndTime here comes from the location state's remaining-unlock end, in seconds,
            // converted to milliseconds. 0 is used when no location state is found.
            val dashboardItemData = DashboardItemData(
                id = useLocationId,
                locationV2.id,
                locationGroupKey = groupKey,
                name = name,
                thumbnailPath = thumbnail?.url,
                isThumbnailCover = thumbnail?.isCover() ?: false,
                isPinned = isPinned,
                doorState = DoorUtils.getDoorState(device, locationV2.id),
                canRemoteView = DeviceHelper.canRemoteView(device, locationV2),
                canUnlock = device.online && hasUnlockScopeWithDoor(scopeUnlockLocation),
                readOnly = uniFiScopesValidator.isAccessAppReadOnly,
                isDoorAttendant = userProfileManager.isOnlyDoorGuard(),
                isOffline = !device.online,
                multiDoorHubProp = if (DeviceHelper.isHubGate(device.device_type)) {
                    val dashboardDeviceOperId = locationState?.operId()
                    // True only when the operator id equals the literal "oper1". A missing
                    // location state gives false.
                    val isManualGateOpen = dashboardDeviceOperId == "oper1"
                    val isClosingActionNotAllow =
                        if (locationState?.operId() == "oper1") {
                            // With that operator id, closing counts as not allowed when the
                            // location state reports that dps is not connected. Without a state it
                            // is false.
                            locationV2.state?.dpsHasConnected()?.let { !it } ?: false
                        }else{
                            false
                        }
                    val isHubGateDoorNotSetup =
                        locationState?.hubGateDoorMode == GateDoorMode.NOT_SETUP
                    val isDoubleDriveway = device.isDoubleDriveway(useLocationId)
                    val actions = device.featManuallyControlAction(useLocationId)
                    // Control-action statuses are keyed by useLocationId followed directly by the
                    // action string, so each gate has separate open, stop and close entries.
                    val openUnlockStatus = state?.controlActionUnlockStateMap
                            ?.get("$useLocationId${ManuallyControlValue.OPEN.action}") ?: DoorLockStatus.NORMAL
                    val stopUnlockStatus = state?.controlActionUnlockStateMap
                            ?.get("$useLocationId${ManuallyControlValue.STOP.action}") ?: DoorLockStatus.NORMAL
                    val closeUnlockStatus = state?.controlActionUnlockStateMap
                            ?.get("$useLocationId${ManuallyControlValue.CLOSE.action}") ?: DoorLockStatus.NORMAL
                    val dashboardDeviceOperId1 = locationState?.operId()
                    MultiDoorHubProp(isManualGateOpen, isClosingActionNotAllow,
                        isDoubleDriveway, isHubGateDoorNotSetup, entryUnlockState, exitUnlockState,
                        dashboardDeviceOperId1,
                        actions, openUnlockStatus, stopUnlockStatus, closeUnlockStatus)
                } else null,
                doorLockStatus = unlockState,
                groupItemsCount = groupCount,
                lockEndTime = (locationState?.remainUnlock?.until ?: 0L) * DateUtils.SECOND_IN_MILLIS,
                deviceId = device.id,
                connectedHubId = device.connected_hub_id,
                hubDeviceType = device.device_type,
                doorId = useLocationId,
                hasReaderConnected = findAssociatedDeviceV2 == true,
                isHubCategoryType = DeviceHelper.isHubCategoryType(device),
                isSupportLockRule = DeviceHelper.isSupportLockRule(device, useLocationId),
                emerLoadingTip,
                showEmerLoading = emergencyLoading,
                showLockdownLoading = containsLockdownLoading,
                lockdownLoadingTip = lockdownLoadingTip
            )
            list.add(dashboardItemData)
        }
        return list
    }

    /**
     * Entry point for a long press on a tile. It only opens the action popup.
     */
    fun locationLongClicked(context: Context, layoutInflater: LayoutInflater,
                            binding: FragmentAccessDashboardBinding, locationView: View,
                            itemData: DashboardItemData, callback: DashboardItemLongPressCallback?
    ){
        showActionLocationDialog(context, layoutInflater, binding, locationView, itemData, callback)
    }

    /**
     * Shows the action panel as a focusable popup over the dashboard root. The tile copy sits at
     * the tapped tile's position, with the action list below it, or above it when space is short.
     * The window is blurred while the popup is open.
     */
    private fun showActionLocationDialog(context: Context, layoutInflater: LayoutInflater,
                                         viewBinding: FragmentAccessDashboardBinding, locationView: View,
                                         itemData: DashboardItemData, callback: DashboardItemLongPressCallback?
    ) {
        val bindingItem = UlpDashboardUnlockLayoutBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(bindingItem.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A transparent background drawable lets the popup close on an outside touch.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (context is Activity){
            context.windowAlpha(true)
        }
        // The dismiss lambda lets each action row close the popup before its callback runs.
        initUnlockLayout(context,bindingItem, itemData, callback) {
            popupWindow.dismiss()
        }
        bindingItem.root.setOnClickListener {
            popupWindow.dismiss()
        }
        // Assumes the tile sits directly in a View parent. Screen coordinates come from that
        // parent, and the tile's left and top offsets within it are added.
        val locationParentView = locationView.parent as View
        val isRtl = locationParentView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val location = IntArray(2)
        locationParentView.getLocationOnScreen(location)

        val screenWidth = ScreenUtils.getScreenWidth(context)
        val doorViewWidth = context.resources.getDimensionPixelSize(R.dimen.dashboard_quick_unlock_width)
        var dragX = location[0] + locationView.left
        var dragY = location[1] + locationView.top
        popupWindow.isOutsideTouchable = true
        // The blur is undone in the dismiss listener, so every way of closing the popup restores
        // the window.
        popupWindow.setOnDismissListener {
            if (context is Activity){
                context.windowAlpha(false)
            }
        }
        bindingItem.doorLayoutMask.setOnClickListener {
            popupWindow.dismiss()
        }
        //算出视图的宽度和高度可以正确摆放view.
        bindingItem.itemsView.measure(bindingItem.itemsView.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        bindingItem.doorLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val doorToItemsMargin = 12.dp
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        // Needed height: list plus door plus one margin plus four more margins as slack. With a 36
        // px margin, a 300 px list and a 200 px door, that gives 680 px.
        val topValues = bindingItem.itemsView.measuredHeight + bindingItem.doorLayout.measuredHeight + doorToItemsMargin + 4 * doorToItemsMargin
        // True when that height fits between the tile's top and the screen bottom after the status
        // bar is taken away. Otherwise the list is placed above the tile.
        val showUpcoming = topValues < (ScreenUtils.getScreenHeight(context) - dragY - statusBarHeight)
        val itemsViewPs = bindingItem.itemsView.layoutParams
        (itemsViewPs as ViewGroup.MarginLayoutParams).apply {
            when(showUpcoming){
                false -> {
                    // The popup moves up by the list height and one margin, so the door copy still
                    // lands on the tile while the list sits above it.
                    dragY = dragY - bindingItem.itemsView.measuredHeight - doorToItemsMargin
                    (itemsViewPs as ConstraintLayout.LayoutParams).topToTop = bindingItem.root.id
                }
                else -> {
                    (itemsViewPs as ConstraintLayout.LayoutParams).topToBottom = bindingItem.doorLayout.id
                    topMargin = 12.dp
                }
            }
        }
        bindingItem.itemsView.layoutParams = itemsViewPs
        bindingItem.doorLayout.layoutParams.apply {
            // A positive value means a popup at the tile's left edge would run past the right
            // screen edge. Then the door aligns to the list's end, and the two constraints swap in
            // RTL.
            val endToStartX = dragX + doorViewWidth - screenWidth
            (this as ConstraintLayout.LayoutParams).apply {
                if (endToStartX > 0) {
                    if (isRtl) {
                        startToStart = bindingItem.itemsView.id
                    } else {
                        endToEnd = bindingItem.itemsView.id
                    }
                } else {
                    if (isRtl) {
                        endToEnd = bindingItem.itemsView.id
                    } else {
                        startToStart = bindingItem.itemsView.id
                    }
                }
                when(showUpcoming){
                    false -> {
                        topMargin = doorToItemsMargin
                        topToBottom = bindingItem.itemsView.id
                    }
                    else -> {
                        (this as ConstraintLayout.LayoutParams).topToTop = bindingItem.root.id
                    }
                }
            }
            // The door copy takes the tile's width, so it covers the tile exactly.
            this.width = locationView.width
            bindingItem.doorLayout.layoutParams = this
        }
        var finalX = dragX
        // When the popup would overflow, its right edge is aligned with the tile's right edge. For
        // example, with a 1080 px screen, a 400 px popup and dragX 800, 1200 > 1080, so x becomes
        // the tile's right minus 400.
        if (dragX + doorViewWidth > screenWidth) {
            finalX = location[0] + locationView.right - doorViewWidth
        }
        popupWindow.showAtLocation(viewBinding.root, Gravity.START or Gravity.TOP, finalX, dragY)
    }

    /**
     * Failures are swallowed by runCatching, so the popup opens even when blurring fails. Blurring
     * sets the 0.3 alpha only after the overlay is ready, and un-blurring removes the overlay and
     * restores alpha 1.
     */
    private fun Activity.windowAlpha(isBlur: Boolean) {
        runCatching {
            val lp: WindowManager.LayoutParams = window.attributes
            val rootView = window.findViewById<View>(android.R.id.content)
            if (isBlur) {
                applyBlurEffect(rootView) {
                    lp.alpha = 0.3f
                    window.attributes = lp
                }
            }else{
                removeBlurEffect(rootView)
                lp.alpha = 1f
                window.attributes = lp
            }
        }
    }

    /**
     * Draws a blurred copy of the content view, adds it as a full-size overlay and tags it, so
     * removeBlurEffect can find it. end runs even when the copy could not be made.
     */
    private fun applyBlurEffect(rootView: View?, end:()-> Unit) {
        if (rootView == null) return

        val imageView = ImageView(rootView.context)
        // The copy is drawn on the main thread, after the popup is built: views drawn on another thread race the main
        // thread's own drawing and layout (Material's shape paths are shared by all views).
        CoroutineScope(Dispatchers.Main).launch {
            // A failed copy gives null. Then only end runs and no overlay is added.
            val bitmap = runCatching{ rootView.blurBitmap(imageView) }.getOrNull()
            withContext(Dispatchers.Main){
                end()
                bitmap?.let{
                    imageView.setImageBitmap(bitmap)
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    (rootView as FrameLayout).addView(imageView, params)
                    imageView.tag = "tag:blurBackground"
                }
            }
        }
    }

    /**
     * Takes a snapshot of the view at full size. From Android S the blur is a RenderEffect set on
     * the ImageView and the full-size snapshot is returned. Before that, RenderScript blurs a
     * half-size copy in place, so a 1080×2400 view gives a 540×1200 bitmap that the ImageView
     * stretches.
     */
    private fun View.blurBitmap(imageView: ImageView): Bitmap {
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        this.draw(canvas)
        //降采样比例
        val scale = 0.5F
        //降采样
        val scaleBitmap = Bitmap.createScaledBitmap(bitmap, (scale * bitmap.width).toInt(), (scale * bitmap.height).toInt(), false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // Radius 15 on both axes. MIRROR tiling reflects pixels at the edges.
            val blurEffect = RenderEffect.createBlurEffect(15f, 15f, Shader.TileMode.MIRROR)
            imageView.setRenderEffect(blurEffect)
        } else {
            val radius = 15f
            val renderScriptIn = RenderScript.create(this.context)
            val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScriptIn, Element.U8_4(renderScriptIn))
            // Input and output allocations are both made from the same scaled bitmap, and the
            // result is copied back into that bitmap.
            val allocationIn = Allocation.createFromBitmap(renderScriptIn, scaleBitmap)
            val allocationOut = Allocation.createFromBitmap(renderScriptIn, scaleBitmap)
            scriptIntrinsicBlur.setRadius(radius)
            scriptIntrinsicBlur.setInput(allocationIn)
            scriptIntrinsicBlur.forEach(allocationOut)
            allocationOut.copyTo(scaleBitmap)
            // Each RenderScript object is destroyed after the copy, so each call starts a fresh
            // context.
            allocationIn.destroy()
            allocationOut.destroy()
            scriptIntrinsicBlur.destroy()
            renderScriptIn.destroy()
            return scaleBitmap
        }
        return bitmap
    }

    /**
     * Finds the overlay by the tag set in applyBlurEffect. When there is none, nothing happens, so
     * calling it twice is harmless.
     */
    private fun removeBlurEffect(rootView: View?) {
        if (rootView == null) return
        val blurView = rootView.findViewWithTag<View>("tag:blurBackground")
        if (blurView != null){
            (rootView as FrameLayout).removeView(blurView)
        }
    }
}
