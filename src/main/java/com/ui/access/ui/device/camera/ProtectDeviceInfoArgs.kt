/*
 * Wraps a Protect device's details, its Hub Gate door flags and three navigation options in one
 * Parcelable argument object that can be written into a Bundle. The last three fields default to
 * empty or false.
 */
package com.ui.access.ui.device.camera

import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.device.ProtectDeviceInfo

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProtectDeviceInfoArgs(
    /**
     * 是否跟Hub Gate门连接上
     */
    val isConnectedWithHubGateDoor: Boolean,
    /**
     * 是否选中Side Door
     */
    val isHubGateSideDoorType: Boolean,
    /**
     * Protect的设备详情
     */
    val protectDevice: ProtectDeviceInfo,

    val needPopDevicesIds: Set<String> = emptySet(),

    val fromDashboardLocation: Boolean = false,

    val showZonePageDefault: Boolean = false,

    ) : Parcelable
