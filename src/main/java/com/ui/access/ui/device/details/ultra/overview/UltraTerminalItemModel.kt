/*
 * Draws the Ultra terminal wiring diagram. refreshDeviceWiringLayout derives a HubUltraWiringState
 * from wireConfigs and builds two fixed terminal groups: exit request (button positive and
 * negative) and lock (NC and COM). When showLineView is set, it also builds matching line items,
 * then hands both lists to the DeviceWiringLayout.
 */
package com.ui.access.ui.device.details.ultra.overview

import android.content.Context
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.model.HubTerminalItemModel
import com.ui.access.ui.device.details.viewmodel.DeviceWiringLayout
import com.ui.access.ui.device.details.viewmodel.WiringItem
import com.ui.access.ui.device.details.viewmodel.WiringLineItem
import com.privovio.basebusiness.extensions.getDp
import com.privovio.data.models.device.HubUltraWiringState

abstract class UltraTerminalItemModel : HubTerminalItemModel() {

    override fun refreshDeviceWiringLayout(wiringLayout: DeviceWiringLayout) {
        val context = wiringLayout.context
        val (defaultList, wiringLineList) = parseWiringState(context)
        wiringLayout.refreshWiringView(
            defaultList,
            2,
            wiringLineList
        )
    }

    /**
     * The first list holds one single-item group per terminal, and the second holds the lines.
     * Both lists keep exit request before lock.
     */
    private fun parseWiringState(context: Context): Pair<List<List<WiringItem>>, List<WiringLineItem>> {
        // The flag is read once, so either both line items are added or neither is.
        val showLine = showLineView
        val leftItem = ArrayList<List<WiringItem>>()
        val rightItem = ArrayList<WiringLineItem>()
        // Every port shown below comes from this one state, which is computed fresh on each
        // refresh.
        val initHubUralWiringState: HubUltraWiringState = AccessUtils.initHubUralWiringState(wireConfigs)

        leftItem.add(
            listOf(
                WiringItem(
                    2, listOf(
                        initHubUralWiringState.buttonPos, initHubUralWiringState.buttonNeg
                    ), title = context.getString(R.string.silkscreen_exit_request)
                )
            )
        )
        leftItem.add(
            listOf(
                WiringItem(
                    2, listOf(
                        initHubUralWiringState.lockNc, initHubUralWiringState.lockCom
                    ), title = context.getString(R.string.silkscreen_lock)
                )
            )
        )

        // When this is false, the second list stays empty and the layout gets the terminals with
        // no lines.
        if (showLine) {
            rightItem.add(
                WiringLineItem(
                    portsOn = listOf(
                        initHubUralWiringState.buttonPos, initHubUralWiringState.buttonNeg
                    ),
                    title = context.getString(R.string.silkscreen_exit_request)
                )
            )
            rightItem.add(
                WiringLineItem(
                    portsOn = listOf(
                        initHubUralWiringState.lockNc, initHubUralWiringState.lockCom
                    ),
                    title = context.getString(R.string.silkscreen_lock)
                )
            )
        }
        return Pair(leftItem, rightItem)
    }


}
