/*
 * Holds a port number and three aux wiring flags, and flattens them into four ints for a Parcel.
 * Booleans are written as 1 or 0, and any non-zero value reads back as true. createFromParcel
 * reads the ints in the same order that writeToParcel writes them.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class PortWiringState(
    val port: Int = 0,
    val auxNc: Boolean = false,
    val auxCom: Boolean = false,
    val auxNo: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(port)
        parcel.writeInt(if (auxNc) 1 else 0)
        parcel.writeInt(if (auxCom) 1 else 0)
        parcel.writeInt(if (auxNo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PortWiringState> {
        override fun createFromParcel(parcel: Parcel): PortWiringState {
            // Reads follow the write order: port, then auxNc, auxCom and auxNo.
            return PortWiringState(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PortWiringState?> {
            return arrayOfNulls(size)
        }
    }

}
