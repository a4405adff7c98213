/*
 * Holds a relay unlock request for Gson, which maps each property to its snake_case JSON key.
 */
package com.ui.access.cmpts.rtc.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a caller can set any subset.
 */
@Keep
data class RelayUnlockParam(
    @SerializedName("hub_id")
    val hubId: String? = null,
    @SerializedName("location_id")
    val locationId: String? = null,

    @SerializedName("entry_method")
    val entryMethod: String? = null,

    @SerializedName("device_id")
    val deviceId: String? = null,

    @SerializedName("control_cmd")
    val controlCmd: String? = null


)
