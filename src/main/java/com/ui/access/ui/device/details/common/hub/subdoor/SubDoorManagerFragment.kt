/*
 * Manage tab for a sub-door; it only swaps in the sub-door manager controller, built from the
 * fragment's context and scope validator.
 */
package com.ui.access.ui.device.details.common.hub.subdoor

import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.common.hub.HubManagerFragment

class SubDoorManagerFragment : HubManagerFragment() {
    override fun initDeviceManagerController(): DeviceManagerController {
        return SubDoorManagerController(requireContext(), uniFiScopesValidator)
    }
}
