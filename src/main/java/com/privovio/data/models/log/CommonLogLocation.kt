/*
 * Holds where a log entry happened: its location, device and entry method, all as nullable
 * strings.
 */
package com.privovio.data.models.log

data class CommonLogLocation(
    val locationId: String? = null,
    val locationName: String? = null,
    val deviceId: String? = null,
    val deviceType: String? = null,
    val entryMethod: String? = null,
)
