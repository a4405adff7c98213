/*
 * Sets up the device-detail screen for this device type. It inflates a tabbed view-pager layout
 * and hands the details state to its own view model. It returns fresh overview and manage tab
 * fragments but no log fragment. serverHolder is lateinit, so reading it before injection runs
 * throws UninitializedPropertyAccessException.
 */
package com.ui.access.ui.device.details.ent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.fragmentViewModel
import com.ui.access.databinding.AccessTabViewpageLayoutBinding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.device.DeviceDetailFragment
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.ServerHolder
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import javax.inject.Inject

open class EntDetailsFragment : DeviceDetailFragment() {

    /**
     * The fragmentViewModel delegate creates the view model lazily on first access and scopes it
     * to this fragment.
     */
    private val entViewModel by fragmentViewModel(EntDetailsViewModel::class)

    // Set by EntDetailsFragment_MembersInjector (appToast is the base fragment's).
    @Inject
    lateinit var serverHolder: ServerHolder

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessTabViewpageLayoutBinding {
        // attachToParent is false because the fragment framework attaches the root view itself;
        // the container only supplies layout params.
        return AccessTabViewpageLayoutBinding.inflate(inflater, container, false)
    }

    override fun initData(state: DetailsViewState) {
        // Only passes the shared details state on; any handling of it lives in the view model's
        // initData.
        entViewModel.initData(state)
    }

    override fun getOverviewFragment(device: Device): Fragment {
        // Builds a new instance on each call, and the device argument is not used.
        return EntDetailsOverviewFragment()
    }

    override fun getManageFragment(device: Device): Fragment? {
        return EntDetailsManageFragment()
    }

    override fun getLogFragment(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?
    ): Fragment? {
        // Both parameters are ignored, and returning null means this device type offers no log
        // fragment.
        return null
    }
}
