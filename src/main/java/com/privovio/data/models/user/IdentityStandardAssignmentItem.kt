/*
 * Holds one assignment record (assign type, deleted flag, unique id) from JSON. It parcels the
 * record as a string, a boolean stored as an int, and a string, in that fixed order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityStandardAssignmentItem(
    @SerializedName("assign_type")
    var assignType: String,
    @SerializedName("deleted")
    var deleted: Boolean,
    @SerializedName("unique_id")
    var uniqueId: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IdentityStandardAssignmentItem> {
        override fun createFromParcel(parcel: Parcel): IdentityStandardAssignmentItem {
            // Reads in the same order as writeToParcel; the non-null assertions throw if a string
            // slot reads back as null.
            return IdentityStandardAssignmentItem(
                parcel.readString()!!, parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IdentityStandardAssignmentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assignType)
        // The boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(uniqueId)
    }

}
