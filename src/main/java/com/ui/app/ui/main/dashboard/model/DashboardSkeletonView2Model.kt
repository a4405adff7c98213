/*
 * Shows the second dashboard loading skeleton from its shimmer layout. On non-mobile flavors bind
 * stretches the root to fill the list; mobile flavors keep the layout's own sizes. The cast
 * requires the root to sit directly in a RecyclerView.
 */
package com.ui.app.ui.main.dashboard.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ui.access.app.R
import com.ui.app.databinding.UlpAccessDashboardShimmer2Binding
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DashboardSkeletonView2Model :
    ViewBindingEpoxyModelWithHolder<UlpAccessDashboardShimmer2Binding>() {

    override fun UlpAccessDashboardShimmer2Binding.bind() {
        // Outside the mobile flavors the skeleton fills the whole list
        if (!FlavorsUtils.isMobileFlavors()){
            root.run {
                with(layoutParams as RecyclerView.LayoutParams){
                    width =  ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning the params back, rather than only changing their fields, makes the
                    // view request a new layout with the new size.
                    layoutParams = this
                }
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_access_dashboard_shimmer_2
    }
}
