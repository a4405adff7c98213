/*
 * Holds a nullable abbrev and name; data class equality compares both.
 */
package com.privovio.data.models.device

data class DeviceGuidProduct(
    val abbrev: String?,
    val name: String?
)
