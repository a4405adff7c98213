/*
 * Describes a device nested in payloads such as DeviceAdoptPayload, filled by Gson and made
 * Parcelable by the parcelize plugin; each field is nullable, so a key missing from the JSON
 * leaves null.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Device(
    @SerializedName("device_type")
    val deviceType: String?,
    @SerializedName("firmware")
    val firmware: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("is_connected")
    val isConnected: Boolean?,
    @SerializedName("mac")
    val mac: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("unique_id")
    val uniqueId: String?
): Parcelable
