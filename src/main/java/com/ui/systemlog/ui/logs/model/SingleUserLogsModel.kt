/*
 * Epoxy view-binding model for one row of a single user's access log, showing time, door result,
 * direction icon, credential icon and divider. bind() stops when log is null. Otherwise it fills
 * the views directly and only calls the shared divider binder from the extension file. The
 * listener is given this model before it is attached as the row's click handler.
 */
package com.ui.systemlog.ui.logs.model

import androidx.core.content.ContextCompat

import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogSingleUserLogsItemBinding
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.library.ui.base.EpoxyViewClickListener

abstract class SingleUserLogsModel :
    ViewBindingEpoxyModelWithHolder<SystemlogSingleUserLogsItemBinding>() {

    var log: LogSource? = null

    /**
     * Holds a color resource id, not a color value; bind resolves it through
     * ContextCompat.getColor. It is only settable from inside the class.
     */
    var bgColor: Int? = null
        private set

    var dayLast = false
        private set

    var showDivider = true

    var listener: EpoxyViewClickListener<SingleUserLogsModel>? = null

    override fun getDefaultLayout(): Int {
        return R.layout.systemlog_single_user_logs_item
    }

    override fun SystemlogSingleUserLogsItemBinding.bind() {
        // With no log, bind returns before touching any view, so the row keeps its earlier
        // content.
        val model = log ?: return
        val context = root.context
        // 设置背景颜色
        bgColor?.let {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    context, it.toInt()
                )
            )
        }

        // The time text is a friendly span from the publish time, and 0L is used when it is
        // missing, the same way bindTextTime works.
        val timeFormat = DateFormatHelper.getTimeFormat(context)
        val message = SystemLogUtils.getLogFriendlyTimeSpan(
            context, model.event?.published ?: 0L, timeFormat
        )
        tvTime.text = message

        val isResultSuccess = SystemLogUtils.isResultSuccess(model)
        val daEntry = SystemLogUtils.isDaEntry(model)
        // Success shows the door name in the unlocked string, and failure shows the no-permission
        // text. Time and door text take the matching color, and the icon uses the same four-way
        // choice as bindDoorEntryImage.
        if (isResultSuccess) {
            //Unlocked to {0}
            tvDoor.text = context.getString(
                R.string.uum_single_user_log_info, SystemLogUtils.getUserDoorName(model)
            )
            tvTime.setTextColor(context.resources.getColor(R.color.systemlog_item_success))
            tvDoor.setTextColor(context.resources.getColor(R.color.systemlog_item_success))
            ivType.setImageResource(if (daEntry) R.drawable.icon_log_unlock_in else R.drawable.icon_log_unlock_out)
        } else {
            //No Permission
            tvDoor.text = context.getString(R.string.uum_no_permission)
            ivType.setImageResource(if (daEntry) R.drawable.icon_log_unlock_fail_in else R.drawable.icon_log_unlock_fail_out)
            tvTime.setTextColor(context.resources.getColor(R.color.systemlog_item_fail))
            tvDoor.setTextColor(context.resources.getColor(R.color.systemlog_item_fail))
        }

        // Uses the two-argument getCredentialImageRes with true, unlike the one-argument call in
        // bindCredentialImage.
        ivProvider.setImageResource(
            SystemLogUtils.getCredentialImageRes(
                model, true
            )
        )

        listener?.let {
            // setModel runs before the listener is attached, so a click reports this model instead
            // of an earlier one.
            it.setModel(this@SingleUserLogsModel)
            root.setOnClickListener(listener)
        }

        model.bindDivider(
            divider, showDivider
        )
    }
}
