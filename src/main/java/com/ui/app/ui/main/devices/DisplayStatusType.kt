/*
 * Lists the status categories a device list can be filtered by, each tied to the string resource
 * used as its display label.
 */
package com.ui.app.ui.main.devices

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.ui.access.app.R

@Keep
enum class DisplayStatusType(@StringRes val showNameRes: Int) {
    PENDING(R.string.uum_device_pending_adoption),
    ONLINE(R.string.uum_online),
    OFFLINE(R.string.uum_offline),
    UPDATE_AVAILABLE(R.string.uum_device_update_available),
    MANAGED_BY_CAMERAS(R.string.uum_device_managed_by_another_console),
}
