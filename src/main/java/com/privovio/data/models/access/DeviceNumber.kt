/*
 * Counts devices in two separate states, adopted and pending.
 */
package com.privovio.data.models.access

data class DeviceNumber(
    val adopted: Int,
    val pending: Int
)
