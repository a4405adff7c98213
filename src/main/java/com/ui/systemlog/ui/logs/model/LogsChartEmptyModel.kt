/*
 * Shows a fixed empty-state row for the logs chart: the layout holds all the content, so bind sets
 * nothing and the model has no attributes for Epoxy to diff.
 */
package com.ui.systemlog.ui.logs.model

import android.annotation.SuppressLint
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogLogsSingleEmptyLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@SuppressLint("SetTextI18n")
@EpoxyModelClass
abstract class LogsChartEmptyModel :
    ViewBindingEpoxyModelWithHolder<SystemlogLogsSingleEmptyLayoutBinding>() {
    override fun getDefaultLayout(): Int = R.layout.systemlog_logs_single_empty_layout

    override fun SystemlogLogsSingleEmptyLayoutBinding.bind() {}
}
