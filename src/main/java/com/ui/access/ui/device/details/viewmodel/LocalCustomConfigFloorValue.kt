/*
 * Pairs a floor identifier with its display name, kept from code shrinking.
 */
package com.ui.access.ui.device.details.viewmodel

import androidx.annotation.Keep

@Keep
data class LocalCustomConfigFloorValue(
    val floorId: String,
    val floorName: String
)
