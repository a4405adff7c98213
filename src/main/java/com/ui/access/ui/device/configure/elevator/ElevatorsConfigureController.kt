/*
 * Turns an ElevatorsConfigureViewState into Epoxy rows, one group per device. Each group has a
 * title row. UEL-type devices then get a name row and a relay mapping row, and every other device
 * gets a single name row. Taps go to the optional Callback. Assigning state does not rebuild the
 * list, so buildModels uses whatever state holds when Epoxy runs it.
 */
package com.ui.access.ui.device.configure.elevator

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.ui.access.R
import com.ui.access.ui.device.configure.DeviceTitleV2Model_
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device

class ElevatorsConfigureController(private val context: Context) : EpoxyController() {
    interface Callback {
        fun onNameClicked(alias : String, device : Device)
        fun onRelayMappingClicked()
    }

    var callback: Callback? = null

    var state: ElevatorsConfigureViewState? = null

    override fun buildModels() {
        // With no state nothing is built, and a null devices list also produces an empty list.
        val state = state ?: return
        state.devices?.forEachIndexed { index, item ->
            if(index == 0){
                // Added only before the first device, so an empty device list gets no top spacing.
                SpaceModel_().apply {
                    id("top space")
                    height(getDp(15))
                }.addTo(this)
            }
            // The index in each id keeps rows unique across devices; for example, the second
            // device yields "title 1", "elevator name 1" and "relay mapping 1".
            DeviceTitleV2Model_()
                .id("title $index")
                .title(item.name())
                .device(item)
                .addIf(true, this)
            // Elevator devices also get a relay mapping entry
            if(DeviceHelper.isUelType(item.deviceType)){
                // Uses the alias stored under uniqueId, or the device name when the map or entry
                // is missing. This resolved text is also what onNameClicked receives.
                val nameAlias = state.curAliasMap?.get(item.uniqueId) ?: item.name()

                // The top-rounded background and visible divider join this row to the
                // bottom-rounded relay row below it, forming one card.
                InfoRoundModel_().apply {
                    id("elevator name $index")
                    title(context.getString(R.string.uum_elevator_name))
                    info(nameAlias)
                    layoutBg(R.drawable.bg_round_top_item)
                    showArrow(true)
                    hideDivider(false)
                    clickListener { view ->
                        callback?.onNameClicked(nameAlias,item)
                    }
                }.addIf(true, this)

                InfoRoundModel_().apply {
                    id("relay mapping $index")
                    title(context.getString(R.string.uum_relay_mapping))
                    layoutBg(R.drawable.bg_round_bottom_item)
                    showArrow(true)
                    hideDivider(true)
                    clickListener { view ->
                        callback?.onRelayMappingClicked()
                    }
                }.addIf(true, this)
            }else{
                // Same alias fallback as the elevator branch, passed unchanged to onNameClicked.
                val nameAlias = state.curAliasMap?.get(item.uniqueId) ?: item.name()
                // A fully rounded background with no divider, because this row stands alone under
                // the title.
                InfoRoundModel_().apply {
                    id("$index alias")
                    info(nameAlias)
                    showArrow(true)
                    layoutBg(R.drawable.bg_round_item)
                    showArrow(true)
                    hideDivider(true)
                    title(context.getString(R.string.uum_name_v2))
                    clickListener { view ->
                        callback?.onNameClicked(nameAlias,item)
                    }
                }.addIf(true, this)
            }
        }
    }

}
