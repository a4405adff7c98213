/*
 * Holds a device's operator and location. Every field is nullable with a null default, so absent
 * JSON keys stay null. @Parcelize generates the Parcelable code from these constructor properties.
 */
package com.privovio.data.models.building

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.DeviceLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoorOperator(
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("operator_id")
    val operatorId: String? = null,
    @SerializedName("operator_name")
    val operatorName: String? = null,
    @SerializedName("location")
    var location: DeviceLocation? = null
) : Parcelable
