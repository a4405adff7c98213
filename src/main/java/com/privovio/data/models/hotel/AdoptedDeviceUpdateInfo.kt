/*
 * Holds device names, version strings, nested version and upgrade-status objects, a firmware
 * download link and an online flag, filled by Gson from JSON keys; @Parcelize generates the
 * Parcelable code.
 */
package com.privovio.data.models.hotel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdoptedDeviceUpdateInfo(
    @SerializedName("device_current_version") val device_current_version: String?="",
    @SerializedName("device_name") val device_name: String?="",
    @SerializedName("device_short_name") val device_short_name: String?="",
    @SerializedName("device_version") val device_version: AdoptedDeviceUpdateVersionInfo?=null,
    @SerializedName("device_version_ugprade_status") val device_version_ugprade_status: AdoptedDeviceUpdateStatusInfo?=null,
    @SerializedName("fw_download_link") val fw_download_link: String?="",
    @SerializedName("is_device_online") val is_device_online: Boolean? = null
) :
    Parcelable
