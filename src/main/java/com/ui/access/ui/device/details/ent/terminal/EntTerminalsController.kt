/*
 * Builds the Epoxy rows for an entry device's terminal settings screen from the
 * EntTerminalsViewState held in `state`. Each build adds a header item for choosing a port, then
 * either the emergency relay settings or the selected port's name and wiring-dependent config
 * rows, then a bottom spacer. User actions are not applied here: renames, port picks, config
 * changes and select-screen navigation are all forwarded through `callback`. Config values are
 * read through EntTerminalsViewModel.getEntDeviceConfig. `state` must be set before a build,
 * because a null state leaves most rows on defaults or skips them.
 */
package com.ui.access.ui.device.details.ent.terminal

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.common.terminals.BaseTerminalsController
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.model.EntTerminalItemModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.ILocalCustomConfig

/**
 * `uniFiScopesValidator` decides, from the device firmware version, whether the emergency trigger
 * level row is shown.
 */
class EntTerminalsController(context: Context, val uniFiScopesValidator: UniFiScopesValidator) :
    BaseTerminalsController(context) {

    /**
     * Receives every user action from the built rows; while it is null, taps and toggles are
     * dropped with no effect.
     */
    var callback: Callback? = null
    /**
     * Read again on every build, so the screen reflects whatever state was last assigned here.
     */
    var state: EntTerminalsViewState? = null


    /**
     * A null state counts as not editable, so the name and port rows render read-only.
     */
    fun editAble(): Boolean = state?.editable ?: false

    /**
     * The order of these calls is the order of the rows on screen.
     */
    override fun buildContentModels() {
        showTerminalHeadLayout()
        showTerminalLayout()
        addSpace("space bottom")
    }

    private fun showTerminalHeadLayout() {
        EntTerminalItemModel_().let {
            it.id("ent terminal item")
            it.device(state?.device)
            it.wireConfigs(state?.wiringConfigs)
            it.showLineView(true)
            // With a null state the header receives null for the device, wiring, and selected
            // port.
            it.selectPort(state?.selectedPort)
            it.selectPortCallback { entTerminalsPort ->
                callback?.refreshSelectedPort(entTerminalsPort!!)
            }
            add(it)
        }
    }

    private fun showTerminalLayout() {
        //端子设置
        addSpace("space terminal")
        // A null state gives a null port, which takes the else branch: the name row still renders
        // and the port configs are skipped.
        val isEmerRelay = state?.selectedPort == EntTerminalsPort.PORT_EMER
        if (isEmerRelay) {
            showEmerRelay()
        } else {
            showTerminalName()
            addSpace("space port configs")
            showSimplePortInfo()
        }
    }

    private fun showEmerRelay() {
        val models = mutableListOf<EpoxyModel<*>>()
        // The emergency rows use their own `emerEditable` flag, not the general `editable` flag
        // returned by `editAble()`.
        val emerEditable = state?.emerEditable ?: false
        //紧急模式选择器
        models.add(
            getInfoRoundModel(
                titleRes = R.string.uum_emergency_mode,
                key = "emergency_mode",
                configTipMap = emerModeMap,
                defaultValueTip = emerModeMap["evacuate"],
                isExtensionConfig = false,
                editable = emerEditable
            )
        )

        // The switch state is stored as the strings "yes"/"no". A missing config reads as "no",
        // which leaves the switch unchecked.
        val globalEmergency = getDeviceConfig("global_emergency", false, null)?.value ?: "no"
        val emerMode = emerModeMap[getDeviceConfig("emergency_mode", false, null)?.value ?: "evacuate"]
        // Toggling writes "yes" or "no" back through refreshDifConfig, which only forwards it to
        // the callback.
        models.add(
            CredentialV2Model_()
                .id("emer activate on site switch")
                .editable(emerEditable)
                .checked(globalEmergency == "yes")
                .typeText(context.getString(R.string.uum_hub_gate_emer_activate_site_tip))
                .checkedChangeListener { isSelect ->
                    refreshDifConfig("global_emergency", if (isSelect) "yes" else "no")
                }
        )

        // The emergency mode row and the on-site switch share one background block.
        addModelsAutoBgDivider(models)

        // An unknown device passes an empty version, and the validator decides what that means.
        val version = state?.device?.version ?: ""
        // When supported, the trigger level row is added after a 16dp spacer as a separate
        // background block.
        if (uniFiScopesValidator.isEntSupportEmerTriggerSetting(version)) {
            //分割线＋触发设置
            SpaceModel_().let {
                it.id("emer trigger space")
                it.height(16.getDp())
                add(it)
            }
            // This list is kept apart from `models` so the trigger row gets its own divider group.
            val trigger = mutableListOf<EpoxyModel<*>>()
            trigger.add(
                getInfoRoundModel(
                    titleRes = R.string.uum_terminal_level,
                    key = "emergency_reverse",
                    configTipMap = emerTriggerMap,
                    defaultValueTip = emerTriggerMap["false"],
                    isExtensionConfig = false,
                    editable = state?.emerLevelEditable
                )
            )
            addModelsAutoBgDivider(trigger)
        }
    }

    private fun showTerminalName() {
        val editable = editAble()
        val models = mutableListOf<EpoxyModel<*>>()
        val selectedPort = state?.selectedPort
        val customConfig = state?.difExtensionsNameConfigs?.get(selectedPort)
        // A pending name from difExtensionsNameConfigs wins over the device extension whose
        // sourceId matches the port's name. With no port selected, port 1 is looked up. For
        // example, an unsaved rename shows instead of the stored target name.
        val terminalName: String? = customConfig ?: state?.device?.extensions?.find {
            it.sourceId == AccessUtils.getEntPortName(selectedPort?.port ?: 1)
        }?.targetName
        val model = InfoRoundModel_()
            .id("terminal name")
            .title(context.getString(R.string.uum_name_v2))
            .showArrow(editable)
            .canEdit(editable)
            .info(terminalName)
        model.constraintInfo(model.constraintInfo)
        model.infoAlphaEnable(model.infoAlphaEnable)
        // The rename callback receives the name currently displayed, which may be null.
        model.clickListener { callback?.onDoorRename(terminalName) }
        models.add(model)
        addModelsAutoBgDivider(models)
    }

    private fun showSimplePortInfo() {
        // Without state, no port config rows are added.
        val currentState = state ?: return
        val editable = editAble()
        val models = mutableListOf<EpoxyModel<*>>()
        val port = currentState.selectedPort.port
        val doorId = AccessUtils.getEntPortName(port)
        // A port with no wiring entry gets no config rows at all.
        val wiredConfig = currentState.entDeviceWiringState.wiringDoorMap[doorId] ?: return
        // A signal counts as wired only when both of its terminals are set. For lock and aux, COM
        // plus either NO or NC is needed: lockNc=true, lockCom=true and lockNo=false still count
        // as wired.
        val button =
            wiredConfig.buttonPos && wiredConfig.buttonNeg
        val dps =
            wiredConfig.dpsPos && wiredConfig.dpsNeg
        val lock =
            wiredConfig.lockNo && wiredConfig.lockCom || wiredConfig.lockNc && wiredConfig.lockCom
        val aux =
            wiredConfig.auxNo && wiredConfig.auxCom || wiredConfig.auxNc && wiredConfig.auxCom
        val buttonWire = getWiredRes(button)
        val dpsWire = getWiredRes(dps)
        val lockWire = getWiredRes(lock)
        val auxWire = getWiredRes(aux)
        // The numeric port as text, for example port 5 gives "5", used to key the extension
        // configs.
        val extensionPortId = port.toString()
        //Exit Request选择器
        models.add(
            getInfoRoundModel(
                titleRes = R.string.uum_exit_request,
                key = "button_reverse",
                infoTitleRes = R.string.uum_terminal_level,
                configTipMap = exitRequestMap,
                defaultValueTip = exitRequestMap["false"],
                tipsRes = R.string.uum_access_button_tips,
                wiredRes = buttonWire,
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = editable
            )
        )
        //Door Position选择器
        models.add(
            getInfoRoundModel(
                titleRes = R.string.uum_door_position,
                key = "dps_reverse",
                infoTitleRes = R.string.uum_terminal_level,
                configTipMap = positionMap,
                defaultValueTip = positionMap["true"],
                tipsRes = R.string.uum_access_door_position_tips,
                wiredRes = dpsWire,
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = editable
            )
        )
        //Unlock Duration Time选择器
        models.add(
            getInfoRoundModel(
                titleRes = R.string.uum_lock,
                key = "lock_unlock_time",
                infoTitleRes = R.string.uum_unlock_duration,
                configTipMap = lockUnlockDurationMap,
                //默认5s
                defaultValueTip = lockUnlockDurationMap["5"],
                detailsTipsRes = R.string.uum_access_details_hold_time_tip,
                wiredRes = lockWire,
                isExtensionConfig = true,
                extensionPortId = extensionPortId,
                editable = editable
            )
        )
        //aux选择器
        if (port > 4) {
            // Reached only for ports numbered above 4, so ports 1–4 show only the exit request,
            // door position and lock rows.
            models.add(
                getInfoRoundModel(
                    titleRes = R.string.uum_auxiliary_aux,
                    key = "aux_mode",
                    infoTitleRes = R.string.uum_terminal_mode,
                    configTipMap = auxModeMap,
                    defaultValueTip = auxModeMap["opener"],
                    wiredRes = auxWire,
                    isExtensionConfig = true,
                    extensionPortId = extensionPortId,
                    editable = editable
                )
            )
        }

        // All rows for the port go into one background group, with dividers between them.
        addModelsAutoBgDivider(models)
    }

    /**
     * Navigation to the select screen is left to the callback; nothing happens while it is null.
     */
    override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
        callback?.gotoSelectCheck(commonSelectConfigArg)
    }

    /**
     * Config edits are only forwarded; the rows change only after a new state is assigned and the
     * controller rebuilds.
     */
    override fun refreshDifConfig(key: String, value: String) {
        callback?.refreshDifConfig(key, value)
    }

    override fun getDeviceConfig(
        key: String,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? {
        // `extensionPortId` is not passed on; the lookup receives only the state, the key and the
        // extension flag.
        return EntTerminalsViewModel.getEntDeviceConfig(state, key, isExtensionConfig)
    }

    /**
     * Default aux timing values, kept as strings to match the string-valued configs.
     */
    companion object {
        //延迟时间（进门）
        const val DEFAULT_AUX_DELAY_TIME_VALUE = "0.1"

        //延迟时间（出门）
        const val DEFAULT_AUX_DELAY_TIME_CLOSE_VALUE = "0"

        //警报时间
        const val DEFAULT_AUX_SIREN_TIME_VALUE = "60"

        //门铃时间
        const val DEFAULT_UAH_AUX_BELL_TIME_VALUE = "0.5"
    }

    /**
     * Implemented by the screen host. Each method is called from a row action built above, or from
     * the overrides that forward base-class requests.
     */
    interface Callback {

        /**
         * `doorName` is the name shown in the row, null when neither a pending nor a stored name
         * was found.
         */
        fun onDoorRename(doorName: String?)

        fun refreshSelectedPort(port: EntTerminalsPort)

        fun refreshDifConfig(key: String, value: String)

        fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg)
    }

}
