/*
 * Immutable MvRx state for one device screen: two request statuses that start Uninitialized, the
 * loaded door guard users and an update flag.
 */
package com.ui.access.ui.base.select.detail.intviewer

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.SelectDeviceDetailArgs
import com.privovio.data.models.user.User

data class SelectIntViewerViewState(
    val device: Device,
    val doorGuardsRequest: Async<Any> = Uninitialized,
    val doorGuards: List<User> = emptyList(),
    val locateRequest: Async<Any> = Uninitialized,
    val update: Boolean = false
) : MvRxState {

    /**
     * Lets MvRx build the initial state from the navigation args, taking only the device.
     */
    constructor(args: SelectDeviceDetailArgs) : this(args.device)
}
