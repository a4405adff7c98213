/*
 * Describes one device's firmware version and upgrade state as read from JSON. Most fields fall
 * back to an empty string, false or zero, but the two upgrade time fields stay null when absent.
 * The class is Parcelable, so it can be passed between Android components.
 */
package com.privovio.data.models.device

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the constructor properties, so any
 * property added here is carried along as long as its type can be parcelled.
 */
@Parcelize
data class DeviceVersion(
    @SerializedName("completed")
    val completed: Boolean = false,
    @SerializedName("create_time")
    val createTime: String = "",
    @SerializedName("device_id")
    val deviceId: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("downloaded")
    val downloaded: Boolean = false,
    @SerializedName("firmware_id")
    val firmwareId: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_offline")
    val isOffline: Boolean = false,
    @SerializedName("is_waiting")
    val isWaiting: Boolean = false,
    @SerializedName("last_upgrade_failure_reason")
    val lastUpgradeFailureReason: String = "",
    @SerializedName("last_upgrade_start_time")
    val lastUpgradeStartTime: String? = null,
    @SerializedName("last_upgrade_success")
    val lastUpgradeSuccess: String? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("version")
    val version: String = ""
) : Parcelable
