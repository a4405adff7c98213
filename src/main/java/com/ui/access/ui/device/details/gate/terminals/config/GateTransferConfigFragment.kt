/*
 * Shows and edits the terminal settings of a hub gate, using the `HubGateTerminalsViewModel` that
 * is shared across the activity. Each `invalidate` copies the view model state into the inner
 * `Controller`. The controller builds one row for each key in `state.selectConfigKeys` and appends
 * a tip and a trigger-duration row when the gate's extension config calls for them. Taps on rows
 * travel up through the `TransferCallback` that `onViewCreated` installs and end in
 * `selectConfigChange` or `operActionChanged` on the view model. When the gate is closed by the
 * user and the device is set to two or three buttons, the operator action rows become a list of
 * check items instead of a picker row.
 */
package com.ui.access.ui.device.details.gate.terminals.config

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsController
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewModel
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewState
import com.ui.access.ui.device.details.gate.terminals.SelectConfig
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

/**
 * Hosts the list in the shared list-with-edit layout; injection, binding creation and `invalidate`
 * are driven by `MvRxFragmentWithBinding`.
 */
class GateTransferConfigFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Filled by `AccessInjector` in `initInjector`, and it must be set before `controller` is
     * first read, because the lazy initializer passes it on.
     */
    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Created on first access, which needs the fragment to be attached (`requireContext`) and both
     * injected fields to be set; `initView` in `onViewCreated` is the first reader.
     */
    private val controller by lazy {
        Controller(
            requireContext(),
            uniFiScopesValidator, appPreference
        )
    }

    /**
     * Scoped to the activity, so the fragments that share it see the config choices made here.
     */
    private val viewModel: HubGateTerminalsViewModel by activityViewModel()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    /**
     * Runs on every state change; it only hands the state to the controller and never touches the
     * toolbar.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            activity?.run {
                // Skips the rebuild while the activity is finishing; with no activity attached,
                // the `run` block is skipped and the update goes ahead.
                if (isFinishing) {
                    return@withState
                }
            }
            // `buildContentModels` reads `state` from the controller, so the new state is assigned
            // before content is shown.
            controller.state = state
            controller.showContent(true)
        }
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        initView()

        // Until this assignment runs, taps in the controller are dropped, because every call goes
        // through `transferCallback?.`.
        controller.transferCallback = object : TransferCallback {
            override fun operActionChanged(
                key: String,
                values: List<String>,
                index: Int
            ) {
                viewModel.operActionChanged(key, values, index)
            }

            override fun gotoSelectCheck(
                configKey: String,
                configValues: List<String>,
                args: SelectCheckArg,
                isExtensionConfig: Boolean,
                extensionPortId: String?
            ) {
                // Bundles the five row-selection arguments into one `SelectConfig` and leaves it
                // to the view model to act on.
                viewModel.selectConfigChange(
                    SelectConfig(
                        configKey,
                        configValues,
                        args,
                        isExtensionConfig,
                        extensionPortId
                    )
                )

            }
        }
    }

    private fun initView() {
        // Connects the controller's Epoxy adapter to the list view.
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)


        // The title is read once, from the state current at view creation; a later change to
        // `transferPageTitle` does not retitle the toolbar.
        withState(viewModel) { state ->
            binding.uiToolbarView.init(
                title = state.transferPageTitle,
                onBackClick = {
                    viewModel.backPressed()
                },
            )
        }
    }

    /**
     * Looks up `gate_close_action` in `difExtensionsConfigs` together with the `targetConfig`
     * entries of every device extension, flattened into one list. It returns true only for the
     * exact value "by_user"; a null state or a missing entry gives false.
     */
    private fun isGateCloseByUser(state: HubGateTerminalsViewState?): Boolean {
        if (state == null) {
            return false
        }
        val config = DeviceHelper.getDeviceExtensionsConfig(
            state.difExtensionsConfigs,
            state.device.extensions?.flatMap { it.targetConfig ?: emptyList() },
            "gate_close_action"
        )
        return config?.value == "by_user"
    }

    // The two/three button layout is only used when the gate is closed by the user
    private fun showOperV2(state: HubGateTerminalsViewState?): Boolean {
        // All three checks must pass. For example, three-button support plus "by_user" plus a
        // button number of "3" gives true, but a button number of "1" or no entry at all gives
        // false.
        if (state == null) {
            return false
        }
        if (!state.supportThreeButtonsScenario) {
            return false
        }
        if (!isGateCloseByUser(state)) {
            return false
        }
        val config = DeviceHelper.getDeviceExtensionsConfig(
            state.difExtensionsConfigs,
            state.device.extensions?.flatMap { it.targetConfig ?: emptyList() },
            "manually_action_button_number"
        )
        return config?.value == "2" || config?.value == "3"
    }

    /**
     * An inner class, so it can reach the fragment's `viewModel` and the two helper checks;
     * `state`, the option maps and `getInfoRoundModel` come from `HubGateTerminalsController`.
     */
    inner class Controller(
        context: Context,
        uniFiScopesValidator: UniFiScopesValidator, private val appPreference: AppPreference
    ) : HubGateTerminalsController(context, uniFiScopesValidator, appPreference) {

        /**
         * Set by the fragment in `onViewCreated` and used as the only route from row taps back to
         * the view model.
         */
        var transferCallback: TransferCallback? = null
        /**
         * Rows follow the order of `selectConfigKeys`; keys with no branch add nothing, and a null
         * state gives an empty list. The collected rows go in first, then the optional tip and
         * hold-time rows, so those always appear below the list.
         */
        override fun buildContentModels() {
            // Null when there is no state; it is passed as-is to every row's `editAble`.
            val e = state?.editable
            val list = mutableListOf<EpoxyModel<*>>()
            // Becomes true only inside the `gate_dps_reverse` branch, and even then only when the
            // gate is closed by the user.
            var showTransfer = false
            // Only one extra hold-time row is added; if both operator actions use the check-item
            // layout, whichever action key comes later in the list sets this value.
            var showOperHolderTime: String? = null
            state?.selectConfigKeys
                ?.forEach {
                    when (it) {
                        "gate_dps_reverse" -> {
                            showTransfer = isGateCloseByUser(state)
                            list.add(
                                getInfoRoundModel(
                                    R.string.uum_terminal_level,
                                    "gate_dps_reverse",
                                    gatePositionMap,
                                    gatePositionMap["true"],
                                    isExtensionConfig = true,
                                    extensionPortId = getExtensionPortId(true),
                                    editAble = e
                                )
                            )
                        }
                        "door_dps_reverse" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_terminal_level,
                                "door_dps_reverse",
                                sideDoorPositionMap,
                                sideDoorPositionMap["true"],
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(false),
                                editAble = e
                            )
                        )
                        "door_hold_time" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_unlock_duration,
                                "door_hold_time",
                                sideDoorLockMap,
                                sideDoorLockMap["5"],
                                R.string.uum_hub_gate_side_lock_tip,
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(false),
                                editAble = e
                            )
                        )
                        "door_button_reverse" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_terminal_level,
                                "door_button_reverse",
                                sideDoorExitRequestMap,
                                sideDoorExitRequestMap["false"],
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(false),
                                editAble = e
                            )
                        )
                        "gate_button_reverse" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_terminal_level,
                                "gate_button_reverse",
                                gateExitRequestMap,
                                gateExitRequestMap["false"],
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(true),
                                editAble = e
                            )
                        )
                        "gate_button_paired" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_hub_gate_pair_oper,
                                "gate_button_paired",
                                gateExitRequestPairMap,
                                gateExitRequestPairMap["oper1"],
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(true),
                                editAble = e
                            )
                        )
                        "operator1_name" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_name_v2,
                                "operator1_name",
                                linkedMapOf(),
                                "First Driveway",
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(true),
                                editAble = e
                            )
                        )
                        "oper1_entry_method" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_direction_key,
                                "oper1_entry_method",
                                operEntryMethodMap,
                                operEntryMethodMap["in"],
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(true),
                                editAble = e
                            )
                        )
                        "oper1_action" -> {
                            // In this layout the action picker is replaced by check items, and the
                            // matching hold-time key is remembered so its row is appended after
                            // the main list.
                            if (showOperV2(state)) {
                                showOperV2Ux(list, it)
                                showOperHolderTime = "oper1_hold_time"
                            } else {
                                // This is the plain picker for operator 1, with `full_open` as its
                                // default value.
                                list.add(
                                    getInfoRoundModel(
                                        R.string.uum_action,
                                        "oper1_action",
                                        gateOperActionMap,
                                        gateOperActionMap["full_open"],
                                        isExtensionConfig = true,
                                        extensionPortId = getExtensionPortId(true),
                                        editAble = e
                                    )
                                )
                            }
                        }
                        "oper1_hold_time" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_trigger_duration,
                                "oper1_hold_time",
                                gateOperHoldTimeMap,
                                gateOperHoldTimeMap["1"],
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(true),
                                editAble = e
                            )
                        )

                        "operator2_name" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_name_v2,
                                "operator2_name",
                                linkedMapOf(),
                                "Second Driveway",
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(true),
                                editAble = e
                            )
                        )
                        "oper2_entry_method" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_direction_key,
                                "oper2_entry_method",
                                operEntryMethodMap,
                                operEntryMethodMap["out"],
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(true),
                                editAble = e
                            )
                        )
                        "oper2_action" -> {
                            // The same switch as for operator 1, but it records `oper2_hold_time`.
                            if (showOperV2(state)) {
                                showOperV2Ux(list, it)
                                showOperHolderTime = "oper2_hold_time"
                            } else {
                                // This is the plain picker for operator 2, with `full_close` as
                                // its default value.
                                list.add(
                                    getInfoRoundModel(
                                        R.string.uum_action,
                                        "oper2_action",
                                        gateOperActionMap,
                                        gateOperActionMap["full_close"],
                                        isExtensionConfig = true,
                                        extensionPortId = getExtensionPortId(true),
                                        editAble = e
                                    )
                                )
                            }
                        }
                        "oper2_hold_time" -> list.add(
                            getInfoRoundModel(
                                R.string.uum_trigger_duration,
                                "oper2_hold_time",
                                gateOperHoldTimeMap,
                                gateOperHoldTimeMap["1"],
                                isExtensionConfig = true,
                                extensionPortId = getExtensionPortId(true),
                                editAble = e
                            )
                        )
                        "aux_mode" -> {
                            // The `aux_mode` key produces a row that edits `aux_hold_time`, not
                            // `aux_mode` itself, with "5" as its default value.
                            list.add(
                                getInfoRoundModel(
                                    R.string.uum_trigger_duration,
                                    "aux_hold_time",
                                    gateOperHoldTimeMap,
                                    gateOperHoldTimeMap["5"],
                                    isExtensionConfig = true,
                                    extensionPortId = getExtensionPortId(true),
                                    editAble = e
                                )
                            )
                        }

                    }
                }
            // Adds all the per-key rows as one group before any trailing tip or hold-time rows.
            addModelsAutoBgDivider(list)
            if (showTransfer) {
                // The tip is only reached when `gate_dps_reverse` was among the keys and the gate
                // is closed by the user.
                showGateCloseByUserTip()
            }
            showOperHolderTime?.let {
                // Adds a trigger-duration row for the key recorded by the last operator action
                // branch that used the check-item layout.
                showOperHoldTime(it)
            }
        }

        /**
         * Reads the action only from the extension whose `sourceId` is "port1", unlike
         * `isGateCloseByUser`, which searches every extension. The value "full_open" selects
         * position 0; any other value, including a missing one, selects position 1. So
         * "full_close" checks the second item.
         */
        private fun showOperV2Ux(
            list: MutableList<EpoxyModel<*>>,
            key: String
        ) {
            val config = state?.device?.extensions?.firstOrNull {
                it.sourceId == "port1"
            }?.targetConfig ?: emptyList()

            val index = if (DeviceHelper.getDeviceExtensionsConfig(
                    state?.difExtensionsConfigs,
                    config,
                    key
                )?.value != "full_open"
            ) 1 else 0

            // Keys and values are both taken from `gateOperActionMap2`, so position `i` in the
            // value list matches position `i` in the key list that goes to the callback.
            val keys = gateOperActionMap2.keys.toList()
            // The id joins the action key and the position, so the oper1 and oper2 items do not
            // collide. A tap sends the action key, the full key list and the tapped position.
            gateOperActionMap2.values.toList().forEachIndexed { i, s ->
                list.add(ItemCheckModel_().id("$key $i").title(s).editEnable(true).checked(i == index)
                    .itemOnClicked {
                        transferCallback?.operActionChanged(
                            key,
                            keys, i
                        )

                    })
            }
        }

        /**
         * Reads the state straight from the view model rather than from `state`, and adds a 16dp
         * spacer before a single trigger-duration row with "5" as its default value.
         */
        private fun showOperHoldTime(key: String) {
            withState(viewModel) { state ->
                add(
                    SpaceModel_().id_4("tip space").height(getDp(16))
                )
                // Editability comes from this fresh state, not from the `e` value captured in
                // `buildContentModels`.
                val e = state.editable
                addModelsAutoBgDivider(
                    mutableListOf<EpoxyModel<*>>(
                        getInfoRoundModel(
                            R.string.uum_trigger_duration,
                            key,
                            gateOperHoldTimeMap,
                            gateOperHoldTimeMap["5"],
                            isExtensionConfig = true,
                            extensionPortId = getExtensionPortId(true),
                            editAble = e
                        )
                    )
                )
            }
        }

        /**
         * Appends a spaced warning under the list; its text and icon depend on whether the hub
         * gate reports no DPS.
         */
        private fun showGateCloseByUserTip() {
            withState(viewModel) { state ->
                add(
                    SpaceModel_().id_4("tip space").height(getDp(16))
                )
                val tip: String
                val tipRes: Drawable?
                if (state.isHubGateHasNotDps) {
                    tip = context.getString(R.string.uum_hub_gate_position_not_dps_tip)
                    tipRes = ContextCompat.getDrawable(context, R.drawable.icon_light_blue_warn)
                } else {
                    tip = context.getString(R.string.uum_hub_gate_position_tip)
                    tipRes =
                        ContextCompat.getDrawable(context, R.drawable.icon_orange_warn_v2)
                }
                // `addTo(this)` puts the tip straight into this controller, after the models added
                // earlier in the same build.
                UumTipModel_().id_4("gate position tips")
                    .tip(tip)
                    .tipRes(tipRes)
                    .tipColor(R.color.uum2_text_neutral8)
                    .addTo(this)

            }
        }

        /**
         * Overrides the base controller hook for row taps and forwards the arguments unchanged to
         * the fragment; the tap is dropped if no callback is set.
         */
        override fun gotoSelectCheck(
            key: String,
            configValues: List<String>,
            args: SelectCheckArg,
            isExtensionConfig: Boolean,
            extensionPortId: String?
        ) {
            transferCallback?.gotoSelectCheck(
                key,
                configValues,
                args,
                isExtensionConfig,
                extensionPortId
            )
        }

    }

    /**
     * Implemented in `onViewCreated`, where each method passes its arguments to the view model.
     */
    interface TransferCallback {
        fun gotoSelectCheck(
            configKey: String,
            configValues: List<String>,
            args: SelectCheckArg,
            isExtensionConfig: Boolean,
            extensionPortId: String?
        )

        /**
         * `index` is a position in `values`, the key list of `gateOperActionMap2` in map order.
         */
        fun operActionChanged(
            key: String,
            values: List<String>,
            index: Int
        )
    }


}
