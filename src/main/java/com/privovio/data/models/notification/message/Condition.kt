/*
 * Pairs two nullable strings, match and against, read from JSON and parcelled as two strings in
 * field order.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Condition(
    @SerializedName("match")
    val match: String?,
    @SerializedName("against")
    val against: String?
) : Parcelable {
    /**
     * Reads match, then against, in the order writeToParcel writes them; changing the order on
     * only one side would swap the two values on unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(match)
        out.writeString(against)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Condition> {
        override fun createFromParcel(parcel: Parcel): Condition {
            return Condition(parcel)
        }

        override fun newArray(size: Int): Array<Condition?> {
            return arrayOfNulls(size)
        }
    }

}
