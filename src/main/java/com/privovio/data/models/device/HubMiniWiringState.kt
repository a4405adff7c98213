/*
 * Records which of seven Hub Mini wiring terminals are set, each as a boolean, and carries them
 * across Parcels. writeToParcel stores each flag as an int, 1 or 0. Creator reads the flags back
 * in the same order, and any nonzero int becomes true. Changing the order on only one side would
 * assign flags to the wrong terminals.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

/*
    * Hub Mini wiring state
 */

data class HubMiniWiringState(
    val buttonPos: Boolean = false,
    val buttonNeg: Boolean = false,
    val lockNc: Boolean = false,
    val lockCom: Boolean = false,
    val lockNo: Boolean = false,
    val dpsPos: Boolean = false,
    val dpsNeg: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (buttonPos) 1 else 0)
        parcel.writeInt(if (buttonNeg) 1 else 0)
        parcel.writeInt(if (lockNc) 1 else 0)
        parcel.writeInt(if (lockCom) 1 else 0)
        parcel.writeInt(if (lockNo) 1 else 0)
        parcel.writeInt(if (dpsPos) 1 else 0)
        parcel.writeInt(if (dpsNeg) 1 else 0)
    }

    class Creator : Parcelable.Creator<HubMiniWiringState> {
        override fun createFromParcel(parcel: Parcel): HubMiniWiringState {
            // The named arguments only label the values. Correct results still depend on these
            // reads running in the same order as the writes.
            return HubMiniWiringState(
                buttonPos = parcel.readInt() != 0,
                buttonNeg = parcel.readInt() != 0,
                lockNc = parcel.readInt() != 0,
                lockCom = parcel.readInt() != 0,
                lockNo = parcel.readInt() != 0,
                dpsPos = parcel.readInt() != 0,
                dpsNeg = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HubMiniWiringState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The static CREATOR field is what Android uses to rebuild this class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HubMiniWiringState> = Creator()
    }
}
