/*
 * Records four Hub Ultra wiring terminal flags and parcels them as ints, 1 or 0, in a fixed order.
 * Creator reads them back in that same order, and any nonzero int becomes true. The layout must
 * stay in step with writeToParcel.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

/*
    * Hub Ultra wiring state
 */
data class HubUltraWiringState(
    val buttonPos: Boolean = false,
    val buttonNeg: Boolean = false,
    val lockNc: Boolean = false,
    val lockCom: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (buttonPos) 1 else 0)
        parcel.writeInt(if (buttonNeg) 1 else 0)
        parcel.writeInt(if (lockNc) 1 else 0)
        parcel.writeInt(if (lockCom) 1 else 0)
    }

    class Creator : Parcelable.Creator<HubUltraWiringState> {
        override fun createFromParcel(parcel: Parcel): HubUltraWiringState {
            // Reads four ints, matching the four written. An extra or missing read would shift
            // data for whatever follows in the Parcel.
            return HubUltraWiringState(
                buttonPos = parcel.readInt() != 0,
                buttonNeg = parcel.readInt() != 0,
                lockNc = parcel.readInt() != 0,
                lockCom = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HubUltraWiringState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubUltraWiringState> = Creator()
    }
}
