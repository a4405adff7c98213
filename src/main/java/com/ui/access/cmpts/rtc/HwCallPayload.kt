/*
 * The same adapter as CallPayload, but over HwRemoteCallPayload: it feeds DoorbellPayload from the
 * wrapped payload and parcels only that payload. Unlike CallPayload, it never reports a device
 * type and does not override getNotifyTitle.
 */
package com.ui.access.cmpts.rtc

import android.os.Parcel
import android.os.Parcelable
import com.ui.rtc.ui.rtc.ring.DoorbellPayload
import com.privovio.data.models.notification.message.payload.HwRemoteCallPayload

class HwCallPayload(
    private val payload: HwRemoteCallPayload
): DoorbellPayload(), Parcelable {
    override val original: Parcelable
        get() = payload

    override val requestIdFix: String
        get() = payload.requestIdFix

    override fun fetchConsole(): String {
        return payload.hostMac ?: ""
    }

    override fun fetchDeviceType(): String? {
        // No device type field is read, so callers always get null here.
        return null
    }

    override fun shouldConnectDirect(): Boolean {
        return payload.shouldConnectDirect()
    }

    override fun fetchDoorId(): String {
        return payload.doorId ?: ""
    }

    override fun fetchDoorName(): String {
        return payload.doorName ?: ""
    }

    override fun getNotifyGroupId(): String {
        // Notifications are grouped by host MAC, or by "" when the MAC is missing.
        return this.fetchConsole()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(payload, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HwCallPayload> {
            override fun createFromParcel(parcel: Parcel): HwCallPayload {
                // The !! throws if the parcel yields a null payload.
                return HwCallPayload(parcel.readParcelable<HwRemoteCallPayload>(HwCallPayload::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<HwCallPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
