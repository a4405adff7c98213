/*
 * Wraps a device shadow: its version, device id and nested State, all nullable.
 */
package com.privovio.data.models.nca

import com.google.gson.annotations.SerializedName

data class Shadow(
    @SerializedName("version")
    var version: String?,

    @SerializedName("state")
    var state: State?,

    @SerializedName("deviceId")
    var deviceId: String?,
)
