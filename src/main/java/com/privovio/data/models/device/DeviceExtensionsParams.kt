/*
 * Carries a device extension's name, source id, target config list and target type, value and
 * name. Gson maps these fields from snake_case JSON keys.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable `var` defaulting to null. A JSON key that is absent stays null, and
 * callers can fill in fields after construction.
 */
data class DeviceExtensionsParams(@SerializedName("extension_name") var extensionName: String? = null,
                                  @SerializedName("source_id") var sourceId: String? = null,
                                  @SerializedName("target_config") var targetConfig: List<DeviceExtensionsParamConfig>? = null,
                                  @SerializedName("target_type") var targetType: String? = null,
                                  @SerializedName("target_value") var targetValue: String? = null,
                                  @SerializedName("target_name") var targetName: String? = null)
