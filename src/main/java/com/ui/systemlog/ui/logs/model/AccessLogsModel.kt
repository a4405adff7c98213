/*
 * Renders one access log entry as a list row: Epoxy compares the annotated attributes when
 * diffing, and bind passes the LogSource and the row's views to its bind helpers in a fixed order,
 * then wires row clicks to listener. The class is abstract because Epoxy's annotation processor
 * generates the concrete model from it.
 */
package com.ui.systemlog.ui.logs.model

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogAccessLogsItemBinding
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.library.ui.base.EpoxyViewClickListener

@SuppressLint("SetTextI18n")
@EpoxyModelClass
abstract class AccessLogsModel : ViewBindingEpoxyModelWithHolder<SystemlogAccessLogsItemBinding>() {

    @EpoxyAttribute
    @DrawableRes
    var bgColor: Int? = null

    @EpoxyAttribute
    var dayLast: Boolean = false

    @EpoxyAttribute
    var showDivider: Boolean = true

    @EpoxyAttribute
    var listener: EpoxyViewClickListener<AccessLogsModel>? = null

    @EpoxyAttribute
    var warnListener: (() -> Unit)? = null

    @EpoxyAttribute
    var log: LogSource? = null

    override fun getDefaultLayout(): Int = R.layout.systemlog_access_logs_item

    override fun SystemlogAccessLogsItemBinding.bind() {
        // With no log, nothing is bound, not even the background or the click listener.
        log?.let {
            root.context?.let { context ->
                bgColor?.let { root.setBackgroundColor(ContextCompat.getColor(context, it)) }
            }
            it.bindTextTime(tvTime)
            it.bindTargetImageLayout(ivAvatar)
            it.bindTextColor(tvTime, tvName, tvType)
            it.bindAvatar(ivAvatar)
            it.bindDoorTypeActorDisplay(tvName)
            // Passes true as a second argument, which the matching call in DoorLogsModel leaves
            // out.
            it.bindDoorTypeEventDisplay(tvType, true)
            it.bindCredentialImage(ivProvider)
            it.bindDoorEntryImage(ivType)
            it.bindWarnAction(ivWarn, warnListener)
            it.bindDivider(divider, showDivider)
            // setModel runs before the listener is attached, so a click reports this model; with a
            // null listener no click handler is set here.
            listener?.apply {
                setModel(this@AccessLogsModel)
                root.setOnClickListener(this@AccessLogsModel.listener)
            }
        }
    }

}
