/*
 * Epoxy model for the door guard empty location state. Its texts come from fixed string resources,
 * and its only attribute is the listener, which the door guard controller sets to its retry
 * listener.
 */
package com.ui.app.ui.main.dashboard.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpDoorGuardLocationEmptyLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

/**
 * DashboardDoorGuardEmptyModel
 */
@EpoxyModelClass
abstract class DashboardDoorGuardEmptyModel : ViewBindingEpoxyModelWithHolder<UlpDoorGuardLocationEmptyLayoutBinding>() {

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun UlpDoorGuardLocationEmptyLayoutBinding.bind() {
        val context = root.context
        tvEmpty.setText(context.getString(R.string.uum_location_empty))
        tvEmptyTip.setText(context.getString(R.string.uum_talk_location_empty_tip_door_attendant))

        // The whole root takes the click, not a single button, so tapping anywhere in the empty
        // state fires the listener.
        root.setOnClickListener(clickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_door_guard_location_empty_layout
    }
}
