/*
 * Bundles a list of DaySchedule entries with a name and id, and moves them through an Android
 * Parcel. The schedules go first, as a count followed by each entry written with writeParcelable.
 * The two strings follow, and the constructor reads them back in that same order.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AddOrUpdateHolidayTimeZone(
    @SerializedName("day_schedule")
    val daySchedule: List<DaySchedule>,
    val name: String? = null,
    val unique_id: String? = null
): Parcelable {
    /**
     * Each entry is loaded with this class's class loader and non-null asserted, so a null entry
     * in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<DaySchedule>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable(AddOrUpdateHolidayTimeZone::class.java.classLoader)!!)
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the size first tells the reader where the schedules end; for example, two
        // schedules write 2, then two entries, then the name and unique_id.
        parcel.writeInt(daySchedule.size)
        daySchedule.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(name)
        parcel.writeString(unique_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddOrUpdateHolidayTimeZone> {
        override fun createFromParcel(parcel: Parcel): AddOrUpdateHolidayTimeZone {
            return AddOrUpdateHolidayTimeZone(parcel)
        }

        override fun newArray(size: Int): Array<AddOrUpdateHolidayTimeZone?> {
            return arrayOfNulls(size)
        }
    }
}
