/*
 * Epoxy model for the empty recent unlocks state. The layout holds all its content, bind sets
 * nothing, and there are no attributes, so each instance renders the same.
 */
package com.ui.app.ui.main.dashboard.model

import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardRecentUnlocksEmptyBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class DashboardRecentUnlockEmptyModel : ViewBindingEpoxyModelWithHolder<UlpDashboardRecentUnlocksEmptyBinding>(){

    override fun UlpDashboardRecentUnlocksEmptyBinding.bind() {
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_dashboard_recent_unlocks_empty
    }
}
