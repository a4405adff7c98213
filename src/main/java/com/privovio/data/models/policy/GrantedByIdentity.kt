/*
 * Parcelable pair naming a granting subject by ID and type, written as two strings in field order
 * and read back in the same order.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class GrantedByIdentity(
    val subject_id: String,
    val subject_type: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.subject_id)
        parcel.writeString(this.subject_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GrantedByIdentity> {
        override fun createFromParcel(parcel: Parcel): GrantedByIdentity {
            // Both strings are cast to non-null, so a parcel holding a null string here throws
            // instead of producing an identity.
            return GrantedByIdentity(parcel.readString() as String, parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<GrantedByIdentity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrantedByIdentity> = Creator()
    }
}
