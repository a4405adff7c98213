/*
 * Holds per-status device counts read from JSON. Every count is nullable and defaults to null, so
 * a missing key stays null rather than becoming zero.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class DeviceStatusStats(
    @SerializedName("pending")
    val pending: Int? = null,
    @SerializedName("online")
    val online: Int? = null,
    @SerializedName("offline")
    val offline: Int? = null,
    @SerializedName("update_available")
    val updateAvailable: Int? = null,
    @SerializedName("managed_by_other")
    val managedByOther: Int? = null
)
