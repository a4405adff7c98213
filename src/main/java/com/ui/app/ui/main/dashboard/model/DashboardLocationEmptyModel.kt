/*
 * Epoxy model for the dashboard's no-locations state. Both the image and the more text lead to the
 * same guide action.
 */
package com.ui.app.ui.main.dashboard.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardLocationEmptyLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class DashboardLocationEmptyModel :  ViewBindingEpoxyModelWithHolder<UlpDashboardLocationEmptyLayoutBinding>(){

    /**
     * This has no default, so it must be assigned before either view is tapped. The click lambdas
     * read it at that point, and an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var guideListener: () -> Unit

    override fun UlpDashboardLocationEmptyLayoutBinding.bind() {
        val context = root.context
        ivEmpty.setOnClickListener {
            guideListener.invoke()
        }
        tvMore.setOnClickListener {
            guideListener.invoke()
        }

    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_dashboard_location_empty_layout
    }
}
