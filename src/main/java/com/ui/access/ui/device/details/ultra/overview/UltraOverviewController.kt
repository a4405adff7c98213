/*
 * Builds the paired-device rows of a hub overview list and picks the label of its manage header.
 * The showPairDeviceItem override appends one PairedDeviceModel_ per ProtectDeviceInfo to the
 * caller's models list, in input order. It then sets manageTitleModel's text resource from that
 * list's final size. Row clicks are passed on to hubCallback.
 */
package com.ui.access.ui.device.details.ultra.overview

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.hub.HubOverviewController
import com.ui.access.ui.device.details.model.ManageTitleModel_
import com.ui.access.ui.device.details.model.PairedDeviceModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo

class UltraOverviewController(
    context: Context, uniFiScopesValidator: UniFiScopesValidator
) : HubOverviewController(context, uniFiScopesValidator) {

    override fun showPairDeviceItem(
        pairedReaders: List<Device>,
        models: MutableList<EpoxyModel<*>>,
        portReaderMacMap: Map<String, Int>,
        poeIconMap: Map<String, Int>,
        pairedProtectDevices: List<ProtectDeviceInfo>,
        manageTitleModel: ManageTitleModel_
    ) {
        // The id joins the list index with the MAC, so two entries that share a MAC still get
        // distinct ids.
        pairedProtectDevices.forEachIndexed { index, deviceInfo ->
            val iconRes =
                if (deviceInfo.isOnline) R.drawable.icon_online_green_point_24dp else R.drawable.icon_offline_gray_point_24dp
            // Each row shows a green or gray dot depending on isOnline, and an empty title when
            // name is null. If hubCallback is null, a click does nothing.
            models.add(
                PairedDeviceModel_().id("paired device $index ${deviceInfo.mac}")
                    .title1(deviceInfo.name ?: "")
                    .statusIconRes(iconRes)
                    .title1Tip(getPairDeviceTitleTip(deviceInfo))
                    .protectDeviceInfo(deviceInfo).itemClickListener { view ->
                        hubCallback?.onProtectDeviceClicked(deviceInfo)
                    }
            )

        }

        //多个pairDevice
        if (models.size <= 1) {
            // The size counts every model in the list, including any added before this call. For
            // example, one paired device added to an empty list gives a size of 1 and the
            // add-devices label, while two give 2 and the manage label.
            manageTitleModel.manageRes(R.string.access_device_add_devices)
        } else {
            manageTitleModel.manageRes(R.string.uum_manage)
        }
    }
}
