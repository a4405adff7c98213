/*
 * Holds a key, value and tag triple, all nullable, and parcels it as three strings in a fixed
 * order.
 */
package com.privovio.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("tag")
    val tag :String?=null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Setting> {
        override fun createFromParcel(parcel: Parcel): Setting {
            // Kotlin evaluates arguments left to right, so the reads follow the key, value, tag
            // order of writeToParcel, and written nulls come back as null. PortExtension reads
            // these records back to back, so adding a field here shifts every later entry.
            return Setting(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Setting?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }
}
