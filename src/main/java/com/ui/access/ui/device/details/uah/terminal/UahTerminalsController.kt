/*
 * Builds the list of rows for a device's terminal settings screen from the current `state`. First
 * comes a header model with a port selector. Then, depending on the selected port, a titled
 * section of either input or output terminal rows follows. Each row comes from the inherited
 * `getInfoRoundModel` and carries a config key, an option map with a default, the editable flag,
 * and a wired marker computed from `state.wiringConfigs`. User actions go out through `callback`,
 * and the base class reads setting values back through `getDeviceConfig`.
 */
package com.ui.access.ui.device.details.uah.terminal

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.common.terminals.BaseTerminalsController
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.model.HubTerminalItemModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ILocalCustomConfig

open class UahTerminalsController(context: Context) : BaseTerminalsController(context) {
    /**
     * Every read goes through a safe call, so a null state still builds: the header gets null
     * fields, the output title is shown, and no rows are added.
     */
    var state: UahTerminalsViewState? = null
    /**
     * With no callback set, port changes, selection navigation and config edits are silently
     * dropped.
     */
    var callback: Callback? = null

    /**
     * Implemented by the host screen, which receives navigation and edit requests raised by the
     * rows and the header.
     */
    interface Callback {
        fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg)
        fun refreshDifConfig(key: String, value: String)
        fun refreshSelectedPort(port: UahTerminalsPort)
    }


    /**
     * Models appear in the order they are added, so the header sits above the section title, its
     * rows and the bottom spacer.
     */
    override fun buildContentModels() {
        showTerminalHeadLayout()
        showTerminalLayout()
        addSpace("space bottom")
    }

    /**
     * Falls back to false when no state has been set, so rows are read-only until state arrives.
     */
    fun editAble(): Boolean {
        return state?.editable ?: false
    }

    private fun showTerminalHeadLayout() {
        HubTerminalItemModel_()
            .id_4("uah terminal item")
            .device(state?.device)
            .wireConfigs(state?.wiringConfigs)
            .showLineView(true)
            .selectUahPort(state?.selectedPort)
            .selectUahPortCallback {
                // The chosen port is asserted non-null before being passed on, so a null from the
                // header model would throw here.
                callback?.refreshSelectedPort(it!!)
            }
            .addTo(this)
    }

    private fun showTerminalLayout() {
        val selectedPort = state?.selectedPort
        // Any value other than PORT_INPUT, including null, takes the output branch; for example, a
        // fresh state with no selected port shows the output section.
        if (selectedPort == UahTerminalsPort.PORT_INPUT) {
            TitleDefaultBgV2Model_()
                .id("title PORT_INPUT")
                .title(context.getString(R.string.uum_input))
                .addTo(this)
            // The title is added before the device check, so a missing device leaves a title with
            // no rows under it.
            showInputTerminals(state?.device)
        } else {
            TitleDefaultBgV2Model_()
                .id("title PORT_OUTPUT")
                .title(context.getString(R.string.uum_output))
                .addTo(this)
            showOutputTerminals(state?.device)
        }
    }

    private fun showInputTerminals(device: Device?) {
        device ?: return
        // Door-type devices use different labels, config keys and defaults for the same four
        // wiring lines.
        if (DeviceHelper.isUahDoorType(device.deviceType)) {
            showUahDoorInputTerminals()
        } else {
            showUahInputTerminals(device)
        }
    }

    private fun showUahInputTerminals(device: Device) {
        val editable = editAble()
        val modelsList = mutableListOf<EpoxyModel<*>>()
        // The default is looked up in the same option map the row offers, so a map without that
        // key gives a null default.
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_access_ren_detail,
                "ren_button_mode",
                R.string.uum_access_mode,
                pushBellMap,
                pushBellMap["push"],
                false,
                tipsRes = R.string.uum_access_ren_tips,
                editable = editable,
                wiredRes = getWiredRes(isRenOrMotionWiringLineOn()),
                pushBellTipMap = pushBellTipMap
            )
        )
        // REX and REL share `noNcMap`, and both default to its "false" entry.
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_access_rex_detail,
                "input_rex_mode",
                R.string.uum_access_trigger_level,
                noNcMap,
                noNcMap["false"],
                false,
                tipsRes = R.string.uum_access_rex_tips,
                editable = editable,
                wiredRes = getWiredRes(isRexOrButtonWiringLineOn())
            )
        )
        // The default here comes from the "true" entry, while the door variant below uses "no" for
        // the same `dps_mode` key.
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_access_dps_detail,
                "dps_mode",
                R.string.uum_access_trigger_level,
                dpsNoNcMap,
                dpsNoNcMap["true"],
                false,
                tipsRes = R.string.uum_access_door_position_tips,
                editable = editable,
                wiredRes = getWiredRes(isDpsWiringLineOn())
            )
        )
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_access_rel_detail,
                "input_rel_mode",
                R.string.uum_access_trigger_level,
                noNcMap,
                noNcMap["false"],
                false,
                tipsRes = R.string.uum_access_rel_tips,
                editable = editable,
                wiredRes = getWiredRes(isRelOrEmergencyWiringLineOn())
            )
        )
        // The four rows are handed over as one group to the extension helper rather than added one
        // by one.
        addModelsAutoBgDivider(modelsList)
    }

    private fun showOutputTerminals(device: Device?) {
        device ?: return
        if (DeviceHelper.isUahDoorType(device.deviceType)) {
            showUahDoorOutputTerminals()
        } else {
            showUahOutputTerminals(device)
        }
    }

    /**
     * Reads the same four wiring lines as the non-door input rows, but the REN line is stored
     * under `input_ren_mode` instead of `ren_button_mode`, and the REX line under
     * `rex_button_mode` instead of `input_rex_mode`.
     */
    private fun showUahDoorInputTerminals() {
        val editable = editAble()
        val modelsList = mutableListOf<EpoxyModel<*>>()
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_motion,
                "input_ren_mode",
                R.string.uum_terminal_level,
                noNcMap,
                noNcMap["no"],
                false,
                tipsRes = R.string.uum_access_motion_tips,
                editable = editable,
                wiredRes = getWiredRes(isRenOrMotionWiringLineOn()),
            )
        )
        // The button row uses `exitModeMap` where the non-door REN row uses `pushBellMap`, yet
        // both pass `pushBellTipMap` for their tips.
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_button,
                "rex_button_mode",
                R.string.uum_access_mode,
                exitModeMap,
                exitModeMap["push"],
                false,
                tipsRes = R.string.uum_access_button_tips,
                editable = editable,
                wiredRes = getWiredRes(isRexOrButtonWiringLineOn()),
                pushBellTipMap = pushBellTipMap
            )
        )
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_door_position,
                "dps_mode",
                R.string.uum_terminal_level,
                dpsNoNcMap,
                dpsNoNcMap["no"],
                false,
                tipsRes = R.string.uum_access_door_position_tips,
                editable = editable,
                wiredRes = getWiredRes(isDpsWiringLineOn())
            )
        )
        // The REL wiring line doubles as the emergency input here, with its own `emergency_mode`
        // key and an "evacuate" default.
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_emergency_v2,
                "emergency_mode",
                R.string.uum_emergency_mode,
                emerModeMap,
                emerModeMap["evacuate"],
                false,
                tipsRes = R.string.uum_access_emergency_tips,
                editable = editable,
                wiredRes = getWiredRes(isRelOrEmergencyWiringLineOn())
            )
        )
        addModelsAutoBgDivider(modelsList)
    }

    /**
     * Lock and AUX rows are the same as in the door variant except for the AUX setting title
     * string.
     */
    private fun showUahOutputTerminals(device: Device) {
        val editable = editAble()
        val modelsList = mutableListOf<EpoxyModel<*>>()
        // The unlock duration defaults to the "5" entry of `lockUnlockDurationMap` and is stored
        // under `hold_relay_seconds`.
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_lock,
                "hold_relay_seconds",
                R.string.uum_unlock_duration,
                lockUnlockDurationMap,
                lockUnlockDurationMap["5"],
                false,
                tipsRes = R.string.uum_access_lock_tips,
                detailsTipsRes = R.string.uum_access_details_hold_time_tip,
                editable = editable,
                wiredRes = getWiredRes(isLockWiringLineOn()),
            )
        )
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_auxiliary_aux,
                "aux_mode_dry",
                R.string.uum_access_dry_terminal_mode,
                auxModeMap,
                auxModeMap["opener"],
                false,
                editable = editable,
                wiredRes = getWiredRes(isAuxWiringLineOn()),
            )
        )
        addModelsAutoBgDivider(modelsList)
    }

    /**
     * Both output builders read the same keys, so a change to one setting's key or default has to
     * be made in both.
     */
    private fun showUahDoorOutputTerminals() {
        val editable = editAble()
        val modelsList = mutableListOf<EpoxyModel<*>>()
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_lock,
                "hold_relay_seconds",
                R.string.uum_unlock_duration,
                lockUnlockDurationMap,
                lockUnlockDurationMap["5"],
                false,
                tipsRes = R.string.uum_access_lock_tips,
                detailsTipsRes = R.string.uum_access_details_hold_time_tip,
                editable = editable,
                wiredRes = getWiredRes(isLockWiringLineOn()),
            )
        )
        modelsList.add(
            getInfoRoundModel(
                R.string.uum_auxiliary_aux,
                "aux_mode_dry",
                R.string.uum_terminal_mode,
                auxModeMap,
                auxModeMap["opener"],
                false,
                editable = editable,
                wiredRes = getWiredRes(isAuxWiringLineOn()),
            )
        )

        addModelsAutoBgDivider(modelsList)
    }


    // A line counts as wired only when both its positive and negative terminals are on.
    private fun isRenOrMotionWiringLineOn(): Boolean {
        // Example: if `ren-pos` is on but `ren-neg` is not, the result is false, and both the REN
        // row and the door Motion row show as unwired.
        val posOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_ren-pos")
        val negOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_ren-neg")
        return posOn && negOn
    }

    /**
     * The REX line backs the REX row on plain devices and the Button row on door types.
     */
    private fun isRexOrButtonWiringLineOn(): Boolean {
        val posOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_rex-pos")
        val negOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_rex-neg")
        return posOn && negOn
    }

    private fun isDpsWiringLineOn(): Boolean {
        val posOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_dps-pos")
        val negOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_dps-neg")
        return posOn && negOn
    }

    /**
     * The REL line backs the REL row on plain devices and the Emergency row on door types.
     */
    private fun isRelOrEmergencyWiringLineOn(): Boolean {
        val posOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_rel-pos")
        val negOn = AccessUtils.isWiringLineOn(state?.wiringConfigs, "wiring_state_rel-neg")
        return posOn && negOn
    }

    // A relay counts as wired when either its dry or its wet contacts are on.
    private fun isLockWiringLineOn(): Boolean {
        // Each set is checked from its common, normally-closed and normally-open keys, and the
        // relay counts as wired if either the dry or the wet set passes.
        val dryOn = AccessUtils.isWiringRelayOn(state?.wiringConfigs, "wiring_state_lock-dry-com", "wiring_state_lock-dry-nc", "wiring_state_lock-dry-no")
        val wetOn = AccessUtils.isWiringRelayOn(state?.wiringConfigs, "wiring_state_lock-wet-com", "wiring_state_lock-wet-nc", "wiring_state_lock-wet-no")
        return dryOn || wetOn
    }

    /**
     * Uses the same dry-or-wet rule as the lock relay, but on the `aux` keys.
     */
    private fun isAuxWiringLineOn(): Boolean {
        val dryOn = AccessUtils.isWiringRelayOn(state?.wiringConfigs, "wiring_state_aux-dry-com", "wiring_state_aux-dry-nc", "wiring_state_aux-dry-no")
        val wetOn = AccessUtils.isWiringRelayOn(state?.wiringConfigs, "wiring_state_aux-wet-com", "wiring_state_aux-wet-nc", "wiring_state_aux-wet-no")
        return dryOn || wetOn
    }

    /**
     * Called by the base class when a row's option picker is opened, and passed straight to the
     * host.
     */
    override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
        callback?.gotoSelectCheck(commonSelectConfigArg)
    }

    /**
     * Called by the base class when a row's value changes, and forwarded with the same key and
     * value.
     */
    override fun refreshDifConfig(key: String, value: String) {
        callback?.refreshDifConfig(key, value)
    }

    /**
     * The base class uses this to read a row's current value; the lookup runs against the current
     * `state`, which may still be null.
     */
    override fun getDeviceConfig(key: String, isExtensionConfig: Boolean, extensionPortId: String?): ILocalCustomConfig? {
        return UahTerminalsViewModel.getUahDeviceConfig(state, key, isExtensionConfig, extensionPortId)
    }

    companion object
}
