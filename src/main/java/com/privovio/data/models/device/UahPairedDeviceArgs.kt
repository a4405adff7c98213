/*
 * Bundles a door id and name, a ProtectDeviceType and a list of selected MAC strings so they can
 * travel through a Parcel. The enum is written as its constant name and rebuilt with valueOf.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UahPairedDeviceArgs(
    val doorId: String = "",
    val doorName: String = "",
    val protectDeviceType: ProtectDeviceType = ProtectDeviceType.CAMERA,
    val selectedMacs: List<String> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(doorId)
            writeString(doorName)
            // A name that no longer matches an enum constant makes valueOf throw when the parcel
            // is read.
            writeString(protectDeviceType.name)
            writeStringList(selectedMacs)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UahPairedDeviceArgs> =
            object : Parcelable.Creator<UahPairedDeviceArgs> {
                // The non-null assertions hold because the writer never emits null for these
                // non-nullable fields, and reading follows the write order exactly.
                override fun createFromParcel(parcel: Parcel) = UahPairedDeviceArgs(
                    doorId = parcel.readString()!!,
                    doorName = parcel.readString()!!,
                    protectDeviceType = ProtectDeviceType.valueOf(parcel.readString()!!),
                    selectedMacs = parcel.createStringArrayList()!!
                )

                override fun newArray(size: Int): Array<UahPairedDeviceArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
