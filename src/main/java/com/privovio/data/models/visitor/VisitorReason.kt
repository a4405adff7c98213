/*
 * Lists the fixed visit reasons, each with a key string, and parcels a reason as its constant name
 * rather than its key.
 */
package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class VisitorReason(val key: String) : Parcelable {
    Interview("Interview"),
    Business("Business"),
    Cooperation("Cooperation"),
    Others("Others");

    companion object CREATOR : Parcelable.Creator<VisitorReason> {
        override fun createFromParcel(parcel: Parcel): VisitorReason {
            // valueOf throws if the string is not a constant name, and !! throws if the parcel
            // holds a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VisitorReason?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
