/*
 * A parcelable holder for one optional policy name, written to and read from a Parcel by hand as a
 * single nullable string.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

data class PolicyBean(val name: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PolicyBean> {
            // Reads back the one string written by writeToParcel, so both sides must keep the same
            // order.
            override fun createFromParcel(parcel: Parcel) = PolicyBean(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<PolicyBean>(size)
        }
    }
}
