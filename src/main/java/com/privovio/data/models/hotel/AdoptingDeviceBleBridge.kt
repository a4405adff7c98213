/*
 * Holds a device's type, door, floor and MAC, mapped by Gson to snake_case JSON keys.
 */
package com.privovio.data.models.hotel

import com.google.gson.annotations.SerializedName

data class AdoptingDeviceBleBridge(
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("door_name")
    val doorName: String? = "",
    @SerializedName("floor_name")
    val floorName: String? = "",
    @SerializedName("mac")
    val mac: String? = ""
)
