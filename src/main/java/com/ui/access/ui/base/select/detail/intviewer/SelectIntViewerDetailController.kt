/*
 * Builds the Epoxy list for the device detail screen from a SelectIntViewerViewState: a top
 * spacer, a general block with dial code and status, a tappable locate row, and an optional door
 * attendants section. The owner sets state and callback and then requests a model build, and
 * nothing is rendered while state or its device is null. Taps on the locate row go to callback
 * with the device's unique id, and nothing happens if no callback is set.
 */
package com.ui.access.ui.base.select.detail.intviewer

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.ui.access.R
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.data.models.device.Device

class SelectIntViewerDetailController(val context: Context) : EpoxyController() {


    /**
     * Read by buildModels and showDoorAttendants, so it must be set before a build is requested or
     * the list stays empty.
     */
    var state: SelectIntViewerViewState? = null

    var callback: Callback? = null

    override fun buildModels() {
        state?.let { state ->
            val device = state.device
            device?.let { data ->
                SpaceModel_().id("space top").height(8.dp).addTo(this)
                showIntViewerGeneral(data)
                showLocate(data)
                // Door attendants come from state rather than from the device, yet they still only
                // appear when a device is present.
                showDoorAttendants()
            }
        }
    }

    private fun showDoorAttendants() {
        (state?.doorGuards ?: emptyList()).apply {
            // An empty or null list adds nothing, not even the spacer and header, so the whole
            // section disappears.
            if (isEmpty()) return
            SpaceModel_().id("space door attendants top").height(16.dp).addTo(this@SelectIntViewerDetailController)
            TitleDefaultBgModel_().id(" door attendants").title(context.getString(R.string.uum_door_attendants)).addTo(this@SelectIntViewerDetailController)

            // Each id joins the position with the user's unique id, so entries stay distinct even
            // if the same user appears twice.
            this@SelectIntViewerDetailController.addModelsAutoBgDivider(mapIndexed { index, user ->
                InfoRoundModel_()
                    .id("user $index ${user.uniqueId}")
                    .title(NameUtils.getShowName(user.firstName, user.lastName, user.fullName))
                    .height(32f)
                    .titleMarginStartIvType(12f)
                    .customImageTypeLoad {
                        // The name parts are passed to the loader together with the avatar before
                        // it is bound into the row's image view.
                        ImageLoaderManager.getInstance().loadAvatar(user.getUserAvatar()).firstName(user.firstName)
                            .lastName(user.lastName).name(user.fullName).into(it!!)
                    }
            })
        }
    }

    private fun showLocate(device: Device) {
        SpaceModel_().id("space locate top").height(16.dp).addTo(this)

        InfoRoundModel_()
            .id("locate")
            .title(context.getString(R.string.uum_locate))
            .titleColor(R.color.uiBlue6)
            .deviceRes(R.drawable.uum_locate_blue)
            .height(24f)
            .titleMarginStartIvType(8f)
            .hideDivider(true)
            .layoutBg(R.drawable.bg_round_item)
            .clickListener { _ ->
                callback?.onLocateClicked(device.uniqueId)
            }
            .addTo(this)
    }

    private fun showIntViewerGeneral(data: Device) {
        arrayListOf<InfoRoundModel_>().apply {
            // Looks up the viewer_call_number config among the device configs, and its value,
            // which may be null, becomes the dial code text.
            DeviceHelper.getDeviceConfig(null, data.configs, "viewer_call_number")?.value.let {
                add(
                    InfoRoundModel_()
                        .id("dial code")
                        .title(context.getString(R.string.access_device_dial_code))
                        .info(it)
                )
            }
            // Status text and status color are both taken from the same device, so they always
            // describe one status.
            val status = context.getString(DeviceHelper.getDeviceStatusTip(data))
            val statusColor = DeviceHelper.getDeviceStatusColor(data)
            add(
                InfoRoundModel_().id("status")
                    .info(status).color(statusColor).title(context.getString(R.string.uum_device_status))
            )
            // Both rows are handed over as one group through addModelsAutoBgDivider rather than
            // added one by one.
            this@SelectIntViewerDetailController.addModelsAutoBgDivider(this)
        }
    }

    interface Callback {
        fun onLocateClicked(deviceId: String)
    }
}
