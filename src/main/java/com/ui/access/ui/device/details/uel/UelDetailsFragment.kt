/*
 * Supplies the device detail screen for one device kind. It inflates a tab view-pager layout and
 * hands the shared detail state to its own view model. It offers overview and manage tabs but no
 * log tab. After the base class sets up its view-model requests, it watches the paired device list
 * and passes changes to the device-details use case.
 */
package com.ui.access.ui.device.details.uel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.fragmentViewModel
import com.ui.access.databinding.AccessTabViewpageLayoutBinding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.device.DeviceDetailFragment
import com.ui.access.ui.device.details.domain.DeviceDetailsCase
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras

class UelDetailsFragment : DeviceDetailFragment() {

    private val uelViewModel: UelDetailsViewModel by fragmentViewModel()

    /**
     * Must be assigned before initViewModelRequest runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceDetailsCase: DeviceDetailsCase

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessTabViewpageLayoutBinding {
        return AccessTabViewpageLayoutBinding.inflate(inflater, container, false)
    }

    override fun initData(state: DetailsViewState) {
        uelViewModel.initData(state)
    }

    override fun getOverviewFragment(device: Device): Fragment {
        return UelDetailsOverviewFragment()
    }

    override fun getManageFragment(device: Device): Fragment? {
        return UelDetailsManageFragment()
    }

    /**
     * Returning null leaves this device kind with no log tab.
     */
    override fun getLogFragment(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?
    ): Fragment? = null

    override fun initViewModelRequest() {
        // The base requests are set up first, then the paired-device subscription is added on top.
        super.initViewModelRequest()
        // With uniqueOnly(), a list that was already delivered is not delivered again when the
        // fragment's lifecycle restarts, so readers are not refreshed twice with the same data.
        uelViewModel.selectSubscribe(UelDetailsViewState::pairedDevices, uniqueOnly()) {
            deviceDetailsCase.refreshPairedReaders(it)
        }
    }
}
