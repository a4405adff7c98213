/*
 * Builds the manage tab list for a sub-door on top of the hub manager controller. When hub state
 * is present, it always shows the first general hub section. Only while the device is online does
 * it add access methods, the second general section and a Manage block with the lockdown and
 * device settings rows.
 */
package com.ui.access.ui.device.details.common.hub.subdoor

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.common.hub.HubManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

class SubDoorManagerController(context: Context, uniFiScopesValidator: UniFiScopesValidator) :
    HubManagerController(context, uniFiScopesValidator) {
    override fun buildDeviceContentModels(device: Device) {
        val state = uahState ?: return
        // Editing needs both the location edit scope and a device known to be online, so a null
        // device counts as no privilege.
        hasEditPrivilege = uniFiScopesValidator.canEditLocation() && state.device?.isOnline == true

        /*Hub模块*/
        showHubGeneral1(state)
        if (isOnline()) {
            showAccessMethodsModel()
            showHubGeneral2()

            /*Door Actions*/
            showSubDoorAction()
        }
    }

    /*Manage 标题 + 锁定、设备设置*/
    private fun showSubDoorAction() {
        val manageTitle = TitleDefaultBgModel_().apply {
            id("manage")
            title(context.getString(R.string.uum_manage))
        }
        add(manageTitle)
        addModelsAutoBgDivider {
            // The lockdown row is optional and is skipped when null, while the device settings row
            // is always added inside the same divider group.
            getLockdownModel()?.run { add(this) }
            add(getDeviceSfModel())
        }
    }
}
