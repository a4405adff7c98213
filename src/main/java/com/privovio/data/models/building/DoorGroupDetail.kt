/*
 * Holds one door group that Gson fills through the serialized names, and passes it between Android
 * components as a Parcelable. The Parcel constructor must read exactly what writeToParcel writes,
 * in the same order: three strings, the config list, the resource list, then the door count, with
 * each nullable field behind a 0/1 flag.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DoorGroupDetail(
    @SerializedName("group_id")
    var id: String? = null,
    @SerializedName("group_name")
    var name: String? = null,
    @SerializedName("group_type")
    var type: String? = null,
    @SerializedName("group_configs")
    var groupConfigs: List<DoorGroupConfigBean>? = emptyList(),
    @SerializedName("group_resources")
    var groupResources: List<DoorGroupResource>? = emptyList(),
    @SerializedName("total_door")
    var totalDoor: Int? = 0,
) : Parcelable {

  /**
   * True only if the first config with key "is_building" has the exact value "true"; null configs
   * or a missing key give false.
   */
  val isBuilding: Boolean
    get() {
      return groupConfigs?.find { it.key == "is_building" }?.value == "true"
    }

  /**
   * Declared outside the primary constructor, so equals, copy and the parcel all skip it; an
   * unparceled copy starts unchecked.
   */
  var isChecked = false

  // Lists are stored as a presence flag, a size and the bare elements.
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else List(parcel.readInt()) {
      DoorGroupConfigBean.CREATOR.createFromParcel(parcel)
    },
    if (parcel.readInt() == 0) null else List(parcel.readInt()) {
      DoorGroupResource.CREATOR.createFromParcel(parcel)
    },
    if (parcel.readInt() == 0) null else parcel.readInt(),
  ) {
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(type)
    // The local copy lets the mutable property smart-cast to non-null, and the size and the loop
    // then use the same list.
    val groupConfigs = groupConfigs
    if (groupConfigs == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(groupConfigs.size)
      for (bean in groupConfigs) {
        bean.writeToParcel(parcel, flags)
      }
    }
    val groupResources = groupResources
    if (groupResources == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(groupResources.size)
      for (resource in groupResources) {
        resource.writeToParcel(parcel, flags)
      }
    }
    if (totalDoor == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(totalDoor!!)
    }
  }

  companion object CREATOR : Parcelable.Creator<DoorGroupDetail> {
    override fun createFromParcel(parcel: Parcel): DoorGroupDetail {
      return DoorGroupDetail(parcel)
    }

    override fun newArray(size: Int): Array<DoorGroupDetail?> {
      return arrayOfNulls(size)
    }
  }
}
