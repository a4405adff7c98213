/*
 * Packs a visitor schedule's time bounds, one-time flag, custom schedule detail and visitor into a
 * Parcelable so it can be passed between Android components. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order through the
 * positional constructor. The two must stay in step, so adding or reordering a field means
 * changing both.
 */
package com.privovio.user.ui.visitor.schedule

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.visitor.Visitor

@Keep
data class VisitorScheduleArgs(
    val timePeriodStartTime: Long = 0,
    val timePeriodEndTime: Long = 0,
    val isOneTimeVisit: Boolean = true,
    val scheduleStartTime: Long = 0,
    val scheduleEndTime: Long = 0,
    val customScheduleDetailParam: CustomScheduleDetailParam? = null,
    val visitor: Visitor? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(timePeriodStartTime)
            writeLong(timePeriodEndTime)
            // The Boolean is stored as an Int (1 or 0), and the reader treats any nonzero value as
            // true.
            writeInt(if (isOneTimeVisit) 1 else 0)
            writeLong(scheduleStartTime)
            writeLong(scheduleEndTime)
            // Null fields are allowed here and are read back as null.
            writeParcelable(customScheduleDetailParam, flags)
            writeParcelable(visitor, flags)
        }
    }

    class Creator : Parcelable.Creator<VisitorScheduleArgs> {
        override fun createFromParcel(parcel: Parcel): VisitorScheduleArgs {
            return parcel.run {
                VisitorScheduleArgs(
                    readLong(),
                    readLong(),
                    readInt() != 0,
                    readLong(),
                    readLong(),
                    readParcelable(VisitorScheduleArgs::class.java.classLoader),
                    readParcelable(VisitorScheduleArgs::class.java.classLoader)
                )
            }
        }

        override fun newArray(size: Int): Array<VisitorScheduleArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorScheduleArgs> = Creator()
    }
}
