/*
 * Describes a device awaiting adoption, with Gson names for its JSON keys. Its string fields
 * default to empty and forceAdd defaults to true.
 */
package com.privovio.data.models.hotel

import com.google.gson.annotations.SerializedName

data class PendingLockDevice(
    @SerializedName("adopt_uuid")
    val adoptUuid: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("firmware")
    val firmware: String = "",
    @SerializedName("mac")
    val mac: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("force_add")
    val forceAdd: Boolean = true,
)
