/*
 * Tree of lock resources, each with an optional id, an optional type and an optional list of child
 * resources, parceled recursively. writeToParcel writes the id, the type and a presence flag,
 * then, when children exist, their count followed by each child's full record. This places a
 * child's whole subtree inside its parent's bytes.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

class LockPolicyResource(
    var resource_id: String? = null,
    var resource_type: String? = null,
    var sub_resources: List<LockPolicyResource>? = null
) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.resource_id)
        parcel.writeString(this.resource_type)
        val resources = this.sub_resources
        if (resources == null) {
            parcel.writeInt(0)
            // Returning right after the 0 flag writes no count, which matches createFromParcel,
            // since it reads a count only after a nonzero flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(resources.size)
        for (resource in resources) {
            resource.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LockPolicyResource> {
        override fun createFromParcel(parcel: Parcel): LockPolicyResource {
            val id = parcel.readString()
            val type = parcel.readString()
            var subResources: ArrayList<LockPolicyResource>? = null
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                subResources = ArrayList(count)
                for (index in 0 until count) {
                    // The recursive CREATOR call rebuilds each child together with its whole
                    // subtree before the next sibling is read.
                    subResources.add(LockPolicyResource.CREATOR.createFromParcel(parcel))
                }
            }
            return LockPolicyResource(id, type, subResources)
        }

        override fun newArray(size: Int): Array<LockPolicyResource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LockPolicyResource> = Creator()
    }
}
