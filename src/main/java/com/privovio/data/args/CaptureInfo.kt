/*
 * A Parcelable record of a capture's type, id, model, timestamp and optional url, written and read
 * back in the same fixed order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

data class CaptureInfo(
    val type: CaptureType,
    val id: String,
    val model: String,
    val time: Long,
    val url: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its constant name, and the reader restores it with valueOf, which
        // throws if the name matches no constant.
        parcel.writeString(type.name)
        parcel.writeString(id)
        parcel.writeString(model)
        parcel.writeLong(time)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptureInfo> = Creator()
    }

    class Creator : Parcelable.Creator<CaptureInfo> {
        override fun createFromParcel(parcel: Parcel): CaptureInfo {
            return CaptureInfo(
                CaptureType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CaptureInfo?> {
            return arrayOfNulls(size)
        }
    }
}
