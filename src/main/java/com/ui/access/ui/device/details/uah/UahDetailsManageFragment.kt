/*
 * Hub manage screen for UAH devices where forgetting a device shows a confirmation whose text
 * depends on adopted readers and door type, and confirming asks the view model to delete it.
 */
package com.ui.access.ui.device.details.uah

import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.ui.device.details.common.hub.HubManagerFragment
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils

class UahDetailsManageFragment : HubManagerFragment() {

    override fun showForgetDialog() {
        withState(viewModel, uahViewModel) { state, uahState ->
            val deviceName = state.aliasName
            // With no adopted reader, the message names the device by its alias; otherwise it uses
            // a door or non-door UAH warning chosen from the device type.
            val msg = if (!uahState.hasAdoptedReaderDevice) {
                getString(R.string.uum_del_device_confirm, deviceName)
            } else {
                val device = uahState.device

                if (DeviceHelper.isUahDoorType(device?.deviceType)) {
                    getString(R.string.uum_del_uah_door_device_confirm)
                } else {
                    getString(R.string.uum_del_uah_device_confirm)
                }
            }
            showConfirmDeleteDialog(msg)
        }
    }

    private fun showConfirmDeleteDialog(msg: String) {
        // Confirming is the only path to confirmDeleteDevice here.
        DialogUtils.showDialogWithTitleV2(
            baseActivity,
            getString(R.string.uum_remove_device),
            msg,
            R.color.uum_action_delete,
            confirm = getString(R.string.uum_remove),
            confirmAction = {
                viewModel.confirmDeleteDevice()
            }
        )
    }
}
