/*
 * Gives the inherited manage fragment its controller through this override, a
 * G2ProReaderManagerController built from the fragment's context and uniFiScopesValidator.
 */
package com.ui.access.ui.device.details.da.g2pro

import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.da.DaDetailsManageFragment

class G2ProReaderManagerFragment: DaDetailsManageFragment() {
    override fun initDeviceManagerController(): DeviceManagerController {
        return G2ProReaderManagerController(requireContext(), uniFiScopesValidator)
    }
}
