/*
 * Flattens a visitor's scheduling choices into a Parcel and restores them from it. writeToParcel
 * and the Parcel constructor handle the six primitive fields first and then the three nullable
 * objects, in the same fixed order, so a change to one must be mirrored in the other. CREATOR is
 * the hook Android uses to rebuild instances from that stream.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.visitor.Visitor
import kotlinx.parcelize.parcelableCreator

/**
 * Every field has a default, so the no-argument form is a one-time, predefined schedule with all
 * times at zero and no custom detail, visitor or schedule detail.
 */
@Keep
data class VisitorScheduleArgs(
    val timePeriodStartTime: Long = 0L,
    val timePeriodEndTime: Long = 0L,
    val isOneTimeVisit: Boolean = true,
    val scheduleIsPredefined: Boolean = true,
    val scheduleStartTime: Long = 0L,
    val scheduleEndTime: Long = 0L,
    val customScheduleDetailParam: CustomScheduleDetailParam? = null,
    val visitor: Visitor? = null,
    val visitorScheduleDetail: ScheduleDetail? = null

) : Parcelable {
    /**
     * Reads values in the order writeToParcel writes them. A boolean is true for any nonzero int,
     * and each object is read only when the flag before it is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else CustomScheduleDetailParam.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Visitor.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ScheduleDetail>().createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timePeriodStartTime)
        parcel.writeLong(timePeriodEndTime)
        parcel.writeInt(if (isOneTimeVisit) 1 else 0)
        parcel.writeInt(if (scheduleIsPredefined) 1 else 0)
        parcel.writeLong(scheduleStartTime)
        parcel.writeLong(scheduleEndTime)
        // A 1 flag is followed by the object's own payload, while a 0 flag stands alone. A null
        // value therefore adds a single int, and the reader skips that creator and moves on to the
        // next flag.
        if (customScheduleDetailParam != null) {
            parcel.writeInt(1)
            customScheduleDetailParam.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (visitor != null) {
            parcel.writeInt(1)
            visitor.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (visitorScheduleDetail != null) {
            parcel.writeInt(1)
            visitorScheduleDetail.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<VisitorScheduleArgs> {
        override fun createFromParcel(parcel: Parcel): VisitorScheduleArgs {
            return VisitorScheduleArgs(parcel)
        }

        override fun newArray(size: Int): Array<VisitorScheduleArgs?> {
            return arrayOfNulls(size)
        }
    }
}
