/*
 * Bundles seven lists of callers (users, devices, chimes, plain ids, phone numbers, sips and
 * third-party viewers) into one Parcelable. writeToParcel writes each list as a count followed by
 * its items, and CREATOR reads them back in the same fixed order, so the seven sections must stay
 * aligned between the two methods. Items are written in two styles, direct writeToParcel or
 * writeParcelable, and each list's reader mirrors the style its writer used.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.CallerPhoneNumber
import com.privovio.data.models.device.ConnectDisplayInfo
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.user.User
import kotlinx.parcelize.parcelableCreator

@Keep
data class CallerSelectBundle(
    val users: List<User> = emptyList(),
    val devices: List<Device> = emptyList(),
    val chimes: List<ProtectDeviceInfo> = emptyList(),
    val otherIds: List<String> = emptyList(),
    val phoneNumbers: List<CallerPhoneNumber> = emptyList(),
    val sips: List<CallerPhoneNumber> = emptyList(),
    val thirdPartyViewers: List<ConnectDisplayInfo> = emptyList()
) : Parcelable {
    /**
     * Each count is written before its items so the reader knows how many to read; an empty list
     * writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(users.size)
        users.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(devices.size)
        devices.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(chimes.size)
        chimes.forEach {
            it.writeToParcel(dest, flags)
        }
        // writeStringList carries its own length, so no separate count is written here, and
        // createStringArrayList reads it back on the other side.
        dest.writeStringList(otherIds)

        dest.writeInt(phoneNumbers.size)
        phoneNumbers.forEach {
            // writeParcelable also stores the class name, so the reader must use readParcelable
            // with a class loader rather than a direct creator.
            dest.writeParcelable(it, flags)
        }

        dest.writeInt(sips.size)
        sips.forEach {
            dest.writeParcelable(it, flags)
        }

        dest.writeInt(thirdPartyViewers.size)
        thirdPartyViewers.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when every list is empty.
     */
    fun isEmpty() =
        users.isEmpty() && devices.isEmpty() && chimes.isEmpty() && otherIds.isEmpty() && phoneNumbers.isEmpty() && sips.isEmpty() && thirdPartyViewers.isEmpty()

    companion object CREATOR : Parcelable.Creator<CallerSelectBundle> {
        override fun createFromParcel(parcel: Parcel): CallerSelectBundle {
            return CallerSelectBundle(
                ArrayList<User>().apply {
                    // size-- > 0 compares before decrementing, so a count of 2 runs the loop twice
                    // and a count of 0 not at all.
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        add(User.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<Device>().apply {
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        add(Device.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<ProtectDeviceInfo>().apply {
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        add(ProtectDeviceInfo.CREATOR.createFromParcel(parcel))
                    }
                }, parcel.createStringArrayList()!!,
                ArrayList<CallerPhoneNumber>().apply {
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        // A null result makes !! throw, since the list holds non-null entries.
                        add(parcel.readParcelable(CallerSelectBundle::class.java.classLoader)!!)
                    }
                },
                ArrayList<CallerPhoneNumber>().apply {
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        add(parcel.readParcelable(CallerSelectBundle::class.java.classLoader)!!)
                    }
                },
                ArrayList<ConnectDisplayInfo>().apply {
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        // parcelableCreator fetches ConnectDisplayInfo's creator, which reads the
                        // bytes that writeToParcel produced on the writing side.
                        add(parcelableCreator<ConnectDisplayInfo>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CallerSelectBundle?> {
            return arrayOfNulls(size)
        }
    }
}
