/*
 * Holds one device-status filter option, made of a status type, a device count and a mutable check
 * flag. filterByStatusType tests a device against the type; the three types other than ONLINE and
 * OFFLINE match only Device instances and are false for any other UniFiDevice. canShow is true
 * only when count is above zero.
 */
package com.ui.app.ui.main.devices

import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.UniFiDevice

@Keep
data class DisplayStatusOptions(
    val statusType: DisplayStatusType = DisplayStatusType.PENDING,
    val count: Int = 0
) {

    var check: Boolean = false

    fun canShow() = count > 0

    fun filterByStatusType(device: UniFiDevice): Boolean {
        return when (statusType) {
            DisplayStatusType.PENDING -> (device as? Device)?.isPending() ?: false

            DisplayStatusType.ONLINE -> device.isOnline

            DisplayStatusType.OFFLINE -> !device.isOnline

            DisplayStatusType.UPDATE_AVAILABLE -> (device as? Device)?.isCanUpdate() ?: false

            DisplayStatusType.MANAGED_BY_CAMERAS -> (device as? Device)?.isManageByOtherConsole ?: false
        }
    }

    /**
     * Count is left out, so two options with the same type and check state are equal even when
     * their counts differ; hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is DisplayStatusOptions && this.statusType == other.statusType && this.check == other.check
    }

    override fun hashCode(): Int {
        return this.statusType.hashCode().plus(this.check.hashCode())
    }
}
