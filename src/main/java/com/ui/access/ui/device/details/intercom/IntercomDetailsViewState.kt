/*
 * Holds the device copied from the shared details state and the viewers request, which stays
 * Uninitialized until the first load.
 */
package com.ui.access.ui.device.details.intercom

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.IntercomPairDeviceInfo

data class IntercomDetailsViewState(
    val device: Device? = null,
    val intViewersRequest: Async<List<IntercomPairDeviceInfo>> = Uninitialized
) : MvRxState
