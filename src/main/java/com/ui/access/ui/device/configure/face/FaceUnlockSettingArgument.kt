/*
 * Carries a list of device configs and an edit-privilege flag to the face unlock screen, with a
 * hand-written Parcelable form. writeToParcel writes the config count, then each config, then the
 * flag as an int. CREATOR reads the values back in that same order, so both sides must change
 * together.
 */
package com.ui.access.ui.device.configure.face

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.device.DeviceConfig

data class FaceUnlockSettingArgument(
    val config: List<DeviceConfig>,
    val hasEditPrivilege: Boolean
) : Parcelable {
    // region Parcelable

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FaceUnlockSettingArgument> =
            object : Parcelable.Creator<FaceUnlockSettingArgument> {
                override fun createFromParcel(parcel: Parcel): FaceUnlockSettingArgument {
                    val config = mutableListOf<DeviceConfig>()
                    // The count prefix tells the reader how many configs follow. A count of 0
                    // yields an empty list.
                    val configSize = parcel.readInt()
                    for (i in 0 until configSize) {
                        config.add(parcel.readParcelable(FaceUnlockSettingArgument::class.java.classLoader)!!)
                    }

                    // The flag was written as 1 for true and 0 for false, so any nonzero value
                    // maps back to true.
                    val hasEditPrivilege = parcel.readInt() != 0

                    return FaceUnlockSettingArgument(config, hasEditPrivilege)
                }

                override fun newArray(size: Int): Array<FaceUnlockSettingArgument?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many parcelables to read before the
        // flag.
        parcel.writeInt(config.size)
        config.forEach {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeInt(if (hasEditPrivilege) 1 else 0)
    }

    // endregion Parcelable
}
