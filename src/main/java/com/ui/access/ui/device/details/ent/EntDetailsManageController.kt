/*
 * Builds the manage tab's models for this device type on top of HubManagerController, in a fixed
 * order: tip, then a spacer and the name row, then terminals when online, then actions, then a
 * bottom spacer. Two states feed it. The base class's state supplies the alias, while entState,
 * set from outside, supplies the device and wiring configs for the terminals section. Renaming
 * goes through the base controller's deviceReNameCallback, and only when hasEditPrivilege holds.
 */
package com.ui.access.ui.device.details.ent

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.common.hub.HubManagerController
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

class EntDetailsManageController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator,
    appPreference: AppPreference
) : HubManagerController(context, uniFiScopesValidator) {

    /**
     * Separate from the base state, and read only by getTerminalsModel, which pairs its device
     * with its wiringConfigs.
     */
    var entState: EntDetailsViewState? = null

    override fun buildDeviceContentModels(device: Device) {
        showTip()
        showGeneral()
        // When offline the terminals section is skipped, so the actions follow the name row
        // directly.
        if (isOnline()) {
            showTerminalsModel()
        }
        showAction()
        // Added last, so the list always ends with 16dp of padding.
        SpaceModel_().id_4("bottom space").height(16.getDp()).addTo(this)
    }

    override fun getTerminalsModel(): Pair<Device, List<DeviceConfig>>? {
        // Null while entState or its device is unset.
        return entState?.let { st -> st.device?.let { Pair(it, st.wiringConfigs) } }
    }

    private fun showGeneral() {
        SpaceModel_().id_4("general space").height(16.getDp()).addTo(this)
        // Looks up the "alias" key across the state's difConfigs and the device's own configs; a
        // null state makes both of those arguments null.
        var aliasName: String? = DeviceHelper.getDeviceConfig(
            state?.difConfigs,
            state?.device?.configs,
            "alias"
        )?.value
        // Fall back to the state's alias name when no alias is configured
        if (aliasName.isNullOrBlank()) {
            // For example, a configured alias of "  " counts as blank, so the row shows
            // state.aliasName instead.
            aliasName = state?.aliasName
        }
        InfoRoundModel_().id("alias name").info(aliasName).showArrow(hasEditPrivilege)
            .hideDivider(true).layoutBg(ViewUtilsK.getOuterBGRes())
            .title(context.getString(R.string.uum_name_v2)).apply {
                // Without edit privilege, no listener is set and showArrow is false, so the row is
                // display-only.
                if (hasEditPrivilege) {
                    // The qualified this reaches the controller's callback, because inside apply
                    // this is the model. The callback receives the alias actually shown, including
                    // the fallback.
                    clickListener { _ ->
                        this@EntDetailsManageController.deviceReNameCallback?.onDeviceReNameClicked(aliasName)
                    }
                }
            }.addTo(this@EntDetailsManageController)
    }

    override fun onClear() {
        super.onClear()
    }
}
