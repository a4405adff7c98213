/*
 * Hub overview tab that extends the shared device overview by swapping in a HubOverviewController
 * and sending that controller's callbacks to the UahDetailsViewModel owned by the parent fragment.
 * User actions go from the controller to HubCallback, then either to a view model request or to a
 * Router screen. The request results come back through subscriptions that show toasts, hide the
 * progress dialog or open the unlock failure dialog. The latest UahDetailsViewState is pushed into
 * the controller before each base content build.
 */
package com.ui.access.ui.device.details.common.hub

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.common.device.DeviceOverviewFragment
import com.ui.access.ui.device.details.uah.UahDetailsViewModel
import com.ui.access.ui.device.details.uah.UahDetailsViewState
import com.ui.access.ui.device.details.uah.dialog.UnlockFailDialogFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.scroll2TopAfterBuildFinish
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.args.LeaveUnlockArgs
import com.privovio.data.args.ThumbnailSelectArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.router.Router

/**
 * Access hub overview tab
 */
internal open class HubOverviewFragment : DeviceOverviewFragment() {
    /**
     * Assigned in initControllerCallback; reading it before that callback runs throws.
     */
    lateinit var hubOverviewController: HubOverviewController

    /**
     * Created lazily on the first unlock failure and kept, so later failures reuse the same dialog
     * instance.
     */
    private var unlockFailDialog: UnlockFailDialogFragment? = null

    lateinit var serverHolder: ServerHolder

    /**
     * Resolved from the parent fragment, so this tab reads and changes the same state as the
     * enclosing hub detail screen.
     */
    val uahViewModel: UahDetailsViewModel by parentFragmentViewModel()

    /**
     * Read lazily from the host activity's intent under Mavericks.KEY_ARG; null when the extra is
     * absent.
     */
    private val args: DeviceDetailsArgs? by lazy { baseActivity.intent.getParcelableExtra(Mavericks.KEY_ARG) }

    /**
     * The cast in initControllerCallback relies on this factory returning a HubOverviewController.
     */
    override fun initDeviceOverviewController(): DeviceOverviewController {
        return HubOverviewController(requireContext(), uniFiScopesValidator)
    }

    override fun initControllerCallback() {
        // The base wiring runs first, so controller already holds the instance built by
        // initDeviceOverviewController.
        super.initControllerCallback()
        hubOverviewController = controller as HubOverviewController
        // The child fragment manager ties anything the controller shows to this fragment's
        // lifecycle.
        hubOverviewController.fragmentManager = (childFragmentManager)
        hubOverviewController.hubCallback = (object : HubOverviewController.HubCallback {
            override fun onNormalUnlockClicked() {
                uahViewModel.unlockDevice()
            }

            override fun onDoorRuleClicked(param: DoorUnlockTypeParam, successTip: String) {
                // For example, type "suspend" goes to setUnlockSuspend without the tip, while any
                // other type goes to setDoorLockRule, whose result toast comes from the
                // doorLockRuleRequest subscription.
                when (param.type) {
                    "suspend", "resume" -> {
                        uahViewModel.setUnlockSuspend(param)
                    }
                    else -> {
                        uahViewModel.setDoorLockRule(param, successTip)
                    }
                }
            }

            override fun uploadThumbnail(url: String?) {
                withState(uahViewModel) { uahState ->
                    val manageThumbnailPath =
                        if (url.isNullOrEmpty()) "/thumbnail/select" else "/thumbnail/manager"
                    val thumbnailSelectArgs = ThumbnailSelectArgs(
                        locationId = uahState.doorId,
                        hubId = uahState.device?.uniqueId,
                        operId = uahState.device?.oper,
                        thumbnailPath = url
                    )
                    // The request code lets onActivityResult reload floor info after the thumbnail
                    // screen returns.
                    Router.build(manageThumbnailPath).with(Mavericks.KEY_ARG, thumbnailSelectArgs)
                        .requestCode(REQUEST_CODE_THUMB).go(this@HubOverviewFragment)
                }
            }

            override fun onLiveViewDeviceSelected(index: Int) {
                uahViewModel.updateIndexOfSelectedLiveReader(index)
            }

            override fun onPairedDevicesManageClicked() {
                (parentFragment as? HubDetailFragment)?.gotoPairedDeviceManager()
            }

            override fun onReaderDeviceClicked(device: Device) {
                detailsMainViewModel.jumpInternalDeviceClicked(device)
            }

            override fun onReaderPoeClicked(port: Int?, id: String) {
                // The PoE restart runs only after the user confirms, and the port may be null.
                DialogUtils.showDialogWithTitleV2(
                    context = requireContext(),
                    title = requireContext().getString(R.string.uum_device_hub_overview_power_cycle_title),
                    tip = requireContext().getString(R.string.uum_device_hub_overview_power_cycle_content),
                    confirm = requireContext().getString(R.string.uum_restart),
                    cancelTip = requireContext().getString(R.string.uum_cancel),
                    confirmAction = { uahViewModel.restartPoe(port, id) },
                )
            }

            override fun onProtectDeviceClicked(protectDeviceInfo: ProtectDeviceInfo) {
                detailsMainViewModel.jumpInternalDeviceClicked(protectDeviceInfo)
            }

            override fun onResetEmerClicked() {
                uahViewModel.resetEmer()
            }

            override fun onConfigureUnlockSchedule() {
                // Builds the schedule screen's arguments from the current door id and leave-unlock
                // schedule.
                withState(uahViewModel) {
                    val reqArg =
                        LeaveUnlockArgs(
                            doorId = it.doorId,
                            unlockScheduleBean = it.leaveUnlockSchedule
                        )
                    Router.build("/access/schedule/leave_unlock").with(Mavericks.KEY_ARG, reqArg)
                        .go(this@HubOverviewFragment)
                }
            }
        })
    }

    override fun initViewModelRequest() {
        super.initViewModelRequest()
        uahViewModel.run {
            // uniqueOnly delivers each distinct result once, so a toast or dialog is not repeated
            // when the view is recreated. A failure opens the retry dialog, and a success closes
            // any open one.
            asyncSubscribe(
                UahDetailsViewState::unlockRequest,
                uniqueOnly(),
                onFail = {
                    showUnlockFailDialog()
                    baseActivity.hideProgressDialog()
                },
                onSuccess = {
                    appToast.showSuccess(getString(R.string.uum_door_unlocked_tip))
                    unlockFailDialog?.dismiss()
                    baseActivity.hideProgressDialog()
                })
            asyncSubscribe(UahDetailsViewState::doorLockRuleRequest, uniqueOnly(), onFail = {
                appToast.showError(it)
                baseActivity.hideProgressDialog()
            }, onSuccess = {
                appToast.showSuccess(it)
                baseActivity.hideProgressDialog()
            })
            // Reset and restart report only failures; the restart's loading state is shown in
            // showContentView instead.
            asyncSubscribe(UahDetailsViewState::resetEmerRequest, uniqueOnly(), onFail = {
                appToast.showError(it)
            })
            asyncSubscribe(UahDetailsViewState::restartRequest, uniqueOnly(), onFail = {
                appToast.showError(it)
            })
            // When live readers appear, the list scrolls to the top after the controller's next
            // build, so the new section is in view.
            selectSubscribe(UahDetailsViewState::remoteViewReaders, uniqueOnly()) { remoteView ->
                if (remoteView.isNotEmpty()) {
                    controller.scroll2TopAfterBuildFinish(requireBinding().rvList)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is not checked, so floor info reloads even when the thumbnail screen was
        // cancelled.
        if (requestCode == REQUEST_CODE_THUMB) {
            uahViewModel.loadFloorInfo()
        }
    }

    private fun showUnlockFailDialog() {
        // An already added dialog is not shown again, because adding the same fragment twice
        // throws.
        if (unlockFailDialog?.isAdded == true) return
        if (unlockFailDialog == null) {
            unlockFailDialog = UnlockFailDialogFragment.create().also {
                it.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
            }
        }
        unlockFailDialog?.show(childFragmentManager, "UnlockFailDialogFragment")
    }

    override fun showContentView() {
        // The snapshot is given to the controller before super builds the content, so the build
        // sees the current hub state, and a pending restart turns on the base loading indicator.
        withState(uahViewModel) { uahState ->
            ViewUtilsK.showBaseLoading(this, ViewUtilsK.isLoading(uahState.restartRequest))
            hubOverviewController.uahState = uahState

            super.showContentView()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reloads the hub details and the extra overview data on top of the base refresh.
        uahViewModel.refresh()
        uahViewModel.refreshOverviewExtra()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses only a visible dialog, so a closed one is left alone on destroy.
        if (unlockFailDialog?.isVisible == true) {
            unlockFailDialog?.dismiss()
        }
    }

    companion object {

        /**
         * Matches the thumbnail navigation with its result in onActivityResult.
         */
        private const val REQUEST_CODE_THUMB = 21

    }
}
