/*
 * Draws the wiring diagram for the nine enterprise terminals: refreshDeviceWiringLayout asks
 * parseWiringState for the rows and line details and hands both to the layout. parseWiringState
 * turns wireConfigs into per-port flags through AccessUtils and builds one WiringItem row per
 * port. For the row matching selectPort, and only while showLineView is set, it adds line items
 * through initLineDetails. A tap reports the row's EntTerminalsPort through selectPortCallback,
 * but selectPort is never changed here, so the highlight moves only when the caller sets
 * selectPort and rebinds.
 */
package com.ui.access.ui.device.details.model

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.ent.terminal.EntTerminalsPort
import com.ui.access.ui.device.details.viewmodel.DeviceWiringLayout
import com.ui.access.ui.device.details.viewmodel.WiringItem
import com.ui.access.ui.device.details.viewmodel.WiringLineItem
import com.privovio.basebusiness.extensions.getDp
import com.privovio.data.models.device.EntDeviceWiringStateDoor

abstract class EntTerminalItemModel : HubTerminalItemModel() {
    /**
     * Compared with EntTerminalsPort.port for each index 1 to 9; null selects no row, so no line
     * details are built.
     */
    var selectPort: EntTerminalsPort? = null

    @EpoxyAttribute
    var selectPortCallback: ((port: EntTerminalsPort) -> Unit)? = null

    override fun refreshDeviceWiringLayout(wiringLayout: DeviceWiringLayout) {
        val context = wiringLayout.context
        val (wiringMap, lineItems) = parseWiringState(context)
        wiringLayout.refreshWiringView(
            wiringMap, 5,
            wireLineItems = lineItems,
        )
    }

    private fun parseWiringState(context: Context)
            : Pair<List<List<WiringItem>>, MutableList<WiringLineItem>> {
        val wiringItems = mutableListOf<List<WiringItem>>()
        val wiringLineItems = mutableListOf<WiringLineItem>()
        val entWiringState = AccessUtils.initEntDeviceWiringState(wireConfigs)
        // Row i reports portsList[i - 1], so this order must stay PORT_1 to PORT_8 followed by
        // PORT_EMER.
        val portsList = listOf(
            EntTerminalsPort.PORT_1,
            EntTerminalsPort.PORT_2,
            EntTerminalsPort.PORT_3,
            EntTerminalsPort.PORT_4,
            EntTerminalsPort.PORT_5,
            EntTerminalsPort.PORT_6,
            EntTerminalsPort.PORT_7,
            EntTerminalsPort.PORT_8,
            EntTerminalsPort.PORT_EMER
        )
        // Indices 1 to 8 are door ports and 9 is the emergency input. Ports 5 to 8 also carry AUX
        // contacts, so they get 10 flags instead of 7.
        for (i in 1..9) {
            val hasAUX = i > 4
            // The port name is the key into wiringDoorMap and is also matched against extension
            // sourceIds. A port with no door entry gets all main flags false rather than an error.
            val sourceId = AccessUtils.getEntPortName(i)
            val doorWiringState = entWiringState.wiringDoorMap[sourceId]
            val selectState =
                i == selectPort?.port
            var mainState = listOf(
                doorWiringState?.buttonPos == true, doorWiringState?.buttonNeg == true,
                doorWiringState?.dpsPos == true, doorWiringState?.dpsNeg == true,
                doorWiringState?.lockNo == true, doorWiringState?.lockCom == true,
                doorWiringState?.lockNc == true,
            )
            var targetName = device?.extensions?.find { it.sourceId == sourceId }?.targetName
            // The emergency row uses only the two emerState flags, each defaulting to false, and
            // ignores the door entry looked up above.
            if (i == 9) { // emer
                mainState = listOf<Boolean>(
                    entWiringState.emerState?.emerPos ?: false,
                    entWiringState.emerState?.emerNeg ?: false
                )
                // At i = 9 the list already holds ports 1 to 8 at indices 0 to 7, so inserting at
                // 4 gives the order ports 1 to 4, emergency, ports 5 to 8.
                wiringItems.add(
                    4, listOf(
                        WiringItem(
                            2,
                            mainState,
                            emptyList(),
                            if (showLineView) context.getString(R.string.silkscreen_emergency) else null,
                            context.getString(R.string.silkscreen_emergency),
                            isSelected = selectState,
                            callback = {
                                if (showLineView) {
                                    // Each loop pass captures its own i, so each row's lambda
                                    // reports its own port. Outside line view a tap does nothing.
                                    selectPortCallback?.invoke(
                                        portsList[i - 1]
                                    )
                                }
                            }
                        )
                    )
                )
            } else {
                val auxState = if (hasAUX) {
                    listOf(
                        doorWiringState?.auxNo == true,
                        doorWiringState?.auxCom == true, doorWiringState?.auxNc == true
                    )
                } else {
                    emptyList()
                }
                // Plus-assign builds a new list because mainState is a read-only List in a var.
                // For port 5 this is 7 plus 3 flags, giving the 10 passed below; for ports 1 to 4
                // it stays at 7.
                mainState += auxState
                // In line view the target name is the first label and "terminal position i" the
                // second. Otherwise only the target name shows, in the second label, and it may be
                // null.
                wiringItems.add(
                    listOf(
                        WiringItem(
                            if (hasAUX) 10 else 7,
                            mainState,
                            listOf(2, 4, 7),
                            if (showLineView) targetName else null,
                            if (showLineView) context.getString(
                                R.string.silkscreen_terminal_position,
                                i.toString()
                            ) else targetName,
                            isSelected = selectState,
                            callback = {
                                if (showLineView) {
                                    selectPortCallback?.invoke(
                                        portsList[i - 1]
                                    )
                                }
                            }
                        )
                    )
                )
            }
            // Only the selected row in line view adds line details, so each call fills them for at
            // most one port.
            if (showLineView && selectState) {
                initLineDetails(i, wiringLineItems, mainState, context, doorWiringState, hasAUX)
            }
        }

        return Pair(wiringItems, wiringLineItems)
    }

    /**
     * Lists the contact groups of one port. The emergency port gives a single group from
     * mainState. Door ports give exit request, door position and lock groups, plus an AUX group
     * when hasAUX. The leading flag is true for the two-contact groups and false for the
     * three-contact ones.
     */
    private fun initLineDetails(
        portIndex: Int,
        wiringLineItems: MutableList<WiringLineItem>,
        mainState: List<Boolean>,
        context: Context,
        doorWiringState: EntDeviceWiringStateDoor?,
        hasAUX: Boolean
    ) {
        if (portIndex == 9) {
            wiringLineItems.add(
                WiringLineItem(
                    true, mainState,
                    context.getString(R.string.silkscreen_emergency)
                )
            )
        } else {
            // A door port without a wiring entry adds no line items.
            doorWiringState?.let {
                wiringLineItems.add(
                    WiringLineItem(
                        true, listOf(
                            it.buttonPos,
                            it.buttonNeg
                        ), context.getString(R.string.silkscreen_exit_request)
                    )
                )
                wiringLineItems.add(
                    WiringLineItem(
                        true, listOf(
                            it.dpsPos,
                            it.dpsNeg
                        ), context.getString(R.string.silkscreen_door_position)
                    )
                )
                wiringLineItems.add(
                    WiringLineItem(
                        false, listOf(
                            it.lockNo,
                            it.lockCom, it.lockNc
                        ), context.getString(R.string.silkscreen_lock)
                    )
                )
                if (hasAUX) {
                    wiringLineItems.add(
                        WiringLineItem(
                            false, listOf(
                                it.auxNo,
                                it.auxCom, it.auxNc
                            ), context.getString(R.string.silkscreen_aux)
                        )
                    )
                }
            }
        }
    }

}
