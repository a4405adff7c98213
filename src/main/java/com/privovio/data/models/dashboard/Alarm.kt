/*
 * Models an alarm by its type string, read from JSON key "type" and passed between Android
 * components as a Parcelable.
 */
package com.privovio.data.models.dashboard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Alarm(
    @SerializedName("type")
    val type: String = ""
) : Parcelable
