/*
 * Binds one hub terminal row in an Epoxy list and draws its wiring diagram. bind() hides the
 * manage button when showLineView is set, forwards its click to clickListener, then calls
 * refreshDeviceWiringLayout. That method picks the layout from the device type and asks
 * parseWiringState for the groups and line items. selectUahPort decides which group is highlighted
 * and which line items appear. Tapping a selectable item only reports the port through
 * selectUahPortCallback; the highlight changes only when the model is rebuilt with a new
 * selectUahPort.
 */
package com.ui.access.ui.device.details.model

import android.content.Context
import android.view.View
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.databinding.AccessHubTerminalItemLayoutBinding
import com.ui.access.ui.device.details.uah.terminal.UahTerminalsPort
import com.ui.access.ui.device.details.viewmodel.DeviceWiringLayout
import com.ui.access.ui.device.details.viewmodel.WiringItem
import com.ui.access.ui.device.details.viewmodel.WiringLineItem
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class HubTerminalItemModel : ViewBindingEpoxyModelWithHolder<AccessHubTerminalItemLayoutBinding>() {

    /**
     * When true, the manage button is hidden in bind(); subclasses may also read this to decide
     * whether line items are drawn.
     */
    var showLineView: Boolean = false

    /**
     * Source of the per-port on/off flags read in parseWiringState; may be null.
     */
    var wireConfigs: List<DeviceConfig>? = null

    /**
     * Only its deviceType is read here, to choose between the UAH door layout and the default one.
     */
    var device: Device? = null

    /**
     * Selects which group is highlighted and which line items are built: PORT_INPUT gives the
     * input lines, PORT_OUTPUT gives the lock and aux lines, and null or any other value gives
     * none.
     */
    var selectUahPort: UahTerminalsPort? = null

    var clickListener: (() -> Unit)? = null

    /**
     * Receives PORT_INPUT or PORT_OUTPUT when the matching selectable item is tapped; this model
     * does not change selectUahPort itself.
     */
    var selectUahPortCallback: ((UahTerminalsPort?) -> Unit)? = null

    /**
     * Order matters: the visibility and listener are set before the diagram is redrawn. Setting
     * the listener on every bind keeps a recycled view from keeping an older model's click
     * handler.
     */
    override fun AccessHubTerminalItemLayoutBinding.bind() {
        manageContent.visibility = if (showLineView) View.GONE else View.VISIBLE
        manageContent.setOnClickListener {
            clickListener?.invoke()
        }
        refreshDeviceWiringLayout(deviceWiringLayout)
    }

    override fun getDefaultLayout(): Int = R.layout.access_hub_terminal_item_layout

    /**
     * Open so a subclass can swap the whole diagram. For example, a UAH door device with
     * selectUahPort PORT_OUTPUT yields 3 groups with the lock item selected and 2 line items,
     * drawn with argument 2 and a 12 dp row-1 margin. A null device is passed to isUahDoorType as
     * a null type.
     */
    open fun refreshDeviceWiringLayout(wiringLayout: DeviceWiringLayout) {
        val device = this.device
        val isUahDoor = DeviceHelper.isUahDoorType(device?.deviceType)
        val context = wiringLayout.context
        val (wiringGroupItems, wiringLineItems) = parseWiringState(context, isUahDoor)
        if (isUahDoor) {
            wiringLayout.refreshWiringView(
                wiringGroupItems,
                2,
                wiringLineItems,
                row1MarginStartEndDp = getDp(12),
            )
        } else {
            wiringLayout.refreshWiringView(
                wiringGroupItems,
                3,
                wiringLineItems,
            )
        }
    }

    /**
     * The boolean passed in is the UAH door check from the caller; it only switches the input
     * titles, such as motion versus REN and button versus REX. The group and line structure stays
     * the same either way.
     */
    private fun parseWiringState(context: Context, isHubDoor: Boolean): Pair<List<List<WiringItem>>, List<WiringLineItem>> {
        val wiringGroupItems = mutableListOf<List<WiringItem>>()
        val wiringLineItems = mutableListOf<WiringLineItem>()
        val state = AccessUtils.initHubWiringState(wireConfigs)
        val currentInputUahPort = selectUahPort
        // Both flags can be false at once (null selection), and then no line items are added.
        val isCurrentInputPort = currentInputUahPort == UahTerminalsPort.PORT_INPUT
        val isCurrentOutputPort = currentInputUahPort == UahTerminalsPort.PORT_OUTPUT
        // Power
        run {
            val wiringItemTitle = context.getString(R.string.silkscreen_hub_power_12v)
            val wiringItem = WiringItem(
                countOfPort = 2,
                portsOn = listOf(state.pw12Pos, state.pw12Neg),
                title = wiringItemTitle
            )
            wiringGroupItems.add(listOf(wiringItem))
        }
        // Inputs
        run {
            // Only this first input item and the lock item below take isSelected and a callback,
            // so the input and output groups are each tapped through one item.
            val rexWiringItem = WiringItem(
                2,
                listOf(state.rEnPos, state.rEnNeg),
                title = context.getString(if (isHubDoor) R.string.silkscreen_motion else R.string.silkscreen_ren),
                isSelected = isCurrentInputPort,
                callback = { selectUahPortCallback?.invoke(UahTerminalsPort.PORT_INPUT) }
            )
            val rexWiringItem2 = WiringItem(
                2,
                listOf(state.rExPos, state.rExNeg),
                title = context.getString(if (isHubDoor) R.string.silkscreen_button else R.string.silkscreen_rex)
            )
            val dpsWiringItem = WiringItem(
                2,
                listOf(state.dpsPos, state.dpsNeg),
                title = context.getString(if (isHubDoor) R.string.silkscreen_door_position else R.string.silkscreen_dps)
            )
            val relWiringItem = WiringItem(
                2,
                listOf(state.relayPos, state.relayNeg),
                title = context.getString(if (isHubDoor) R.string.silkscreen_emergency else R.string.silkscreen_rel)
            )
            wiringGroupItems.add(listOf(rexWiringItem, rexWiringItem2, dpsWiringItem, relWiringItem))
        }
        // DRY/WET
        run {
            // The six ports are listed as dry NO, COM, NC and then wet NO, COM, NC; the aux item
            // uses the same order.
            val dryItem = WiringItem(
                6,
                listOf(
                    state.lockDryNo,
                    state.lockDryCom,
                    state.lockDryNc,
                    state.lockWetNo,
                    state.lockWetCom,
                    state.lockWetNc
                ),
                listOf(3),
                title = context.getString(R.string.silkscreen_lock),
                isSelected = isCurrentOutputPort,
                callback = { selectUahPortCallback?.invoke(UahTerminalsPort.PORT_OUTPUT) }
            )
            val wetItem = WiringItem(
                6,
                listOf(
                    state.auxDryNo,
                    state.auxDryCom,
                    state.auxDryNc,
                    state.auxWetNo,
                    state.auxWetCom,
                    state.auxWetNc
                ),
                listOf(3),
                title = context.getString(R.string.silkscreen_aux)
            )
            // The final groups are: power (1 item), inputs (4 items), then lock and aux (2 items),
            // in that order.
            wiringGroupItems.add(listOf(dryItem, wetItem))
        }

        // Input selection adds four polar line items that match the input group in order and port
        // lists, with the same door-dependent titles.
        if (isCurrentInputPort) {
            val wiringLineItemTitle = context.getString(if (isHubDoor) R.string.silkscreen_motion else R.string.silkscreen_ren)
            val wiringLineItem = WiringLineItem(
                isPolarity = true,
                portsOn = listOf(state.rEnPos, state.rEnNeg),
                title = wiringLineItemTitle
            )
            wiringLineItems.add(wiringLineItem)

            val wiringLineItemTitle2 = context.getString(if (isHubDoor) R.string.silkscreen_button else R.string.silkscreen_rex)
            val wiringLineItem2 = WiringLineItem(
                isPolarity = true,
                portsOn = listOf(state.rExPos, state.rExNeg),
                title = wiringLineItemTitle2
            )
            wiringLineItems.add(wiringLineItem2)

            val dpsWiringLineItemTitle2 = context.getString(if (isHubDoor) R.string.silkscreen_door_position else R.string.silkscreen_dps)
            val dpsWiringLineItem2 = WiringLineItem(
                isPolarity = true,
                portsOn = listOf(state.dpsPos, state.dpsNeg),
                title = dpsWiringLineItemTitle2
            )
            wiringLineItems.add(dpsWiringLineItem2)

            val wiringLineItemTitle3 = context.getString(if (isHubDoor) R.string.silkscreen_emergency else R.string.silkscreen_rel)
            val wiringLineItem3 = WiringLineItem(
                isPolarity = true,
                portsOn = listOf(state.relayPos, state.relayNeg),
                title = wiringLineItemTitle3
            )
            wiringLineItems.add(wiringLineItem3)
        } else if (isCurrentOutputPort) {
            // Dry Wet
            run {
                val wiringLineItemTitle = context.getString(R.string.silkscreen_lock)
                val wiringLineItem = WiringLineItem(
                    isPolarity = false,
                    portsOn = listOf(
                        state.lockDryNo,
                        state.lockDryCom,
                        state.lockDryNc,
                        state.lockWetNo,
                        state.lockWetCom,
                        state.lockWetNc
                    ),
                    title = wiringLineItemTitle
                )
                wiringLineItems.add(wiringLineItem)
            }

            // Dry Wet
            run {
                val wiringLineItemTitle2 = context.getString(R.string.silkscreen_aux)
                val wiringLineItem2 = WiringLineItem(
                    isPolarity = false,
                    portsOn = listOf(
                        state.auxDryNo,
                        state.auxDryCom,
                        state.auxDryNc,
                        state.auxWetNo,
                        state.auxWetCom,
                        state.auxWetNc
                    ),
                    title = wiringLineItemTitle2
                )
                wiringLineItems.add(wiringLineItem2)
            }
        }
        return Pair(wiringGroupItems, wiringLineItems)
    }
}
