/*
 * Builds the hub overview screen with a sub-door controller and sends that controller's extra
 * buttons to the view model. Double-driveway entry and exit taps and multi-button unlocks each
 * call the matching unlock method on uahViewModel, passing the chosen ManuallyControlValue through
 * for multi-button. Both casts hold only while hubOverviewController is a
 * SubDoorOverviewController.
 */
package com.ui.access.ui.device.details.common.hub.subdoor

import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.common.hub.HubOverviewFragment
import com.privovio.data.models.device.ManuallyControlValue

internal class SubDoorOverviewFragment: HubOverviewFragment() {
    override fun initDeviceOverviewController(): DeviceOverviewController {
        return SubDoorOverviewController(requireContext(), uniFiScopesValidator)
    }

    override fun initControllerCallback() {
        // The base class wiring runs first, and the sub-door callbacks are then added on top of
        // it.
        super.initControllerCallback()
        (hubOverviewController as SubDoorOverviewController).doubleDrivewayCallback = (object :
            SubDoorOverviewController.DoubleDrivewayCallback {
            override fun onDoubleDrivewayEntryClicked() {
                uahViewModel.unlockDoubleDrivewayEntry()
            }

            override fun onDoubleDrivewayExitClicked() {
                uahViewModel.unlockDoubleDrivewayExit()
            }
        })

        (hubOverviewController as SubDoorOverviewController).multiBtnCallback = (object :
            SubDoorOverviewController.MultiBtnCallback {
            override fun onMultiBtnUnlockClicked(value: ManuallyControlValue) {
                uahViewModel.unlockMultiBtn(value)
            }
        })
    }
}
