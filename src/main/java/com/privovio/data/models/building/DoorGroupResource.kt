/*
 * Describes one resource inside a door group, with optional extras and an optional list of child
 * resources of the same type, so resources form a tree. Parceling writes the tree depth-first:
 * each child is written in full, its own children included, before its next sibling, and reading
 * rebuilds the tree in that same order.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable

data class DoorGroupResource(
    val resource_id: String? = null,
    val resource_name: String? = null,
    val resource_extras: DoorGroupResourceExtra? = null,
    val resource_type: String? = null,
    val resource_extra_type: String? = null,
    val resource_extra_type2: String? = null,
    val resources: List<DoorGroupResource>? = null) : Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else DoorGroupResourceExtra.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else List(parcel.readInt()) {
      // Recurses through this constructor, so each child's whole subtree is read here.
      DoorGroupResource.CREATOR.createFromParcel(parcel)
    }
  ) {
  }

  /**
   * Not in the primary constructor, so it is neither parceled nor compared, and it is false again
   * after unparceling.
   */
  var isChecked = false

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(resource_id)
    parcel.writeString(resource_name)
    if (resource_extras == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      resource_extras.writeToParcel(parcel, flags)
    }
    parcel.writeString(resource_type)
    parcel.writeString(resource_extra_type)
    parcel.writeString(resource_extra_type2)
    if (resources == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(resources.size)
      for (resource in resources) {
        resource.writeToParcel(parcel, flags)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<DoorGroupResource> {
    override fun createFromParcel(parcel: Parcel): DoorGroupResource {
      return DoorGroupResource(parcel)
    }

    override fun newArray(size: Int): Array<DoorGroupResource?> {
      return arrayOfNulls(size)
    }
  }
}
