/*
 * Holds six optional image references, a light and a dark variant each for the hover, normal and
 * placeholder states, filled from JSON by the serialized names and carried across Android parcels.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogResource(
    @SerializedName("hover") val hover: String? = null,
    @SerializedName("hover_dark") val hoverDark: String? = null,
    @SerializedName("normal") val normal: String? = null,
    @SerializedName("normal_dark") val normalDark: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("placeholder_dark") val placeholderDark: String? = null
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; reordering either side would
     * shift values into the wrong fields, for example hover into hoverDark.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel strings may be null, so these fields need no presence flag.
        parcel.writeString(hover)
        parcel.writeString(hoverDark)
        parcel.writeString(normal)
        parcel.writeString(normalDark)
        parcel.writeString(placeholder)
        parcel.writeString(placeholderDark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogResource> {
        override fun createFromParcel(parcel: Parcel): LogResource {
            return LogResource(parcel)
        }

        override fun newArray(size: Int): Array<LogResource?> {
            return arrayOfNulls(size)
        }
    }

}
