/*
 * Hub detail screen for a sub-door. Its two factory overrides return a new sub-door overview or
 * manage fragment and ignore the device passed in.
 */
package com.ui.access.ui.device.details.common.hub.subdoor

import androidx.fragment.app.Fragment
import com.ui.access.ui.device.details.common.hub.HubDetailFragment
import com.privovio.data.models.device.Device

class SubDoorDetailsFragment : HubDetailFragment() {

    override fun getOverviewFragment(device: Device): Fragment {
        return SubDoorOverviewFragment()
    }

    override fun getManageFragment(device: Device): Fragment {
        return SubDoorManagerFragment()
    }
}
