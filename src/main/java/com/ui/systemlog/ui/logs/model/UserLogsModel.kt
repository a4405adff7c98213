/*
 * Binds a user-side log entry to an Epoxy row. It shows the type label, time, actor name, avatar,
 * text colours and divider, each through extension helpers on `LogSource`. The row's background is
 * tinted only when `bgColor` is set. Row clicks go to `listener`, which is given this model first.
 */
package com.ui.systemlog.ui.logs.model

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogUserLogsItemBinding
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.library.ui.base.EpoxyViewClickListener

@EpoxyModelClass(layout = R.layout.systemlog_user_logs_item)
abstract class UserLogsModel : ViewBindingEpoxyModelWithHolder<SystemlogUserLogsItemBinding>() {

    @EpoxyAttribute
    var log: LogSource? = null

    @EpoxyAttribute
    var dayLast: Boolean = false

    @EpoxyAttribute
    var listener: EpoxyViewClickListener<UserLogsModel>? = null

    @EpoxyAttribute
    var bgColor: Int? = null

    @EpoxyAttribute
    var showDivider = true

    override fun SystemlogUserLogsItemBinding.bind() {
        val binding = this
        // If `log` is null, nothing is bound, including the click listener.
        log?.let { data ->
            val context = binding.root.context
            bgColor?.run {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, this))
            }
            binding.tvType.text = SystemLogUtils.getTypeDesc(data)
            data.bindTextTime(binding.tvTime)
            data.bindDoorTypeActorDisplay(binding.tvName)
            data.bindAvatar(binding.ivAvatar)
            data.bindTextColor(binding.tvTime, binding.tvName, binding.tvType)
            // `showDivider` is passed to the helper, which decides how the divider appears.
            data.bindDivider(binding.divider, showDivider)

            listener?.let {
                // The model is attached first so the shared listener knows which row was clicked
                // when it fires.
                it.setModel(this@UserLogsModel)
                binding.root.setOnClickListener(it)
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.systemlog_user_logs_item
    }

}
