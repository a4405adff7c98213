/*
 * Models a door whose JSON keys come from the Gson annotations, and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel walk the fields in the
 * same order: seven strings, two flags as ints, extras, device groups, the hotel flag, then
 * guards. Each nullable field is preceded by a 1 or 0 presence marker, and each list is preceded
 * by its size. formatName, timeZone, doorState and isChecked are declared in the body, so they are
 * not parceled and return to their defaults after a round trip.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.Device
import com.privovio.data.models.user.User

data class Door(
    @SerializedName("unique_id")
    var uniqueId: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("up_id")
    var upId: String,
    @SerializedName("extra_type")
    var extraType: String,
    @SerializedName("full_name")
    var fullName: String,
    @SerializedName("location_type")
    var locationType: String,
    @SerializedName("timezone")
    var timezone: String,
    @SerializedName("is_open")
    var isOpen: Boolean,
    @SerializedName("dps_connected")
    var dpsConnected: Boolean,
    @SerializedName("extras")
    var extras: DoorExtra?,
    @SerializedName("device_groups")
    var deviceGroups: List<List<Device>>?,
    var isHotelType: Boolean,
    @SerializedName("door_guard")
    var doorGuard: List<User>? = null,
) : Parcelable {

    /**
     * Builds an instance with empty strings, false flags and null lists, for callers that have no
     * values to pass in.
     */
    constructor() : this("", "", "", "", "", "", "", false, false, null, null, false, null)

    var formatName: String? = null

    var timeZone: String? = null

    /**
     * Starts at -1 and keeps that value until something assigns it.
     */
    var doorState: Int = -1

    var isChecked: Boolean = false

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Door> = object : Parcelable.Creator<Door> {
            override fun createFromParcel(parcel: Parcel) = Door(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                when {
                    // A zero marker means writeToParcel saw null extras. Otherwise DoorExtra reads
                    // its own fields from the current parcel position.
                    parcel.readInt() == 0 -> null
                    else -> DoorExtra.CREATOR.createFromParcel(parcel)
                },
                when {
                    parcel.readInt() == 0 -> null
                    else -> {
                        // Reads the outer group count, then for each group a device count followed
                        // by that many devices. For example, groups [[a,b],[c]] are read back from
                        // 1, 2, 2, a, b, 1, c, where the leading 1 is the presence marker.
                        val groupCount = parcel.readInt()
                        (ArrayList<ArrayList<Device>>(groupCount)).apply {
                            for (groupIndex in 0 until groupCount) {
                                add(run {
                                    val deviceCount = parcel.readInt()
                                    (ArrayList<Device>(deviceCount)).apply {
                                        for (deviceIndex in 0 until deviceCount) {
                                            add(Device.CREATOR.createFromParcel(parcel))
                                        }
                                    }
                                })
                            }
                        }
                    }
                },
                parcel.readInt() != 0,
                when {
                    // Uses the same presence-marker then count layout as device groups. A zero
                    // yields a null list, not an empty one.
                    parcel.readInt() == 0 -> null
                    else -> {
                        val guardCount = parcel.readInt()
                        (ArrayList<User>(guardCount)).apply {
                            for (guardIndex in 0 until guardCount) {
                                add(User.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<Door?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each write must sit at the same position as its read in createFromParcel. A field added or
     * moved on only one side shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueId)
        dest.writeString(name)
        dest.writeString(upId)
        dest.writeString(extraType)
        dest.writeString(fullName)
        dest.writeString(locationType)
        dest.writeString(timezone)
        dest.writeInt((if (isOpen) 1 else 0))
        dest.writeInt((if (dpsConnected) 1 else 0))
        if (extras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extras?.writeToParcel(dest, flags)
        }
        if (deviceGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is reached only after the null check above. The size comes first so the
            // reader knows how many groups follow.
            dest.writeInt(deviceGroups!!.size)
            deviceGroups?.forEach {
                // Every inner list writes its own size, so groups may differ in length and an
                // empty group is written as just 0.
                dest.writeInt(it.size)
                it.forEach { device -> device.writeToParcel(dest, flags) }
            }
        }
        // Written between device groups and guards to match where the reader expects it.
        dest.writeInt((if (isHotelType) 1 else 0))
        if (doorGuard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(doorGuard!!.size)
            doorGuard?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
