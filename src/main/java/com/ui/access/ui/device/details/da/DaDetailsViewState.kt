/*
 * Holds the immutable screen state for a device details view as an MvRx state: the device, the
 * async status of its door-guard, reboot, caller, two-factor, caller-save, console-settings and
 * wiring requests, and the flags and models that choose what the screen shows. Every request
 * starts Uninitialized, doorGuards starts empty, and most flags start false, but canUnlockDoor
 * starts true.
 */
package com.ui.access.ui.device.details.da

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.access.ui.device.details.viewmodel.Port
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.DoorMethod
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceFactorAuth
import com.privovio.data.models.user.User

/**
 * Private properties such as doorId and isNotOrgSiteAdmin cannot be read outside the class. As
 * data class constructor parameters they still count in equals, hashCode and copy, so a copy that
 * changes only one of them compares unequal to the old state.
 */
data class DaDetailsViewState(
    val device: Device? = null,
    private val doorId: String = "",
    val doorGuardsRequest: Async<Any> = Uninitialized,
    val rebootRequest: Async<Any> = Uninitialized,
    private val deviceCallerRequest: Async<Any> = Uninitialized,
    val deviceTwoAuthRequest: Async<Any> = Uninitialized,
    val deviceCallerSaveRequest: Async<Any> = Uninitialized,
    val consoleSettingsRequest: Async<Any> = Uninitialized,
    val showCallerReceiveLayout: Boolean = false,
    val accessDeviceCaller: DeviceCaller? = null,
    val accessDeviceAuth: DeviceFactorAuth? = null,
    val orgAccessDeviceAuth: DeviceFactorAuth? = null,
    val deviceWiringRequest: Async<Any> = Uninitialized,
    val doorGuards: List<User> = emptyList(),
    val showViewerAttendant: Boolean = false,
    val isAccessContainViewerAttendant: Boolean = false,
    val canViewDoorAttendant: Boolean = false,
    val canEditDoorAttendant: Boolean = false,
    val devicePort: Port? = null,
    val accessHubName: String? = null,
    private val accessHubNameWithPortNumber: String? = null,
    val accessDevice: Device? = null,
    val isHubGateDoubleDriveway: Boolean = false,
    val isReaderNotPaired: Boolean = false,
    val accessDeviceExtensionsExtras: DeviceExtensionsExtras? = null,
    val canUnlockDoor: Boolean = true,
    val showIntercomDisplayInfo: Boolean = false,
    val readerVideoRecordUxInfo: ReaderVideoRecordUxInfo = ReaderVideoRecordUxInfo(),
    val ulpSettingModel: AccessSettingModel = AccessSettingModel(),
    val visibleAccessMethods: Set<DoorMethod>? = null,
    private val isNotOrgSiteAdmin: Boolean = false,
    val update: Boolean = false
) : MvRxState
