/*
 * Holds door-control options as a Parcelable: a door id, remote-unlock and double-driveway flags,
 * optional operation, target device and force type strings, a manual-unlock flag and an optional
 * manual control action. Booleans travel as ints, 1 for true and 0 for false. The enum travels as
 * a presence flag followed by its constant name, which valueOf turns back into the constant.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.device.ManuallyControlAction

@Keep
data class RtcViewExtArg(
    val doorId: String,
    var canRemoteUnlock: Boolean = false,
    val isDoubleDriveway: Boolean = false,
    val deviceOper: String? = null,
    var targetDeviceId: String? = null,
    var forceType: String? = null,
    var isUnlockTypeManually: Boolean = false,
    var manuallyControlAction: ManuallyControlAction? = null
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them, and any nonzero int reads as
     * true. The enum name is read only when its flag is nonzero, and valueOf throws
     * IllegalArgumentException if the name matches no ManuallyControlAction constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ManuallyControlAction.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doorId)
        parcel.writeInt(if (canRemoteUnlock) 1 else 0)
        parcel.writeInt(if (isDoubleDriveway) 1 else 0)
        parcel.writeString(deviceOper)
        parcel.writeString(targetDeviceId)
        parcel.writeString(forceType)
        parcel.writeInt(if (isUnlockTypeManually) 1 else 0)
        // With no action set, only the 0 flag is written, so the reader skips the string read
        // entirely.
        if (manuallyControlAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(manuallyControlAction?.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RtcViewExtArg> {
        override fun createFromParcel(parcel: Parcel): RtcViewExtArg {
            return RtcViewExtArg(parcel)
        }

        override fun newArray(size: Int): Array<RtcViewExtArg?> {
            return arrayOfNulls(size)
        }

    }
}
