/*
 * Describes a host, its setting and version string, plus several Boolean flags and two capability
 * string lists, all read from JSON by Gson; most fields are nullable, so a key missing from the
 * JSON leaves that field null.
 */
package com.privovio.data.models.access

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessPrefetchInfo(
    @SerializedName("adopted_by_uid")
    val adoptedByUid: Boolean?,
    @SerializedName("configured")
    val configured: Boolean?,
    @SerializedName("disabled_by_uid")
    val disabledByUid: Boolean?,
    @SerializedName("host")
    val host: Host,
    @SerializedName("setting")
    val setting: Setting,
    @SerializedName("show_viewer_attendant")
    val showViewerAttendant: Boolean?,
    @SerializedName("face_sdk")
    val faceSdk: Boolean?,
    @SerializedName("ucore_capabilities")
    val ucoreCapabilities: List<String>?,
    @SerializedName("ulp_capabilities")
    val ulpCapabilities: List<String>?,
    @SerializedName("version")
    val version: String,
    @SerializedName("adopted_by_ucs")
    val adoptedByUcs: Boolean? = null
)
