/*
 * Pairs a port position (default 1) with a boolean state and an optional device.
 */
package com.ui.access.ui.device.details.ent

import androidx.annotation.Keep
import com.privovio.data.models.device.Device

@Keep
data class EntPort(
    val position:Int = 1,
    val state:Boolean = false,
    val device:Device? = null
)
