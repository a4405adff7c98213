/*
 * Carries an optional list of PairProtectDeviceInfo items, under the JSON key "resources", and
 * moves it through a Parcel. writeToParcel emits a presence flag, then the size, then each item's
 * own parcel data, and createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PairProtectDevicesParam(
    @field:SerializedName("resources")
    val resources: List<PairProtectDeviceInfo>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PairProtectDevicesParam> {
        override fun createFromParcel(parcel: Parcel): PairProtectDevicesParam {
            // A leading 0 marks a null list; otherwise the size and each item follow
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<PairProtectDeviceInfo>(size)
                repeat(size) {
                    // Each item is read by its own creator, which must consume exactly what that
                    // item's writeToParcel wrote, or every later item is misread.
                    items.add(PairProtectDeviceInfo.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return PairProtectDevicesParam(
                list,
            )
        }

        override fun newArray(size: Int): Array<PairProtectDevicesParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val resources = this.resources
        if (resources == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resources.size)
            for (info in resources) {
                info.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
