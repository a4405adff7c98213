/*
 * Carries a cover-update event across Android parcels. writeToParcel writes the five fields in a
 * fixed order, and the nested Creator, exposed through CREATOR, reads them back in that same
 * order. isValid compares the stored timestamp with the current elapsed realtime.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock

data class UpdateCoverEvent(
    val locationId: String? = null,
    val hubId: String? = null,
    val operId: String? = null,
    val path: String? = null,
    val elapsedTimestamp: Long = 0
) : Parcelable {

    // The event counts as valid for 10 seconds after its elapsed-realtime timestamp.
    fun isValid(): Boolean {
        // For example, stamped at 50000 and checked at 59999, the difference of 9999 is valid, but
        // at 60000 it is not. With the default timestamp of 0, the event is valid only in the
        // first 10 s after boot.
        return (SystemClock.elapsedRealtime() - elapsedTimestamp) < 10000L
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(hubId)
        parcel.writeString(operId)
        parcel.writeString(path)
        parcel.writeLong(elapsedTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateCoverEvent> {
        override fun createFromParcel(parcel: Parcel): UpdateCoverEvent {
            return UpdateCoverEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UpdateCoverEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCoverEvent> = Creator()
    }
}
