/*
 * Groups firmware and hardware version strings, their IDs, and an updating flag.
 */
package com.privovio.data.models.hotel

data class LockInfoResult(
    val fwv: String,
    val hwv:String,
    val fwId: String,
    val buildId: String,
    val isUpdating: Boolean
)
