/*
 * Supplies the hub manage screen for a UEL device with its own controller and feeds it the shared
 * UelDetailsViewModel state. On each invalidate, the base class redraws first, then this state is
 * copied into the controller and a model rebuild is requested. The leave-unlock action reads the
 * same state to open the schedule screen for this device.
 */
package com.ui.access.ui.device.details.uel

import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.common.hub.HubManagerFragment
import com.privovio.data.args.LeaveUnlockArgs
import com.privovio.router.Router

class UelDetailsManageFragment : HubManagerFragment() {

    /**
     * Scoped to the parent fragment, so this screen reads the same state instance the parent and
     * sibling screens use.
     */
    private val uelViewModel: UelDetailsViewModel by parentFragmentViewModel()

    override fun initDeviceManagerController(): DeviceManagerController {
        return UelDetailsManageController(requireContext(), uniFiScopesValidator, appPreference)
    }

    override fun initViewModelRequest() {
        super.initViewModelRequest()

    }

    override fun invalidate(binding: AccessFragmentDeviceDetailV2Binding) {
        super.invalidate(binding)
        // The cast relies on hubManagerController being the controller created in
        // initDeviceManagerController. uelState must be assigned before requestModelBuild so that
        // the build reads the current state.
        withState(uelViewModel) {
            (hubManagerController as UelDetailsManageController).uelState = it
            hubManagerController.requestModelBuild()
        }
    }

    override fun gotoLeaveUnlockSchedule() {
        withState(uelViewModel) {
            Router.build("/access/schedule/leave_unlock")
                .with(
                    "mavericks:arg", LeaveUnlockArgs(
                        it.device?.uniqueId ?: "",
                        it.leaveUnlockSchedule,
                        true
                    )
                )
                .go(this)
        }
    }

}
