package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

/**
 * Device info
 */
data class DeviceInfo(
    @SerializedName("name")
    val name: String?
)
