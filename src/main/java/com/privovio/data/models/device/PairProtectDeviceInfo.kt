/*
 * Pairing record that links a device, named by MAC and resource type, to a target, with an
 * optional online flag and unique id. Parcelling writes the four strings, then isOnline as a
 * presence int plus a value int, then uniqueId, and the Parcel constructor reads them in that
 * order. fetchPairInfo builds camera or chime records.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PairProtectDeviceInfo(
    @SerializedName("resource_mac")
    val resourceMac: String?,
    @SerializedName("resource_type")
    val resourceType: String?, //chime camera
    @SerializedName("target_id")
    val targetId: String?,
    @SerializedName("target_type")
    val targetType: String?, //door
    @SerializedName("is_online")
    val isOnline: Boolean? = true,
    @SerializedName("unique_id")
    val uniqueId: String? = null
) : Parcelable {

    /**
     * All fields are nullable, so no !! is used here; a record written with isOnline null reads
     * back as null, not as the default true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceMac)
        parcel.writeString(resourceType)
        parcel.writeString(targetId)
        parcel.writeString(targetType)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the
        // reader takes one or two ints.
        isOnline.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(uniqueId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairProtectDeviceInfo> = object : Parcelable.Creator<PairProtectDeviceInfo> {
            override fun createFromParcel(parcel: Parcel): PairProtectDeviceInfo {
                return PairProtectDeviceInfo(parcel)
            }

            override fun newArray(size: Int): Array<PairProtectDeviceInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sets resourceType to "camera" when isTypeCamara is true and to "chime" otherwise;
         * targetType defaults to "door", isOnline to true and uniqueId to null.
         */
        fun fetchPairInfo(mac: String?, targetId: String, isTypeCamara: Boolean, targetType: String = "door") : PairProtectDeviceInfo {
            return if (isTypeCamara) {
                PairProtectDeviceInfo(
                    resourceMac = mac,
                    resourceType = "camera",
                    targetId = targetId,
                    targetType = targetType,
                )
            } else {
                PairProtectDeviceInfo(
                    resourceMac = mac,
                    resourceType = "chime",
                    targetId = targetId,
                    targetType = targetType,
                )
            }
        }
    }
}
