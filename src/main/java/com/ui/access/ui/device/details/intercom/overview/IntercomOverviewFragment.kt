/*
 * Reader overview screen that swaps in an intercom controller and feeds it the intercom view model
 * shared with the parent fragment. Refreshing also reloads the intercom overview, and each content
 * render first hands the current intercom state to the controller.
 */
package com.ui.access.ui.device.details.intercom.overview

import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment
import com.ui.access.ui.device.details.intercom.IntercomDetailsViewModel

class IntercomOverviewFragment : ReaderOverviewFragment() {

    private val intercomViewModel: IntercomDetailsViewModel by parentFragmentViewModel()
    lateinit var intercomOverviewController: IntercomOverviewController
    override fun onRefresh() {
        super.onRefresh()
        intercomViewModel.refreshOverview()
    }

    override fun initDeviceOverviewController(): DeviceOverviewController {
        return IntercomOverviewController(requireContext(), uniFiScopesValidator)
    }

    override fun initControllerCallback() {
        super.initControllerCallback()
        // Relies on controller coming from initDeviceOverviewController; any other controller type
        // would throw ClassCastException here.
        intercomOverviewController = controller as IntercomOverviewController
        intercomOverviewController.callback = object : IntercomOverviewController.Callback {
        }
    }

    override fun showContentView() = withState(intercomViewModel) {
        intercomOverviewController.intercomState = it
        super.showContentView()
    }
}
