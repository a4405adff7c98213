/*
 * Shows the shimmer skeleton layout as a list row, with showLogChart as its only attribute.
 */
package com.ui.systemlog.ui.logs.model

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogUserLogShimmerBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@SuppressLint("SetTextI18n")
@EpoxyModelClass
abstract class LogsChartSkeletonModel :
    ViewBindingEpoxyModelWithHolder<SystemlogUserLogShimmerBinding>() {

    @EpoxyAttribute
    var showLogChart: Boolean = false

    override fun SystemlogUserLogShimmerBinding.bind() {
        // isVisible sets VISIBLE or GONE, so with the default false, view1 takes no space in the
        // layout.
        view1.isVisible = showLogChart
    }

    override fun getDefaultLayout(): Int = R.layout.systemlog_user_log_shimmer

}
