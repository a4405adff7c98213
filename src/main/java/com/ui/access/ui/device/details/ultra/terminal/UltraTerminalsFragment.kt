/*
 * Hosts the Ultra terminal list screen, wiring an injected list controller to an activity-scoped
 * view model. onViewCreated sets up the list and toolbar, subscribes to confirm errors, and
 * installs the controller callback. invalidate then maps each state to the toolbar mode, save
 * progress, and the controller's loading, error or content display.
 */
package com.ui.access.ui.device.details.ultra.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

internal class UltraTerminalsFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    /**
     * Activity-scoped, so this state is shared with other screens of the same activity rather than
     * owned by the fragment.
     */
    private val viewModel: UltraTerminalsViewModel by activityViewModel()

    @Inject
    lateinit var controller: UltraTerminalsController

    @Inject
    lateinit var appToast: AppToast

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        // The callback is installed after subscriptions but before any content render can trigger
        // row events.
        initView()
        initViewModelSubscribe()
        initControllerCallback()
    }

    private fun initControllerCallback() {
        controller.callback = object : UltraTerminalsController.Callback {
            override fun refreshDifConfig(key: String, value: String) {
                viewModel.refreshDifConfig(key, value)
            }

            override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
                viewModel.gotoTransSelectConfigChange(commonSelectConfigArg)
            }
        }
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly keeps a repeated identical failure from showing a second toast. The empty
        // success block means a successful save shows nothing here.
        viewModel.asyncSubscribe(UltraTerminalsViewState::confirmRequest, uniqueOnly(), {
            appToast.showError(it)
        }){}
    }

    private fun initView() {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // Removing the item animator avoids change animations each time the controller rebuilds
        // its models.
        binding.rvList.itemAnimator = null
        // Cancel discards pending config differences, and save submits them through the view
        // model.
        binding.uiToolbarView.init(
            title = getString(R.string.uum_terminal_manager),
            onBackClick = { viewModel.backPressed() },
            onCancelBtnClick = { viewModel.clearDifConfigs() },
            onSaveBtnClick = { viewModel.onConfirmClicked() },
        )
    }

    private fun refreshIsChanged(isChanged: Boolean) {
        // Switches the toolbar to show cancel and save buttons only while there are unsaved
        // changes.
        binding.uiToolbarView.updateMode(if (isChanged) UiToolbarMode.Edit else UiToolbarMode.Normal)
    }


    /**
     * Loading and failure of the wiring request take priority. Content is shown only once that
     * request is neither loading nor failed.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) {
        refreshIsChanged(it.configChanged)
        binding.uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(it.confirmRequest))
        if (it.wiringConfigsRequest is Loading) {
            controller.showLoading()
        } else if (it.wiringConfigsRequest is Fail) {
            controller.showError(ErrorUtils.getErrorMessage((it.wiringConfigsRequest as Fail).error))
        } else {
            // The state must be assigned before showContent, so that the model rebuild reads the
            // new state rather than the previous one.
            controller.state = it
            controller.showContent(true)
        }

    }
}
