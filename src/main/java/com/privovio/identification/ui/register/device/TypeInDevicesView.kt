/*
 * Declares what a presenter can ask the device list screen to do: show progress, empty, offline or
 * error states, show grouped devices with read history, open NFC type-in, or report a finished
 * location.
 */
package com.privovio.identification.ui.register.device

import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceReadCardHistory
import com.privovio.library.IView

interface TypeInDevicesView : IView {
    fun showProgress()

    fun hideProgress()

    fun showLoading()

    fun showEmpty()

    fun showNoNetwork()

    fun showError()

    fun showContent(devices: List<List<Device>>, historyList: List<DeviceReadCardHistory>)

    fun gotoNfcTypeInView(device: Device, session: String)

    fun showByPhone(show: Boolean)

    fun setLocationFinish(uniqueId: String)
}
