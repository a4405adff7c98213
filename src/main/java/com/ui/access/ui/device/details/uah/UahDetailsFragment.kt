/*
 * Hub detail screen whose manage page is always a UahDetailsManageFragment, regardless of the
 * device passed.
 */
package com.ui.access.ui.device.details.uah

import androidx.fragment.app.Fragment
import com.ui.access.ui.device.details.common.hub.HubDetailFragment
import com.privovio.data.models.device.Device

class UahDetailsFragment : HubDetailFragment() {
    override fun getManageFragment(device: Device): Fragment {
        return UahDetailsManageFragment()
    }
}
