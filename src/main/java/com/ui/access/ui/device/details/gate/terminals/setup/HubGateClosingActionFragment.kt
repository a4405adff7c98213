/*
 * Shows a list of gate closing actions and saves the user's choice into a view model shared across
 * the activity. invalidate hands the current view model state to the controller, which builds the
 * list. When the user picks an action, the controller's callback stores it under the key
 * "gate_close_action" and then navigates back.
 */
package com.ui.access.ui.device.details.gate.terminals.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

/**
 * Lets the user choose the hub gate's closing action.
 */

class HubGateClosingActionFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Scoped to the activity, so the screen returned to reads the same instance and sees the saved
     * choice.
     */
    private val viewModel: HubGateTerminalsViewModel by activityViewModel()

    @Inject
    lateinit var controller: HubGateClosingActionController

    @Inject
    lateinit var appToast: AppToast

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        // Fills the injected controller and appToast fields; onViewCreated and invalidate read the
        // controller.
        AccessInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        initView()
        initControllerCallback()
    }

    private fun initControllerCallback() {
        controller.callback = object : HubGateClosingActionController.Callback {
            override fun openUrl(url: String) {
                // If the fragment is detached, activity is null and the link is silently ignored.
                activity?.let { it.openUrl(url) }
            }

            override fun onClosingActionChanged(closingActionValue: String) {
                // The value is stored before backPressed, so the change already exists when the
                // previous screen becomes active.
                viewModel.refreshDifExtensionConfig(
                    "gate_close_action", closingActionValue
                )
                viewModel.backPressed()
            }
        }
    }

    private fun initView() {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // With no item animator, the list does not run change animations when the controller
        // rebuilds it on each state update.
        binding.rvList.itemAnimator = null
        binding.uiToolbarView.init(
            title = requireContext().getString(R.string.uum_hub_gate_close_action),
            onBackClick = {
                viewModel.backPressed()
            }
        )
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        // Every state change passes the whole state to the controller and keeps the content shown.
        withState(viewModel) { state ->
            controller.state = state
            controller.showContent(true)
        }
    }
}
