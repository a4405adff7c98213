/*
 * Reader device detail screen: it hands the initial state to a DaDetailsViewModel scoped to this
 * fragment and supplies the reader overview and manager pages.
 */
package com.ui.access.ui.device.details.common.reader

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.fragmentViewModel
import com.ui.access.ui.device.details.common.device.DeviceDetailFragment
import com.ui.access.ui.device.details.da.DaDetailsViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras

open class ReaderDetailFragment : DeviceDetailFragment() {
    /**
     * The Mavericks delegate creates the view model lazily and scopes it to this fragment.
     */
    val daViewModel: DaDetailsViewModel by fragmentViewModel()

    override fun initData(state: DetailsViewState) {
        daViewModel.initData(state)
    }

    override fun getOverviewFragment(device: Device): Fragment {
        return ReaderOverviewFragment()
    }

    override fun getManageFragment(device: Device): Fragment? {
        return ReaderManagerFragment()
    }

    override fun getLogFragment(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?
    ): Fragment? {
        // Returning null gives readers no log page.
        return null
    }
}
