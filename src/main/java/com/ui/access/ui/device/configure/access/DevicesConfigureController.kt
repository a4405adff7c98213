/*
 * Builds the Epoxy list for configuring devices from DevicesConfigureViewState. A top spacer comes
 * before the first device, then each device gets a title row and settings rows chosen by its type.
 * Door-type devices get door name and floor rows, reader-type devices get one direction row, and
 * any other device gets only its title. Taps go to the Callback, and the caller sets state before
 * models are rebuilt.
 */
package com.ui.access.ui.device.configure.access

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.ui.access.R
import com.ui.access.ui.device.configure.deviceTitleV2Model
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.infoRoundModel
import com.privovio.basebusiness.ui.model.spaceModel
import com.privovio.basebusiness.utils.isIntercomType
import com.privovio.basebusiness.utils.isReaderCategoryType
import com.privovio.basebusiness.utils.isUahOrUahDoorType
import com.privovio.data.models.device.Device

class DevicesConfigureController(val context: Context) : EpoxyController() {
    var callback: Callback? = null

    /**
     * A null state, or a null device list, builds no models at all.
     */
    var state: DevicesConfigureViewState? = null

    override fun buildModels() {
        // Model ids include the index, so the rows at one position keep the same ids across
        // rebuilds while the device order stays the same.
        state?.devices?.forEachIndexed { index: Int, device: Device ->
            if (index == 0) {
                spaceModel {
                    id("top space")
                    height(getDp(15))
                }
            }

            deviceTitleV2Model {
                id("title $index")
                title(device.name())
                device(device)
            }

            // Door types are checked first, so a device that matches both the door and reader
            // checks gets only the door rows.
            if (device.deviceType.isUahOrUahDoorType()) {
                infoRoundModel {
                    id("$index door name")
                    title(context.getString(R.string.uum_door_name))
                    info(state?.curDoorName)
                    layoutBg(R.drawable.bg_round_top_item)
                    showArrow(true)
                    hideDivider(false)
                    // Passes the current door name, or an empty string when none is set.
                    clickListener { _ ->
                        callback?.onDoorNameChanged(state?.curDoorName.orEmpty())
                    }
                }

                infoRoundModel {
                    id("$index floor name")
                    title(context.getString(R.string.uum_floor))
                    info(state?.curFloorName)
                    layoutBg(R.drawable.bg_round_bottom_item)
                    showArrow(true)
                    hideDivider(true)
                    clickListener { _ ->
                        callback?.onFloorClicked()
                    }
                }
            } else if (device.isReaderCategoryType()) {
                // Readers without a stored direction are treated as entry ("in")
                val curDirection = state?.curDirectionMap?.get(device.uniqueId)
                // The value "in", or none stored, shows the enter label; any other value shows
                // exit.
                val direction = if ("in" == (curDirection ?: "in")) context.getString(R.string.uum_enter)
                else context.getString(R.string.uum_exit)

                // Intercom readers show the direction with no arrow and with editing turned off,
                // but the click listener is still attached.
                val canEdit = !device.deviceType.isIntercomType()

                infoRoundModel {
                    id("$index direction")
                    info(direction)
                    layoutBg(R.drawable.bg_round_item)
                    showArrow(canEdit)
                    hideDivider(true)
                    title(context.getString(R.string.uum_direction_key))
                    canEdit(canEdit)
                    clickListener { _ ->
                        callback?.onEntryMethodClicked(device, curDirection ?: "in")
                    }
                }
            }
        }
    }

    interface Callback {
        fun onDoorNameChanged(doorName: String)
        fun onFloorClicked()
        fun onEntryMethodClicked(device: Device, direction: String)
    }
}
