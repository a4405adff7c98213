/*
 * Epoxy model for the recent unlocks skeleton row, which inflates the
 * ulp_access_dashboard_recent_unlock_shimmer layout. Bind sets nothing and there are no
 * attributes, so every instance looks identical.
 */
package com.ui.app.ui.main.dashboard.model

import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardRecentUnlockSkeletonLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class DashboardRecentUnlockSkeletonViewModel : ViewBindingEpoxyModelWithHolder<UlpDashboardRecentUnlockSkeletonLayoutBinding>() {

    override fun UlpDashboardRecentUnlockSkeletonLayoutBinding.bind() {
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_access_dashboard_recent_unlock_shimmer
    }
}
