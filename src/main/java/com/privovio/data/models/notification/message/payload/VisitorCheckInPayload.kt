/*
 * Holds a visitor check-in payload received as JSON and carried in parcels, and exposes it through
 * the CallMessagePayload accessors. invoke parses it with Gson and returns null on failure, while
 * CREATOR and writeToParcel mirror each other's field order and use a 0 or 1 flag for reasonCode.
 * Check-ins that have a request id count as incoming and go through the parent's door permission
 * check, and all others pass. The door id and door name come from the visitor fields and the guard
 * ids from admins. The creation time is not parsed but is stamped in seconds the first time it is
 * asked for.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class VisitorCheckInPayload(
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("request_id")
    val requestId: String?,
    @SerializedName("remote_call_request_id")
    val remoteCallRequestId: String?,
    @SerializedName("reason_code")
    val reasonCode: Int?,
    @SerializedName("room_id")
    val roomId: String?,
    @SerializedName("host_device_mac")
    val hostMac: String?,
    @SerializedName("admins")
    val admins: List<String>?,
    @SerializedName("visitor_id")
    val visitorId: String?,
    @SerializedName("visitor_name")
    val visitorName: String?,
): CallMessagePayload(), Parcelable {
    companion object {
        /**
         * Any exception from Gson is caught and yields null instead of propagating.
         */
        operator fun invoke(data: JsonElement?, gson: Gson): VisitorCheckInPayload? {
            return runCatching {
                gson.fromJson(data, VisitorCheckInPayload::class.java)
            }.getOrNull()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VisitorCheckInPayload> = object : Parcelable.Creator<VisitorCheckInPayload> {
            // Must read in the same order writeToParcel writes; reasonCode is preceded by a
            // presence flag.
            override fun createFromParcel(parcel: Parcel): VisitorCheckInPayload {
                return VisitorCheckInPayload(
                    deviceId = parcel.readString(),
                    requestId = parcel.readString(),
                    remoteCallRequestId = parcel.readString(),
                    reasonCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                    roomId = parcel.readString(),
                    hostMac = parcel.readString(),
                    admins = parcel.createStringArrayList(),
                    visitorId = parcel.readString(),
                    visitorName = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<VisitorCheckInPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means not yet stamped. It is neither a constructor property nor parceled, so an
     * instance made by copy or rebuilt from a parcel starts at zero and gets a new stamp.
     */
    private var createTime: Long = 0

    /**
     * For example, requestId "" and remoteCallRequestId "r1" return "r1", and both null or empty
     * return "".
     */
    override fun fetchUniqueId(): String {
        // Prefer [request_id], fall back to [remote_call_request_id].
        return when {
            !requestId.isNullOrEmpty() -> requestId
            !remoteCallRequestId.isNullOrEmpty() -> remoteCallRequestId
            else -> ""
        }.orEmpty()
    }

    /**
     * Check-ins without a request id skip the check and always return true.
     */
    override fun checkDoorPermission(selfUserId: String): Boolean {
        // Only incoming notifications are subject to the door permission check.
        if (isIncoming()) {
            return super.checkDoorPermission(selfUserId)
        }
        return true
    }

    override fun isIncoming(): Boolean {
        // A request id marks an incoming check-in
        return !requestId.isNullOrEmpty()
    }

    /**
     * The value is fixed on the first call as whole seconds since the epoch, and later calls
     * return the same value. For example, a clock reading of 5,999 ms stores 5.
     */
    override fun fetchCreateTime(): Long {
        if (createTime == 0L) {
            createTime = System.currentTimeMillis() / 1000
        }
        return createTime
    }

    override fun fetchConsoleMac(): String {
        return hostMac.orEmpty()
    }

    /**
     * Door-based code receives the visitor id here and the visitor name from fetchDoorName.
     */
    override fun fetchDoorId(): String {
        return visitorId.orEmpty()
    }

    override fun fetchDeviceId(): String {
        return ""
    }

    override fun fetchDoorName(): String {
        return visitorName.orEmpty()
    }

    override fun fetchFloorName(): String {
        return ""
    }

    /**
     * This is not an override; it returns the room id, or an empty string when the room id is
     * absent.
     */
    fun fetchChannelFix(): String {
        return roomId.orEmpty()
    }

    override fun fetchDoorGuardIds(): List<String>? {
        return admins
    }

    /**
     * Every check-in uses this same fixed channel id regardless of its room.
     */
    override fun getNotifyChannelId(): String {
        return "visitor_check_in"
    }

    override fun getNotifyChannelName(): String {
        return "Visitor Check In"
    }

    override fun fetchTimeout(): Long? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createTime is not written, so its stamp is lost across parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(requestId)
        dest.writeString(remoteCallRequestId)
        // 0 marks a null reasonCode, and 1 is followed by the value.
        if (reasonCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reasonCode)
        }
        dest.writeString(roomId)
        dest.writeString(hostMac)
        dest.writeStringList(admins)
        dest.writeString(visitorId)
        dest.writeString(visitorName)
    }
}
