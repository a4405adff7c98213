/*
 * Builds the list for the elevator relay mapping screen from state. The list has a top spacer, a
 * status row with the count of relays reported on, one row for each of the 18 relays (indices 0 to
 * 17) with its floor name and on flag, and a bottom spacer. Taps go back through callback: the
 * status row always forwards them, while relay rows forward them only with edit rights. onClear
 * drops the callback.
 */
package com.ui.access.ui.device.configure.elevator.mapping

import android.content.Context
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator

class UelRelayMappingController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusController() {

    /**
     * Set this before asking for a build; while it is null, buildContentModels adds no models at
     * all.
     */
    var state: UelRelayMappingViewState? = null
    var callback: Callback? = null

    override fun buildContentModels() {
        val viewState = state ?: return
        // Read once per build, so the click listeners below keep the permission as it was at build
        // time; a change in rights needs a rebuild.
        val canEditAccessDevice = uniFiScopesValidator.canEditAccessDevice()
        val wiringConfigs = viewState.wiringConfigs
        val curConfigs = viewState.curConfigs

        add(SpaceModel_().apply {
            id("space top")
            height(15.dp)
            backgroundColor(R.color.default_neutral_bg)
        })
        // Counts indices 0 to 17 for which isWiringRelayOn is true; e.g. true at indices 0, 3 and
        // 9 gives num 3 in the status text.
        var num = 0
        repeat(18) {
            val ncKey = AccessUtils.getUelWiringNcKey(it)
            val on = AccessUtils.isWiringRelayOn(
                wiringConfigs,
                AccessUtils.getUelWiringComKey(it),
                ncKey,
                AccessUtils.getUelWiringNoKey(it)
            )
            if (on) {
                num++
            }
        }
        val status = context.getString(R.string.uum_relay_status_connected, num)
        add(InfoRoundModel_().apply {
            id("relay status")
            title(context.getString(R.string.uum_relay_status))
            deviceRes(R.drawable.ic_elevator_40dp)
            height(30f)
            info(status)
            layoutBg(R.drawable.bg_round_top_item)
            showArrow(true)
            hideDivider(false)
            clickListener { _ ->
                callback?.onRelayStatusClicked()
            }
        })
        // Uses the same 18 indices and key lookups as the count loop, so each row's on flag agrees
        // with the total in the status row.
        repeat(18) {
            val floorName = AccessUtils.getUelRelayFloorName(curConfigs, it)
            val ncKey = AccessUtils.getUelWiringNcKey(it)
            val on = AccessUtils.isWiringRelayOn(
                wiringConfigs,
                AccessUtils.getUelWiringComKey(it),
                ncKey,
                AccessUtils.getUelWiringNoKey(it)
            )
            // Only index 17 gets the rounded bottom background and no divider, closing the card
            // that the status row's top background opens.
            val bg = if (it == 17) R.drawable.bg_round_bottom_item else null
            add(MappingInfoConfigureModel_().apply {
                // The id uses the zero-based index while the title is one-based, so index 0 shows
                // as RELAY 1.
                id("item $it")
                title("RELAY ${it + 1}")
                info(floorName)
                relayOn(on)
                layoutBg(bg)
                hideDivider(it == 17)
                // Without edit rights a tap is silently ignored; onItemClick receives the
                // zero-based index.
                clickListener { _ ->
                    if (canEditAccessDevice) {
                        callback?.onItemClick(it)
                    }
                }
            })
        }
        add(SpaceModel_().apply {
            id("space bottom")
            height(15.dp)
            backgroundColor(R.color.default_neutral_bg)
        })
    }

    override fun onClear() {
        // Releases the host's callback when the controller is cleared, so the controller keeps no
        // reference to it afterwards.
        callback = null
        super.onClear()
    }

    interface Callback {
        fun onItemClick(position: Int)
        fun onRelayStatusClicked()
    }
}
