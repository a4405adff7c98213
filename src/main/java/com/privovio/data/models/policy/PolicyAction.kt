/*
 * Carries one policy action record through an Android Parcel; createFromParcel reads the four
 * fields back in exactly the order writeToParcel writes them.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class PolicyAction(
    val action: String,
    val policy_id: String,
    val revision: Int,
    val unique_id: String
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<PolicyAction> {
        override fun createFromParcel(parcel: Parcel): PolicyAction {
            // The !! on each string read throws a NullPointerException if the parcel holds a null
            // in that slot.
            return PolicyAction(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PolicyAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(action)
            writeString(policy_id)
            writeInt(revision)
            writeString(unique_id)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds no file descriptors.
        return 0
    }
}
