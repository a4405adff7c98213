/*
 * Holds a JSON-mapped enabled flag and id, and copies them across a Parcel by writing the flag as
 * an int (1 or 0) and then the id, reading them back in the same order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityStandardNetwork(

    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("id")
    var id: String

) : Parcelable {
    /**
     * The read order must match writeToParcel; a null id string here throws a NullPointerException
     * from the non-null assertion instead of producing an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdentityStandardNetwork> {
        override fun createFromParcel(parcel: Parcel): IdentityStandardNetwork {
            return IdentityStandardNetwork(parcel)
        }

        override fun newArray(size: Int): Array<IdentityStandardNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
