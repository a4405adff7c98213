/*
 * Builds the Epoxy list for a hub gate's terminal detail screen from the HubGateTerminalsViewState
 * held in state. buildContentModels first adds a header of terminal ports, then adds groups of
 * setting rows for whichever port is selected: gate, side door, emergency or siren. Each row turns
 * a stored config value into a label through one of the LinkedHashMap tables. Config values are
 * read through getDeviceConfig, either from the extension whose sourceId matches a port id or from
 * the device-level configs. User actions leave the controller only through Callback, so the host
 * sets state and callback before a model build.
 */
package com.ui.access.ui.device.details.gate.terminals

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.hub.terminal.HubTerminalsController
import com.ui.access.ui.device.details.model.HubGateTerminalDetailsItemModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.ILocalCustomConfig

/**
 * Extends HubTerminalsController and overrides its config lookup and navigation hooks so that they
 * read from state and forward to callback. appPreference is stored but no shown method reads it.
 */
open class HubGateTerminalsController(
    context: Context, uniFiScopesValidator: UniFiScopesValidator,
    private val appPreference: AppPreference,
) : HubTerminalsController(context, uniFiScopesValidator) {

    /**
     * While this is null, buildContentModels returns at once and adds no models. Every show method
     * reads it again with ?., so each one falls back to its own default (mostly false or null)
     * when a field is missing.
     */
    var state: HubGateTerminalsViewState? = null

    /**
     * Default config values that name keys in the maps below. Each one is used to look up the
     * label shown when a config is absent. For example, DEFAULT_GATE_AUTO_CLOSED_TIMER_VALUE "60"
     * gives the gateAutoClosedTimerMap label for one minute.
     */
    companion object {
        const val DEFAULT_AUX_MODE_VALUE = "siren"
        const val DEFAULT_AUX_HOLD_TIME_VALUE = "5"
        const val DEFAULT_EMER_MODE_VALUE = "evacuate"
        const val DEFAULT_EMER_TRIGGER_VALUE = "false"
        const val DEFAULT_EMER_GLOBAL_VALUE = "no"
        const val DEFAULT_SIREN_MODEL_VALUE = "gate"
        const val DEFAULT_SIREN_LEADTIME_VALUE = "0.0"
        /**
         * This empty key matches the "" entry in gateCloseActionMap, so a missing close action
         * shows the "select" prompt label rather than a real choice.
         */
        const val DEFAULT_GATE_CLOSE_ACTION_VALUE = ""
        const val DEFAULT_GATE_AUTO_CLOSED_TIMER_VALUE = "60"
        const val DEFAULT_GATE_OPER_TIME_VALUE = "1"
        const val DEFAULT_GATE_OPER_ACTION_VALUE_FULL_OPEN = "full_open"
        const val DEFAULT_GATE_OPER_ACTION_VALUE_FULL_CLOSE = "full_close"
        const val DEFAULT_GATE_EXIT_REQUEST_VALUE = "false"
        const val DEFAULT_GATE_EXIT_PAIR_VALUE = "oper1"
        const val DEFAULT_GATE_COOL_DOWN_PERIOD = "30"
        const val DEFAULT_GATE_DRIVEWAY_VALUE = "single"
        const val DEFAULT_OPER1_NAME_VALUE = "First Driveway"
        const val DEFAULT_OPER2_NAME_VALUE = "Second Driveway"
        const val DEFAULT_OPER1_ENTRY_METHOD_VALUE = "in"
        const val DEFAULT_OPER2_ENTRY_METHOD_VALUE = "out"
        const val DEFAULT_REVERSE_VALUE = "true"
        const val DEFAULT_SIDE_DOOR_LOCK_VALUE = "5"
        const val DEFAULT_MANUALLY_NUMBER_VALUE = "1"
    }

    /**
     * Keys are the button counts stored under manually_action_button_number. showGateOperRelay
     * switches its layout only on "2" and "3".
     */
    val controlActionsMap = LinkedHashMap<String, String>().apply {
        put("1", context.getString(R.string.uum_control_actions_1))
        put("2", context.getString(R.string.uum_control_actions_2))
        put("3", context.getString(R.string.uum_control_actions_3))
    }

    val operEntryMethodMap = LinkedHashMap<String, String>().apply {
        put("in", context.getString(R.string.uum_enter))
        put("out", context.getString(R.string.uum_exit))
    }

    /**
     * The "" entry labels the unset state. getGateCloseActionType treats a stored "" as none of
     * by_operator, by_gate or by_user, while a missing config counts as by_operator.
     */
    val gateCloseActionMap = LinkedHashMap<String, String>().apply {
        put("", context.getString(R.string.uum_select))
        put("by_operator", context.getString(R.string.uum_hub_gate_close_by_operator))
        put("by_gate", context.getString(R.string.uum_hub_gate_close_by_gate))
        put("by_user", context.getString(R.string.uum_hub_gate_close_by_user))
    }

    val gateDrivewayMap = LinkedHashMap<String, String>().apply {
        put("single", context.getString(R.string.uum_hub_gate_driveway_single))
        put("double", context.getString(R.string.uum_hub_gate_driveway_double))
    }

    /**
     * Keys are seconds stored as strings, and values are labels. Insertion order is kept, so any
     * list built from this map runs from 15 seconds up to 5 minutes.
     */
    val gateAutoClosedTimerMap = LinkedHashMap<String, String>().apply {
        put("15", context.getString(R.string.uum_15_seconds))
        put("30", context.getString(R.string.uum_30_seconds))
        put("45", context.getString(R.string.uum_45_seconds))
        put("60", context.getString(R.string.uum_1_minute))
        put("120", context.getString(R.string.uum_2_minute))
        put("300", context.getString(R.string.uum_5_minute))
    }

    val gateOperHoldTimeMap = LinkedHashMap<String, String>().apply {
        put("0.1", context.getString(R.string.uum_0_point_1_seconds))
        put("0.5", context.getString(R.string.uum_0_point_5_seconds))
        put("1", context.getString(R.string.uum_1_second))
        put("5", context.getString(R.string.uum_5_seconds))
        put("10", context.getString(R.string.uum_10_seconds))
        put("15", context.getString(R.string.uum_15_seconds))
    }

    val gateOperActionMap = LinkedHashMap<String, String>().apply {
        put("full_open", context.getString(R.string.uum_hub_gate_full_open))
        put("full_close", context.getString(R.string.uum_hub_gate_full_close))
    }

    public val gateAuxMap = LinkedHashMap<String, String>().apply {
        put("siren", context.getString(R.string.uum_siren))
        put("stop", context.getString(R.string.uum_stop))
    }

    /**
     * Uses the same keys as gateOperActionMap but different labels. It is used only for the
     * operator rows in the two- and three-button layouts.
     */
    val gateOperActionMap2 = LinkedHashMap<String, String>().apply {
        put("full_open", context.getString(R.string.uum_opened))
        put("full_close", context.getString(R.string.uum_close))
    }

    /**
     * The exit request maps give "false" the NO label and "true" the NC label, which suggests the
     * stored value is a reverse flag.
     */
    val gateExitRequestMap = LinkedHashMap<String, String>().apply {
        put("false", context.getString(R.string.access_device_input_no))
        put("true", context.getString(R.string.access_device_input_nc))
    }

    val gateExitRequestPairMap = LinkedHashMap<String, String>().apply {
        put("oper1", context.getString(R.string.uum_hub_gate_operator1))
        put("oper2", context.getString(R.string.uum_hub_gate_operator2))
    }

    /**
     * The position maps are the other way round: stored "true" shows the NO label and "false"
     * shows the NC label. Keep this in mind before merging them with the exit request maps.
     */
    val gatePositionMap = LinkedHashMap<String, String>().apply {
        put("true", context.getString(R.string.access_device_input_no))
        put("false", context.getString(R.string.access_device_input_nc))
    }

    val sideDoorExitRequestMap = LinkedHashMap<String, String>().apply {
        put("false", context.getString(R.string.access_device_input_no))
        put("true", context.getString(R.string.access_device_input_nc))
    }

    val sideDoorPositionMap = LinkedHashMap<String, String>().apply {
        put("true", context.getString(R.string.access_device_input_no))
        put("false", context.getString(R.string.access_device_input_nc))
    }

    public val sideDoorLockMap = LinkedHashMap<String, String>().apply {
        put("1", context.getString(R.string.uum_1_second))
        put("3", context.getString(R.string.uum_3_seconds))
        put("5", context.getString(R.string.uum_5_seconds))
        put("10", context.getString(R.string.uum_10_seconds))
        put("15", context.getString(R.string.uum_15_seconds))
        put("30", context.getString(R.string.uum_30_seconds))
        put("60", context.getString(R.string.uum_1_minute))
    }

    public val emerModeMap = LinkedHashMap<String, String>().apply {
        put("evacuate", context.getString(R.string.uum_evacuation))
        put("lockdown", context.getString(R.string.uum_lockdown))
    }

    public val emerTriggerMap = LinkedHashMap<String, String>().apply {
        put("false", context.getString(R.string.access_device_input_no))
        put("true", context.getString(R.string.access_device_input_nc))
    }

    /**
     * "off" is the only key that hides the lead-time row in showSirenRelay. "both" and "door"
     * choose that row's title, and any other value gets the gate title.
     */
    public val sirenModelMap = LinkedHashMap<String, String>().apply {
        put("off", context.getString(R.string.uum_never))
        put("both", context.getString(R.string.uum_alarm_both))
        put("gate", context.getString(R.string.uum_siren_for_gate))
        put("door", context.getString(R.string.uum_siren_for_side_door))
    }

    /**
     * Keys carry one decimal place ("5.0", not "5"), so a stored value only matches a label if it
     * uses the same form.
     */
    private val sirenLeadtimeMap = LinkedHashMap<String, String>().apply {
        put("0.0", context.getString(R.string.uum_immediately))
        put("5.0", context.getString(R.string.uum_5_seconds_after))
        put("10.0", context.getString(R.string.uum_10_seconds_after))
        put("30.0", context.getString(R.string.uum_30_seconds_after))
        put("60.0", context.getString(R.string.uum_1_minute_after))
    }


    private val lprCoolDownPeriodMap = LinkedHashMap<String, String>().apply {
        put("5", context.getString(R.string.uum_5_seconds))
        put("15", context.getString(R.string.uum_15_seconds))
        put("30", context.getString(R.string.uum_30_seconds))
        put("60", context.getString(R.string.uum_1_minute))
        put("120", context.getString(R.string.uum_2_minute))
        put("180", context.getString(R.string.uum_3_minute))
        put("240", context.getString(R.string.uum_4_minute))
        put("300", context.getString(R.string.uum_5_minute))
    }

    /**
     * Every outgoing action goes through this with ?., so while it is null, clicks, toggles and
     * navigation requests are dropped without an error.
     */
    var callback: Callback? = null

    /**
     * Implemented by the host screen. The controller never changes configs itself; it only reports
     * the key and value the user picked.
     */
    interface Callback {

        fun openUrl(url: String)

        fun refreshSelectedPort(port: HubGateTerminalsPort)

        /**
         * Opens a choice screen for one config key. isExtensionConfig and extensionPortId tell the
         * host whether the value belongs to a port extension or to the device.
         */
        fun gotoSelectCheck(
            configKey: String,
            configValues: List<String>,
            args: SelectCheckArg,
            isExtensionConfig: Boolean, extensionPortId: String?
        )

        fun refreshDifConfig(key: String, value: String)

        fun refreshGateName(name: String?)

        fun refreshSideDoorName(name: String?)
    }

    /**
     * Builds the gate relay group. The close-action row comes first. An auto-close timer row is
     * added when the close action is by_gate. The last row is either the control-actions row
     * (three-button support plus by_user) or the driveway row.
     */
    private fun showGateRelay() {

        add(SpaceModel_().apply {
            id("gate relay space")
            height(16.dp)
        })

        // For the gate, this is the extension whose sourceId is "port1", or null if there is none.
        // Every extension config in this group is read and written against it.
        val extensionPortId = getExtensionPortId(true)
        val models = ArrayList<EpoxyModel<*>>()
        models.add(getClosingActionModel(extensionPortId))
        val (_, isByGate, isManually) = getGateCloseActionType()

        if (isByGate) {
            models.add(
                getInfoRoundModel(
                    R.string.uum_hub_gate_auto_close_timer,
                    "auto_closed_timer",
                    gateAutoClosedTimerMap,
                    gateAutoClosedTimerMap[DEFAULT_GATE_AUTO_CLOSED_TIMER_VALUE],
                    isExtensionConfig = true,
                    extensionPortId = extensionPortId,
                    editable = state?.closeActionEditable
                )
            )
        }

        // Both conditions must hold. With support but a close action other than by_user, or with
        // by_user but no support, the driveway row is shown instead.
        if (state?.supportThreeButtonsScenario == true && isManually) {

            models.add(
                getInfoRoundModel(
                    R.string.uum_control_actions,
                    "manually_action_button_number",
                    controlActionsMap,
                    controlActionsMap[DEFAULT_MANUALLY_NUMBER_VALUE],
                    isExtensionConfig = true,
                    extensionPortId = extensionPortId,
                    editable = editAble()
                )
            )

        }else{

            // A missing flag counts as not editable, which adds the warning icon below.
            val drivewayEditable = state?.drivewayEditable ?: false

            val drivewayModel = getInfoRoundModel(
                R.string.uum_hub_gate_driveway,
                "driveway",
                gateDrivewayMap,
                gateDrivewayMap[DEFAULT_GATE_DRIVEWAY_VALUE],
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = drivewayEditable
            )
            drivewayModel.infoAlphaEnable(true)
            // When the driveway cannot be changed, a warning icon is shown. Tapping it opens a
            // dialog that explains only a single driveway is allowed, using the row's own title.
            if (!drivewayEditable) {
                drivewayModel.actionIconRes(R.drawable.icon_light_blue_warn)
                drivewayModel.actionListener { view ->
                    DialogUtils.showDialogWithTitle(
                        view.context,
                        drivewayModel.title,
                        context.getString(R.string.uum_hub_gate_driveway_only_single_tip),
                        confirm = context.getString(R.string.uum_close)
                    )
                }
            }
            models.add(drivewayModel)

        }

        // Rows are collected into one list first so that the whole group gets its background and
        // dividers from a single call.
        addModelsAutoBgDivider(models)
    }

    /**
     * Adds a top spacer, then the body for the selected port. A null port, or any other port, adds
     * nothing after the spacer.
     */
    private fun showTerminalLayout() {
        add(SpaceModel_().apply {
            id("space terminal")
            height(16.dp)
        })
        when (state?.hubGateTerminalsPort) {
            HubGateTerminalsPort.GATE -> {
                // takeIf gives null when the closing action is set up, so the elvis branch draws
                // the full gate layout. When it is not set up, run returns Unit, which is not
                // null, so only the close-action row is drawn. The five full-layout groups are
                // added in this order, and each one adds its own leading spacer where it needs
                // one.
                state?.let { viewState ->
                    viewState.takeIf { it.isGateClosingActionNotSetup }?.run {
                        showClosingActionNotSetup()
                    } ?: run {
                        showGateDoorName()
                        showGateRelay()
                        showGateOperRelay()
                        showGateOtherRelay()
                        showGateCoolDownRelay()
                    }
                }
            }

            HubGateTerminalsPort.SIDE_DOOR -> {
                showSideDoorName()
                showSideDoorOtherRelay()
            }
            HubGateTerminalsPort.EMER -> {
                showEmerRelay()
            }
            HubGateTerminalsPort.SIREN -> {
                showSirenRelay()
            }
            else -> {}
        }
    }

    /**
     * Builds the header item from the wiring state, the selected port and the current names. The
     * gray warning icon appears on the emergency terminal only while the close action counts as
     * by_operator.
     */
    private fun showTerminalHeadLayout(viewState: HubGateTerminalsViewState) {
        val (isByOperator, _, isManually) = getGateCloseActionType()
        var emerRes: Int? = null
        if (isByOperator) {
            emerRes = R.drawable.icon_gray_warn
        }
        // Reads the button count from the "port1" extension directly, not through
        // getExtensionPortId. The value reaches the header only when three-button support is on;
        // otherwise controlAction is null.
        val controlActionConfig = getDeviceConfig(
            "manually_action_button_number", true, "port1"
        )
        add(HubGateTerminalDetailsItemModel_().apply {
            id("gate terminal")
            controlAction(if (!viewState.supportThreeButtonsScenario) null else controlActionConfig?.value?.toString())
            manually(isManually)
            hubGateWiringState(viewState.hubGateWiringState)
            hubGateTerminalsPort(viewState.hubGateTerminalsPort)
            emerRes(emerRes)
            emerAlpha(1f)
            gateName(getGateDoorName())
            sideDoorName(getSideDoorName())
            showLineView(true)
            // Forwards the tapped port to the host. Choosing a new port is expected to arrive back
            // as a new state and trigger a rebuild.
            portClickListener { port ->
                callback?.refreshSelectedPort(port!!)
            }
            emerResClickListener { _ ->
            }
        })
    }

    /**
     * Order of steps: header, port body, then a bottom spacer. Epoxy needs each id to be unique
     * within one build, and only one port body is drawn per build, so ids such as "space other"
     * repeat only across port bodies.
     */
    override fun buildContentModels() {
        val viewState = state ?: return
        showTerminalHeadLayout(viewState)
        showTerminalLayout()
        add(SpaceModel_().apply {
            id("space bottom")
            height(16.dp)
        })
    }

    /**
     * Returns (isByOperator, isByGate, isManually) from the gate_close_action config on the gate
     * extension. Example: no config gives (true, false, false); "by_user" gives (false, false,
     * true); a stored "" gives (false, false, false).
     */
    private fun getGateCloseActionType(): Triple<Boolean, Boolean, Boolean> {
        val closeActionConfig = getDeviceConfig("gate_close_action", true, getExtensionPortId(true))
        val isByOperator = closeActionConfig == null || closeActionConfig.value == "by_operator"
        val isByGate = closeActionConfig?.value == "by_gate"
        val isManually = closeActionConfig?.value == "by_user"
        return Triple(isByOperator, isByGate, isManually)
    }

    /**
     * Shared edit flag for most rows. The close action, driveway and emergency rows use their own
     * flags from state instead.
     */
    fun editAble(): Boolean {
        return state?.editable ?: false
    }

    /**
     * The row shows the current gate name, and a tap hands that same name to the host for editing.
     * This happens even when editing is off; only the arrow and canEdit change.
     */
    private fun showGateDoorName() {
        val isEditAble = editAble()
        val models = ArrayList<EpoxyModel<*>>()
        val gateDoorName = getGateDoorName()
        models.add(InfoRoundModel_().apply {
            id("gate name item")
            title(context.getString(R.string.uum_name_v2))
            showArrow(isEditAble)
            canEdit(isEditAble)
            info(gateDoorName)
            clickListener { _ -> callback?.refreshGateName(gateDoorName) }
        })
        addModelsAutoBgDivider(models)
    }

    private fun showSideDoorName() {
        val isEditAble = editAble()
        val models = ArrayList<EpoxyModel<*>>()
        val sideDoorName = getSideDoorName()
        models.add(InfoRoundModel_().apply {
            id("side door name item")
            title(context.getString(R.string.uum_name_v2))
            showArrow(isEditAble)
            canEdit(isEditAble)
            info(sideDoorName)
            clickListener { _ -> callback?.refreshSideDoorName(sideDoorName) }
        })
        addModelsAutoBgDivider(models)
    }

    /**
     * Builds the emergency groups. A tip and spacer come first when the close action counts as
     * by_operator. Next comes a group with the mode row and the on-site switch, then a spacer and
     * the trigger level row. All of these keys are device-level configs, not extension configs.
     */
    private fun showEmerRelay() {
        val isEditAble = state?.emerEditable ?: false
        val (isByOperator, _, _) = getGateCloseActionType()
        if (isByOperator) {
            add(UumTipModel_().apply {
                id("emer tips")
                tip(context.getString(R.string.uum_hub_gate_emer_by_oper_tip))
                tipRes(ContextCompat.getDrawable(context, R.drawable.icon_light_blue_warn))
                tipColor(R.color.uum2_text_neutral8)
            })
            add(SpaceModel_().apply {
                id("emer tips space")
                height(16.dp)
            })
        }

        val models = ArrayList<EpoxyModel<*>>()
        models.add(
            getInfoRoundModel(
                R.string.uum_emergency_mode,
                "emergency_mode",
                emerModeMap,
                emerModeMap[DEFAULT_EMER_MODE_VALUE],
                isExtensionConfig = false,
                editable = isEditAble
            )
        )

        // Both reads fall back to the companion defaults, so a device without these configs shows
        // the switch off and the mode as evacuate.
        val globalEmerConfig = getDeviceConfig("global_emergency", false, null)?.value ?: DEFAULT_EMER_GLOBAL_VALUE
        val emerModeConfig = getDeviceConfig("emergency_mode", false, null)?.value ?: DEFAULT_EMER_MODE_VALUE
        val emerModeDesc = emerModeMap[emerModeConfig]
        models.add(CredentialV2Model_().apply {
            id("emer activate on site switch")
            editable(isEditAble)
            checked(globalEmerConfig == "yes")
            typeText(context.getString(R.string.uum_hub_gate_emer_activate_site_tip))
            // The switch writes "yes" or "no" straight through refreshDifConfig instead of opening
            // a choice screen. These are the same two values that the checked test above compares
            // against.
            checkedChangeListener { isChecked ->
                refreshDifConfig("global_emergency", if (isChecked) "yes" else "no")
            }
        })
        addModelsAutoBgDivider(models)

        add(SpaceModel_().apply {
            id("emer trigger space")
            height(16.dp)
        })

        val triggerModels = ArrayList<EpoxyModel<*>>()
        triggerModels.add(
            getInfoRoundModel(
                R.string.uum_terminal_level,
                "emergency_reverse",
                emerTriggerMap,
                emerTriggerMap[DEFAULT_EMER_TRIGGER_VALUE],
                isExtensionConfig = false,
                editable = state?.emerLevelEditable
            )
        )
        addModelsAutoBgDivider(triggerModels)
    }

    /**
     * Used instead of the full gate layout while the closing action is not set up. The
     * close-action row is the only gate row drawn until it is set.
     */
    private fun showClosingActionNotSetup(){
        val extensionPortId = getExtensionPortId(true)
        val models = ArrayList<EpoxyModel<*>>()
        models.add(getClosingActionModel(extensionPortId))
        addModelsAutoBgDivider(models)
    }

    /**
     * Shared by showGateRelay and showClosingActionNotSetup, so both show the same key, labels,
     * title span and edit flag.
     */
    private fun getClosingActionModel(extensionPortId: String?): InfoRoundModel_ =
        getInfoRoundModel(
            R.string.uum_hub_gate_close_action,
            "gate_close_action",
            gateCloseActionMap,
            gateCloseActionMap[DEFAULT_GATE_CLOSE_ACTION_VALUE],
            titleSpan = getGateCloseActionSpan(),
            isExtensionConfig = true,
            extensionPortId = extensionPortId,
            editable = state?.closeActionEditable
        )

    /**
     * A single-row group for lpr_cool_down_period on the gate extension. It falls back to the
     * 30-second label and carries an extra tip string resource.
     */
    private fun showGateCoolDownRelay() {
        val isEditAble = editAble()
        val extensionPortId = getExtensionPortId(true)
        add(SpaceModel_().apply {
            id("space cool down")
            height(16.dp)
        })
        val models = ArrayList<EpoxyModel<*>>()
        models.add(
            getInfoRoundModel(
                R.string.uum_detection_cool_down_period,
                "lpr_cool_down_period",
                lprCoolDownPeriodMap,
                lprCoolDownPeriodMap[DEFAULT_GATE_COOL_DOWN_PERIOD],
                R.string.uum_detection_cool_down_period_tip,
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = isEditAble
            )
        )
        addModelsAutoBgDivider(models)
    }

    /**
     * Builds the close-action title: the tip text with a blue, clickable "learn more" part that
     * opens a help page through callback.openUrl. The formatted tip must contain the learnMore
     * text, because both spans take their range from its first index, and an index of -1 is not a
     * valid span start.
     */
    private fun getGateCloseActionSpan(): SpannableString {
        val learnMore = context.getString(R.string.uum_learn_more)
        val tip = context.getString(R.string.uum_hub_gate_close_action_tip, learnMore)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback?.openUrl("https://help.vendor.example/hc/en-us/articles/23991154602263")
            }

            // Turns off the underline. Because super is not called, the link colour from
            // ClickableSpan is not applied, and the ForegroundColorSpan colour stays.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        return SpannableString(tip).apply {
            this.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.uiBlue6)),
                indexOf(learnMore, 0, false),
                indexOf(learnMore, 0, false) + learnMore.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            this.setSpan(
                clickableSpan,
                indexOf(learnMore, 0, false),
                indexOf(learnMore, 0, false) + learnMore.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Builds the operator group. A terminal pair counts as wired when COM is connected together
     * with either NC or NO. For example, gateOp1Com and gateOp1No true with gateOp1Nc false gives
     * a green dot for operator 1. The row layout then depends on the button count, the close
     * action and the driveway.
     */
    private fun showGateOperRelay() {
        val isEditAble = editAble()
        val extensionPortId = getExtensionPortId(true)
        val isSingle = isSingleDriveway(extensionPortId)
        val (_, isByGate, isManually) = getGateCloseActionType()
        val models = ArrayList<EpoxyModel<*>>()
        var isOper1Conn = false
        var isOper2Conn = false
        var isAuxConn = false
        state?.hubGateWiringState?.run {
            isOper1Conn = (this.gateOp1Nc && this.gateOp1Com) || (this.gateOp1No && this.gateOp1Com)
            isOper2Conn = (this.gateOp2Nc && this.gateOp2Com) || (this.gateOp2No && this.gateOp2Com)
            isAuxConn = (this.auxNc && this.auxCom) || (this.auxNo && this.auxCom)
        }
        val oper1Res = if (isOper1Conn) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp
        val oper2Res = if (isOper2Conn) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp
        val auxRes = if (isAuxConn) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp
        // Button layouts apply only with three-button support and a by_user close action. Any
        // other stored count, such as "1", falls through to the driveway-based layout.
        val isButtonsScenario = (state?.supportThreeButtonsScenario ?: false) && isManually
        val buttonNumberConfig = getDeviceConfig(
            "manually_action_button_number", true, extensionPortId
        )
        val isTwoButtonsFullOpen =
            buttonNumberConfig?.value?.toString() == "2" && isButtonsScenario
        val isThreeButtonsFullOpen =
            buttonNumberConfig?.value?.toString() == "3" && isButtonsScenario
        // Operator 1 defaults to the opened label and operator 2 to the closed label. Only a count
        // of "3" adds the aux row, whose clearText is the "stop" label, along with a tip line
        // below the group.
        if (isTwoButtonsFullOpen || isThreeButtonsFullOpen) {
            models.add(
                getInfoRoundModel(
                    R.string.uum_hub_gate_operator1,
                    "oper1_action",
                    gateOperActionMap2,
                    gateOperActionMap2[DEFAULT_GATE_OPER_ACTION_VALUE_FULL_OPEN],
                    isExtensionConfig = true,
                    extensionPortId = extensionPortId,
                    editable = isEditAble,
                    labelRes = oper1Res
                )
            )

            models.add(
                getInfoRoundModel(
                    R.string.uum_hub_gate_operator2,
                    "oper2_action",
                    gateOperActionMap2,
                    gateOperActionMap2[DEFAULT_GATE_OPER_ACTION_VALUE_FULL_CLOSE],
                    isExtensionConfig = true,
                    extensionPortId = extensionPortId,
                    editable = isEditAble,
                    labelRes = oper2Res
                )
            )

            if (isThreeButtonsFullOpen) {
                models.add(
                    getInfoRoundModel(
                        R.string.uum_aux,
                        "aux_mode",
                        gateAuxMap,
                        gateAuxMap[DEFAULT_AUX_MODE_VALUE],
                        isExtensionConfig = true,
                        extensionPortId = extensionPortId,
                        editable = isEditAble,
                        labelRes = auxRes,
                        clearText = gateAuxMap["stop"]
                    )
                )
            }
        }else{
            // Single driveway: hold-time rows. Operator 1 is titled as operator 1 only when
            // by_gate, since a second hold-time row for operator 2 is then added; otherwise its
            // title is the generic operator. Double driveway: name rows for both operators. These
            // rows pass an empty option map.
            if(isSingle){
                models.add(
                    getInfoRoundModel(
                        if (isByGate) R.string.uum_hub_gate_operator1 else R.string.uum_hub_gate_operator,
                        "oper1_hold_time",
                        LinkedHashMap<String, String>(),
                        isExtensionConfig = true,
                        extensionPortId = extensionPortId,
                        editable = isEditAble,
                        labelRes = oper1Res
                    )
                )
                if (isByGate) {
                    models.add(
                        getInfoRoundModel(
                            R.string.uum_hub_gate_operator2,
                            "oper2_hold_time",
                            LinkedHashMap<String, String>(),
                            isExtensionConfig = true,
                            extensionPortId = extensionPortId,
                            editable = isEditAble,
                            labelRes = oper2Res
                        )
                    )
                }
            }else{
                models.add(
                    getInfoRoundModel(
                        R.string.uum_hub_gate_operator1,
                        "operator1_name",
                        LinkedHashMap<String, String>(),
                        null,
                        isExtensionConfig = true,
                        extensionPortId = extensionPortId,
                        editable = isEditAble,
                        labelRes = oper1Res
                    )
                )
                models.add(
                    getInfoRoundModel(
                        R.string.uum_hub_gate_operator2,
                        "operator2_name",
                        LinkedHashMap<String, String>(),
                        null,
                        isExtensionConfig = true,
                        extensionPortId = extensionPortId,
                        editable = isEditAble,
                        labelRes = oper2Res
                    )
                )
            }
        }
        // The spacer is added after the rows are built but before they are inserted, so it still
        // appears above the group.
        add(SpaceModel_().apply {
            id("gate operator space")
            height(16.dp)
        })
        addModelsAutoBgDivider(models)

        if (isThreeButtonsFullOpen) {
            add(TitleNoPaddingModel_().apply {
                id("btn control tips")
                paddingTop(8.dp)
                titleRes(R.string.uum_aux_stop_btn_tip)
                titleColor(R.color.text_808893)
                tipRes(R.drawable.icon_light_bulb)
            })
        }
    }

    /**
     * Gate exit request and position rows. Each terminal counts as wired only when both its
     * positive and negative lines are connected.
     */
    private fun showGateOtherRelay() {
        val isEditAble = editAble()
        val extensionPortId = getExtensionPortId(true)

        add(SpaceModel_().apply {
            id("space other")
            height(16.dp)
        })

        val models = ArrayList<EpoxyModel<*>>()

        var isExitRequestConn = false
        var isPositionConn = false

        state?.hubGateWiringState?.run {
            isExitRequestConn = this.gateBtnNeg && this.gateBtnPos
            isPositionConn = this.gateDpsPos && this.gateDpsNeg
        }

        val exitRequestRes = if (isExitRequestConn) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp
        val positionRes = if (isPositionConn) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp

        models.add(
            getInfoRoundModel(
                R.string.uum_hub_gate_exit_request,
                "gate_button_reverse",
                LinkedHashMap<String, String>(),
                null,
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = isEditAble,
                labelRes = exitRequestRes
            )
        )

        models.add(
            getInfoRoundModel(
                R.string.uum_hub_gate_position,
                "gate_dps_reverse",
                LinkedHashMap<String, String>(),
                null,
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = isEditAble,
                labelRes = positionRes
            )
        )
        addModelsAutoBgDivider(models)
    }

    /**
     * Side-door rows read the extension that is not "port1". The lock counts as wired when COM is
     * connected with either NO or NC, while exit request and position need both of their lines.
     */
    private fun showSideDoorOtherRelay() {
        val isEditAble = editAble()
        val extensionPortId = getExtensionPortId(false)

        add(SpaceModel_().apply {
            id("space other")
            height(16.dp)
        })

        val models = ArrayList<EpoxyModel<*>>()

        var isExitRequestConn = false
        var isPositionConn = false
        var isSideLockConn = false

        state?.hubGateWiringState?.run {
            isExitRequestConn = this.gateDoorBtnPos && this.gateDoorBtnNeg
            isPositionConn = this.gateDoorDpsPos && this.gateDoorDpsNeg
            isSideLockConn = (this.gateDoorLockNo && this.gateDoorLockCom) || (this.gateDoorLockNc && this.gateDoorLockCom)
        }

        val exitRequestRes = if (isExitRequestConn) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp
        val positionRes = if (isPositionConn) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp
        val sideLockRes = if (isSideLockConn) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp

        models.add(
            getInfoRoundModel(
                R.string.uum_hub_gate_side_exit_request,
                "door_button_reverse",
                LinkedHashMap<String, String>(),
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = isEditAble,
                labelRes = exitRequestRes
            )
        )

        models.add(
            getInfoRoundModel(
                R.string.uum_hub_gate_side_position,
                "door_dps_reverse",
                LinkedHashMap<String, String>(),
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = isEditAble,
                labelRes = positionRes
            )
        )

        models.add(
            getInfoRoundModel(
                R.string.uum_hub_gate_side_lock,
                "door_hold_time",
                LinkedHashMap<String, String>(),
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = isEditAble,
                labelRes = sideLockRes
            )
        )
        addModelsAutoBgDivider(models)
    }

    /**
     * The edited name wins over the stored one, and an empty string is shown when neither exists.
     */
    private fun getGateDoorName(): String {
        return state?.curGateName ?: state?.originGateName ?: ""
    }

    private fun getSideDoorName(): String {
        return state?.curSideDoorName ?: state?.originSideDoorName ?: ""
    }

    // The gate is wired to "port1"; the side door uses the other extension port.
    protected fun getExtensionPortId(isGate: Boolean = true): String? {

        return if (isGate) {
            state?.device?.extensions?.firstOrNull { it.sourceId == "port1" }?.sourceId
        } else {
            state?.device?.extensions?.firstOrNull { it.sourceId != "port1" }?.sourceId
        }

    }

    /**
     * For extension configs, finds the extension whose sourceId equals extensionPortId and passes
     * its targetConfig, along with the pending difExtensionsConfigs, to DeviceHelper. Otherwise it
     * passes the pending difConfigs and the device's own configs. A null port id matches only an
     * extension with a null sourceId.
     */
    override fun getDeviceConfig(
        key: String, isExtensionConfig: Boolean, extensionPortId: String?
    ): ILocalCustomConfig? {

        if (isExtensionConfig) {
            val targetConfig =
                state?.device?.extensions?.firstOrNull { it.sourceId == extensionPortId }?.targetConfig
            return DeviceHelper.getDeviceExtensionsConfig(state?.difExtensionsConfigs, targetConfig, key)
        } else {
            val deviceConfig = state?.difConfigs
            val configs = state?.device?.configs
            return DeviceHelper.getDeviceConfig(deviceConfig, configs, key)
        }

    }

    /**
     * Inherited rows report their changes here, and this controller simply forwards them to the
     * host.
     */
    override fun refreshDifConfig(key: String, value: String) {
        callback?.refreshDifConfig(key, value)
    }

    override fun gotoSelectCheck(
        key: String,
        configValues: List<String>,
        args: SelectCheckArg,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    ) {
        callback?.gotoSelectCheck(key, configValues, args, isExtensionConfig, extensionPortId)
    }

    /**
     * The siren mode row is always added. The lead-time row is added unless the stored mode is
     * exactly "off". A missing siren_mode config is therefore treated like a gate siren: the
     * lead-time row appears with the gate alarm title.
     */
    private fun showSirenRelay() {
        val isEditAble = editAble()
        val sirenConfig = getDeviceConfig("siren_mode", false, null)
        val isOff = sirenConfig?.value == "off"
        val isBoth = sirenConfig?.value == "both"
        val isDoor = sirenConfig?.value == "door"

        val models = ArrayList<EpoxyModel<*>>()
        models.add(
            getInfoRoundModel(
                R.string.uum_siren,
                "siren_mode",
                sirenModelMap,
                sirenModelMap[DEFAULT_SIREN_MODEL_VALUE],
                isExtensionConfig = false,
                editable = isEditAble
            )
        )

        if (!isOff) {
            val leadtimeTitleRes = when {
                isBoth -> R.string.uum_siren_both_alarm
                isDoor -> R.string.uum_siren_side_door_alarm
                else -> R.string.uum_siren_gate_alarm
            }
            models.add(
                getInfoRoundModel(
                    leadtimeTitleRes,
                    "siren_leadtime",
                    sirenLeadtimeMap,
                    sirenLeadtimeMap[DEFAULT_SIREN_LEADTIME_VALUE],
                    isExtensionConfig = false,
                    editable = isEditAble
                )
            )
        }
        addModelsAutoBgDivider(models)
    }

    /**
     * Returns true when the driveway config is missing or equals "single", and false for any other
     * value. For example, "double" passes takeIf, run gives false, and the elvis is skipped;
     * "single" makes takeIf null, so the result is true.
     */
    private fun isSingleDriveway(extensionPortId: String?) = getDeviceConfig("driveway", true, extensionPortId)?.takeIf {
                it.value != "single"
            }?.run {
                false
            } ?: true

    /**
     * Adds a title with an on or off writing-line icon. When tipRes is given, it also adds a
     * warning icon that opens a dialog with that tip. The id joins the title text with both
     * resource ids, so the same title with a different tip gets a separate id.
     */
    private fun showTitle(
        @StringRes titleRes: Int, isWritingOn: Boolean, @StringRes tipRes: Int? = null
    ) {
        val title = context.getString(titleRes)
        add(TitleDefaultBgModel_().apply {
            id("title $title $titleRes $tipRes ")
            title(title)
            titleStateRes(
                if (isWritingOn) R.drawable.accese_ic_writing_line_on else R.drawable.accese_ic_writing_line_off
            )
            if (tipRes != null) {
                titleDescRes(R.drawable.icon_light_blue_warn)
                titleDescListener { view ->
                    DialogUtils.showDialogWithTitle(
                        view.context,
                        title,
                        context.getString(tipRes),
                        confirm = context.getString(R.string.uum_close)
                    )
                }
            }
        })
    }

}
