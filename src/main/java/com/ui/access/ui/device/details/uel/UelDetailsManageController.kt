/*
 * Builds the manage-page model list for one device kind on top of the hub manage controller,
 * taking the extra data from uelState. The order is tip, name row, then terminals, access methods
 * and unlock schedule only while isOnline() holds, then actions and a 16 dp bottom spacer. While
 * uelState is null, each override returns null or an empty list and the unlock schedule section is
 * skipped.
 */
package com.ui.access.ui.device.details.uel

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.common.hub.HubManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.permission.UnlockScheduleBean

class UelDetailsManageController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator,
    appPreference: AppPreference
) : HubManagerController(context, uniFiScopesValidator) {
    /**
     * Assigned from outside; while null, the schedule, pairing and terminal data are all absent.
     */
    var uelState: UelDetailsViewState? = null

    override fun buildDeviceContentModels(device: Device) {
        showTip()
        // Editing the name needs both the edit-device scope and the device itself being online;
        // the row is shown either way.
        showAuthentication(device, uniFiScopesValidator.canEditAccessDevice() && device.isOnline)
        if (isOnline()) {
            showTerminalsModel()
            showAccessMethodsModel()
            showUnlockSchedule()
        }
        showAction()
        // Added last, so the list ends with 16 dp of space even when the online-only sections are
        // skipped.
        SpaceModel_()
            .id_4("space bottom")
            .height(16.dp)
            .addTo(this)
    }

    override val leaveUnlockState: LeaveUnlockState? get() = uelState?.leaveUnlockState

    override val unlockScheduleBean: UnlockScheduleBean? get() = uelState?.leaveUnlockSchedule

    override fun getPairDevices(): List<Device> = uelState?.pairedDevices ?: emptyList()

    /**
     * Yields null when uelState or its device is missing; otherwise it pairs the device with its
     * wiring configs.
     */
    override fun getTerminalsModel(): Pair<Device, List<DeviceConfig>>? {
        return uelState?.run {
            device?.let { device ->
                Pair(device, wiringConfigs)
            }
        }

    }

    private fun showUnlockSchedule() {
        uelState?.let {
            // The spacer and leave-lock row appear only when the state reports unlock-schedule
            // support.
            if (it.supportUnlockSchedule) {
                SpaceModel_()
                    .id_4("general2 space top")
                    .height(16.dp)
                    .addTo(this)
                addModelsAutoBgDivider(listOf(getLeaveLockModel()))
            }
        }
    }

    private fun showAuthentication(data: Device, canActionDevice: Boolean) {
        SpaceModel_()
            .id_4("general space")
            .height(16.dp)
            .backgroundColor(R.color.default_neutral_bg)
            .addTo(this)
        // Reads the base controller's state rather than uelState, so the name comes from that
        // state.
        val difConfigs = state?.difConfigs
        val deviceConfigs = state?.device?.configs
        // Prefer the configured alias, fall back to the state's alias name
        val infoString =
            DeviceHelper.getDeviceConfig(difConfigs, deviceConfigs, "alias")?.value.takeIf { !it.isNullOrBlank() } ?: state?.aliasName
        InfoRoundModel_()
            .id("elevator name")
            .info(infoString)
            .showArrow(canActionDevice)
            .canEdit(canActionDevice)
            .hideDivider(true)
            .layoutBg(R.drawable.bg_round_item)
            .title(context.getString(R.string.uum_elevator_name))
            .apply {
                // Without edit rights no click listener is attached, so the row is display-only.
                // When it is clickable, the callback receives the same name text that is shown,
                // which may be null.
                if (canActionDevice) {
                    clickListener { _ ->
                        deviceReNameCallback?.onDeviceReNameClicked(infoString)
                    }
                }
            }.addTo(this)


    }

}
