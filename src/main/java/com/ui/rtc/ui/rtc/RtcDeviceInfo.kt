/*
 * Carries a device id, an optional snapshot bitmap and an optional blur value across Parcel
 * boundaries. writeToParcel writes id, snapshot, then a flag-prefixed blur, and Creator reads them
 * back in that same order, so the two must change together.
 */
package com.ui.rtc.ui.rtc

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class RtcDeviceInfo(val id: String, val snapshot: Bitmap? = null, val blur:Int?=null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(snapshot, flags)
        // presence flag, then the value when present
        if (blur == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(blur)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RtcDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): RtcDeviceInfo {
            // Reads fields in the order writeToParcel wrote them; the id is asserted non-null, and
            // a blur flag of 0 means no int follows.
            return RtcDeviceInfo(
                    parcel.readString()!!,
                    parcel.readParcelable(RtcDeviceInfo::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<RtcDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtcDeviceInfo> = Creator()
    }
}
