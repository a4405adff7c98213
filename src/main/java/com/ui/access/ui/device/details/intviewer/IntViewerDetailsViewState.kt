/*
 * Immutable state whose device stays null until initData copies one in.
 */
package com.ui.access.ui.device.details.intviewer

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.device.Device

data class IntViewerDetailsViewState(val device: Device? = null, val update: Boolean = false) : MvRxState
