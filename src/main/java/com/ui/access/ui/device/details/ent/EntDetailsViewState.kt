/*
 * Holds the MvRx screen state for an entrance device's details screen: the device and its hub, its
 * door extensions, wiring configs, protect devices, and the status of each network request as an
 * Async. Every field has a default, so an empty state can be built with no arguments, and every
 * Async request field except togglePassResult starts Uninitialized.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.ProtectDeviceInfo

/**
 * The null defaults, unlike the emptyList defaults of doorExtensions and wiringConfigs, keep "not
 * yet set" apart from "empty". togglePassResult is a nullable Async, so null is distinct from
 * Uninitialized. The counts start at zero.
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
    val update: Boolean=false,
    // What EntDetailsViewModel and the wiring test dialog read and set: the ports' window request, the hub the
    // device is connected to, the extensions as loaded, and the wiring test's doors, counts and results.
    val windowMultiPortRequest: Async<Any> = Uninitialized,
    val connectedUahDevice: Device? = null,
    val rxExtensions: List<DeviceExtensionsExtras>? = null,
    val protectsRequest: Async<Any> = Uninitialized,
    val rePairReadersRequest: Async<Any> = Uninitialized,
    val testWiringRequest: Async<Any> = Uninitialized,
    val togglePassResult: Async<Any>? = null,
    val wiringState: EntWiringState = EntWiringState.Init,
    val curTestWiringStep: TestWiringStep = TestWiringStep.UNINITIALIZED,
    val toTestWiringDoorExtensions: List<DeviceExtensionsExtras> = emptyList(),
    val curTestWiringDoorExtensions: DeviceExtensionsExtras? = null,
    val confirmedDoorExtensionIds: List<String?> = emptyList(),
    val totalDoorCount: Int = 0,
    val confirmedDoorCount: Int = 0,
    val entConfirmedStatusText: String? = null,
    val entWiringFailStatusText: String? = null
) : MvRxState
