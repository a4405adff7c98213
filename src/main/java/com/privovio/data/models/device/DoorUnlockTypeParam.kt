/*
 * Carries an unlock type string and an optional interval, read from JSON by Gson and passed
 * between Android components as a Parcelable, with writeToParcel and CREATOR kept in the same
 * field order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DoorUnlockTypeParam(
    @SerializedName("type") val type: String?,
    @SerializedName("interval") val interval: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DoorUnlockTypeParam> {
        override fun createFromParcel(parcel: Parcel): DoorUnlockTypeParam {
            // Arguments are evaluated left to right, so the string is read first; a flag of 0
            // gives a null interval with no further read, while flag 1 followed by 30 gives
            // interval 30.
            return DoorUnlockTypeParam(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<DoorUnlockTypeParam?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            // Presence flag followed by the value
            if (interval == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(interval)
            }
        }
    }
}
