/*
 * Displays and edits terminal wiring settings as a list rendered by an injected controller, backed
 * by a view model scoped to the host activity. The controller's row callbacks are forwarded to
 * that view model, and every state change flows back through invalidate, which picks loading,
 * error or content for the list and sets the toolbar mode and save progress. onViewCreated sets up
 * the list adapter and toolbar first, then the subscription, then the controller callback.
 */
package com.ui.access.ui.device.details.ent.terminal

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

class EntTerminalsFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Scoped to the activity, so other fragments using activityViewModel in the same activity
     * share this state, including unsaved edits.
     */
    private val viewModel: EntTerminalsViewModel by activityViewModel()

    @Inject
    lateinit var controller: EntTerminalsController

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
        // Each row action is passed to the view model unchanged, so the edit logic stays in the
        // view model.
        controller.callback = object : EntTerminalsController.Callback {
            override fun refreshDifConfig(key: String, value: String) {
                viewModel.refreshDifConfig(key, value)
            }

            override fun onDoorRename(doorName: String?) {
                viewModel.doorRename(doorName)
            }

            override fun refreshSelectedPort(port: EntTerminalsPort) {
                viewModel.refreshSelectedPort(port)
            }

            override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
                viewModel.gotoTransSelectConfigChange(commonSelectConfigArg)
            }
        }
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly makes the error toast appear once per distinct failure, not on every later
        // state emission; success needs no handling here.
        viewModel.asyncSubscribe(EntTerminalsViewState::confirmRequest, uniqueOnly(), {
            appToast.showError(it)
        }, {
            //Not to do
        })

    }

    private fun initView() {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // With no item animator, rows redrawn on each state change are not animated.
        binding.rvList.itemAnimator = null

        binding.uiToolbarView.init(
            title = getString(R.string.uum_terminal_manager),
            saveBtnText = getString(R.string.uum_save), onBackClick = {
                viewModel.backPressed()
            }, onCancelBtnClick = {
                viewModel.clearDifConfigs()
                viewModel.backPressed()
            }, onSaveBtnClick = {
                viewModel.onConfirmClicked()
            })
    }

    private fun refreshIsChanged(configChanged: Boolean) {
        binding.uiToolbarView.updateMode(if (configChanged) UiToolbarMode.Edit else UiToolbarMode.Normal)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) {
        refreshIsChanged(it.configChanged)
        binding.uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(it.confirmRequest))
        // Loading is checked before Fail; any other value, including Success, falls through to
        // content, and controller.state is assigned before showContent so the list is built from
        // the newest state.
        when {
            it.wiringConfigsRequest is Loading -> controller.showLoading()
            it.wiringConfigsRequest is Fail -> controller.showError(ErrorUtils.getErrorMessage(it.wiringConfigsRequest.error))
            else -> {
                controller.state = it
                controller.showContent(true)
            }
        }
    }

}
