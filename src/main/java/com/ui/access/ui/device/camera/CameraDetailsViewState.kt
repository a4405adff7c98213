/*
 * Holds the immutable MvRx state for a camera detail screen: the selected camera, reader and hub
 * devices, access-method settings, privilege flags and one Async field per user action that tracks
 * that action's progress from Uninitialized onward. Two secondary constructors build the starting
 * state from the navigation argument types, and every later change is a copy of this data class.
 * The one helper method reads the paired hub's device type through DeviceHelper.
 */
package com.ui.access.ui.device.camera

import com.privovio.basebusiness.utils.DeviceHelper
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.args.ProtectDeviceInfoArgs
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.DoorMethod
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceConnectInfo
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceFactorAuth
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.SmartDetectZone

/**
 * Every Async request field starts as Uninitialized, and portNumber starts at -1.
 * camUrlSignatureKey takes its default from System.currentTimeMillis() only when a state is built
 * without that argument, as both secondary constructors do, so each new screen state gets a fresh
 * millisecond key. copy() passes along the current value, so the key stays the same for the life
 * of one state chain. orgAccessDeviceAuth and orgAccessMethodCount sit beside accessDeviceAuth and
 * accessMethodCount as a second copy of the same data.
 */
data class CameraDetailsViewState(
    val id: String = "",
    // 是否展示新增区域界面
    val showNewZoneView: Boolean = false,
    // 连接的设备是否支持LPR
    val isConnectedHubSupportLPR: Boolean = false,
    // 选中设备通道不支持LPR的提示
    val supportLPRTip: String? = null,
    // 选中的protect摄像设备
    val protectDevice: ProtectDeviceInfo? = null,
    // 选中内置门禁的设备
    val asReaderDevice: Device? = null,
    val asCallReceiveDevice: Device? = null,
    // 门禁设备设置的呼叫信息
    val accessDeviceCaller: DeviceCaller? = null,
    val accessDeviceAuth: DeviceFactorAuth? = null,
    val orgAccessDeviceAuth: DeviceFactorAuth? = null,
    // 门禁种类的数量
    val accessMethodCount: Int = 0,
    // 门禁设置中的认证方式方式的数量
    val orgAccessMethodCount: Int = 0,
    // 门禁切换通话通道的View是否展示
    val showCallerReceiveLayout: Boolean = false,
    val deviceExtensionsExtras: DeviceExtensionsExtras? = null,
    // 选中的已经绑定的HUB设备
    val pairedHubDevice: Device? = null,
    val pairedHubDeviceName: String? = null,
    val connectToDeviceInfo: DeviceConnectInfo? = null,
    val connectedHubDevice: Device? = null,
    val portNumber: Int = -1,
    val camUrlSignatureKey: String = System.currentTimeMillis().toString(),
    val curSmartDetectZone: SmartDetectZone? = null,

    val difConfigs: List<DeviceConfig> = emptyList(),

    val selectConfig: SelectConfig? = null,
    val enableNfc: Boolean = false,
    val showLprView: Boolean = false,
    val isKuaNotUIDUser: Boolean = false,

    val isNotOrgSiteAdmin: Boolean = false,
    val hasEditLprPrivilege: Boolean = false,
    val hasEditPrivilege: Boolean = false,

    val consoleSettings: AccessSettingModel? = null,
    val visibleAccessMethods: Set<DoorMethod>? = null,
    val configChanged: Boolean = false,

    val refreshRequest: Async<ProtectDeviceInfo?> = Uninitialized,
    val unpairRequest: Async<Any> = Uninitialized,

    val confirmRequest: Async<Any> = Uninitialized,
    val renameRequest: Async<ProtectDeviceInfo> = Uninitialized,
    val jumpEventRequest: Async<CameraDetailsViewModel.JumpEvent> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized,

    val uaDeviceClickedRequest: Async<DeviceDetailsArgs> = Uninitialized,
    val connectToDeviceRequest: Async<Any> = Uninitialized,
    val accessSettingRequest: Async<Any> = Uninitialized,

    val deviceCallerRequest: Async<Any> = Uninitialized,
    val deviceTwoAuthRequest: Async<Any> = Uninitialized,
    val deviceCallerSaveRequest: Async<Any> = Uninitialized,

    val update: Boolean = false,
    // Opened from a dashboard location (ProtectDeviceInfoArgs): the detail shows no toolbar of its own.
    val fromDashboardLocation: Boolean = false

) : MvRxState {
    // The camera's paired hub is a gate hub (its rows then name the gate's plate unlock and connection).
    fun isConnectedWithHubGateDoor(): Boolean = DeviceHelper.isHubGate(pairedHubDevice?.deviceType)

    // Both reader roles, asReaderDevice and asCallReceiveDevice, come from the same
    // args.asReaderDevice. These args carry no LPR support flag, LPR tip or dashboard flag, so
    // those fields keep their defaults of false, null and false.
    constructor(args: DeviceDetailsArgs) : this(
        id = args.id,
        protectDevice = args.protectDevice,
        asReaderDevice = args.asReaderDevice,
        asCallReceiveDevice = args.asReaderDevice,
        deviceExtensionsExtras = args.deviceExtensionsExtras,
    )

    // The id comes from the Protect device's uniqueId and falls back to an empty string when that
    // is null. Unlike the DeviceDetailsArgs constructor, this one also copies the hub's LPR
    // support flag, the LPR tip and the dashboard-location flag from the args.
    constructor(args: ProtectDeviceInfoArgs) : this(
        id = args.protectDevice.uniqueId ?: "",
        isConnectedHubSupportLPR = args.isConnectedHubSupportLPR,
        supportLPRTip = args.supportLPRTip,
        protectDevice = args.protectDevice,
        asReaderDevice = args.asReaderDevice,
        asCallReceiveDevice = args.asReaderDevice,
        deviceExtensionsExtras = args.deviceExtensionsExtras,
        fromDashboardLocation = args.fromDashboardLocation,
    )

}
