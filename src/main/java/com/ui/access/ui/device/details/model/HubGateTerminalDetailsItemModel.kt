/*
 * Builds the terminal-block wiring diagram for a hub gate device and pushes it into a
 * DeviceWiringLayout. refreshDeviceWiringLayout picks one of two builders depending on whether
 * controlAction is set. Each builder reads hubGateWiringState and returns a pair: rows of
 * WiringItem blocks (one block per pin group) and the WiringLineItem entries for the selected
 * port. hubGateTerminalsPort decides which block is highlighted and which line items are produced,
 * and the click callbacks report the tapped port back through portClickListener. All inputs are
 * mutable fields read at refresh time, so callers must set them before calling refresh for the
 * diagram to reflect them.
 */
package com.ui.access.ui.device.details.model

import android.content.Context
import android.view.View
import com.ui.access.R
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsPort
import com.ui.access.ui.device.details.viewmodel.DeviceWiringLayout
import com.ui.access.ui.device.details.viewmodel.WiringItem
import com.ui.access.ui.device.details.viewmodel.WiringLineItem
import com.privovio.data.models.device.HubGateWiringState

/**
 * Abstract base that holds the inputs for the gate wiring diagram; every field is read fresh on
 * each refresh call rather than cached, so changing a field has no visible effect until the next
 * refreshDeviceWiringLayout.
 */
abstract class HubGateTerminalDetailsItemModel : HubTerminalItemModel() {

    /**
     * Currently selected port, or null for no selection. It drives isSelected on the matching
     * block and which line items are listed; in the aux builder, any non-null value also moves the
     * aux and emergency labels from title to subTitle.
     */
    var hubGateTerminalsPort: HubGateTerminalsPort? = null
    /**
     * Shown as the subTitle of the gate block in both builders; the empty default yields an empty
     * subtitle rather than none.
     */
    var gateName: String = ""
    /**
     * Shown as the subTitle of the side-door block in both builders.
     */
    var sideDoorName: String = ""
    /**
     * Pin state source for every block and line item; when null, both builders skip all work and
     * return two empty lists, and refresh still runs with that empty content.
     */
    var hubGateWiringState: HubGateWiringState? = null
    var emerRes: Int? = null
    var emerAlpha: Float = 1.0f
    var emerResClickListener: View.OnClickListener? = null
    /**
     * Any non-null value routes refresh to parseWiringStateAux; the exact value "3" additionally
     * changes where the aux block goes and adds aux lines under the gate.
     */
    var controlAction: String? = null
    /**
     * Read only in parseWiringStateAux and only together with controlAction == "3"; when both
     * hold, the aux block is merged into the gate row instead of getting its own row.
     */
    var manually = false
    val deviceOnline: Boolean = false
    /**
     * Invoked from the callbacks of the gate, side-door, emergency and own-row aux blocks with
     * that block's port. The aux block merged into the gate row in manual mode passes no callback,
     * so it never triggers this listener.
     */
    var portClickListener: ((port: HubGateTerminalsPort) -> Unit)? = null

    /**
     * Chooses the builder, then forwards its rows as the first argument and its line items as the
     * third; the other arguments are fixed constants that do not depend on any field.
     */
    override fun refreshDeviceWiringLayout(wiringLayout: DeviceWiringLayout) {
        // The check is for null only, so a value such as "1" also takes the aux builder: aux then
        // gets its own row, labelled silkscreen_aux rather than silkscreen_siren and placed before
        // the side door rather than last.
        val result = if (controlAction != null) {
            parseWiringStateAux(wiringLayout.context)
        } else {
            parseWiringState(wiringLayout.context)
        }
        wiringLayout.refreshWiringView(
            result.first,
            4,
            result.second,
            0,
            0,
            0,
            true,
            true
        )
    }

    /**
     * Builds rows in the order gate, aux, side door, emergency, with aux either merged into the
     * gate row or in its own row. That gives three rows in manual mode with action "3" and four
     * otherwise, plus the line items for whichever port is selected.
     */
    private fun parseWiringStateAux(context: Context): Pair<List<List<WiringItem>>, List<WiringLineItem>> {
        val wiringItemList = mutableListOf<List<WiringItem>>()

        val wiringLineItemList = mutableListOf<WiringLineItem>()
        // All four flags compare the same value, so at most one is true; with a null port all are
        // false and no line items are produced.
        val isGate = hubGateTerminalsPort == HubGateTerminalsPort.GATE
        val isSideDoor = hubGateTerminalsPort == HubGateTerminalsPort.SIDE_DOOR
        val isEmer = hubGateTerminalsPort == HubGateTerminalsPort.EMER
        // The aux block is tied to the SIREN port, both for selection here and in the callback of
        // the aux row.
        val isAux = hubGateTerminalsPort == HubGateTerminalsPort.SIREN
        // True for any selected port, not only the aux or emergency one; e.g. selecting GATE still
        // switches the aux and emergency labels to subTitle with a null title.
        val greenForced = hubGateTerminalsPort != null

        // spaceIndexes hold the running end of each pin group: the gate's 2 button, 2 position, 3
        // and 3 operator pins give 2, 4, 7, 10, and the side door's 2, 2, 3 give 2, 4, 7. The
        // block sits inside also, so a null wiring state leaves both lists empty.
        hubGateWiringState?.also { wiring ->
            wiringItemList.add(
                listOf(
                    WiringItem(
                        countOfPort = 10,
                        portsOn = listOf(
                            wiring.gateBtnPos,
                            wiring.gateBtnNeg,
                            wiring.gateDpsPos,
                            wiring.gateDpsNeg,
                            wiring.gateOp1No,
                            wiring.gateOp1Com,
                            wiring.gateOp1Nc,
                            wiring.gateOp2No,
                            wiring.gateOp2Com,
                            wiring.gateOp2Nc
                        ),
                        spaceIndexes = listOf(2, 4, 7, 10),
                        subTitle = gateName,
                        title = context.getString(R.string.silkscreen_gate),
                        callback = {
                            portClickListener?.invoke(HubGateTerminalsPort.GATE)
                        },
                        isSelected = isGate
                    )
                )
            )

            // aux
            if (controlAction == "3" && this.manually) {
                //手动
                wiringItemList.last().toMutableList().apply {
                    // This inside apply is a mutable copy of the gate row. The aux block added
                    // here passes no spaceIndexes, callback or isSelected, so it falls back to
                    // WiringItem's defaults and is never highlighted by isAux.
                    add(
                        WiringItem(
                            countOfPort = 3,
                            portsOn = listOf(
                                wiring.auxNo,
                                wiring.auxCom,
                                wiring.auxNc
                            ),
                            subTitle = if (greenForced) context.getString(R.string.silkscreen_aux) else null,
                            title = if (greenForced) null else context.getString(R.string.silkscreen_aux),
                        )
                    )
                    // Writing the copy back is required because toMutableList did not change the
                    // stored row. indexOf(last()) finds the first row equal to the last one; at
                    // this point only the gate row exists, so the index is 0 and the list becomes
                    // [[gate, aux]].
                    wiringItemList[wiringItemList.indexOf(wiringItemList.last())] = this
                }
            } else {
                // Otherwise aux gets its own single-block row after the gate, clickable as SIREN
                // and highlighted when the SIREN port is selected.
                wiringItemList.add(
                    listOf(
                        WiringItem(
                            countOfPort = 3,
                            portsOn = listOf(
                                wiring.auxNo,
                                wiring.auxCom,
                                wiring.auxNc
                            ),
                            spaceIndexes = listOf(3),
                            subTitle = if (greenForced) context.getString(R.string.silkscreen_aux) else null,
                            title = if (greenForced) null else context.getString(R.string.silkscreen_aux),
                            callback = {
                                portClickListener?.invoke(HubGateTerminalsPort.SIREN)
                            },
                            isSelected = isAux
                        )
                    )
                )
            }

            // side_door
            wiringItemList.add(
                listOf(
                    WiringItem(
                        countOfPort = 7,
                        portsOn = listOf(
                            wiring.gateDoorBtnPos,
                            wiring.gateDoorBtnNeg,
                            wiring.gateDoorDpsPos,
                            wiring.gateDoorDpsNeg,
                            wiring.gateDoorLockNo,
                            wiring.gateDoorLockCom,
                            wiring.gateDoorLockNc
                        ),
                        spaceIndexes = listOf(2, 4, 7),
                        subTitle = sideDoorName,
                        title = context.getString(R.string.silkscreen_side_door),
                        callback = {
                            portClickListener?.invoke(HubGateTerminalsPort.SIDE_DOOR)
                        },
                        isSelected = isSideDoor
                    )
                )
            )

            // emer
            wiringItemList.add(
                listOf(
                    WiringItem(
                        countOfPort = 2,
                        portsOn = listOf(
                            wiring.gateEmerPos,
                            wiring.gateEmerNeg
                        ),
                        spaceIndexes = listOf(2),
                        subTitle = if (greenForced) context.getString(R.string.silkscreen_emergency) else null,
                        title = if (greenForced) null else context.getString(R.string.silkscreen_emergency),
                        callback = {
                            portClickListener?.invoke(HubGateTerminalsPort.EMER)
                        },
                        isSelected = isEmer
                    )
                )
            )
            // gate
            if (isGate) {
                // When the gate is selected, the lines list its groups in block order: exit
                // request and position as polarised pairs, then the two operator relays as
                // non-polarised three-pin sets.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateBtnPos,
                            wiring.gateBtnNeg
                        ),
                        title = context.getString(R.string.silkscreen_gate_relay_exit_quest)
                    )
                )
                // The position pair reuses the same pins as block indexes 3 and 4 of the gate row.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateDpsPos,
                            wiring.gateDpsNeg
                        ),
                        title = context.getString(R.string.silkscreen_gate_relay_position)
                    )
                )

                // Operator relays pass isPolarity false and three pins each, unlike the two-pin
                // polarised inputs above.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = false,
                        portsOn = listOf(
                            wiring.gateOp1No,
                            wiring.gateOp1Com,
                            wiring.gateOp1Nc
                        ),
                        title = context.getString(R.string.silkscreen_gate_relay_operator1)
                    )
                )
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = false,
                        portsOn = listOf(
                            wiring.gateOp2No,
                            wiring.gateOp2Com,
                            wiring.gateOp2Nc
                        ),
                        title = context.getString(R.string.silkscreen_gate_relay_operator2)
                    )
                )
                // This depends only on controlAction, not on manually, so aux lines appear under
                // the gate whenever the action is "3", whether aux is merged into the gate row or
                // drawn in its own row.
                if (controlAction == "3") {
                    // aux
                    wiringLineItemList.add(
                        WiringLineItem(
                            isPolarity = false,
                            portsOn = listOf(
                                wiring.auxNo,
                                wiring.auxCom,
                                wiring.auxNc
                            ),
                            title = context.getString(R.string.silkscreen_aux)
                        )
                    )
                }
            } else if (isAux) {
                // This is reached when the port is SIREN; the label is silkscreen_aux here,
                // whereas parseWiringState labels the same pins silkscreen_siren.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = false,
                        portsOn = listOf(
                            wiring.auxNo,
                            wiring.auxCom,
                            wiring.auxNc
                        ),
                        title = context.getString(R.string.silkscreen_aux)
                    )
                )
            } else if (isSideDoor) {
                // The side door yields three lines, in the same order as its block's pin groups:
                // exit request, position, then lock.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateDoorBtnPos,
                            wiring.gateDoorBtnNeg
                        ),
                        title = context.getString(R.string.silkscreen_side_relay_exit_quest)
                    )
                )

                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateDoorDpsPos,
                            wiring.gateDoorDpsNeg
                        ),
                        title = context.getString(R.string.silkscreen_side_relay_position)
                    )
                )

                // The lock relay is the only non-polarised side-door group, with three pins
                // matching the last group in spaceIndexes (2, 4, 7).
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = false,
                        portsOn = listOf(
                            wiring.gateDoorLockNo,
                            wiring.gateDoorLockCom,
                            wiring.gateDoorLockNc,
                        ),
                        title = context.getString(R.string.silkscreen_side_relay_lock)
                    )
                )

            } else if (isEmer) {

                // Emergency has a single polarised pair, so selecting it yields exactly one line
                // item.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateEmerPos,
                            wiring.gateEmerNeg
                        ),
                        title = context.getString(R.string.silkscreen_emergency)
                    )
                )


            }

        }

        // first holds the rows for the diagram and second the line items; both are empty when
        // hubGateWiringState is null.
        return Pair(wiringItemList, wiringLineItemList)
    }

    /**
     * Builder used when controlAction is null. Each group always gets its own row, in the order
     * gate, side door, emergency, aux, so a non-null state always gives four rows. All labels go
     * in title regardless of selection, and aux is labelled silkscreen_siren.
     */
    private fun parseWiringState(context: Context): Pair<List<List<WiringItem>>, List<WiringLineItem>> {
        val wiringItemList = mutableListOf<List<WiringItem>>()
        val wiringLineItemList = mutableListOf<WiringLineItem>()
        val isGate = hubGateTerminalsPort == HubGateTerminalsPort.GATE
        val isSideDoor = hubGateTerminalsPort == HubGateTerminalsPort.SIDE_DOOR
        val isEmer = hubGateTerminalsPort == HubGateTerminalsPort.EMER
        // As in the aux builder, the SIREN port selects the aux pin block, and at most one flag is
        // true.
        val isAux = hubGateTerminalsPort == HubGateTerminalsPort.SIREN

        // A null wiring state skips everything, so both returned lists stay empty.
        hubGateWiringState?.also { wiring ->
            // gate
            wiringItemList.add(
                listOf(
                    WiringItem(
                        countOfPort = 10,
                        portsOn = listOf(
                            wiring.gateBtnPos,
                            wiring.gateBtnNeg,
                            wiring.gateDpsPos,
                            wiring.gateDpsNeg,
                            wiring.gateOp1No,
                            wiring.gateOp1Com,
                            wiring.gateOp1Nc,
                            wiring.gateOp2No,
                            wiring.gateOp2Com,
                            wiring.gateOp2Nc
                        ),
                        spaceIndexes = listOf(2, 4, 7, 10),
                        subTitle = gateName,
                        title = context.getString(R.string.silkscreen_gate),
                        callback = {
                            portClickListener?.invoke(HubGateTerminalsPort.GATE)
                        },
                        isSelected = isGate
                    )
                )
            )


            // side_door
            wiringItemList.add(
                listOf(
                    WiringItem(
                        countOfPort = 7,
                        portsOn = listOf(
                            wiring.gateDoorBtnPos,
                            wiring.gateDoorBtnNeg,
                            wiring.gateDoorDpsPos,
                            wiring.gateDoorDpsNeg,
                            wiring.gateDoorLockNo,
                            wiring.gateDoorLockCom,
                            wiring.gateDoorLockNc
                        ),
                        spaceIndexes = listOf(2, 4, 7),
                        subTitle = sideDoorName,
                        title = context.getString(R.string.silkscreen_side_door),
                        callback = {
                            portClickListener?.invoke(HubGateTerminalsPort.SIDE_DOOR)
                        },
                        isSelected = isSideDoor
                    )
                )
            )

            // emer
            wiringItemList.add(
                listOf(
                    WiringItem(
                        countOfPort = 2,
                        portsOn = listOf(
                            wiring.gateEmerPos,
                            wiring.gateEmerNeg
                        ),
                        spaceIndexes = listOf(2),
                        title = context.getString(R.string.silkscreen_emergency),
                        callback = {
                            portClickListener?.invoke(HubGateTerminalsPort.EMER)
                        },
                        isSelected = isEmer
                    )
                )
            )

            // aux
            wiringItemList.add(
                listOf(
                    WiringItem(
                        countOfPort = 3,
                        portsOn = listOf(
                            wiring.auxNo,
                            wiring.auxCom,
                            wiring.auxNc
                        ),
                        spaceIndexes = listOf(3),
                        title = context.getString(R.string.silkscreen_siren),
                        callback = {
                            portClickListener?.invoke(HubGateTerminalsPort.SIREN)
                        },
                        isSelected = isAux
                    )
                )
            )


            // gate
            if (isGate) {
                // Same four gate lines as the aux builder, but no aux line is ever appended here
                // because controlAction is null on this path.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateBtnPos,
                            wiring.gateBtnNeg
                        ),
                        title = context.getString(R.string.silkscreen_gate_relay_exit_quest)
                    )
                )
                // The polarised position pair follows the exit request pair, matching the gate
                // block's group order.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateDpsPos,
                            wiring.gateDpsNeg
                        ),
                        title = context.getString(R.string.silkscreen_gate_relay_position)
                    )
                )

                // The first operator relay uses three non-polarised pins; the second, below,
                // repeats the pattern with the Op2 pins.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = false,
                        portsOn = listOf(
                            wiring.gateOp1No,
                            wiring.gateOp1Com,
                            wiring.gateOp1Nc
                        ),
                        title = context.getString(R.string.silkscreen_gate_relay_operator1)
                    )
                )
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = false,
                        portsOn = listOf(
                            wiring.gateOp2No,
                            wiring.gateOp2Com,
                            wiring.gateOp2Nc
                        ),
                        title = context.getString(R.string.silkscreen_gate_relay_operator2)
                    )
                )
            } else if (isSideDoor) {
                // Side-door lines match the aux builder's: exit request pair, then position pair,
                // then lock relay.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateDoorBtnPos,
                            wiring.gateDoorBtnNeg
                        ),
                        title = context.getString(R.string.silkscreen_side_relay_exit_quest)
                    )
                )

                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateDoorDpsPos,
                            wiring.gateDoorDpsNeg
                        ),
                        title = context.getString(R.string.silkscreen_side_relay_position)
                    )
                )

                // The three-pin lock set closes the side-door group list, matching the block's
                // final space index 7.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = false,
                        portsOn = listOf(
                            wiring.gateDoorLockNo,
                            wiring.gateDoorLockCom,
                            wiring.gateDoorLockNc,
                        ),
                        title = context.getString(R.string.silkscreen_side_relay_lock)
                    )
                )

            } else if (isEmer) {

                // The emergency selection yields one polarised two-pin line labelled like its
                // block.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = true,
                        portsOn = listOf(
                            wiring.gateEmerPos,
                            wiring.gateEmerNeg
                        ),
                        title = context.getString(R.string.silkscreen_emergency)
                    )
                )
            } else if (isAux) {
                // The aux pins are labelled as siren here, consistent with this builder's aux
                // block title.
                wiringLineItemList.add(
                    WiringLineItem(
                        isPolarity = false,
                        portsOn = listOf(
                            wiring.auxNo,
                            wiring.auxCom,
                            wiring.auxNc
                        ),
                        title = context.getString(R.string.silkscreen_siren)
                    )
                )
            }

        }

        // Returned in the same shape as the aux builder, so refreshDeviceWiringLayout can treat
        // both results identically.
        return Pair(wiringItemList, wiringLineItemList)
    }
}
