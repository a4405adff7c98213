/*
 * Gson-mapped record of a host device's type, firmware, network identity, short name and time
 * zone; @SerializedName binds each snake_case JSON key and @Keep preserves the class through
 * shrinking.
 */
package com.privovio.data.models.access

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Host(
    @SerializedName("device_type")
    val deviceType: String,

    @SerializedName("firmware_version")
    val firmwareVersion: String,

    @SerializedName("hostname")
    val hostname: String,

    @SerializedName("ip")
    val ip: String,

    @SerializedName("mac")
    val mac: String,

    @SerializedName("shortname")
    val shortname: String,

    @SerializedName("time_zone")
    val timeZone: String
)
