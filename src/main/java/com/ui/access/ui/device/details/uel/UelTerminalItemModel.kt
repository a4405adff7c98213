/*
 * Turns the device's wire configs into the UEL terminal wiring diagram and hands it to the wiring
 * layout. AccessUtils.initUelWiringState parses the configs, and parseWiringState then builds
 * fixed columns in a set order: floor block 1, floor block 2, emergency with car position, status,
 * and door. selectPort decides which group is marked selected and which one also gets highlighted
 * line items. Tapping a selectable group reports its port through selectPortCallback.
 */
package com.ui.access.ui.device.details.uel

import android.content.Context
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.model.HubTerminalItemModel
import com.ui.access.ui.device.details.uel.terminal.UelTerminalsPort
import com.ui.access.ui.device.details.viewmodel.DeviceWiringLayout
import com.ui.access.ui.device.details.viewmodel.WiringItem
import com.ui.access.ui.device.details.viewmodel.WiringLineItem
import com.privovio.data.models.device.PortWiringState

abstract class UelTerminalItemModel : HubTerminalItemModel() {

    /**
     * Read on each rebuild; null selects no group, so no line items are produced.
     */
    var selectPort: UelTerminalsPort? = null
    /**
     * Invoked from the WiringItem callbacks of the floor and emergency groups; while null, taps
     * have no effect.
     */
    var selectPortCallback: ((UelTerminalsPort) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.access_uel_terminal_layout

    /**
     * Re-parses the wiring state on every refresh, so any change to selectPort or the configs
     * shows up at the next refresh call.
     */
    override fun refreshDeviceWiringLayout(wiringLayout: DeviceWiringLayout) {
        val parsedWiring =
            parseWiringState(wiringLayout.context)
        val (wiringItems, _) = parsedWiring
        wiringLayout.refreshUelWiringView(
            wiringItems,
            parsedWiring.second
        )
    }

    /**
     * Each inner list of the first result is one diagram column; the second result holds line
     * items only for the selected group.
     */
    private fun parseWiringState(context: Context): Pair<MutableList<List<WiringItem>>, MutableList<WiringLineItem>> {
        val mutableListOf = mutableListOf<List<WiringItem>>()
        val leftLineItems = mutableListOf<WiringLineItem>()

        val wiringState =
            AccessUtils.initUelWiringState(
                wireConfigs
            )

        // selectPort holds at most one value, so at most one of these three flags is true.
        val floorMappingSelect1 = selectPort == UelTerminalsPort.PORT_FLOOR_MAPPING_1
        val floorMappingSelect2 = selectPort == UelTerminalsPort.PORT_FLOOR_MAPPING_2
        val emerSelected = selectPort == UelTerminalsPort.PORT_EMER_EMER

        // Ports 1-9 belong to the first floor mapping block, the rest to the second
        val floorMapping1 = wiringState.portWiringStates?.filter { it.port <= 9 }
        // Example: ports 1 to 12 give ports 1 to 9 in the first block and 10 to 12 in the second.
        // If portWiringStates is null, both floor columns are skipped. If a filter yields an empty
        // list, an empty column is still added.
        val floorMapping2 = wiringState.portWiringStates?.filter { it.port > 9 }
        //楼层端口1
        floorMapping1?.let {
            getFloorWiringInfo(mutableListOf, it, floorMappingSelect1, leftLineItems) {
                selectPortCallback?.invoke(UelTerminalsPort.PORT_FLOOR_MAPPING_1)
            }
        }

        //楼层端口2
        floorMapping2?.let {
            getFloorWiringInfo(mutableListOf, it, floorMappingSelect2, leftLineItems) {
                selectPortCallback?.invoke(UelTerminalsPort.PORT_FLOOR_MAPPING_2)
            }
        }

        //emer
        mutableListOf.add(
            listOf(
                WiringItem(
                    2,
                    listOf(wiringState.emerPos, wiringState.emerNeg),
                    emptyList(),
                    null,
                    context.getString(R.string.silkscreen_emergency),
                    isSelected = emerSelected,
                    callback = {
                        selectPortCallback?.invoke(UelTerminalsPort.PORT_EMER_EMER)
                    }
                ),
                //car-position
                WiringItem(
                    5,
                    listOf(
                        wiringState.carPos0,
                        wiringState.carPos1,
                        wiringState.carPos2,
                        wiringState.carPos3,
                        wiringState.carPos4
                    ),
                    emptyList(),
                    null,
                    context.getString(R.string.silkscreen_car_position)
                )
            )
        )

        //emer
        if (emerSelected) {
            // When emergency is selected, its line item is added first with the true flag, and car
            // position follows. The car position item has no callback, so it cannot be selected on
            // its own.
            leftLineItems.add(
                WiringLineItem(
                    true,
                    listOf(wiringState.emerPos, wiringState.emerNeg),
                    context.getString(R.string.silkscreen_emergency)
                )
            )
            leftLineItems.add(
                WiringLineItem(
                    false, listOf(
                        wiringState.carPos0,
                        wiringState.carPos1,
                        wiringState.carPos2,
                        wiringState.carPos3,
                        wiringState.carPos4
                    ), context.getString(R.string.silkscreen_car_position), isCarPosition = true
                )
            )
        }

        //state-uist-ground、state-uist-ist2、state-uist-ist1、state-uist-indst、state-uist-recall
        mutableListOf.add(
            listOf(
                WiringItem(
                    5,
                    listOf(
                        wiringState.stateGround,
                        wiringState.stateUp,
                        wiringState.stateDown,
                        wiringState.stateStop,
                        wiringState.stateFull
                    ),
                    emptyList(),
                    null,
                    context.getString(R.string.silkscreen_status)
                )
            )
        )

        //door-op、door-c1
        mutableListOf.add(
            listOf(
                WiringItem(
                    2,
                    listOf(wiringState.doorOp, wiringState.doorC1),
                    emptyList(),
                    null,
                    context.getString(R.string.silkscreen_door)
                )
            )
        )

        // Column order here decides the left-to-right order passed to refreshUelWiringView.
        return mutableListOf to leftLineItems
    }

    /**
     * Appends exactly one column, with one three-terminal item per port in input order. When the
     * group is selected, it also appends one line item per port.
     */
    private fun getFloorWiringInfo(
        wiringItems: MutableList<List<WiringItem>>,
        floorMapping: List<PortWiringState>,
        isFloorMappingSelected: Boolean,
        wiringLineItems: MutableList<WiringLineItem>,
        callback: () -> Unit
    ) {
        // Filtered once per call and used only to look up port names when showLineView is true.
        val configs = device?.configs?.filter {
            it.tag == "uel_port_map"
        }
        //楼层端口
        wiringItems.add(
            floorMapping.map {
                WiringItem(
                    3,
                    listOf(it.auxNc, it.auxCom, it.auxNo),
                    emptyList(),
                    if (!showLineView) null else {
                        // The port number is zero-padded to two digits: port 3 gives
                        // "uel-port-03", and port 12 gives "uel-port-12".
                        val portKey = "uel-port-${
                            it.port.toString().padStart(2 , '0')
                        }"
                        // Falls back to "-" when configs is null or no config has the matching
                        // key.
                        configs?.find { config -> config.key == portKey }?.name ?: "-"
                    },
                    it.port.toString(),
                    isSelected = isFloorMappingSelected,
                    callback = callback
                )
            }
        )
        // Line items keep the same port order as the column built above.
        if (isFloorMappingSelected) {
            wiringLineItems.addAll(floorMapping.map {
                WiringLineItem(
                    false, listOf(it.auxNc, it.auxCom, it.auxNo), it.port.toString()
                )
            })
        }
    }

}
