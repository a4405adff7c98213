/*
 * Shows a hub's device-details screen by adding hub behaviour to the shared device manager screen.
 * It uses a HubManagerController and connects that controller's callbacks to actions on the parent
 * fragment's UahDetailsViewModel or to routed screens. Each time the base screen invalidates, it
 * passes the view model's current state to the controller. A refresh reloads both the base data
 * and the hub state, and the selected floor is copied into the base view model's local custom
 * config. The double-badge screen is opened with request code 32 and returns its result through
 * onActivityResult, which writes it back into the hub state.
 */
package com.ui.access.ui.device.details.common.hub

import android.app.Activity
import android.content.Intent
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.common.device.DeviceManagerFragment
import com.ui.access.ui.device.details.uah.UahDetailsViewModel
import com.ui.access.ui.device.details.uah.UahDetailsViewState
import com.ui.access.ui.device.details.viewmodel.LocalCustomConfigFloorValue
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.args.DoorGuardArgs
import com.privovio.data.args.DoubleBadgeArgs
import com.privovio.data.args.LeaveUnlockArgs
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.data.models.device.LocalCustomConfig
import com.privovio.data.models.user.DoubleBadgeInfo
import com.privovio.router.Router

open class HubManagerFragment : DeviceManagerFragment() {
    /**
     * Scoped to the parent fragment, so this fragment shares the same hub state instance with the
     * parent.
     */
    val uahViewModel: UahDetailsViewModel by parentFragmentViewModel()

    /**
     * Read lazily from the hosting activity's intent the first time it is accessed; it is null
     * when that extra is absent.
     */
    private val args: DeviceDetailsArgs? by lazy {
        baseActivity.intent.getParcelableExtra(Mavericks.KEY_ARG)
    }

    lateinit var hubManagerController: HubManagerController

    override fun initDeviceManagerController(): DeviceManagerController {
        return HubManagerController(
            requireContext(),
            uniFiScopesValidator
        )
    }

    override fun initControllerCallback() {
        super.initControllerCallback()

        // This cast succeeds because initDeviceManagerController above builds a
        // HubManagerController.
        hubManagerController = controller as HubManagerController

        hubManagerController.hubCallback = (object : HubManagerController.HubCallback {
            override fun onLockdown(enable: Boolean) {
                // Enabling lockdown sends the "keep_lock" rule, and disabling it sends "reset".
                uahViewModel.setDoorLockRule(DoorUnlockTypeParam(if (enable) "keep_lock" else "reset"), "")
            }

            override fun onLeaveUnlock() {
                gotoLeaveUnlockSchedule()
            }

            override fun onDoorAttendantClicked(isUaKeepAliveVersion: Boolean) {
                gotoDoorGuard(isUaKeepAliveVersion)
            }

            override fun onAccessDeviceClicked(device: AccessDevice) {
                actViewModel.jumpInternalDeviceClicked(device)
            }

            override fun onDoubleBadgeClicked() {
                withState(uahViewModel) {
                    // Empty strings stand in when no device is loaded yet. The request code here
                    // must match the branch in onActivityResult, or the result is dropped.
                    Router.build("/access/double_badge")
                        .with(
                            Mavericks.KEY_ARG,
                            DoubleBadgeArgs(
                                it.device?.deviceType ?: "",
                                it.doorId,
                                it.device?.uniqueId ?: "",
                                it.doubleBadgeInfo
                            )
                        )
                        // Result is handled in onActivityResult
                        .requestCode(32)
                        .go(this@HubManagerFragment)
                }
            }
        })
    }

    private fun gotoDoorGuard(isUaKeepAliveVersion: Boolean) {
        withState(uahViewModel) {
            val isEmpty = it.doorGuards.isEmpty()

            // With no attendants and edit rights, the user goes straight to the picker. Otherwise
            // the attendant list opens, even when it is empty for a user who cannot edit.
            val router = if (isEmpty && it.canEditDoorAttendant) {
                "/select/choose/door_guard"
            } else {
                "/access/door_guard"
            }

            Router.build(router)
                .with(
                    Mavericks.KEY_ARG, DoorGuardArgs(
                        it.doorId,
                        true,
                        it.doorGuards.map { e -> e.uniqueId },
                        users = it.doorGuards,
                        canEditDoorAttendant = it.canEditDoorAttendant
                    )
                )
                .go(this)
        }
    }

    open fun gotoLeaveUnlockSchedule() {
        withState(uahViewModel) {
            Router.build("/access/schedule/leave_unlock")
                .with(
                    Mavericks.KEY_ARG,
                    LeaveUnlockArgs(it.doorId, it.leaveUnlockSchedule)
                )
                .go(this)
        }
    }

    override fun initViewModelRequest() {
        super.initViewModelRequest()

        // Fires on floor changes. A null floor leaves the existing config untouched.
        uahViewModel.selectSubscribe(UahDetailsViewState::floor, uniqueOnly()) {
            if (it != null) {
                val customConfig = LocalCustomConfig(
                    "key_local_custom_config_floor",
                    LocalCustomConfigFloorValue(it.uniqueId, it.name)
                )
                // Updates the base view model's original local config with the hub's floor id and
                // name.
                viewModel.updateOriginLocalCustomConfig(customConfig)
            }
        }
    }

    override fun realDeleteDevice() {
        viewModel.confirmDeleteDevice()
    }

    override fun invalidate(binding: AccessFragmentDeviceDetailV2Binding) {
        super.invalidate(binding)
        withState(uahViewModel) {
            // Runs after the base invalidate, so the controller rebuilds its models from the
            // latest hub state together with the base state.
            hubManagerController.uahState = (it)
            hubManagerController.requestModelBuild()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        uahViewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            32 -> {
                // If the result carries no "EXTRA_DATA" extra, null is passed to
                // updateDoubleBadgeInfo.
                uahViewModel.updateDoubleBadgeInfo(
                    data?.getParcelableExtra<DoubleBadgeInfo>("EXTRA_DATA")
                )
            }
        }

    }
}
