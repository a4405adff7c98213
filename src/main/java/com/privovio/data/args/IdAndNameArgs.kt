/*
 * Carries an id and a name pair between screens as a Parcelable.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IdAndNameArgs(val id: String, val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<IdAndNameArgs> {
        override fun createFromParcel(parcel: Parcel): IdAndNameArgs {
            // Both strings are read in write order, id first. Swapping the reads would silently
            // swap the two values.
            return IdAndNameArgs(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IdAndNameArgs?> {
            return arrayOfNulls(size)
        }
    }
}
