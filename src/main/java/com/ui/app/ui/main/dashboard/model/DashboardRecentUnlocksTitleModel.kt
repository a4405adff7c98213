/*
 * Binds the recent-unlocks section header, whose See all label is shown or hidden by showSeeAll
 * (true by default) and gets seeAllClickListener. Set both before bind; a null listener removes
 * any click handler left on a reused view.
 */
package com.ui.app.ui.main.dashboard.model

import android.view.View
import androidx.core.view.isVisible
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardRecentUnlocksTitleBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DashboardRecentUnlocksTitleModel :
    ViewBindingEpoxyModelWithHolder<UlpDashboardRecentUnlocksTitleBinding>() {

    var showSeeAll = true
    var seeAllClickListener: View.OnClickListener? = null

    override fun UlpDashboardRecentUnlocksTitleBinding.bind() {
        tvSeeAll.isVisible = showSeeAll
        tvSeeAll.setOnClickListener(seeAllClickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_dashboard_recent_unlocks_title
    }
}
