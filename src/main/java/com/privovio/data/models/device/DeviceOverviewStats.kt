/*
 * Holds overall device totals; either count stays null when its JSON key is absent.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class DeviceOverviewStats(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("total_paired_cameras")
    val totalPairedCameras: Int? = null
)
