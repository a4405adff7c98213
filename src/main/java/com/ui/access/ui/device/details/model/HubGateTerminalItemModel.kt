/*
 * Epoxy model for the Hub Gate terminal card. When hubGateWiringState is set, binding passes it to
 * four port layouts, each given a different relay refresh call (gate, site door, emergency and
 * siren). Taps on manageContent go to clickListener.
 */
package com.ui.access.ui.device.details.model

import com.ui.access.R
import com.ui.access.databinding.AccessHubGateTerminalLayoutBinding
import com.privovio.data.models.device.HubGateWiringState
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

/**
 * Hub Gate wiring terminal item.
 */
abstract class HubGateTerminalItemModel :
    ViewBindingEpoxyModelWithHolder<AccessHubGateTerminalLayoutBinding>() {
    var hubGateWiringState: HubGateWiringState? = null

    var clickListener: (() -> Unit)? = null

    val deviceOnline = false

    override fun AccessHubGateTerminalLayoutBinding.bind() {
        hubGateWiringState?.let { wiringState ->
            val context = root.context
            port1Layout.refreshGateRelay(wiringState)
            port2Layout.refreshSiteDoorRelay(wiringState)
            port3Layout.refreshEmerRelay(wiringState)
            port4Layout.refreshSirenRelay(wiringState)
        }
        // This listener is attached even when hubGateWiringState is null, and it reads
        // clickListener at tap time, so a null value makes the tap a no-op.
        manageContent.setOnClickListener {
            clickListener?.invoke()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_hub_gate_terminal_layout
}
