/*
 * Binds a visitor access-log entry to an Epoxy row. It shows a friendly time, a door label that
 * may name a floor, a direction icon and a credential icon. Success or failure chooses both the
 * text colour and the icon set: success or failure combined with in or out gives four icons.
 * Clicks go to `listener` after it receives this model, and the divider comes last.
 */
package com.ui.systemlog.ui.logs.model

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogLogsRecordItemBinding
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.library.ui.base.EpoxyViewClickListener

@EpoxyModelClass(layout = R.layout.systemlog_logs_record_item)
abstract class VisitorLogsModel : ViewBindingEpoxyModelWithHolder<SystemlogLogsRecordItemBinding>() {
    @EpoxyAttribute
    var log: LogSource? = null

    @EpoxyAttribute
    var dayLast: Boolean = false

    @EpoxyAttribute
    var listener: EpoxyViewClickListener<VisitorLogsModel>? = null

    @EpoxyAttribute
    var bgColor: Int? = null

    @EpoxyAttribute
    var showDivider = true

    override fun SystemlogLogsRecordItemBinding.bind() {
        val binding = this
        log?.let { data ->
            val context = binding.root.context
            bgColor?.run {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, this))
            }
            val timeFormat = DateFormatHelper.getTimeFormat(context)
            // True picks the "in" icon variants below, and false picks the "out" variants.
            val direction = SystemLogUtils.isDaEntry(data)
            val accessSuccess = SystemLogUtils.isResultSuccess(data)
            val door = SystemLogUtils.getTarget(data)
            var floorName = ""
            // Only the first floor target is used
            data.target?.let {
                for (value in it) {
                    // The match is case-insensitive, so "Floor" and "FLOOR" both count.
                    if ("floor".equals(value.type, true)) {
                        // If the first floor target has no display name, the loop stops and
                        // `floorName` stays empty; no later floor target is tried.
                        floorName = value.displayName ?: break
                        break
                    }
                }
            }

            // The floor is added only when one was found. For example, door "Main Gate" with floor
            // "3F" gives "Main Gate, 3F", while an empty floor leaves just "Main Gate".
            val doorName = if (!TextUtils.isEmpty(floorName)) "$door, $floorName" else door
            binding.tvTime.text =
                SystemLogUtils.getLogFriendlyTimeSpan(context, data.event?.published ?: 0L, timeFormat)
            binding.tvDoor.text = doorName
            // The success and failure branches set the same two `TextView` colours and one icon,
            // so every bind overwrites what a recycled row showed before.
            if (accessSuccess) {
                binding.tvTime.setTextColor(context.resources.getColor(R.color.systemlog_item_success))
                binding.tvDoor.setTextColor(context.resources.getColor(R.color.systemlog_item_success))
                binding.ivDirection.setImageResource(if (direction) R.drawable.icon_log_unlock_in else R.drawable.icon_log_unlock_out)
            } else {
                binding.ivDirection.setImageResource(if (direction) R.drawable.icon_log_unlock_fail_in else R.drawable.icon_log_unlock_fail_out)
                binding.tvTime.setTextColor(context.resources.getColor(R.color.systemlog_item_fail))
                binding.tvDoor.setTextColor(context.resources.getColor(R.color.systemlog_item_fail))
            }
            binding.ivType.setImageResource(SystemLogUtils.getCredentialImageRes(data, true))
            listener?.let {
                it.setModel(this@VisitorLogsModel)
                binding.root.setOnClickListener(it)
            }
            data.bindDivider(binding.divider, showDivider)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.systemlog_logs_record_item
    }

}
