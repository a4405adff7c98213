/*
 * Pairs a LockRuleType with a lock end time that defaults to 0, for Gson mapping and parceling.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LockRule(
    @SerializedName("type")
    val type: LockRuleType,
    @SerializedName("lock_end_time")
    val lockEndTime: Long = 0L
): Parcelable {
    companion object CREATOR : Parcelable.Creator<LockRule> {
        override fun createFromParcel(parcel: Parcel): LockRule {
            // The enum is sent as its name, and valueOf throws IllegalArgumentException if the
            // string matches no LockRuleType constant. The long is read after it to match the
            // write order.
            return LockRule(
                type = LockRuleType.valueOf(parcel.readString()!!),
                lockEndTime = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LockRule?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeLong(lockEndTime)
    }
}
