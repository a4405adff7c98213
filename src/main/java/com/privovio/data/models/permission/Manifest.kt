/*
 * Carries a manifest's name, grant method, owner, tag, identifiers and policy formulas, and moves
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel walk
 * the fields in the same order, with the policy list sent as a count followed by each Policy.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.policy.Policy
import kotlinx.parcelize.parcelableCreator

data class Manifest(
    val grant_method: String,
    val name: String,
    val policy_formulas: List<Policy>,
    val policy_owner: String,
    val policy_tag: String,
    val unique_id: String,
    val unique_key: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(grant_method)
            writeString(name)
            // The list is non-null, so only its size is written, with no presence flag; an empty
            // list writes just 0.
            writeInt(policy_formulas.size)
            for (policy in policy_formulas) {
                policy.writeToParcel(dest, flags)
            }
            writeString(policy_owner)
            writeString(policy_tag)
            writeString(unique_id)
            writeString(unique_key)
        }
    }

    companion object CREATOR : Parcelable.Creator<Manifest> {
        override fun createFromParcel(parcel: Parcel): Manifest {
            with(parcel) {
                // Each !! assumes the string was written non-null, and a null in the parcel throws
                // NullPointerException.
                val grantMethod = readString()!!
                val name = readString()!!
                val policyFormulasSize = readInt()
                val policyFormulas = ArrayList<Policy>(policyFormulasSize).apply {
                    repeat(policyFormulasSize) {
                        // Each Policy is read through the parcelize creator, so that read must
                        // mirror what Policy.writeToParcel wrote.
                        this.add(parcelableCreator<Policy>().createFromParcel(parcel))
                    }
                }
                val policyOwner = readString()!!
                val policyTag = readString()!!
                val uniqueId = readString()!!
                val uniqueKey = readString()!!
                return Manifest(
                    grantMethod, name, policyFormulas, policyOwner, policyTag, uniqueId, uniqueKey
                )
            }
        }

        override fun newArray(size: Int): Array<Manifest?> {
            return arrayOfNulls(size)
        }
    }
}
