/*
 * Epoxy model for an empty location group tip row. Its add button shows only when editAble is true
 * and forwards taps to the listener.
 */
package com.ui.app.ui.main.dashboard.model

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardLocationGruopEmptyTipLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

/**
 * DashboardLocationGroupEmptyTipModel
 */
@EpoxyModelClass
abstract class DashboardLocationGroupEmptyTipModel : ViewBindingEpoxyModelWithHolder<UlpDashboardLocationGruopEmptyTipLayoutBinding>(){

    @EpoxyAttribute
    var listener: (()-> Unit)?  = null

    @EpoxyAttribute
    var editAble: Boolean = false

    override fun UlpDashboardLocationGruopEmptyTipLayoutBinding.bind() {
        tvAdd.isVisible = editAble
        // The lambda reads listener when tapped, so a null listener turns the tap into a no-op.
        tvAdd.setOnClickListener { listener?.invoke() }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_dashboard_location_gruop_empty_tip_layout
    }
}
