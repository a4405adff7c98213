/*
 * Moves three optional lists, of holiday groups, schedules and policies, through a Parcel.
 * writeToParcel and the Parcel constructor handle holidays, schedules, then policies in a fixed
 * order that must stay matched between the two. CREATOR rebuilds instances from that stream.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.data.models.permission.Schedule
import kotlinx.parcelize.parcelableCreator

/**
 * The lists are mutable vars, so they can be replaced or edited after construction. A null list
 * and an empty list stay distinct when parcelled.
 */
@Keep
data class AddCustomParam(
    var holidays: MutableList<HolidayGroup>? = null,
    var schedules: MutableList<Schedule>? = null,
    var polices: MutableList<Policy>? = null
) : Parcelable {
    // Each list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { HolidayGroup.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcelableCreator<Schedule>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Policy.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copies the var into a local so Kotlin can smart-cast it to non-null, and so the size and
        // the loop both use the same list.
        val holidays = holidays
        if (holidays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many items to create in its MutableList. An empty
            // list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(holidays.size)
            for (group in holidays) {
                group.writeToParcel(parcel, flags)
            }
        }
        val schedules = schedules
        if (schedules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(schedules.size)
            for (schedule in schedules) {
                schedule.writeToParcel(parcel, flags)
            }
        }
        val polices = polices
        if (polices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(polices.size)
            for (policy in polices) {
                policy.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddCustomParam> {
        override fun createFromParcel(parcel: Parcel): AddCustomParam {
            return AddCustomParam(parcel)
        }

        override fun newArray(size: Int): Array<AddCustomParam?> {
            return arrayOfNulls(size)
        }
    }
}
