/*
 * Epoxy model for a location section header showing the title, an optional tip, an optional
 * emergency label and a dropdown arrow. Expand and collapse requests go out through
 * OnLocationTitleCheckedListener, and the model never changes its own checked value. The arrow
 * therefore turns only when the model is bound again with a new checked value.
 */
package com.ui.app.ui.main.dashboard.model

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardLocationsTitleBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

/**
 * DashboardLocationsTitleModel
 */
@EpoxyModelClass
abstract class DashboardLocationsTitleModel : ViewBindingEpoxyModelWithHolder<UlpDashboardLocationsTitleBinding>() {

    @EpoxyAttribute
    var locationTitle: String? = ""
    @EpoxyAttribute
    var locationTip: String = ""

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var onLocationTitleCheckedListener: OnLocationTitleCheckedListener? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var showEmer: Boolean = false

    @EpoxyAttribute
    var showDropdownIcon: Boolean = false

    override fun UlpDashboardLocationsTitleBinding.bind() {
        // Blank tips such as "" or "  " hide the tip view.
        tvTip.isVisible = locationTip.isNotBlank()
        tvTip.setText(locationTip)
        // A null title sets empty text.
        tvTitle.setText(locationTitle)
        tvEmer.isVisible = showEmer
        ivArrowIndicator.isVisible = showDropdownIcon

        // When checked is true the up arrow shows, and when false the down arrow. The icon is set
        // even while the arrow is hidden.
        if (checked) {
            ivArrowIndicator.setImageResource(R.drawable.ic_toolbar_arrow_up)
        } else {
            ivArrowIndicator.setImageResource(R.drawable.ic_toolbar_arrow_down)
        }

        tvEmer.setOnClickListener(clickListener)

        // With no dropdown icon, taps on the title are ignored. Otherwise the listener gets the
        // flipped state: with checked false a tap reports true, and the arrow keeps pointing down
        // until the model is bound again with checked true.
        titleFlow.setOnClickListener {
            if (!showDropdownIcon) return@setOnClickListener
            onLocationTitleCheckedListener?.onLocationTitleChecked(titleFlow, !checked)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_dashboard_locations_title
    }

    /**
     * Implemented by the header's owner to act on an expand or collapse request. isChecked is the
     * requested new state, and view is the tapped titleFlow.
     */
    interface OnLocationTitleCheckedListener {
        fun onLocationTitleChecked(view: View, isChecked: Boolean)
    }
}
