/*
 * Carries a location, a hub device and extension options for a remote view between Android
 * components as a Parcelable, and answers the base class's queries for hub id, device port and
 * extension options from those fields. Each nullable field is written as a presence flag, 0 for
 * null or 1 for present, followed by that object's own parcel form. The Parcel constructor reads
 * them back in the same order: location, hub, then extension.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.dashboard.DeviceV2
import com.privovio.data.models.dashboard.LocationV2

@Keep
class RemoteViewArg2(
    val locationV2: LocationV2? = null,
    val hubDeviceV2: DeviceV2? = null,
    val extArg: RtcViewExtArg? = null
) : BaseRemoteViewArg(), Parcelable {

    /**
     * Each field reads its flag first; 0 means null and no body follows, while any other value
     * hands the parcel to that type's CREATOR to read the body.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else LocationV2.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else DeviceV2.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else RtcViewExtArg.CREATOR.createFromParcel(parcel)
        }
    )

    // The door sits on the hub itself: no port; otherwise the name of the port extension serving the door.
    override fun fetchDevicePort(): String? {
        // If the hub's own locationId equals the door id, the door is on the hub and there is no
        // port. For example, with hub locationId "A", door "A" gives null, and door "B" gives the
        // name of the first port extension whose locationId is "B", or null if none matches. When
        // both the hub and extArg are null, null equals null, so this also returns null.
        return if (hubDeviceV2?.locationId == extArg?.doorId) {
            null
        } else {
            hubDeviceV2?.port_extension?.firstOrNull { it.locationId == extArg?.doorId }?.name
        }
    }

    override fun fetchExtArg(): RtcViewExtArg? {
        return extArg
    }

    override fun fetchHubId(): String {
        // The return type is non-null, so a missing hub yields an empty string.
        return hubDeviceV2?.id ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag and body order here must match the Parcel constructor exactly, or every later field
     * is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (locationV2 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            locationV2.writeToParcel(parcel, flags)
        }
        if (hubDeviceV2 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            hubDeviceV2.writeToParcel(parcel, flags)
        }
        if (extArg == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            extArg.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RemoteViewArg2> {
        override fun createFromParcel(parcel: Parcel): RemoteViewArg2 {
            return RemoteViewArg2(parcel)
        }

        override fun newArray(size: Int): Array<RemoteViewArg2?> {
            return arrayOfNulls(size)
        }
    }
}
