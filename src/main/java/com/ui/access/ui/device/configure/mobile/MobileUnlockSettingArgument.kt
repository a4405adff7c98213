/*
 * A parcelable bundle of a device id, its config entries and an edit-privilege flag.
 */
package com.ui.access.ui.device.configure.mobile

import android.os.Parcelable
import com.privovio.data.models.device.DeviceConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class MobileUnlockSettingArgument(
    val deviceId: String,
    val config: List<DeviceConfig>,
    val hasEditPrivilege: Boolean,
): Parcelable
