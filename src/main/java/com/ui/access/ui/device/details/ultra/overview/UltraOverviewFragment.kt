/*
 * Hub overview fragment whose only override supplies an UltraOverviewController. It is built from
 * the fragment's context and the inherited scopes validator.
 */
package com.ui.access.ui.device.details.ultra.overview

import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.common.hub.HubOverviewFragment

internal class UltraOverviewFragment : HubOverviewFragment(){

    override fun initDeviceOverviewController(): DeviceOverviewController {
        return UltraOverviewController(requireContext(), uniFiScopesValidator)
    }

}
