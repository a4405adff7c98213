/*
 * Holds the screen state for choosing which door extensions of a device are shown. It starts from
 * navigation args, and the view model then fills it in as requests finish.
 */
package com.ui.access.ui.device.details.ent.manage

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.LocationArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras

data class EntLocationManagerState(
	val device: Device? = null,
	val doorExtensions: List<DeviceExtensionsExtras> = emptyList(),
	val checkDoorExtensions: List<DeviceExtensionsExtras> = emptyList(),
	val enableDisableDoorRequest: Async<List<DeviceExtensionsExtras>> = Uninitialized,
	val doorExtensionsRequest:Async<Any> = Uninitialized,
	val updateIndex: Int = 0,
	val showLoading : Boolean = true,
	val isEditMode: Boolean = false
) : MvRxState {
	constructor(args: LocationArgs) : this(
		device = args.device,
		checkDoorExtensions = args.deviceExtensions
	)
}
