/*
 * Carries caller-management screen inputs as a Parcelable: a title, a directory flag, an optional
 * device and two support flags. writeToParcel writes the fields in declaration order, with
 * booleans as 0/1 ints and the device behind a presence flag. The creator reads them back by
 * position in the same order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.device.Device
import kotlinx.parcelize.parcelableCreator

@Keep
data class CallerManageArgs(
    val title: String,
    val isDirectory: Boolean,
    val device: Device? = null,
    val isDirectoryMethodSupportCallFlow: Boolean,
    val isSupportDirectoryDirect: Boolean

) : Parcelable {

    /**
     * Used when no device is known; the device is stored as null.
     */
    constructor(
        title: String,
        isDirectory: Boolean,
        isDirectoryMethodSupportCallFlow: Boolean,
        isSupportDirectoryDirect: Boolean
    ) : this(
        title,
        isDirectory,
        null,
        isDirectoryMethodSupportCallFlow,
        isSupportDirectoryDirect
    )

    companion object CREATOR : Parcelable.Creator<CallerManageArgs> {
        override fun createFromParcel(parcel: Parcel): CallerManageArgs {
            // Kotlin evaluates the arguments left to right, which keeps each read in step with
            // writeToParcel's order. Swapping two arguments, for example the two trailing flags,
            // would silently exchange their values.
            return CallerManageArgs(
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<Device>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CallerManageArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (isDirectory) 1 else 0)
        // A 0 flag means no device body follows. A 1 flag means the device's own bytes come right
        // after, before the two support flags.
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isDirectoryMethodSupportCallFlow) 1 else 0)
        parcel.writeInt(if (isSupportDirectoryDirect) 1 else 0)
    }
}
