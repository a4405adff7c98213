/*
 * Lock policy model that Gson fills from JSON using the mapped keys and that is passed between
 * Android components as a Parcelable. writeToParcel emits the id and name, then, for each optional
 * list, a presence flag, a count and the elements, and finally the active flag. createFromParcel
 * must read these in exactly the same order. Nested configs and resources are written by their own
 * writeToParcel and rebuilt by their CREATORs.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelPolicy(
    @SerializedName("lock_policy_id")
    val unique_id: String,
    @SerializedName("lock_policy_name")
    val name: String?,
    @SerializedName("lock_configs")
    val lockConfigs: List<HotelPolicyConfig>? = null,
    @SerializedName("lock_resources")
    val lockResources: List<LockPolicyResource>? = null,
    @SerializedName("active")
    val active: Boolean = false
) : Parcelable {

    /**
     * Selection state declared outside the constructor, so it is not parceled, takes no part in
     * equals or hashCode, and is false again after unparceling.
     */
    var isChecked:Boolean = false
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.unique_id)
        parcel.writeString(this.name)
        // A 0 marks null and a 1 marks a list, so null and empty stay distinct: an empty list is
        // written as 1 then 0.
        if (this.lockConfigs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.lockConfigs.size)
            for (config in this.lockConfigs) {
                config.writeToParcel(parcel, flags)
            }
        }
        if (this.lockResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.lockResources.size)
            for (resource in this.lockResources) {
                resource.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (this.active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HotelPolicy> {
        override fun createFromParcel(parcel: Parcel): HotelPolicy {
            val id = parcel.readString()
            val name = parcel.readString()
            var configs: ArrayList<HotelPolicyConfig>? = null
            // Reading mirrors the write: for two configs the parcel holds 1, then 2, then two
            // config records.
            if (parcel.readInt() != 0) {
                val configCount = parcel.readInt()
                configs = ArrayList(configCount)
                for (index in 0 until configCount) {
                    configs.add(HotelPolicyConfig.CREATOR.createFromParcel(parcel))
                }
            }
            var resources: ArrayList<LockPolicyResource>? = null
            if (parcel.readInt() != 0) {
                val resourceCount = parcel.readInt()
                resources = ArrayList(resourceCount)
                for (index in 0 until resourceCount) {
                    resources.add(LockPolicyResource.CREATOR.createFromParcel(parcel))
                }
            }
            // The active flag is read last, after both lists, because it was written last.
            return HotelPolicy(
                id as String,
                name,
                configs,
                resources,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HotelPolicy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelPolicy> = Creator()
    }
}
