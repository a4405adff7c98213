/*
 * Shows a camera's detection zone list, which an injected controller builds from the state of a
 * view model owned by the parent fragment. When the view is created, the fragment sets up the list
 * and toolbar. It then wires controller callbacks that forward zone selection, the LP-only mode
 * toggle and the Protect shortcut to that view model. Each invalidate passes the current state to
 * the controller and requests a model build, so the list follows the view model.
 */
package com.ui.access.ui.device.camera.zone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.camera.CameraDetailsViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.device.SmartDetectZone
import com.privovio.library.mvrx.MvRxFragmentWithBinding

import javax.inject.Inject

class CameraDetectionZoneFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to the parent fragment, so this screen reads and changes the same state as its
     * parent.
     */
    private val viewModel: CameraDetailsViewModel by parentFragmentViewModel()

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var controller: CameraZoneController

    /**
     * Fills the lateinit appToast and controller fields; reading them before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        initView()
        initViewModelSubscribe()
        initControllerCallback()


    }

    private fun initControllerCallback() {
        controller.callback = object : CameraZoneController.Callback {
            override fun onSmartZoneChecked(smartDetectZone: SmartDetectZone) {
                viewModel.refreshSmartZone(smartDetectZone)
            }

            // As in the zone editor: the current zone unlocks with the plate number alone, or with
            // vehicle and number. Nothing happens while no zone is current.
            override fun onOnlyDetectNumber(checked: Boolean) {
                withState(viewModel) { state ->
                    val smartDetectZone = state.curSmartDetectZone ?: return@withState
                    // copy keeps every other field of the current zone and changes only
                    // enableAccessLPOnlyMode, so the view model gets a complete zone.
                    viewModel.refreshSmartZone(smartDetectZone.copy(enableAccessLPOnlyMode = checked))
                }
            }

            override fun onGotoProtect() {
                viewModel.jump2Protect()
            }
        }

    }

    private fun initView() {
        binding.rvList.apply {
            with(ViewUtilsK) {
                withOuterPadding(R.dimen.zero_space, R.dimen.page_top_space)
                // The list shows the controller's adapter, so models the controller builds appear
                // here.
                setupDefList(this@CameraDetectionZoneFragment, this@apply, controller.adapter)
            }
            // Disabled so rows don't play change animations each time the models are rebuilt.
            itemAnimator = null
        }
        binding.uiToolbarView.init(
            title = getString(R.string.uum_detection_zone),
            onBackClick = {
                viewModel.backPressed()
            }
        )
    }

    private fun initViewModelSubscribe() {


    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) {
            // State is set before requestModelBuild so the build reads the latest state rather
            // than the previous one.
            controller.state = it
            controller.requestModelBuild()

        }
    }


}
