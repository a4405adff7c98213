/*
 * Gives the inherited reader overview fragment its controller through this override, a
 * G2FlexReaderOverviewController built from the fragment's context and uniFiScopesValidator.
 */
package com.ui.access.ui.device.details.da.g2flex

import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment

class G2FlexReaderOverviewFragment : ReaderOverviewFragment() {
    override fun initDeviceOverviewController(): DeviceOverviewController {
        return G2FlexReaderOverviewController(requireContext(), uniFiScopesValidator)
    }
}
