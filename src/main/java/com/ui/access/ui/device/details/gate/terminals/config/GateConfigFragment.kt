/*
 * Shows a single-choice list for the gate terminal setting held in the activity-scoped view
 * model's selectConfig, and sends the picked index back to that view model. On each state change,
 * invalidate hands the state to the inner Controller, which builds one check item per option text
 * and marks the current index as checked. A click goes through the CallBack set in onViewCreated
 * to configSelectChanged. For the "driveway" key, a tip is added below the list, worded for single
 * or double driveway mode.
 */
package com.ui.access.ui.device.details.gate.terminals.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewModel
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.SimpleDescriptionModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class GateConfigFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    private var controller = Controller()
    /**
     * The view model is scoped to the activity, so this fragment reads and changes the same state
     * as the other gate terminal screens.
     */
    private val viewModel by activityViewModel(HubGateTerminalsViewModel::class)

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appPreference: AppPreference
    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    /**
     * Runs again on every state change and rebuilds the list from scratch. Nothing is rebuilt once
     * the activity is finishing.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) =
        withState(viewModel) { state ->
            activity?.let {
                if (it.isFinishing) return@withState
                Otherwise
            }
            controller.let {
                // buildContentModels reads this field, so it is set before the controller is told
                // to show content.
                it.state = state
                it.showContent(true)
            }
        }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?,
    ) {
        initView()
        // The callback is attached after initView. Until then the controller's null-safe call
        // drops any clicks.
        controller.callback = object : CallBack {
            override fun selectItemIndexChanged(index: Int, exitPage: Boolean) {
                viewModel.configSelectChanged(index, exitPage)
            }
        }
    }

    private fun initView() {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        withState(viewModel) {
            // The title is read once, when the view is created, and is empty if no selectConfig
            // exists yet. Later state changes do not update it.
            binding.uiToolbarView.init(it.selectConfig?.args?.title ?: "", onBackClick = {
                viewModel.backPressed()
            })
        }
    }

    /**
     * Reads the "driveway" extension config from the target config of the device's "port1"
     * extension. A missing config counts as single, and so does the value "single". Any other
     * value selects the double tip.
     */
    private fun isSingleDriveway(): Boolean {
        return withState(viewModel) {
            val deviceExtensionsConfig = DeviceHelper.getDeviceExtensionsConfig(
                it.difExtensionsConfigs,
                it.device.extensions?.firstOrNull { it.sourceId == "port1" }?.targetConfig,
                "driveway"
            )
            deviceExtensionsConfig == null || deviceExtensionsConfig.value == "single"
        }
    }

    interface CallBack {
        fun selectItemIndexChanged(index: Int, exitPage: Boolean)
    }

    inner class Controller : AccessMultiStatusController() {
        var state: HubGateTerminalsViewState? = null
        var callback: CallBack? = null

        override fun buildContentModels() {
            // With no selectConfig there is nothing to build, so the list stays empty.
            if (state?.selectConfig == null) return
            showSelectLayout()
        }

        private fun showSelectLayout() {
            state?.run {
                val args = selectConfig?.args ?: return
                val models = mutableListOf<EpoxyModel<*>>()
                val isDriveway = selectConfig?.configKey == "driveway"
                // The position is used as both the model id and the selection index. An item is
                // checked only when it equals args.selectItemIndex. Null texts produce no items.
                args.selectItemTexts?.forEachIndexed { index, s ->
                    models += ItemCheckModel_()
                        .id(index.toString())
                        .title(s)
                        .editEnable(true)
                        .checked(args.selectItemIndex == index)
                        .itemOnClicked {
                            // Selecting a driveway option keeps the page open
                            callback?.selectItemIndexChanged(index, !isDriveway)
                        }
                }
                addModelsAutoBgDivider(models)
                // The tip is added after the option list, so it appears below it. isSingleDriveway
                // reads the view model state directly rather than this controller's state field.
                if (isDriveway) {
                    add(SimpleDescriptionModel_().id_4("driveway Tip").description(getString(
                        (if (isSingleDriveway()) R.string.uum_hub_gate_driveway_single_tip
                        else R.string.uum_hub_gate_driveway_double_tip))))
                }
            }
        }
    }
}
