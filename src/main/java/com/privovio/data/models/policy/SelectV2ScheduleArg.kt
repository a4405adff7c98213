/*
 * Carries a list of schedules and an optional selected schedule id through a Parcel, writing a
 * count, each schedule, then the id, and reading them back in that same order.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.permission.Schedule
import kotlinx.parcelize.parcelableCreator

@Keep
data class SelectV2ScheduleArg(
    val schedules: List<Schedule>,
    val selectScheduleId: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many schedules to read before the
        // id.
        parcel.writeInt(schedules.size)
        schedules.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(selectScheduleId)
    }

    companion object CREATOR : Parcelable.Creator<SelectV2ScheduleArg> {
        override fun createFromParcel(parcel: Parcel): SelectV2ScheduleArg {
            val schedules = mutableListOf<Schedule>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(parcelableCreator<Schedule>().createFromParcel(parcel))
                }
            }

            // The id is read only after every schedule, matching the write order; a null id comes
            // back as null.
            return SelectV2ScheduleArg(schedules, parcel.readString())
        }

        override fun newArray(size: Int): Array<SelectV2ScheduleArg?> {
            return arrayOfNulls(size)
        }

    }
}
