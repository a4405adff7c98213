/*
 * Variant of CommonEditArg with no actor, passing null as the actor to the base. Only arg and
 * saveMode go into the parcel, in that order, and CREATOR reads them back the same way.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

data class CommonEmptyEditArg<T : Parcelable>(
    override val arg: T,
    override val saveMode: Boolean = true,
) : CommonEditArg<Parcelable, T>(arg, null) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(arg, flags)
        // saveMode is stored as 1 or 0; on reading, any non-zero int becomes true.
        parcel.writeInt(if (saveMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonEmptyEditArg<*>> {
        override fun createFromParcel(parcel: Parcel): CommonEmptyEditArg<*> {
            return CommonEmptyEditArg<Parcelable>(
                parcel.readParcelable<Parcelable>(CommonEmptyEditArg::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommonEmptyEditArg<*>?> {
            return arrayOfNulls(size)
        }
    }
}
