/*
 * Carries an unlock kind, a lock state and an until timestamp through a Parcel, storing both enums
 * by their constant names.
 */
package com.privovio.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable

data class RemainUnlock(
    val type: RemainUnlockType = RemainUnlockType.CUSTOM,
    val state: Lock = Lock.LOCKED,
    val until: Long = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RemainUnlock> {
        override fun createFromParcel(parcel: Parcel): RemainUnlock {
            // Fields are read in the order writeToParcel writes them. valueOf throws
            // IllegalArgumentException when a name matches no constant, so renaming a constant
            // breaks reading parcels written with the old name.
            return RemainUnlock(
                RemainUnlockType.valueOf(parcel.readString()!!),
                Lock.valueOf(parcel.readString()!!),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<RemainUnlock?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(state.name)
        dest.writeLong(until)
    }

    override fun describeContents(): Int {
        return 0
    }
}
