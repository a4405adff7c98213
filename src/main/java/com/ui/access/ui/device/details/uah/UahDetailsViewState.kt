/*
 * Holds the full screen state for a device and door details view as one immutable MvRx state
 * object. Each network call is tracked by its own Async field, which starts as Uninitialized and
 * moves through loading, success or failure. Loaded results sit beside those fields in plain
 * properties such as the device, guards, wiring configs, readers and lock statuses. Hub gate
 * layout flags and permission flags live alongside them to pick which controls show.
 */
package com.ui.access.ui.device.details.uah

import androidx.collection.ArrayMap
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.Floor
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DoorLockRuleType
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.device.EntDevicePort
import com.privovio.data.models.device.ManuallyControlAction
import com.privovio.data.models.device.ManuallyControlValue
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.permission.UnlockScheduleBean
import com.privovio.data.models.user.DoubleBadgeInfo
import com.privovio.data.models.user.User

/**
 * Being a data class, each change is made by copying the state with some fields replaced, and
 * equality is structural, so a copy whose lists and maps hold equal items counts as unchanged.
 * Defaults give an empty screen: null device, empty lists and maps, every lock status NORMAL, and
 * -1 for doorState. canUnlockDoor is the only permission flag that defaults to true.
 * doorLockRuleType defaults to NotSupportDoorLockRuleType but is nullable, so readers must handle
 * null as well as that default.
 */
data class UahDetailsViewState(
    val device: Device? = null,
    val doorId: String = "",
    val deviceExtensionsExtras: DeviceExtensionsExtras? = null,
    val isSubDoorUIState: Boolean = false,
    val doorGuardsRequest: Async<Any> = Uninitialized,
    val devicePortsRequest: Async<Any> = Uninitialized,
    val unlockScheduleRequest: Async<Any> = Uninitialized,
    val unlockRequest: Async<JsonResult<String>> = Uninitialized,
    val doorLockRuleRequest: Async<String> = Uninitialized,
    val resetEmerRequest: Async<String> = Uninitialized,
    val consoleSettingsRequest: Async<Any> = Uninitialized,
    val isSupportLockRuleFromDeviceConfigs: Boolean = false,
    val leaveUnlockSchedule: UnlockScheduleBean? = null,
    val leaveUnlockState: LeaveUnlockState = LeaveUnlockState.NEVER,
    val floor: Floor? = null,
    val allRemoteViewReaders: List<Device> = listOf(),
    val remoteViewReaders: List<Device> = listOf(),
    val isHubGateDoorType: Boolean = false,
    val manuallyControlAction: ManuallyControlAction? = null,
    val isHubGateSideDoorType: Boolean = false,
    val isHubGateDoubleDriveway: Boolean = false,
    val isHubGateOperByUser: Boolean = false,
    val isHubGateHasNotDps: Boolean = false,
    val isOneLocationHubGateDoubleDriveway: Boolean = false,
    val indexOfSelectedLiveReader: Int = 0,
    val unlockText: String? = null,
    val thumbnailUrl: String = "",
    val doorStateRes: Int? = null,
    val doorGuards: List<User> = listOf(),
    val wiringConfigs: List<DeviceConfig> = listOf(),
    val hasAdoptedReaderDevice: Boolean = false,
    val poeIconMap: Map<String, Int> = mapOf(),
    val canViewDoorAttendant: Boolean = false,
    val canEditDoorAttendant: Boolean = false,
    val canUnlockDoor: Boolean = true,
    val supportLockRule: Boolean = false,
    val accessSettingModel: AccessSettingModel? = null,
    val doorState: Int = -1,
    val doorLockRuleType: DoorLockRuleType? = DoorLockRuleType.NotSupportDoorLockRuleType(),
    val doorLockStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val doorLockRuleStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val doorEntryLockStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val doorExitLockStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val doorMultiBtnLockStatus: Map<ManuallyControlValue,DoorLockStatus> = ArrayMap(),

    val portReaderMacMap: Map<String,EntDevicePort> = mapOf(),
    val pairedProtectDevicesRequest: Async<List<ProtectDeviceInfo>> = Uninitialized,
    val pairedReadersRequest: Async<List<Device>> = Uninitialized,

    val restartRequest: Async<JsonResult<String>> = Uninitialized,
    val fetchDoubleBadgeInfoRequest: Async<Any> = Uninitialized,
    val doubleBadgeInfo: DoubleBadgeInfo? = null,
    val update: Boolean = false
) : MvRxState
