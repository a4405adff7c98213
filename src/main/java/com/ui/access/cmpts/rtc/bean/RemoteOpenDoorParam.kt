/*
 * Holds a remote door-open request whose three optional properties Gson maps to snake_case JSON
 * keys.
 */
package com.ui.access.cmpts.rtc.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteOpenDoorParam(
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("location_id")
    val locationId: String? = null,
    @SerializedName("entry_method")
    val entryMethod: String? = null
)
