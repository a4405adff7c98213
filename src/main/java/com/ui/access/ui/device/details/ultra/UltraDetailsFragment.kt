/*
 * Supplies the two tabs of the hub detail screen for this device kind, returning a new overview
 * fragment and a new manager fragment on each call, whatever device is passed in.
 */
package com.ui.access.ui.device.details.ultra

import androidx.fragment.app.Fragment
import com.ui.access.ui.device.details.common.hub.HubDetailFragment
import com.ui.access.ui.device.details.ultra.manager.UltraManagerFragment
import com.ui.access.ui.device.details.ultra.overview.UltraOverviewFragment
import com.privovio.data.models.device.Device

internal class UltraDetailsFragment : HubDetailFragment() {

    override fun getOverviewFragment(device: Device): Fragment =
        UltraOverviewFragment()

    override fun getManageFragment(device: Device): Fragment =
        UltraManagerFragment()
}
