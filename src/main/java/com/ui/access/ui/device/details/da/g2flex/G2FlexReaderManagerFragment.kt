/*
 * Gives the inherited manage fragment its controller through this override, a
 * G2FlexReaderManagerController built from the fragment's context and its uniFiScopesValidator.
 */
package com.ui.access.ui.device.details.da.g2flex

import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.da.DaDetailsManageFragment

class G2FlexReaderManagerFragment : DaDetailsManageFragment() {
    override fun initDeviceManagerController(): DeviceManagerController {
        return G2FlexReaderManagerController(requireContext(), uniFiScopesValidator)
    }
}
