/*
 * Epoxy model for the emergency banner row. It shows the lockdown or evacuation text and icon,
 * plus an optional turn-off action whose taps go to the listener attribute.
 */
package com.ui.app.ui.main.dashboard.model

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpConsoleEmerTipItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class DashboardEmerTipModel : ViewBindingEpoxyModelWithHolder<UlpConsoleEmerTipItemBinding>(){

    @EpoxyAttribute
    var emerEvacuation: Boolean = false

    @EpoxyAttribute
    var emerLockdown: Boolean = false

    @EpoxyAttribute
    var editAble: Boolean = false

    @EpoxyAttribute
    var listener: (()-> Unit)?  = null

    override fun UlpConsoleEmerTipItemBinding.bind() {
        val context = root.context
        // The choice rests on emerLockdown alone: true picks the lockdown text and icon, and false
        // picks evacuation, even when emerEvacuation is also false.
        tvTip.setText(context.getString(if (emerLockdown) R.string.uum_emergency_lockdown else R.string.uum_emergency_evacuation))
        ivTip.setImageResource(
            if (emerLockdown) R.drawable.icon_emergency_lockdown
            else R.drawable.icon_emergency_evacuation)
        // Users who cannot edit see no turn-off button, so they cannot reach the listener.
        tvTurnOff.isVisible = editAble
        // The lambda reads listener at tap time, so a null listener makes the tap do nothing.
        tvTurnOff.setOnClickListener { listener?.invoke() }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_console_emer_tip_item
    }
}
