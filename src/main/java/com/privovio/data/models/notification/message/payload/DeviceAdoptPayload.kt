/*
 * Carries a device-adoption notification: Gson fills the fields from JSON, and the DeviceStatusMsg
 * overrides map them to the notification id, title, body, channel and console mac. The title is
 * fixed, while the body comes from the payload.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceAdoptPayload(
    @SerializedName("create_time")
    val createTime: Long?,
    @SerializedName("device")
    val device: Device?,
    @SerializedName("door_id")
    val doorId: String?,
    @SerializedName("door_name")
    val doorName: String?,
    @SerializedName("host_device_mac")
    val hostDeviceMac: String?,
    @SerializedName("notify_user_ids")
    val notifyUserIds: List<String>?,
    @SerializedName("request_id")
    val requestId: String?,
    @SerializedName("title")
    val title: String?
): DeviceStatusMsg(), Parcelable {
    /**
     * The request id is the unique id; a null one yields an empty string.
     */
    override fun fetchUniqueId() = requestId.orEmpty()

    override fun fetchDefTitle() = "Device Adopt"

    /**
     * The body is the title sent in the payload, or empty when it is absent.
     */
    override fun fetchDefBody() = title.orEmpty()

    override fun fetchChannelSuffix() = "ADOPT"

    override fun fetchChannelName() = "Device Adopt"

    /**
     * The host device mac acts as the console mac; if it is missing, this is empty.
     */
    override fun fetchConsoleMac() = hostDeviceMac.orEmpty()
}
