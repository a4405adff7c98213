/*
 * Wraps the list of paired viewer devices found under "viewers". It parcels the list as a count
 * followed by each entry, and each entry writes its own fields through IntercomPairDeviceInfo.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntViewersBean(
    @SerializedName("viewers")
    val viewers: List<IntercomPairDeviceInfo> = arrayListOf()
): Parcelable {
    companion object CREATOR : Parcelable.Creator<IntViewersBean> {
        override fun createFromParcel(parcel: Parcel): IntViewersBean {
            // The count that writeToParcel writes first tells how many records follow. For three
            // viewers the loop reads exactly three entries and leaves the parcel positioned just
            // after them.
            val size = parcel.readInt()
            val viewers = ArrayList<IntercomPairDeviceInfo>(size)
            for (i in 0 until size) {
                val viewer = IntercomPairDeviceInfo.createFromParcel(parcel)
                viewers.add(viewer)
            }
            return IntViewersBean(
                viewers = viewers
            )
        }

        override fun newArray(size: Int): Array<IntViewersBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(viewers.size)
        viewers.forEach { it.writeToParcel(dest, flags) }
    }
}
