/*
 * Returns the outcome of a schedule edit as a Parcelable: a nullable schedule id and an optional
 * AddOrUpdateScheduleParam nested in the same parcel.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.permission.AddOrUpdateScheduleParam

@Keep
data class CallerScheduleEditResult(
    val scheduleId: String?,
    val addOrUpdateScheduleParam: AddOrUpdateScheduleParam? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scheduleId)
        // An int flag, 1 or 0, comes before the param so the reader knows whether its bytes
        // follow.
        if (addOrUpdateScheduleParam != null) {
            dest.writeInt(1)
            addOrUpdateScheduleParam.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallerScheduleEditResult> {
        override fun createFromParcel(parcel: Parcel): CallerScheduleEditResult {
            // On flag 0 nothing more is read; otherwise the param's creator continues from the
            // current parcel position.
            return CallerScheduleEditResult(
                parcel.readString(),
                if (parcel.readInt() == 0) null else AddOrUpdateScheduleParam.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<CallerScheduleEditResult?> {
            return arrayOfNulls(size)
        }
    }
}
