/*
 * Holds one picker row's data, wrapping a Device, a ProtectDeviceInfo, or neither.
 */
package com.ui.access.ui.base.select

import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo

data class SelectDeviceItem(
    val deviceTitle: String,
    val device: Device? = null,
    val savePostId: String? = null,
    val protectDeviceInfo: ProtectDeviceInfo? = null,
    val deviceSubTitle: String? = null,
    val showArrow: Boolean? = false,
    val port: String? = null
) {

    /**
     * Uses the Device's uniqueId, else the protect info's mac; null when neither yields one, and
     * the controller then builds no row.
     */
    val deviceId: String?
        get() {
            return (device?.uniqueId ?: protectDeviceInfo?.mac)
        }
}
