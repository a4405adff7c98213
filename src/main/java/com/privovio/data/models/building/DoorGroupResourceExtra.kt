/*
 * Optional extras for a door group resource: a device and a door count, each written as a 0/1
 * presence flag and then the value. The Parcel constructor reads them back in that same order.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.device.Device

data class DoorGroupResourceExtra(
    val device: Device? = null,
    val total_door: Int? = null,
) : Parcelable {

  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else Device.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else parcel.readInt(),
  ) {
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (device == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Reading relies on Device.CREATOR consuming exactly what this call writes.
      device.writeToParcel(parcel, flags)
    }
    if (total_door == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(total_door)
    }
  }

  companion object CREATOR : Parcelable.Creator<DoorGroupResourceExtra> {
    override fun createFromParcel(parcel: Parcel): DoorGroupResourceExtra {
      return DoorGroupResourceExtra(parcel)
    }

    override fun newArray(size: Int): Array<DoorGroupResourceExtra?> {
      return arrayOfNulls(size)
    }
  }
}
