/*
 * Holds door-state display values; every field defaults to null, and the callback takes a Context.
 */
package com.ui.rtc.ui.rtc

import android.content.Context

data class RtcDoorState(
    val icon: Int? = null,
    val text: String? = null,
    val color: Int? = null,
    val ivDoorStateTip: Int? = null,
    val ivDoorStateTipCallback: ((Context) -> Unit)? = null
)
