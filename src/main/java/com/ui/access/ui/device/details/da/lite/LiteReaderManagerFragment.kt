/*
 * Plugs the Lite reader controller into the shared device-detail fragment, built from the
 * fragment's context and scope validator.
 */
package com.ui.access.ui.device.details.da.lite

import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.da.DaDetailsManageFragment

class LiteReaderManagerFragment: DaDetailsManageFragment() {


    override fun initDeviceManagerController(): DeviceManagerController {
        return LiteReaderManagerController(requireContext(), uniFiScopesValidator)
    }
}
