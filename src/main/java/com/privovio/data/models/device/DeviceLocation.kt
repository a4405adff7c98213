/*
 * Holds a device's location as parsed by Gson, with each field bound through SerializedName to its
 * JSON key and passed between Android components as a Parcelable. Every parameter has a default,
 * so Kotlin generates a no-argument constructor and keys absent from the JSON keep these defaults.
 */
package com.privovio.data.models.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.building.DoorExtra
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading for every constructor property, including
 * extras.
 */
@Parcelize
data class DeviceLocation(
    @SerializedName("extra_type")
    val extraType: String = "",
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("location_type")
    val locationType: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("timezone")
    val timezone: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("up_id")
    val upId: String = "",
    @SerializedName("work_time")
    val workTime: String = "",
    @SerializedName("work_time_id")
    val workTimeId: String = "",
    @SerializedName("extras")
    val extras: DoorExtra? = null
) : Parcelable
