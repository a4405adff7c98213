/*
 * Holds the screen state for one device's details as an MvRx state: the device, the progress of
 * each request as an Async value, lookup maps, lists of related devices, wiring and port data, and
 * door and unlock settings. Every field has a default, so the empty constructor gives a valid
 * starting state in which every request is Uninitialized.
 */
package com.ui.access.ui.device.details.uel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.access.ui.device.details.viewmodel.Ports
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DoorLockRuleType
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.device.UelWiringState
import com.privovio.data.models.permission.UnlockScheduleBean

/**
 * As a data class, the state is changed with copy, which returns a new state. The defaults are
 * doorState 0xC, doorLockRuleType NotSupportDoorLockRuleType, and canUnlockDoor true. The nullable
 * fields, such as device, ports and wiringState, stay null until they are set.
 */
data class UelDetailsViewState (
    val device: Device? = null,
    val devicePortsRequest: Async<Any> = Uninitialized,
    val deviceWiringRequest: Async<Any> = Uninitialized,
    val restartRequest: Async<JsonResult<String>> = Uninitialized,
    val unlockRequest: Async<JsonResult<String>> = Uninitialized,
    val consoleSettingsRequest: Async<Any> = Uninitialized,
    val resetEmerRequest: Async<String> = Uninitialized,
    val unlockScheduleRequest: Async<Any> = Uninitialized,
    val poeIconMap: Map<String, Int> = emptyMap(),
    val portReaderMacMap: Map<String, Int> = emptyMap(),
    val pairedDevices: List<Device> = emptyList(),
    val remoteViewReaders: List<Device> = emptyList(),
    val wiringConfigs: List<DeviceConfig> = emptyList(),
    val wiringState: UelWiringState? = null,
    val ports: Ports? = null,
    val hasAdoptedReaderDevice: Boolean = false,
    val canUnlockDoor: Boolean = true,
    val accessSettingModel: AccessSettingModel? = null,
    val doorState: Int = 0xC,
    val doorLockRuleType: DoorLockRuleType? = DoorLockRuleType.NotSupportDoorLockRuleType(),
    val doorLockStatus: DoorLockStatus = DoorLockStatus.NORMAL,
    val supportUnlockSchedule: Boolean = false,
    val leaveUnlockSchedule: UnlockScheduleBean? = null,
    val leaveUnlockState: LeaveUnlockState = LeaveUnlockState.NEVER,
    val update: Boolean = false
): MvRxState
