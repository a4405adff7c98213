/*
 * Draws the wiring diagram for the mini hub variant by replacing the parent's
 * refreshDeviceWiringLayout, which HubTerminalItemModel.bind() calls. The diagram has three groups
 * of one item each: exit request, lock and door position. Their port flags come from
 * AccessUtils.initHubMiniWiringState applied to wireConfigs. The parent picks line items from
 * selectUahPort, but here they depend only on showLineView. wireConfigs and showLineView are both
 * read during bind, so they must be set before it runs.
 */
package com.ui.access.ui.device.details.model

import android.content.Context
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.viewmodel.DeviceWiringLayout
import com.ui.access.ui.device.details.viewmodel.WiringItem
import com.ui.access.ui.device.details.viewmodel.WiringLineItem
import com.privovio.basebusiness.extensions.getDp

abstract class HubMiniTerminalItemModel : HubTerminalItemModel() {

    /**
     * Always passes 3 as the second argument and a 12 dp start/end margin for row 1, with no
     * device-type branch like the one in the parent.
     */
    override fun refreshDeviceWiringLayout(wiringLayout: DeviceWiringLayout) {
        val context = wiringLayout.context
        val (wiringGroupItems, wiringLineItems) = parseWiringState(context)
        wiringLayout.refreshWiringView(
            wiringGroupItems,
            3,
            wiringLineItems,
            row1MarginStartEndDp = getDp(12)
        )
    }

    /**
     * Returns the groups and the line items as a pair. The three groups are always built. The line
     * list stays empty unless showLineView is true.
     */
    private fun parseWiringState(context: Context): Pair<List<List<WiringItem>>, List<WiringLineItem>> {
        // Copies showLineView into a local once, so the later check uses the value read at the
        // start of this call.
        val showLineView = showLineView
        val wiringGroupItems = mutableListOf<List<WiringItem>>()
        val wiringLineItems = mutableListOf<WiringLineItem>()
        // wireConfigs may be null here and is passed to the helper unchanged.
        val state = AccessUtils.initHubMiniWiringState(wireConfigs)
        // Exit Request
        run {
            val wiringItemTitle = context.getString(R.string.silkscreen_exit_request)
            val wiringItem = WiringItem(
                countOfPort = 2,
                portsOn = listOf(state.buttonPos, state.buttonNeg),
                title = wiringItemTitle
            )
            wiringGroupItems.add(listOf(wiringItem))
        }

        // Lock
        run {
            val wiringItemTitle = context.getString(R.string.silkscreen_lock)
            // The lock ports are listed NO, COM, NC, and countOfPort 3 matches that list size; the
            // line item below repeats the same order.
            val wiringItem = WiringItem(
                countOfPort = 3,
                portsOn = listOf(state.lockNo, state.lockCom, state.lockNc),
                title = wiringItemTitle
            )
            wiringGroupItems.add(listOf(wiringItem))
        }

        run {
            val wiringItemTitle = context.getString(R.string.silkscreen_door_position)
            val wiringItem = WiringItem(
                countOfPort = 2,
                portsOn = listOf(state.dpsPos, state.dpsNeg),
                title = wiringItemTitle
            )
            wiringGroupItems.add(listOf(wiringItem))
        }

        // Line items mirror the three groups in the same order and with the same port lists, so
        // line i describes the same terminal as group i. Exit request and door position are marked
        // polar; the lock is not.
        if (showLineView) {
            // Exit Request
            run {
                val wiringLineItemTitle = context.getString(R.string.silkscreen_button)
                wiringLineItems.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(state.buttonPos, state.buttonNeg),
                        title = wiringLineItemTitle
                    )
                )
            }

            // Lock
            run {
                val wiringLineItemTitle = context.getString(R.string.silkscreen_lock)
                wiringLineItems.add(
                    WiringLineItem(
                        isPolarity = false,
                        portsOn = listOf(state.lockNo, state.lockCom, state.lockNc),
                        title = wiringLineItemTitle
                    )
                )
            }

            run {
                val wiringLineItemTitle = context.getString(R.string.silkscreen_door_position)
                wiringLineItems.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(state.dpsPos, state.dpsNeg),
                        title = wiringLineItemTitle
                    )
                )
            }
        }
        return Pair(wiringGroupItems, wiringLineItems)
    }
}
