/*
 * Parcels a staff id, an optional name, a starting tab index and a flag, reading them back in the
 * same order they were written.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserIdArgs (
        val staffId: String,
        val name: String? = null,
        val initTab: Int = 0,
        val jumpSetting: Boolean = false
)
: Parcelable {
    /**
     * staffId is asserted non-null while name may stay null; the final int maps 0 to false and any
     * other value to true.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(staffId)
            writeString(name)
            writeInt(initTab)
            // The boolean is stored as 1 or 0 because the Parcel calls used here only write ints.
            writeInt(if (jumpSetting) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserIdArgs> {
        override fun createFromParcel(parcel: Parcel): UserIdArgs = UserIdArgs(parcel)

        override fun newArray(size: Int): Array<UserIdArgs?> = arrayOfNulls(size)
    }

}
