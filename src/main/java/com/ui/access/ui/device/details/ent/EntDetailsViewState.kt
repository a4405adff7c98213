package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.ProtectDeviceInfo

/**
 * Every field has a default, so the screen can start from an empty state. Each request stays
 * Uninitialized until it is started, and the nullable lists keep null apart from an empty result.
 */
data class EntDetailsViewState(
    val device: Device? = null,
    val doorExtensions: List<DeviceExtensionsExtras> = emptyList(),
    val doorExtensionsWithEnable: List<DeviceExtensionsExtras>? = null,
    val accessHubVersion: String? = null,
    val accessHubName: String? = null,
    val accessDevice: Device? = null,
    val wiringConfigs:List<DeviceConfig> = emptyList(),
    val portReaderMacMap: Map<String, Int> = emptyMap(),
    val wiringStateRequest: Async<Any> = Uninitialized,
    val doorExtensionsRequest: Async<Any> = Uninitialized,
    val protectDeviceRequest: Async<Any> = Uninitialized,
    val portsDeviceRequest: Async<Any> = Uninitialized,
    val protectDevices: List<ProtectDeviceInfo>? = null,
    val showLoading: Boolean = false,
    val update: Boolean=false
) : MvRxState
