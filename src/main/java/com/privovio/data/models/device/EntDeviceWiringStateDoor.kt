/*
 * Holds the on/off state of each wiring terminal of one named door port and carries it between
 * Android components as a Parcelable. The secondary constructor must read the fields back in
 * exactly the order writeToParcel writes them: the port name string first, then eleven booleans,
 * each stored as an int. Change the two together.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class EntDeviceWiringStateDoor(
    val portName: String = "",
    val buttonPos: Boolean = false,
    val buttonNeg: Boolean = false,
    val dpsPos: Boolean = false,
    val dpsNeg: Boolean = false,
    val lockNo: Boolean = false,
    val lockCom: Boolean = false,
    val lockNc: Boolean = false,
    val auxNo: Boolean = false,
    val auxCom: Boolean = false,
    val auxNc: Boolean = false,
    val power: Boolean = false,
) : Parcelable {
    /**
     * Throws if the parcel holds a null string where portName is expected. Each following int is
     * read as true when nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Each boolean goes out as 1 or 0 for the constructor to decode. A new field must be appended
     * at the same position both here and in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(portName)
        parcel.writeInt(if (buttonPos) 1 else 0)
        parcel.writeInt(if (buttonNeg) 1 else 0)
        parcel.writeInt(if (dpsPos) 1 else 0)
        parcel.writeInt(if (dpsNeg) 1 else 0)
        parcel.writeInt(if (lockNo) 1 else 0)
        parcel.writeInt(if (lockCom) 1 else 0)
        parcel.writeInt(if (lockNc) 1 else 0)
        parcel.writeInt(if (auxNo) 1 else 0)
        parcel.writeInt(if (auxCom) 1 else 0)
        parcel.writeInt(if (auxNc) 1 else 0)
        parcel.writeInt(if (power) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntDeviceWiringStateDoor> {
        override fun createFromParcel(parcel: Parcel): EntDeviceWiringStateDoor {
            return EntDeviceWiringStateDoor(parcel)
        }

        override fun newArray(size: Int): Array<EntDeviceWiringStateDoor?> {
            return arrayOfNulls(size)
        }
    }
}
