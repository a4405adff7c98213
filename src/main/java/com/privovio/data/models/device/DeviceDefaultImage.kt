/*
 * Holds optional image references keyed by short size labels, plus a base value and an animation
 * list. The values are read from JSON through the Gson field names and passed between Android
 * components as a Parcelable. The private parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceDefaultImage(
    @SerializedName("l")
    val l: String? = null,
    @SerializedName("m")
    val m: String? = null,
    @SerializedName("s")
    val s: String? = null,
    @SerializedName("xl")
    val xl: String? = null,
    @SerializedName("xs")
    val xs: String? = null,
    @SerializedName("base")
    val base: String? = null,
    @SerializedName("animation")
    val animation: List<String>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeviceDefaultImage> {
        override fun createFromParcel(parcel: Parcel): DeviceDefaultImage {
            return DeviceDefaultImage(parcel)
        }

        override fun newArray(size: Int): Array<DeviceDefaultImage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads six strings and then one string list in exactly the order writeToParcel writes them;
     * reordering either side shifts each value into the wrong field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(l)
        parcel.writeString(m)
        parcel.writeString(s)
        parcel.writeString(xl)
        parcel.writeString(xs)
        parcel.writeString(base)
        parcel.writeStringList(animation)
    }

    override fun describeContents(): Int {
        return 0
    }
}
