/*
 * Builds the view models for a hub's terminal screen: a header model for the device, its wiring
 * configs and the selected port, then a spaced group of rounded info rows for exit button, lock
 * and door position. The header is added before the rows, so it renders first. Button and
 * door-position rows depend on the same firmware check, while the lock row is always added. Each
 * row's wired marker comes from looking up keys in the shared wiring configs held in state.
 */
package com.ui.access.ui.device.details.uah.terminal

import android.content.Context
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.model.HubMiniTerminalItemModel_
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator

class UahMiniTerminalsController(
    context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) :
    UahTerminalsController(context) {

    companion object {}

    override fun buildContentModels() {
        showTerminalHeadLayout()
        showTerminals()
    }

    private fun showTerminalHeadLayout() {
        // Choosing a port in the header forwards it to callback.refreshSelectedPort, and nothing
        // happens when callback is null.
        HubMiniTerminalItemModel_()
            .id_4("uah terminal item")
            .device(state?.device)
            .wireConfigs(state?.wiringConfigs)
            .showLineView(true)
            .selectUahPort(state?.selectedPort)
            .selectUahPortCallback { port ->
                callback?.refreshSelectedPort(port!!)
            }
            .addTo(this)
    }

    private fun showTerminals() {
        SpaceModel_()
            .id_4("terminals space")
            .height(with(ViewUtilsK) { 16.toPxInt })
            .addTo(this)
        // Rows are kept in button, lock, door-position order; both optional rows share one check,
        // so the list holds either 1 row (lock only) or 3.
        val items = mutableListOf<InfoRoundModel_>()
        getButtonItem()?.let { items.add(it) }
        items.add(getLockItem())
        getDpsItem()?.let { items.add(it) }
        addModelsAutoBgDivider(items)
    }

    private fun getButtonItem(): InfoRoundModel_? {
        // Returning null makes showTerminals skip this row rather than add an empty one.
        if (!isHubMiniSupportBtnDoorPosition()) {
            return null
        }

        // The preselected value is the "false" entry of noNcBooleanMap.
        return getInfoRoundModel(
            R.string.uum_exit_request,
            "button_reverse",
            R.string.uum_access_trigger_level,
            noNcBooleanMap,
            noNcBooleanMap["false"],
            false,
            R.string.uum_access_button_tips,
            editAble = editAble(),
            wiredRes = getWiredRes(isButtonWiringLineOn())
        )
    }

    private fun getDpsItem(): InfoRoundModel_? {
        if (!isHubMiniSupportBtnDoorPosition()) {
            return null
        }

        // Door position preselects the "true" entry of positionMap, unlike the button row.
        return getInfoRoundModel(
            R.string.uum_door_position,
            "dps_reverse",
            R.string.uum_terminal_level,
            positionMap,
            positionMap["true"],
            false,
            R.string.uum_access_door_position_tips,
            editAble = editAble(),
            wiredRes = getWiredRes(isDpsWiringLineOn())
        )
    }

    private fun getLockItem(): InfoRoundModel_ {
        // The lock row adds a hold-time tip and preselects the "5" entry of lockUnlockDurationMap.
        return getInfoRoundModel(
            R.string.uum_lock,
            "lock_unlock_time",
            R.string.uum_trigger_duration,
            lockUnlockDurationMap,
            lockUnlockDurationMap["5"],
            false,
            R.string.uum_access_lock_tips,
            R.string.uum_access_details_hold_time_tip,
            editAble = editAble(),
            wiredRes = getWiredRes(isLockWiringLineOn())
        )
    }

    private fun isHubMiniSupportBtnDoorPosition(): Boolean {
        // A missing device or firmware passes an empty string to the validator instead of null.
        val firmware = state?.device?.firmware.orEmpty()
        return uniFiScopesValidator.isHubMiniSupportBtnDoorPosition(firmware)
    }

    private fun isButtonWiringLineOn(): Boolean {
        val posOn = AccessUtils.isWiringLineOn(
            state?.wiringConfigs,
            "wiring_state_d1-button-pos"
        )
        val negOn = AccessUtils.isWiringLineOn(
            state?.wiringConfigs,
            "wiring_state_d1--button-neg"
        )
        // Both the positive and the negative line must be on; if either is off, the row is shown
        // as not wired.
        return posOn && negOn
    }

    private fun isDpsWiringLineOn(): Boolean {
        val posOn = AccessUtils.isWiringLineOn(
            state?.wiringConfigs,
            "wiring_state_d1-dps-pos"
        )
        val negOn = AccessUtils.isWiringLineOn(
            state?.wiringConfigs,
            "wiring_state_d1-dps-neg"
        )
        return posOn && negOn
    }

    private fun isLockWiringLineOn(): Boolean {
        // The lock uses a relay check over its com, no and nc keys instead of a pos/neg pair.
        return AccessUtils.isWiringRelayOn(
            state?.wiringConfigs,
            "wiring_state_d1-lock-com",
            "wiring_state_d1-lock-no",
            "wiring_state_d1-lock-nc"
        )
    }
}
