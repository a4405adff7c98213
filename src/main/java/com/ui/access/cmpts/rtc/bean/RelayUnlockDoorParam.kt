/*
 * Gson request body for a relay door unlock, mapping hub, location, entry method and device ids to
 * snake_case JSON keys.
 */
package com.ui.access.cmpts.rtc.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RelayUnlockDoorParam(
    @SerializedName("hub_id")
    val hubId: String? = null,
    @SerializedName("location_id")
    val locationId: String? = null,
    @SerializedName("entry_method")
    val entryMethod: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
)
