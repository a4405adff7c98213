/*
 * Parcels a door id, an optional UnlockScheduleBean and an elevator flag. Reading mirrors writing
 * in this order: id, a presence flag with the optional bean, then the elevator flag as an int.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.permission.UnlockScheduleBean

@Keep
data class LeaveUnlockArgs @JvmOverloads constructor(
    val doorId: String = "",
    val unlockScheduleBean: UnlockScheduleBean? = null,
    val isElevator:Boolean = false
)
    : Parcelable {
    companion object CREATOR : Parcelable.Creator<LeaveUnlockArgs> {
        override fun createFromParcel(parcel: Parcel): LeaveUnlockArgs {
            val doorId = parcel.readString()!!
            // Zero means no bean was written, so nothing else is read before the elevator flag.
            val unlockScheduleBean = if (parcel.readInt() != 0) {
                UnlockScheduleBean.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val isElevator = parcel.readInt() != 0
            return LeaveUnlockArgs(doorId, unlockScheduleBean,isElevator)
        }

        override fun newArray(size: Int) = arrayOfNulls<LeaveUnlockArgs>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(doorId)
        if (unlockScheduleBean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unlockScheduleBean.writeToParcel(dest, flags)
        }
        // The Boolean is sent as an int, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        if (isElevator == true){
            dest.writeInt(1)
        }else{
            dest.writeInt(0)
        }

    }
}
