/*
 * An Epoxy model for the locations-update layout; bind sets nothing, so the row shows only what
 * the XML layout defines.
 */
package com.ui.app.ui.main.dashboard.model

import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardLocationsUpdateBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DashboardLocationUpdateModel : ViewBindingEpoxyModelWithHolder<UlpDashboardLocationsUpdateBinding>() {

    override fun UlpDashboardLocationsUpdateBinding.bind() {

    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_dashboard_locations_update
    }
}
