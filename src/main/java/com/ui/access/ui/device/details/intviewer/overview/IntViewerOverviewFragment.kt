/*
 * Shows the intercom viewer overview by reusing the reader overview fragment, backed by a view
 * model taken from the parent fragment. initDeviceOverviewController creates the controller and
 * also keeps it in a field so that viewer-specific state can be set on it later. A refresh runs
 * the base refresh and then the parent view model's overview refresh. Before content is shown, the
 * current view model state is copied onto the controller.
 */
package com.ui.access.ui.device.details.intviewer.overview

import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.common.reader.ReaderOverviewFragment
import com.ui.access.ui.device.details.intviewer.IntViewerDetailsViewModel

class IntViewerOverviewFragment : ReaderOverviewFragment() {

    /**
     * Set only in initDeviceOverviewController; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intViewerOverviewController: IntViewerOverviewController

    /**
     * Scoped to the parent fragment, so this screen uses the parent's view model instance rather
     * than creating its own.
     */
    private val intViewerViewModel : IntViewerDetailsViewModel by parentFragmentViewModel()

    override fun onRefresh() {
        super.onRefresh()
        intViewerViewModel.refreshOverview()
    }

    override fun initDeviceOverviewController(): DeviceOverviewController {
        intViewerOverviewController = IntViewerOverviewController(requireContext(), uniFiScopesValidator)
        return intViewerOverviewController
    }

    override fun initControllerCallback() {
        super.initControllerCallback()
    }

    override fun showContentView() {
        // The state is stored on the controller before the base call, so anything that call
        // triggers already finds it set.
        withState(intViewerViewModel) { intercomState ->
            intViewerOverviewController.intViewerState = intercomState
            super.showContentView()
        }
    }
}
