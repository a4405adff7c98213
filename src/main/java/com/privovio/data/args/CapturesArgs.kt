/*
 * Parcels a list of CaptureArgs along with an index: it writes the list count, then each
 * CaptureArgs, then the index, and createFromParcel reads them back in that order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

data class CapturesArgs(
    val captureArgs: List<CaptureArgs>,
    val index: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CapturesArgs> {
        override fun createFromParcel(parcel: Parcel): CapturesArgs {
            return CapturesArgs(
                captureArgs = MutableList(parcel.readInt()) {
                    CaptureArgs.createFromParcel(parcel)
                },
                index = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CapturesArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(captureArgs.size)
        captureArgs.forEach {
            it.writeToParcel(dest, flags)
        }
        // The index comes last, so it is read correctly only if every nested CaptureArgs consumed
        // exactly what it wrote.
        dest.writeInt(index)
    }
}
