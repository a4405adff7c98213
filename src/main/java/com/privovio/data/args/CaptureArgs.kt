/*
 * Carries one capture event (user, time, location, entry flag, optional credential provider and
 * its capture details) between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order and CREATOR.createFromParcel reads them back in exactly that order, so any
 * field added or moved must be changed in both places.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

data class CaptureArgs(
    val user: String,
    val time: Long,
    val location: String,
    val isEntry: Boolean,
    val credentialProvider: String?,
    val captures: List<CaptureDetailsInfo>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CaptureArgs> {
        override fun createFromParcel(parcel: Parcel): CaptureArgs {
            return CaptureArgs(
                user = parcel.readString()!!,
                time = parcel.readLong(),
                location = parcel.readString()!!,
                isEntry = parcel.readInt() != 0,
                credentialProvider = parcel.readString(),
                captures = MutableList(parcel.readInt()) {
                    CaptureDetailsInfo.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CaptureArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(user)
        dest.writeLong(time)
        dest.writeString(location)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0 and read back as true
        // for any non-zero int.
        dest.writeInt(if (isEntry) 1 else 0)
        dest.writeString(credentialProvider)
        // The count goes first so createFromParcel can size MutableList before reading; two
        // captures write 2 followed by two detail records.
        dest.writeInt(captures.size)
        captures.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
