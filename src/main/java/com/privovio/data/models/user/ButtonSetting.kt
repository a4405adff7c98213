/*
 * Holds four flags from the server's JSON, each false when absent, and parcels them as four plain
 * ints in declaration order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ButtonSetting(
    @SerializedName("support_resuming")
    val supportResuming: Boolean = false,
    @SerializedName("support_unassigned")
    val supportUnassigned: Boolean = false,
    @SerializedName("support_suspended")
    val supportSuspended: Boolean = false,
    @SerializedName("support_assigned")
    val supportAssigned: Boolean = false
) : Parcelable {
    /**
     * Reads the four ints in the order writeToParcel writes them, and any nonzero int counts as
     * true. Because the layout has no presence flags, each value always takes exactly one int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Writes 1 for true and 0 for false, so a setting with only supportAssigned set is written as
     * 0,0,0,1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (supportResuming) 1 else 0)
        parcel.writeInt(if (supportUnassigned) 1 else 0)
        parcel.writeInt(if (supportSuspended) 1 else 0)
        parcel.writeInt(if (supportAssigned) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonSetting> {
        override fun createFromParcel(parcel: Parcel): ButtonSetting {
            return ButtonSetting(parcel)
        }

        override fun newArray(size: Int): Array<ButtonSetting?> {
            return arrayOfNulls(size)
        }
    }
}
