/*
 * Holds one user's weekly schedule, keyed by string, with an id and an optional name; Gson maps it
 * and hand-written Parcel code moves it. writeToParcel and createFromParcel walk the fields in the
 * same order, so a change to one must be made in the other.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScheduleUserTimezone(
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("week_schedule")
    val weekSchedule: Map<String, List<DaySchedule>>,
    @SerializedName("name")
    val name: String?
) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueId)
        // The counts written here tell the reader how many key/list pairs, and then how many
        // DaySchedule items, to consume. For example, two days with three and one entries write 2,
        // key, 3, items, key, 1, item.
        dest.writeInt(weekSchedule.size)
        weekSchedule.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeInt(value.size)
            for (daySchedule in value) {
                dest.writeParcelable(daySchedule, flags)
            }
        }
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleUserTimezone> {
        override fun createFromParcel(parcel: Parcel): ScheduleUserTimezone {
            // The id is read with !!, so it must have been written non-null.
            val unique_id = parcel.readString()!!
            val mapSize = parcel.readInt()
            val weekSchedule = mutableMapOf<String, List<DaySchedule>>()
            for(i in 0 until mapSize) {
                val key = parcel.readString()!!
                val valueSize = parcel.readInt()
                val daySchedules = mutableListOf<DaySchedule>()
                for(j in 0 until valueSize) {
                    daySchedules += parcel.readParcelable<DaySchedule>(ScheduleUserTimezone::class.java.classLoader)!!
                }
                weekSchedule[key] = daySchedules
            }

            val name = parcel.readString()
            return ScheduleUserTimezone(unique_id, weekSchedule, name)
        }

        override fun newArray(size: Int): Array<ScheduleUserTimezone?> {
            return arrayOfNulls(size)
        }
    }

}
