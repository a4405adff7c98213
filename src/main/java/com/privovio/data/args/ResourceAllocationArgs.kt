/*
 * Bundles a staff id, a manifest id and a list of user policies as a Parcelable. The list travels
 * as its size followed by each policy's own parcel form. The Parcel constructor reads that count
 * back and calls UserPolicy.CREATOR that many times.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.policy.UserPolicy

@Keep
data class ResourceAllocationArgs(
    val staffId: String,
    val manifestId: String,
    val policies: ArrayList<UserPolicy>
) : Parcelable {

    /**
     * A null string in either of the first two slots throws a NullPointerException at the `!!`.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<UserPolicy>().apply {
            // For example, a stored size of 2 leads to two createFromParcel calls, and a size of 0
            // leaves the list empty.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(UserPolicy.CREATOR.createFromParcel(parcel))
            }
        }
    )

    companion object CREATOR : Parcelable.Creator<ResourceAllocationArgs> {
        override fun createFromParcel(parcel: Parcel): ResourceAllocationArgs {
            return ResourceAllocationArgs(parcel)
        }

        override fun newArray(size: Int): Array<ResourceAllocationArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is staffId, manifestId, count, then policies, and it must match the
     * constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(staffId)
            writeString(manifestId)
            writeInt(policies.size)
            policies.forEach { it.writeToParcel(parcel, flags) }
        }
    }

}
