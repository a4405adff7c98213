/*
 * Holds the Mavericks state for device selection: post id, tab list and paired device from
 * SelectDeviceArgs, plus two request results.
 */
package com.ui.access.ui.base.select

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.SelectDeviceArgs
import com.privovio.data.models.device.SelectDeviceTabArgs

data class SelectDeviceViewState(
    val savePostId: String,
    val tabs: List<SelectDeviceTabArgs>,
    val savePairedDevice: Device,
    val confirmRequest: Async<Any> = Uninitialized,
    val locateRequest: Async<Any> = Uninitialized,
) : MvRxState  {
    /**
     * Lets Mavericks build the initial state straight from the args; both requests keep their
     * Uninitialized defaults.
     */
    constructor(args: SelectDeviceArgs) : this(args.savePostId, args.tabs, args.savePairedDevice)
}
