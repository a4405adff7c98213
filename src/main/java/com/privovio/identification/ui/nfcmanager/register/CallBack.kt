/*
 * Lists the user actions a host screen handles: retry, a Wiegand tip, and a device or location
 * tap.
 */
package com.privovio.identification.ui.nfcmanager.register

import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device

interface CallBack {
    fun onWiegandThirdPartyTipClicked()

    fun onRetry()

    fun onDeviceClicked(device: AccessDevice)

    fun onLocationClicked(device: Device)
}
