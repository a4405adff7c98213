/*
 * Makes the hub gate details screen reuse the entity details flow, ignoring the given device and
 * always returning a new hub gate overview fragment.
 */
package com.ui.access.ui.device.details.gate

import androidx.fragment.app.Fragment
import com.ui.access.ui.device.details.ent.EntDetailsFragment
import com.ui.access.ui.device.details.gate.overview.HubGateDetailsOverviewFragment
import com.privovio.data.models.device.Device

class HubGateDetailsFragment : EntDetailsFragment() {

    override fun getOverviewFragment(device: Device): Fragment {
        return HubGateDetailsOverviewFragment()
    }

}
