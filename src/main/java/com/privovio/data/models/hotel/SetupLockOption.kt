/*
 * Describes one lock option for setup: identity, door and floor placement, optional group,
 * policies and share keys, plus two flags. It travels through an Android Parcel. writeToParcel and
 * the protected constructor share a strict field order, and nested objects are written by their
 * own writeToParcel and read by their CREATOR. The mutable vars are outside the constructor and
 * are never parceled, so a rebuilt instance has them at their defaults. requestMac derives a
 * normalized MAC from mac on each access.
 */
package com.privovio.data.models.hotel

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.policy.HotelPolicy

import java.util.Locale

@Keep
@SuppressLint("ParcelCreator")
data class SetupLockOption(
    val mac: String,
    val name: String,
    val doorName: String? = null,
    val floorName: String? = null,
    val floorId: String? = null,
    val distance: Double? = null,
    val hotelGroup: DoorGroupDetail? = null,
    val hotelPolicies: List<HotelPolicy>? = null,
    val uuid: String? = null,
    val deviceAdoptShareKey: String? = null,
    val deviceAuthShareKey: String? = null,
    val isBleBridgeFound: Boolean = false,
    val isPhoneBleFound: Boolean = false
) : Parcelable {

    // non-parcelable fields
    var uniqueId = ""
    var battery = 0
    var isLocating: Boolean = false
    var isScanned: Boolean = false
    var isAdoptSuccess: Boolean = false
    var isProvisionSuccess: Boolean = false
    var isSelected: Boolean = false

    /**
     * Strips colons and lowercases using the default locale, so "AA:BB:CC:DD:EE:FF" becomes
     * "aabbccddeeff".
     */
    val requestMac: String
        get() = mac.replace(":", "").lowercase(Locale.getDefault())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mac)
            writeString(name)
            writeString(doorName)
            writeString(floorName)
            writeString(floorId)

            if (distance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(distance)
            }

            // A presence flag comes first, then the group writes itself. The reader uses
            // DoorGroupDetail.CREATOR, so both must consume the same bytes.
            if (hotelGroup == null) {
                writeInt(0)
            } else {
                writeInt(1)
                hotelGroup.writeToParcel(this, flags)
            }

            // The layout is a presence flag, a count, then each policy. Two policies write 1, 2,
            // p1, p2. An empty list writes 1, 0 and reads back as an empty list, not null.
            if (hotelPolicies == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hotelPolicies.size)
                for (hotelPolicy in hotelPolicies) {
                    hotelPolicy.writeToParcel(this, flags)
                }
            }

            // These strings follow the nested objects, so any change in those objects' parcel
            // format shifts every read from here on.
            writeString(uuid)
            writeString(deviceAdoptShareKey)
            writeString(deviceAuthShareKey)
            writeInt(if (isBleBridgeFound) 1 else 0)
            writeInt(if (isPhoneBleFound) 1 else 0)
        }
    }

    /**
     * Mirrors writeToParcel step by step. Swapping any two reads makes later fields read the wrong
     * bytes.
     */
    protected constructor(parcel: Parcel) : this(
        mac = parcel.readString()!!,
        name = parcel.readString()!!,
        doorName = parcel.readString(),
        floorName = parcel.readString(),
        floorId = parcel.readString(),
        distance = if (parcel.readInt() == 0) null else parcel.readDouble(),
        hotelGroup = if (parcel.readInt() == 0) null else DoorGroupDetail.CREATOR.createFromParcel(parcel),
        hotelPolicies = if (parcel.readInt() == 0) null else {
            // The count is read first and used to size the list before each policy is read.
            val size = parcel.readInt()
            ArrayList<HotelPolicy>(size).apply {
                for (i in 0 until size) {
                    add(HotelPolicy.CREATOR.createFromParcel(parcel))
                }
            }
        },
        uuid = parcel.readString(),
        deviceAdoptShareKey = parcel.readString(),
        deviceAuthShareKey = parcel.readString(),
        isBleBridgeFound = parcel.readInt() != 0,
        isPhoneBleFound = parcel.readInt() != 0,
    )

    companion object CREATOR : Parcelable.Creator<SetupLockOption?> {
        override fun createFromParcel(parcel: Parcel): SetupLockOption {
            return SetupLockOption(parcel)
        }

        override fun newArray(size: Int): Array<SetupLockOption?> {
            return arrayOfNulls(size)
        }
    }

}
