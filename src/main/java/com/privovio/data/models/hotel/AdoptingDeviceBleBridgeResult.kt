/*
 * Holds two nullable string lists, one named success and one named fail.
 */
package com.privovio.data.models.hotel

data class AdoptingDeviceBleBridgeResult(
    val success: List<String>?,
    val fail: List<String>?
)
