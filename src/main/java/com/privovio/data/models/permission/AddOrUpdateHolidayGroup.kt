/*
 * Carries a holiday group's name, holiday ids, template name, holidays, description, id, private
 * flag and year through an Android Parcel. Strings are written as single values and the ids as a
 * string list. Holidays go as a count followed by each Holiday's own encoding, and the nullable
 * flag goes as a marker int plus value. The parcel constructor reads everything in exactly the
 * order writeToParcel writes it.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AddOrUpdateHolidayGroup(
    val name: String? = null,
    val holiday_ids: List<String> = emptyList(),
    val template_name:String? = "",
    val holidays: List<Holiday> = emptyList(),
    val description: String? = null,
    val unique_id: String? = null,
    val is_private: Boolean? = true,
    val year: String? = null
) : Parcelable {
    /**
     * The list read is non-null asserted; writeToParcel always writes one here because holiday_ids
     * cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readString(),
        ArrayList<Holiday>().apply {
            // The count written before the holidays says how many records follow, and each is
            // decoded directly through Holiday.CREATOR to match writeToParcel.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Holiday.CREATOR.createFromParcel(parcel))
            }
        },

        parcel.readString(),
        parcel.readString(),
        // A zero marker means null; otherwise the value follows
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    )



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(holiday_ids)
        parcel.writeString(template_name)
        parcel.writeInt(holidays.size)
        holidays.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(description)
        parcel.writeString(unique_id)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (is_private == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_private) 1 else 0)
        }
        parcel.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddOrUpdateHolidayGroup> {
        override fun createFromParcel(parcel: Parcel): AddOrUpdateHolidayGroup {
            return AddOrUpdateHolidayGroup(parcel)
        }

        override fun newArray(size: Int): Array<AddOrUpdateHolidayGroup?> {
            return arrayOfNulls(size)
        }
    }
}
