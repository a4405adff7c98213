/*
 * Carries a policy condition record, with every field nullable, through an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order. Strings are written directly
 * because writeString accepts null. The nullable revision is preceded by a presence flag.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class PolicyCondition(
    val condition_options: String?,
    val condition_type: String?,
    val context_key: String?,
    val name: String?,
    val policy_id: String?,
    val revision: Int?,
    val unique_id: String?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<PolicyCondition> {
        override fun createFromParcel(parcel: Parcel): PolicyCondition {
            return PolicyCondition(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // a leading 0 marks a null revision, otherwise the value follows
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PolicyCondition?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(condition_options)
            writeString(condition_type)
            writeString(context_key)
            writeString(name)
            writeString(policy_id)
            // For example, revision 3 writes 1 and then 3, while a null revision writes only 0, so
            // the reader reads one int instead of two.
            if (revision == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(revision)
            }
            // This must come after the revision block so that the reader, which reads unique_id
            // last, stays aligned.
            writeString(unique_id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
