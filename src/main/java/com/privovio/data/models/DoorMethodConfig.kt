/*
 * Lite, mobile and pro door method lists read from snake_case JSON keys; a missing key leaves its
 * list null.
 */
package com.privovio.data.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DoorMethodConfig(
    @SerializedName("lite_door_method")
    val liteDoorMethod: List<DoorMethod>? = null,
    @SerializedName("mobile_door_method")
    val mobileDoorMethod: List<DoorMethod>? = null,
    @SerializedName("pro_door_method")
    val proDoorMethod: List<DoorMethod>? = null,
)
