/*
 * A Parcelable holder for five optional image strings keyed xs, s, m, l and xl; @Parcelize
 * generates the Parcel code, and any key missing from the JSON stays null.
 */
package com.privovio.data.models.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProtectDeviceImage(
    @SerializedName("l") val l: String? = null,
    @SerializedName("m") val m: String? = null,
    @SerializedName("s") val s: String? = null,
    @SerializedName("xl") val xl: String? = null,
    @SerializedName("xs") val xs: String? = null
): Parcelable
