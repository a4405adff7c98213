/*
 * Shows the overview page of an entry device, reading its data from a view model shared with the
 * parent fragment. The controller built in initDeviceOverviewController is cast in
 * initControllerCallback and given callbacks. Each callback reads the shared state and either
 * hands the device to the main view model or routes to the location or terminal screens.
 * showContentView copies the current state into the controller before the base class renders.
 * Request code 20 ties the location screen's OK result to a reload of the door extensions.
 */
package com.ui.access.ui.device.details.ent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.device.DeviceOverviewFragment
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.LocationArgs
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.router.Router
import javax.inject.Inject

open class EntDetailsOverviewFragment : DeviceOverviewFragment() {
    /**
     * Assigned only in initControllerCallback. Because it is lateinit, reading it earlier throws.
     */
    lateinit var entDetailsOverviewController: EntDetailsOverviewController

    @Inject
    lateinit var serverHolder: ServerHolder

    /**
     * parentFragmentViewModel resolves the instance scoped to the parent fragment, so this page
     * and its siblings see the same state.
     */
    private val entViewModel: EntDetailsViewModel by parentFragmentViewModel()

    override fun initDeviceOverviewController(): EntDetailsOverviewController {
        return EntDetailsOverviewController(requireContext(), uniFiScopesValidator)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessFragmentDeviceDetailV2Binding {
        return AccessFragmentDeviceDetailV2Binding.inflate(inflater, container, false)
    }

    override fun initControllerCallback() {
        super.initControllerCallback()
        // The cast succeeds only while controller is the instance returned by
        // initDeviceOverviewController.
        entDetailsOverviewController = controller as EntDetailsOverviewController
        entDetailsOverviewController.callback = object : EntDetailsOverviewController.Callback {
            override fun onDoorItemClicked(deviceExtensionsExtras: DeviceExtensionsExtras) {
                // When the state has no device, the click does nothing.
                withState(entViewModel) { state ->
                    state.device?.run {
                        detailsMainViewModel.jumpExternalDeviceClicked(
                            this,
                            deviceExtensionsExtras
                        )
                    }
                }
            }

            override fun onLocationManageClicked() {
                withState(entViewModel) { state ->
                    val location = LocationArgs(state.device, state.doorExtensions)
                    // Request code 20 must match the branch in onActivityResult, or the location
                    // result will not trigger a reload.
                    Router.build("/access/manage_location")
                        .with(Mavericks.KEY_ARG, location)
                        .requestCode(20)
                        .go(this@EntDetailsOverviewFragment)
                }
            }

            override fun onTerminalClicked(showMainPage: Boolean) {
                withState(entViewModel) { state ->
                    state.device?.let {
                        // UAH entry device types open the entry terminal screen and all other
                        // types open the generic one. Both receive the device, the wiring configs
                        // and the showMainPage flag.
                        val path = if (DeviceHelper.isUahEntType(state.device!!.deviceType)) {
                            "/da/ent/terminals"
                        } else {
                            "/da/terminals"
                        }
                        Router.build(path)
                            .with(
                                Mavericks.KEY_ARG,
                                UahTerminalsArg(it, state.wiringConfigs, showMainPage)
                            )
                            .go(this@EntDetailsOverviewFragment)
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        binding: AccessFragmentDeviceDetailV2Binding,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(binding, savedInstanceState)
        controller.showContent()
    }

    override fun showContentView() {
        withState(entViewModel) { entState ->
            entDetailsOverviewController.entState = entState
            super.showContentView()
        }
    }

    override fun onRefresh() {
        // A refresh reloads through the shared view model rather than the base class.
        entViewModel.refresh()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        controller.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. Only code 20 reloads the extensions, with refresh set to
        // true.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20 -> {
                    // 更新门依赖设备
                    entViewModel.loadEntExtensions(
                        true,
                        refresh = true
                    )
                }
            }
        }
    }
}
