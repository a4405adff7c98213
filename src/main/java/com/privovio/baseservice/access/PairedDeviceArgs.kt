/*
 * Carries arguments between screens as a Parcelable. Fields are written in a fixed order and read
 * back in that same order. The nested PairedDeviceData is written inline rather than as a typed
 * parcelable.
 */
package com.privovio.baseservice.access

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device

@Keep
data class PairedDeviceArgs(
    val doorId: String,//门禁唯一标识
    val selectedPairedData: PairedDeviceData = PairedDeviceData(),//已选择的复用设备数据
    val entDevice: Device? = null,
    val entConfirmedReaderIds: List<String> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(doorId)
        // Written inline with no type header, so the creator must read it through
        // PairedDeviceData.CREATOR at this exact position.
        selectedPairedData.writeToParcel(dest, flags)
        dest.writeParcelable(entDevice, flags)
        dest.writeStringList(entConfirmedReaderIds)
    }

    companion object CREATOR : Parcelable.Creator<PairedDeviceArgs> {
        /**
         * Reads mirror the write order; the !! asserts throw if the string or list read back is
         * null.
         */
        override fun createFromParcel(parcel: Parcel): PairedDeviceArgs {
            return PairedDeviceArgs(
                parcel.readString()!!,
                PairedDeviceData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(PairedDeviceArgs::class.java.classLoader),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PairedDeviceArgs?> {
            return arrayOfNulls(size)
        }
    }
}
