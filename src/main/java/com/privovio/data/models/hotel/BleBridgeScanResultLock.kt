/*
 * Holds two lists of ScanResultLock and parcels each as its size followed by the elements. The
 * list defaults let Kotlin callers build an empty result with no arguments.
 */
package com.privovio.data.models.hotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BleBridgeScanResultLock(
    val adopted: List<ScanResultLock> = emptyList(),
    val unconfiged: List<ScanResultLock> = emptyList(),
) : Parcelable {
    // Each list is stored as its size followed by the elements, without per-element null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ScanResultLock.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ScanResultLock.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Lists are written in the same order the constructor reads them; adopted=1, unconfiged=3
     * writes int 1, one payload, int 3, three payloads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adopted.size)
        for (lock in adopted) {
            lock.writeToParcel(parcel, flags)
        }
        parcel.writeInt(unconfiged.size)
        for (lock in unconfiged) {
            lock.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BleBridgeScanResultLock> {
        override fun createFromParcel(parcel: Parcel): BleBridgeScanResultLock {
            return BleBridgeScanResultLock(parcel)
        }

        override fun newArray(size: Int): Array<BleBridgeScanResultLock?> {
            return arrayOfNulls(size)
        }
    }
}
