/*
 * Holds two nullable strings, k1 and k2; equality compares both.
 */
package com.privovio.data.models.device

data class DeviceGuidTriplets(
    val k1: String?,
    val k2: String?
)
