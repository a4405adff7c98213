/*
 * Models a door group read from JSON, together with its resources and key/value configs, and
 * flattens it into a Parcel. writeToParcel writes id, name and type, then writes each nullable
 * list as a presence flag, a count and its entries. CREATOR reads everything back in that order
 * and hands each entry to the DoorGroupResource or DoorGroupConfigBean creator.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.Device

data class DoorGroupBean(
    @SerializedName("group_id") val id: String, @SerializedName("group_name") val name: String,
    @SerializedName("group_type") val type: String,
    @SerializedName("group_resources") val groupResources: List<DoorGroupResource>?, @SerializedName("group_configs") var groupConfigs: List<DoorGroupConfigBean>? = emptyList()
) : Parcelable {

    /**
     * Declared in the class body, so it is neither written to the Parcel nor part of data-class
     * equals. An unparcelled copy always starts false.
     */
    var isChecked: Boolean = false

    var isAdding = false

    /**
     * Like isChecked and isAdding, this is not parcelled, so it is empty after createFromParcel.
     */
    var devices: List<Device> = emptyList()

    /**
     * True only when the first config whose key is is_building has the exact value "true". A null
     * config list, an empty one or a missing key gives false.
     */
    val isBuilding: Boolean
        get() = groupConfigs?.firstOrNull { it.key == "is_building" }?.value == "true"

    val isAccessType: Boolean
        get() = type == "access"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        if (groupResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupResources.size)
            groupResources.forEach { door ->
                door.writeToParcel(parcel, flags)
            }
        }
        // Copied to a local because groupConfigs is a var and cannot be smart-cast after the null
        // check.
        val configs = groupConfigs
        if (configs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(configs.size)
            configs.forEach { groupConfig ->
                groupConfig.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoorGroupBean> {
        override fun createFromParcel(parcel: Parcel): DoorGroupBean {
            val id = parcel.readString()
            val name = parcel.readString()
            val type = parcel.readString()
            val groupResources = if (parcel.readInt() == 0) {
                null
            } else {
                val list = ArrayList<DoorGroupResource>()
                val array = parcel.readInt()
                for (i in 0 until array) {
                    list.add(DoorGroupResource.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Same layout as the resources above: a flag of 0 means null, otherwise a count
            // followed by that many entries.
            val groupConfigs = if (parcel.readInt() == 0) {
                null
            } else {
                val list = ArrayList<DoorGroupConfigBean>()
                val array = parcel.readInt()
                for (i in 0 until array) {
                    list.add(DoorGroupConfigBean.createFromParcel(parcel))
                }
                list
            }

            // The three strings must be non-null in the Parcel. A null one makes !! throw here.
            return DoorGroupBean(id!!, name!!, type!!, groupResources,groupConfigs)
        }

        override fun newArray(size: Int): Array<DoorGroupBean?> {
            return arrayOfNulls<DoorGroupBean?>(size)
        }
    }

}
