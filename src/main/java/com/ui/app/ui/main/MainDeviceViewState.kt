/*
 * Holds the immutable MvRx screen state for device discovery and adoption: pending device groups
 * for three categories, the device picked for adoption, the statuses of the two async requests,
 * and the Bluetooth flags. Every default is empty, false, zero, null or Uninitialized.
 */
package com.ui.app.ui.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.Device

/**
 * Each pending field is a list of device groups rather than a flat list.
 */
data class MainDeviceViewState constructor(
    val pendingUaDevices: List<List<Device>> = listOf(),
    val pendingElevatorDevices: List<List<Device>> = listOf(),
    val pendingEntDevices: List<List<Device>> = listOf(),
    val toAdoptDevice: Device? = null,

    val pendingDevicesRequest: Async<Any> = Uninitialized,
    val adoptDevicesRequest: Async<Device> = Uninitialized,
    val adoptTip: String? = null,
    val isDeviceDiscoverShowed: Boolean = false,

    val isBleStateOn: Boolean = false,
    val requestBlePermission: Boolean = false,
    val isBleScanning: Boolean = false,
    val foundDeviceSize: Int = 0,
    val toAdoptDevicesIsUel: Boolean = false,
    val update: Boolean = false,
) : MvRxState
