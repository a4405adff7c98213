/*
 * Models a remote-call message that the companion invoke builds from JSON with Gson, logging the
 * failure and returning null when parsing throws. The fetch overrides hand its fields to the
 * CallMessagePayload contract, turning missing values into empty strings or zero. writeToParcel
 * and CREATOR must handle fields in exactly the same order. Nullable lists, longs and booleans
 * carry a leading presence int, while strings and the string list rely on Parcel's own null
 * handling.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.PairProtectDeviceInfo
import timber.log.Timber

data class HwRemoteCallPayload(
    @SerializedName("device_groups") val deviceGroups: List<Device>?,
    @SerializedName("door_guard_ids") val doorGuardIds: List<String>?,
    @SerializedName("door_id") val doorId: String?,
    @SerializedName("door_name") val doorName: String?,
    @SerializedName("host_device_mac") val hostMac: String?,
    @SerializedName("request_id") val requestId: String?,
    @SerializedName("create_time") val createTime: Long?,
    @SerializedName("port_name") val portName: String?,
    @SerializedName("timeout") val timeout: Long?,
    @SerializedName("is_double_driveway") val isDoubleDriveway: Boolean?,
    @SerializedName("device_resources") val deviceResources: List<PairProtectDeviceInfo>? = null,
    @SerializedName("clear_request_id") val clearRequestId: String?,
) : CallMessagePayload(), Parcelable {

    override fun isIncoming(): Boolean {
        // A call counts as incoming only when it has a non-empty requestId, so a payload carrying
        // only clearRequestId is not incoming.
        return !requestId.isNullOrEmpty()
    }

    override fun fetchUniqueId(): String {
        // Prefers requestId, then clearRequestId, else an empty string; every payload without
        // either id therefore shares one unique id and one message id.
        return if (!requestId.isNullOrEmpty()) requestId
        else if (!clearRequestId.isNullOrEmpty()) clearRequestId
        else ""
    }

    override fun fetchTimeout(): Long? {
        return timeout
    }

    override fun fetchCreateTime(): Long {
        // A missing create time becomes 0 rather than null.
        return createTime ?: 0
    }

    override fun fetchConsoleMac(): String {
        return hostMac ?: ""
    }

    override fun fetchDoorId(): String {
        return doorId ?: ""
    }

    override fun fetchDoorName(): String {
        return doorName ?: ""
    }

    override fun fetchFloorName(): String = ""

    override fun fetchDeviceId(): String = ""

    override fun fetchDoorGuardIds(): List<String>? {
        return doorGuardIds
    }

    override fun shouldConnectDirect(): Boolean {
        // True only when at least one device group allows both remote viewing and EMS; a null or
        // empty list gives false.
        return deviceGroups?.any { it.canRemoteView() && it.isSupportEms() } == true
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, two device groups write 1, then 2, then each device's own parcel data in
        // list order.
        if (deviceGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deviceGroups.size)
            deviceGroups.forEach { it.writeToParcel(dest, flags) }
        }
        // writeStringList accepts null itself, and createStringArrayList on the read side returns
        // it.
        dest.writeStringList(doorGuardIds)
        dest.writeString(doorId)
        dest.writeString(doorName)
        dest.writeString(hostMac)
        dest.writeString(requestId)
        if (createTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createTime)
        }
        dest.writeString(portName)
        if (timeout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeout)
        }
        if (isDoubleDriveway == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A boolean takes two ints: false writes 1 then 0, and null writes a single 0.
            dest.writeInt(if (isDoubleDriveway) 1 else 0)
        }
        if (deviceResources == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deviceResources.size)
            deviceResources.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(clearRequestId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HwRemoteCallPayload> {
            override fun createFromParcel(parcel: Parcel): HwRemoteCallPayload {
                // Arguments are read in the order writeToParcel wrote them, so any field change
                // must be made on both sides.
                return HwRemoteCallPayload(
                    if (parcel.readInt() != 0) {
                        // The element count follows the presence flag and sizes the list before
                        // each Device is read.
                        parcel.readInt().let { size ->
                            ArrayList<Device>(size).apply {
                                repeat(size) { add(Device.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    } else null,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) {
                        parcel.readInt().let { size ->
                            ArrayList<PairProtectDeviceInfo>(size).apply {
                                repeat(size) { add(PairProtectDeviceInfo.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    } else null,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<HwRemoteCallPayload?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Lets callers write HwRemoteCallPayload(json, gson); any exception from Gson is caught,
         * logged with the raw JSON and stack trace, and turned into null.
         */
        operator fun invoke(data: JsonElement?, gson: Gson): HwRemoteCallPayload? =
            runCatching {
                gson.fromJson(data, HwRemoteCallPayload::class.java)
            }.onFailure { error ->
                Timber.e("onWebSocketMessage HwRemoteCallPayload: ${data?.toString()} \n ${error.stackTraceToString()}")
            }.getOrNull()
    }
}
