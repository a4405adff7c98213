/*
 * Epoxy view-binding model for one general system log row. bind() fills the name when an actor
 * exists, and the time, description and result when an event exists, then sets the divider. Views
 * whose source is null are left unchanged.
 */
package com.ui.systemlog.ui.logs.model

import androidx.core.content.ContextCompat

import com.ui.systemlog.R
import com.ui.systemlog.databinding.UumSystemLogsItemBinding
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.library.ui.base.EpoxyViewClickListener

import java.util.Date

abstract class SystemLogsModel : ViewBindingEpoxyModelWithHolder<UumSystemLogsItemBinding>() {

    var log: LogSource? = null

    var bgColor: Int? = null
        private set

    var dayLast = false
        private set

    var showDivider = true

    var listener: EpoxyViewClickListener<SystemLogsModel>? = null

    override fun getDefaultLayout(): Int = R.layout.uum_system_logs_item

    override fun UumSystemLogsItemBinding.bind() {
        val model = log ?: return
        val context = root.context
        // bgColor is a color resource id and is resolved before use.
        bgColor?.let { root.setBackgroundColor(ContextCompat.getColor(context, it.toInt())) }

        val timeFormat = DateFormatHelper.getTimeFormat(context)
        if (model.actor != null) {
            // Name text and color come from refreshLogActorDisplayInfo, with the success color
            // passed as an input.
            SystemLogUtils.refreshLogActorDisplayInfo(
                tvName, model,
                ContextCompat.getColor(context, R.color.systemlog_item_success)
            )
        }
        if (model.event != null) {
            // Shows the absolute publish time in the device time format, not a friendly span. A
            // missing time formats epoch zero.
            tvDate.text = timeFormat.format(Date(model.event?.published ?: 0L))
            tvDesc.text = model.event?.userFilterEventMessage
            tvState.text = model.event?.result
        }

        listener?.let {
            // The model is set before the listener is attached, so clicks report this row's model.
            it.setModel(this@SystemLogsModel)
            root.setOnClickListener(listener)
        }

        model.bindDivider(divider, showDivider)
    }
}
