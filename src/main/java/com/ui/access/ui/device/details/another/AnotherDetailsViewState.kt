/*
 * Immutable MvRx state for the other-device details screen; every field has a null or false
 * default, so the no-argument constructor gives a valid initial state.
 */
package com.ui.access.ui.device.details.another

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.device.Device

data class AnotherDetailsViewState(
    val device: Device? = null,
    val accessHubVersion: String? = null,
    val accessHubName: String? = null,
    val accessDevice: Device? = null,
    val dateInitFinish: Boolean = false,
    val update: Boolean = false,
) : MvRxState
