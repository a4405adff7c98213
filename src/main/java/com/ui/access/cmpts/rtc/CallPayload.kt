/*
 * Wraps a RemoteCallPayload so it can serve as a DoorbellPayload and travel in a Parcel. Getters
 * read straight from the wrapped payload and turn missing strings into "". The wrapper parcels
 * nothing but that payload, and CREATOR reads it back and wraps it again.
 */
package com.ui.access.cmpts.rtc

import android.os.Parcel
import android.os.Parcelable
import com.ui.rtc.ui.rtc.ring.DoorbellPayload
import com.privovio.data.models.notification.message.payload.RemoteCallPayload

class CallPayload(private val payload: RemoteCallPayload):
    DoorbellPayload(),
    Parcelable {

    override val original: Parcelable
        get() = payload

    override val requestIdFix: String
        get() = payload.requestIdFix

    override fun fetchConsole(): String {
        // The host MAC is the console key, and through getNotifyGroupId it is also the
        // notification group.
        return payload.hostMac ?: ""
    }

    override fun fetchDeviceType(): String? {
        return payload.deviceType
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
        return this.fetchConsole()
    }

    override fun getNotifyTitle(): String? {
        // callDelivery is a nullable Boolean: only true yields msgTitle, while false or null
        // yields no title.
        return if (payload.callDelivery == true) {
            payload.msgTitle
        } else null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(payload, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallPayload> {
            override fun createFromParcel(parcel: Parcel): CallPayload {
                // Throws NullPointerException if the parcel holds a null payload.
                return CallPayload(parcel.readParcelable<RemoteCallPayload>(CallPayload::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<CallPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
