/*
 * Gson-mapped holder of device configs and two SmartDetectZone lists, keyed smartDetectZones and
 * accessDetectZones; each defaults to null.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class UpdateProtectParams(
    @SerializedName("configs")
    val configs: List<DeviceConfig>? = null,
    @SerializedName("smartDetectZones")
    val smartDetectZones: List<SmartDetectZone>? = null,
    @SerializedName("accessDetectZones")
    val accessDetectZones: List<SmartDetectZone>? = null
)
