/*
 * Parcels a single employee id string so it can be passed between Android components and read back
 * through CREATOR.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserEmployeeIdEditArg(
        var employeeId: String
)
: Parcelable {
    /**
     * The read string is asserted non-null because employeeId is non-nullable; writeToParcel
     * always writes it.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(employeeId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserEmployeeIdEditArg> {
        override fun createFromParcel(parcel: Parcel): UserEmployeeIdEditArg = UserEmployeeIdEditArg(parcel)

        override fun newArray(size: Int): Array<UserEmployeeIdEditArg?> = arrayOfNulls(size)
    }

}
