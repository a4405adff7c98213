/*
 * Lets a pager page report the device it currently displays.
 */
package com.ui.app.ui.main.discover

import com.privovio.data.models.device.Device

interface ViewPagerCurrentDeviceCallback {
    fun onGetCurrentDevice(): Device
}
