/*
 * Bundles a holiday group detail with an edit flag so both can travel between Android components
 * as one Parcelable. The detail is written first by its own writeToParcel, the flag follows as an
 * int, and createFromParcel reads them back in that order.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.permission.HolidayGroupDetail

@Keep
data class EditHolidayGroupArg(
    val detail: HolidayGroupDetail,
    val canEdit: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.detail.writeToParcel(parcel, flags)
        parcel.writeInt(if (this.canEdit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EditHolidayGroupArg> {
        override fun createFromParcel(parcel: Parcel): EditHolidayGroupArg {
            // The detail's creator must consume exactly its own bytes before the flag int is read,
            // or the flag would be taken from the wrong position.
            return EditHolidayGroupArg(HolidayGroupDetail.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EditHolidayGroupArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditHolidayGroupArg> = Creator()
    }
}
