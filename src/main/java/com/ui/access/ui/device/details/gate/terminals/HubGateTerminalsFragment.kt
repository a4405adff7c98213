/*
 * Shows the hub gate terminal settings as a list, driven by an injected controller and a view
 * model shared with the host activity. Controller callbacks forward user actions, such as picker
 * requests, changed values, the chosen port and gate or side door names, to the view model. State
 * comes back through invalidate, which hands it to the controller and switches the toolbar between
 * normal and edit mode. The toolbar lambdas call backPressed, clearDifConfigs and
 * onConfirmClicked, and a failed confirm request shows an error toast. onViewCreated sets up the
 * view, then the subscription, then the callbacks.
 */
package com.ui.access.ui.device.details.gate.terminals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class HubGateTerminalsFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    @Inject
    lateinit var appToast:AppToast

    /**
     * activityViewModel scopes the view model to the host activity, so other fragments in that
     * activity share this state.
     */
    private val viewModel: HubGateTerminalsViewModel by activityViewModel()

    /**
     * Set by AccessInjector through initInjector, as is appToast.
     */
    @Inject
    lateinit var controller: HubGateTerminalsController

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() = AccessInjector.inject(this)

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?
    ) {
        initView()
        initViewModelSubscribe()
        initControllerCallback()
    }

    private fun initControllerCallback() {
        controller.callback = object : HubGateTerminalsController.Callback {
            override fun gotoSelectCheck(
                configKey: String,
                configValues: List<String>,
                args: SelectCheckArg,
                isExtensionConfig: Boolean,
                extensionPortId: String?
            ) {

                // jump = true asks the view model to open the picker for this config.
                viewModel.selectConfigChange(
                    SelectConfig(
                        configKey = configKey,
                        configValues = configValues,
                        args = args,
                        isExtensionConfig = isExtensionConfig,
                        extensionPortId = extensionPortId,
                    ), jump = true
                )
            }

            override fun refreshDifConfig(key: String, value: String) {
                viewModel.refreshDifConfig(key, value)
            }

            override fun refreshSelectedPort(port: HubGateTerminalsPort) {
                viewModel.refreshSelectedPort(port)
            }

            // When the fragment is detached, activity is null and the link is dropped without
            // opening anything.
            override fun openUrl(url: String) {
                (activity ?: return).openUrl(url)
            }

            override fun refreshGateName(name: String?) {
                viewModel.gotoRefreshGateName(name)
            }

            override fun refreshSideDoorName(name: String?) {
                viewModel.gotoRefreshSideDoorName(name)
            }
        }
    }

    private fun initViewModelSubscribe() {
        // Only failures matter here; uniqueOnly keeps a repeated emission of the same failed
        // request from showing the toast again, and success does nothing.
        viewModel.asyncSubscribe(
            HubGateTerminalsViewState::confirmRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
            }
        ) { }
    }

    private fun initView() {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // With no item animator, the rebuilt rows appear without change animations on each state
        // update.
        binding.rvList.itemAnimator = null

        binding.uiToolbarView.init(getString(R.string.uum_terminal_manager),
            null,
            getString(R.string.uum_save),
            true,
            true,
            false,
            false,
            UiToolbarMode.Normal,
            false,
            null,
            null,
            false,
            { viewModel.backPressed() },
            { viewModel.clearDifConfigs() },
            { viewModel.onConfirmClicked() },
            {},
            {})
    }

    /**
     * Edit mode while configChanged is true, so the toolbar reflects unsaved changes; normal mode
     * otherwise.
     */
    private fun refreshIsChanged(configChanged: Boolean) {
        if (configChanged) {
            binding.uiToolbarView.updateMode(UiToolbarMode.Edit)
        } else {
            binding.uiToolbarView.updateMode(UiToolbarMode.Normal)
        }
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) {
            refreshIsChanged(it.configChanged)
            // The toolbar shows progress only while the confirm request is loading.
            binding.uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(it.confirmRequest))
            // The controller gets the whole state on every invalidate, before showContent(true) is
            // called.
            controller.state = it
            controller.showContent(true)

        }
    }


}
