/*
 * Holds one config key, value and tag, filled from config_key, config_value and config_tag.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class DeviceExtensionsParamConfig(
    @SerializedName("config_key") val key: String? = "",
    @SerializedName("config_value") val value: Any?,
    @SerializedName("config_tag") val tag: String? = "",
)
