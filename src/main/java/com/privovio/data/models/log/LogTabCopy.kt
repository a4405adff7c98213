/*
 * Holds an optional title and message that Gson fills from "empty_title" and "empty_message". It
 * carries them across Android Parcels by writing and reading the two strings in turn.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogTabCopy(

    @SerializedName("empty_title")
    val emptyTitle: String? = null,
    @SerializedName("empty_message")
    val emptyMessage: String? = null,
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them. Changing one order without the
     * other swaps title and message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emptyTitle)
        dest.writeString(emptyMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogTabCopy> {
        override fun createFromParcel(parcel: Parcel): LogTabCopy {
            return LogTabCopy(parcel)
        }

        override fun newArray(size: Int): Array<LogTabCopy?> {
            return arrayOfNulls(size)
        }
    }
}
