package com.privovio.data.models.notification.message.payload

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Push and websocket payload for a reader's doorbell call (uum://da/remote_call), parsed from JSON
 * by Gson and passed between components as a Parcelable. Keys follow the hardware doorbell
 * payload's.
 */
@Parcelize
data class RemoteCallPayload(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("device_type") val deviceType: String?,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("door_id") val doorId: String?,
    @SerializedName("door_name") val doorName: String?,
    @SerializedName("floor_name") val floorName: String?,
    @SerializedName("host_device_mac") val hostMac: String?,
    @SerializedName("door_guard_ids") val doorGuardIds: List<String>?,
    @SerializedName("request_id") val requestId: String?,
    @SerializedName("clear_request_id") val clearRequestId: String?,
    @SerializedName("create_time") val createTime: Long?,
    @SerializedName("timeout") val timeout: Long?,
    // the device the call's answer unlocks (sent back in the reply as target_device_id)
    @SerializedName("target_device_id") val targetDeviceId: String? = null,
    // the hub the reader is wired to, and the hub port of its door
    @SerializedName("uah_id") val uahId: String? = null,
    @SerializedName("uah_type") val uahType: String? = null,
    @SerializedName("port") val port: String? = null,
    @SerializedName("is_camera") val isCamera: Boolean? = null,
    @SerializedName("has_package_camera") val hasPackageCamera: Boolean? = null,
    @SerializedName("hub_gate_door_mode") val hubGateDoorMode: String? = null,
    @SerializedName("manually_action_button_number") val manuallyActionButtonNumber: Int? = null,
    @SerializedName("is_double_driveway") val isDoubleDriveway: Boolean? = null,
    @SerializedName("in_or_out") val inOrOut: String? = null,
    @SerializedName("capabilities") val capabilities: List<String>? = null,
    @SerializedName("room_id") val roomId: String? = null,
    @SerializedName("call_delivery") val callDelivery: Boolean? = null,
) : CallMessagePayload() {

    /** A reader wired to no hub has no door to unlock. */
    fun connectNotHubs(): Boolean = uahId.isNullOrEmpty()

    fun supportEms(): Boolean = capabilities?.contains("support_ems") == true

    /** The call's media channel (room), "WR-" prefixed for WebRTC. */
    fun fetchChannelFix(): String = roomId.orEmpty()

    override fun isIncoming(): Boolean = !requestId.isNullOrEmpty()

    override fun fetchUniqueId(): String =
        if (!requestId.isNullOrEmpty()) requestId
        else clearRequestId.orEmpty()

    override fun fetchFloorName(): String = floorName.orEmpty()

    override fun fetchDoorName(): String = doorName.orEmpty()

    override fun fetchDoorId(): String = doorId.orEmpty()

    override fun fetchDeviceId(): String = deviceId.orEmpty()

    override fun fetchCreateTime(): Long = createTime ?: 0

    override fun fetchTimeout(): Long? = timeout

    override fun fetchConsoleMac(): String = hostMac.orEmpty()

    override fun fetchDoorGuardIds(): List<String>? = doorGuardIds

    companion object {
        /**
         * A payload Gson can't read yields null.
         */
        operator fun invoke(data: JsonElement?, gson: Gson): RemoteCallPayload? =
            runCatching { gson.fromJson(data, RemoteCallPayload::class.java) }.getOrNull()
    }
}
