/*
 * Records the emerPos and emerNeg wiring flags, both false by default.
 */
package com.privovio.data.models.device

data class EntDeviceWiringStateEmer(
    val emerPos: Boolean = false,
    val emerNeg: Boolean = false,
)
