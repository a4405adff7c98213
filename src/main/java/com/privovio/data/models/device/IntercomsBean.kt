/*
 * Holds a list of intercom pairings together with a call number. It parcels them as the list
 * count, then each pairing's own record, then the call number string.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntercomsBean(
    @SerializedName("intercoms")
    val intercoms: List<IntercomPairDeviceInfo> = arrayListOf(),
    @SerializedName("call_number")
    val callNumber: String = ""
): Parcelable {
    companion object CREATOR : Parcelable.Creator<IntercomsBean> {
        override fun createFromParcel(parcel: Parcel): IntercomsBean {
            val size = parcel.readInt()
            val intercoms = ArrayList<IntercomPairDeviceInfo>(size)
            for (i in 0 until size) {
                intercoms.add(IntercomPairDeviceInfo.createFromParcel(parcel))
            }
            // This is read only after the loop because writeToParcel puts the call number after
            // the last pairing. With two intercoms, it follows their two full records.
            val callNumber = parcel.readString()!!
            return IntercomsBean(
                intercoms = intercoms,
                callNumber = callNumber
            )
        }

        override fun newArray(size: Int): Array<IntercomsBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(intercoms.size)
        intercoms.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(callNumber)
    }
}
