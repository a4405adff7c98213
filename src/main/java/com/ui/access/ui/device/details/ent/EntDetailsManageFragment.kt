/*
 * Manage screen for an ent device: it hands the base fragment an EntDetailsManageController, then
 * on each invalidate copies the ent view model's state into that controller and rebuilds its
 * models. The ent view model is taken from the parent fragment, so refresh and state are shared
 * with it.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.common.device.DeviceManagerFragment

class EntDetailsManageFragment : DeviceManagerFragment() {

	lateinit var entController: EntDetailsManageController

	private val entViewModel: EntDetailsViewModel by parentFragmentViewModel()

	override fun onRefresh() {
		entViewModel.refresh()
	}

	override fun initDeviceManagerController(): DeviceManagerController {
		return EntDetailsManageController(requireContext(), uniFiScopesValidator, appPreference)
	}

	override fun initControllerCallback() {
		super.initControllerCallback()
		// The cast works only because initDeviceManagerController returns an
		// EntDetailsManageController; invalidate reads this lateinit field, so it must be assigned
		// before the first invalidate.
		entController = controller as EntDetailsManageController
	}

	override fun realDeleteDevice() {
		viewModel.confirmDeleteDevice()
	}

	override fun invalidate(binding: AccessFragmentDeviceDetailV2Binding) {
		super.invalidate(binding)
		withState(entViewModel) { entState ->
			entController.entState = entState
			entController.requestModelBuild()
		}
	}
}
