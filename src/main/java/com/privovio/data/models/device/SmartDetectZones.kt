/*
 * A Parcelable zone record mapped from JSON by Gson, holding an id, a name, a color, nested lists
 * of point values, a sensitivity, and lists of object and access types.
 */
package com.privovio.data.models.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so any key missing from the JSON stays null; isTriggerLightEnabled
 * is kept as a string rather than a boolean.
 */
@Parcelize
data class SmartDetectZones(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("points") val points: List<List<Double>>? = null,
    @SerializedName("sensitivity") val sensitivity: Int? = null,
    @SerializedName("objectTypes") val objectTypes: List<String>? = null,
    @SerializedName("isTriggerLightEnabled") val isTriggerLightEnabled: String? = null,
    @SerializedName("triggerAccessTypes") val triggerAccessTypes: List<String>? = null
): Parcelable
