/*
 * Holds three string lists and parcels them as three consecutive lists. That inline layout lets
 * PairedDeviceArgs embed it directly.
 */
package com.privovio.baseservice.access

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PairedDeviceData(
    val readerIds: List<String> = emptyList(),
    val cameraMacs: List<String> = emptyList(),
    val chimeMacs: List<String> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (readers, cameras, chimes) must match the three reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(readerIds)
        dest.writeStringList(cameraMacs)
        dest.writeStringList(chimeMacs)
    }

    companion object CREATOR : Parcelable.Creator<PairedDeviceData> {
        /**
         * Each list is asserted non-null, and an empty list round-trips as empty.
         */
        override fun createFromParcel(parcel: Parcel): PairedDeviceData {
            return PairedDeviceData(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PairedDeviceData?> {
            return arrayOfNulls(size)
        }
    }
}
