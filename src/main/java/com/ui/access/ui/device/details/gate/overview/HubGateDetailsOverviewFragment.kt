/*
 * Supplies the hub gate overview controller to the shared overview screen; requireContext means
 * this call only works while the fragment is attached.
 */
package com.ui.access.ui.device.details.gate.overview

import com.ui.access.ui.device.details.ent.EntDetailsOverviewFragment

class HubGateDetailsOverviewFragment : EntDetailsOverviewFragment() {

    override fun initDeviceOverviewController(): HubGateDetailsOverviewController {
        return HubGateDetailsOverviewController(requireContext(), uniFiScopesValidator)
    }

}
