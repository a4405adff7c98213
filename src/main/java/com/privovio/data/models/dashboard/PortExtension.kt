/*
 * Holds a named location entry that Gson fills from JSON and that is passed between Android
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order: the three strings, then the optional settings list. Each list entry is written and
 * read by Setting's own parcel code.
 */
package com.privovio.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PortExtension(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("location_id")
    val locationId: String = "",
    @SerializedName("location_type")
    val locationType: String = "",
    @SerializedName("settings")
    val settings: List<Setting>? = null
) : Parcelable, IUpdate<PortExtension> {
    companion object CREATOR : Parcelable.Creator<PortExtension> {
        override fun createFromParcel(parcel: Parcel): PortExtension {
            val name = parcel.readString()
            val locationId = parcel.readString()
            val locationType = parcel.readString()
            // settings are written as a presence flag, then the count and each entry
            val settings = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count read just before. For example, a count of 2
                // reads two Setting records one after another from the parcel.
                val list = ArrayList<Setting>(size)
                for (i in 0 until size) {
                    list.add(Setting.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The three strings come from non-null properties in writeToParcel, so the assertions
            // hold for parcels written by this class. A null settings list stays null and does not
            // become empty.
            return PortExtension(name!!, locationId!!, locationType!!, settings)
        }

        override fun newArray(size: Int): Array<PortExtension?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(locationId)
        dest.writeString(locationType)
        // An empty list writes flag 1 and count 0, so it reads back as an empty list, not as null.
        if (settings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(settings.size)
            for (setting in settings) {
                setting.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
