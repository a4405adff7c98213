package com.privovio.basebusiness.unifi.http.systeminfo

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.MacAddress

data class ConsoleSystemInfo(
    @SerializedName("mac")
    private val _mac: String?,
    val name: String?,
    val hardware: Hardware?
) {

    // No-arg constructor used by Gson
    private constructor() : this(null, null, null)

    val macAddress: MacAddress? by lazy { MacAddress.fromStringOrNull(_mac) }
}
