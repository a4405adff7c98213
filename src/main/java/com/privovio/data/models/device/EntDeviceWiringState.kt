/*
 * Holds an optional emerState value and door wiring states keyed by string, empty by default.
 */
package com.privovio.data.models.device

data class EntDeviceWiringState(
    val emerState: EntDeviceWiringStateEmer? = null,
    val wiringDoorMap: Map<String, EntDeviceWiringStateDoor> = emptyMap()
)
