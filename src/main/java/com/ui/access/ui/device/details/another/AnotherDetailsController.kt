/*
 * Builds the Epoxy model list for a device details screen from state that callers assign: a
 * header, a reset entry, a rounded information group and bottom spacing. Callers set state,
 * anotherState and callback before a build, and nothing is emitted while state or its device is
 * null. A header click is passed to callback. Each information row picks a rounded top or bottom
 * background depending on which row ends the group.
 */
package com.ui.access.ui.device.details.another

import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.model.DeviceResetModel_
import com.ui.access.ui.device.details.model.HeaderV2Model_
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.AccessDeviceUpTimeModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.data.models.device.Device
import java.util.Locale

class AnotherDetailsController(val context: Context) :
    AccessMultiStatusController() {

    var state: DetailsViewState? = null
    var anotherState: AnotherDetailsViewState? = null
    var callback: Callback? = null
    override fun buildContentModels() {
        // Inside run, this is the state, so models are added with the controller's qualified this.
        state?.run {
            val device = this.device ?: return
            showHeadView(device = device)
            showResetView(device = device)
            showInformation(device = device)
            SpaceModel_().apply {
                // Fixed 16dp gap below the information group.
                id("space bottom")
                height(getDp(16))
            }.addTo(this@AnotherDetailsController)
        }
    }

    private fun showResetView(device: Device) {
        DeviceResetModel_().apply {
            id("reset")
            device(device)
        }.addTo(this)
        SpaceModel_().apply {
            id("reset space")
            height(getDp(16))
        }.addTo(this)
    }

    private fun showInformation(device: Device) {
        InfoRoundModel_().apply {
            id("ip")
            info(device.ip)
            title(context.getString(R.string.uum_device_ip_wan))
            layoutBg(R.drawable.bg_round_top_item)
        }.addTo(this)
        InfoRoundModel_().apply {
            id("mac")
            // Lowercased with the default locale, so the shown MAC follows that locale's case
            // rules.
            val macAddress = device.mac.lowercase(Locale.getDefault())
            info(macAddress)
            title(context.getString(R.string.uum_device_mac_address))
        }.addTo(this)
        InfoRoundModel_().apply {
            id("firmware")
            // Removes every lowercase v, so "v1.2.3" shows as "1.2.3".
            val versionName = device.firmware.replace("v", "")
            info(versionName)
            title(context.getString(R.string.uum_device_version))
            // Offline devices get no uptime row, so the firmware row closes the group with the
            // bottom-rounded background and no divider.
            if (!device.isOnline) {
                hideDivider(true)
                layoutBg(R.drawable.bg_round_bottom_item)
            }
        }.addTo(this)
        if (device.isOnline) {
            AccessDeviceUpTimeModel_()
                .id_4("up time")
                .time(device.start_time)
                .online(device.isOnline)
                .showDivider(false)
                .layoutBg(R.drawable.bg_round_bottom_item)
                .addTo(this)
        }

    }

    private fun showHeadView(device: Device) {
        HeaderV2Model_().apply {
            id("head view")
            device(device)
            // Null while anotherState is unassigned.
            accessDeviceName(anotherState?.accessHubName)
            clickListener {
                callback?.onAccessDeviceClicked()
            }
        }.addTo(this)
        SpaceModel_().apply {
            id("head view space")
            height(getDp(16))
        }.addTo(this)
    }


    interface Callback {
        fun onAccessDeviceClicked()
    }
}
