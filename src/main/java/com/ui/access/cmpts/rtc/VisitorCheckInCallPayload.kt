/*
 * Wraps a visitor check-in payload as a doorbell payload for the ring flow. Door id, door name,
 * request id, the direct-connect choice and the notification channel details are all forwarded to
 * the payload. The console is the payload's host MAC, or empty when it is absent. Device type is
 * always null. Parceling stores only the wrapped payload, which CREATOR reads back.
 */
package com.ui.access.cmpts.rtc

import android.os.Parcel
import android.os.Parcelable

import com.ui.rtc.ui.rtc.ring.DoorbellPayload
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload

class VisitorCheckInCallPayload(private val payload: VisitorCheckInPayload) : DoorbellPayload() {
    /**
     * Exposes the wrapped payload itself.
     */
    override val original: Parcelable
        get() = payload

    override val requestIdFix: String
        get() = payload.requestIdFix

    override fun fetchConsole(): String {
        return payload.hostMac ?: ""
    }

    override fun shouldConnectDirect(): Boolean {
        return payload.shouldConnectDirect()
    }

    override fun fetchDeviceType(): String? {
        return null
    }

    override fun fetchDoorId(): String {
        return payload.fetchDoorId()
    }

    override fun fetchDoorName(): String {
        return payload.fetchDoorName()
    }

    /**
     * Reuses fetchConsole, so every notification from the same host MAC gets the same group id,
     * and an absent MAC yields an empty one.
     */
    override fun getNotifyGroupId(): String {
        return fetchConsole()
    }

    override fun getNotifyChannelId(): String {
        return payload.getNotifyChannelId()
    }

    override fun getNotifyChannelName(): String {
        return payload.getNotifyChannelName()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(payload, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorCheckInCallPayload> = object : Parcelable.Creator<VisitorCheckInCallPayload> {
            override fun createFromParcel(parcel: Parcel): VisitorCheckInCallPayload {
                // Reading uses this class's class loader, and the !! throws if no payload was
                // written.
                return VisitorCheckInCallPayload(parcel.readParcelable(VisitorCheckInCallPayload::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<VisitorCheckInCallPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
