/*
 * Fragment that plugs the reader controller above into the shared detail-management screen,
 * passing its context and scopes validator.
 */
package com.ui.access.ui.device.details.da.reader

import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.da.DaDetailsManageFragment

class RetrofitReaderManagerFragment : DaDetailsManageFragment() {
    override fun initDeviceManagerController(): DeviceManagerController {
        return RetrofitReaderManagerController(requireContext(), uniFiScopesValidator)
    }
}
