/*
 * Holds the immutable MvRx state for a device details screen: the device id and optional extension
 * extras, the progress of each network request as an `Async` value, and the loaded device data,
 * config lists, settings, flags and counts. Every request field starts as `Uninitialized`, so a
 * screen can tell "never started" apart from loading, success or failure. Being a data class, the
 * state is changed by copying it with new field values rather than by mutation.
 */
package com.ui.access.ui.device.details.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceConnectInfo
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceSFTaskInfo
import com.privovio.data.models.device.LocalCustomConfig

/**
 * Only `id` has no default, so a valid state can be built from the id alone. List fields default
 * to empty lists rather than null, so readers can iterate them without null checks, and nullable
 * fields stay null until their data has been loaded.
 */
data class DetailsViewState(
    val id: String,
    val deviceExtensionsExtras: DeviceExtensionsExtras? = null,
    val aliasName: String? = null,
    val pendingDevices: List<Device> = emptyList(),

    val adoptDevicesRequest: Async<Any?> = Uninitialized,
    val connectToDeviceRequest: Async<Any?> = Uninitialized,
    val deviceRequest: Async<Any?> = Uninitialized,
    val locateRequest: Async<Any?> = Uninitialized,
    val upgradeRequest: Async<Any?> = Uninitialized,
    val rebootRequest: Async<JsonResult<String>> = Uninitialized,
    val deleteRequest: Async<Any?> = Uninitialized,
    val accessSettingRequest: Async<Any?> = Uninitialized,
    val logDownloadRequest: Async<String> = Uninitialized,
    val refreshConfigsRequest: Async<Any?> = Uninitialized,
    val updateSettingRequest: Async<Any?> = Uninitialized,
    val checkSFTaskInfoRequest: Async<Any?> = Uninitialized,
    val deviceSFTaskInfoRequest: Async<Any?> = Uninitialized,
    val downloadSFRequest: Async<String> = Uninitialized,

    val device: Device? = null,
    val deviceTypeTip: String? = null,
    val difConfigs: List<DeviceConfig> = emptyList(),
    val difExtensionsConfigs: List<DeviceExtensionsConfig> = emptyList(),
    val difLocalCustomConfigs: List<LocalCustomConfig> = emptyList(),
    val connectToDeviceInfo: DeviceConnectInfo? = null,
    val originLocalCustomConfigs: List<LocalCustomConfig> = emptyList(),

    val consoleSettings: AccessSettingModel? = null,
    val isDeviceUpgrade: Boolean = false,
    val showLoading: Boolean = false,
    val isKuaNotUIDUser: Boolean = false,
    val isNotOrgSiteAdmin: Boolean = false,
    /** 是否需要对配置项进行更新 */
    val update: Boolean = false,
    val accessMethodCount: Int = 0,
    val orgAccessMethodCount: Int = 0,
    /** 是否点击了下载按钮 */
    val clickDownloadSFTask: Boolean = false,
    val supportDownloadSFTask: Boolean = false,
    val deviceSFTaskInfo: DeviceSFTaskInfo? = null
) : MvRxState {

    // Builds the initial state from the screen arguments, copying only the id and the extension
    // extras; every other field keeps its default until a request fills it in.
    constructor(args: DeviceDetailsArgs) : this(args.id, args.deviceExtensionsExtras)
}
