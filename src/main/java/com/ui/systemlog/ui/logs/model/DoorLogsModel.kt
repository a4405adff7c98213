/*
 * Renders one door log entry as a list row, using the same bind sequence as AccessLogsModel but
 * with no row click listener and with the event display called without its second argument. Epoxy
 * generates the concrete model from this abstract class and compares the annotated attributes when
 * diffing.
 */
package com.ui.systemlog.ui.logs.model

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogDoorLogsItemBinding
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@SuppressLint("SetTextI18n")
@EpoxyModelClass
abstract class DoorLogsModel : ViewBindingEpoxyModelWithHolder<SystemlogDoorLogsItemBinding>() {

    @EpoxyAttribute
    @DrawableRes
    var bgColor: Int? = null

    @EpoxyAttribute
    var dayLast: Boolean = false

    @EpoxyAttribute
    var showDivider: Boolean = true

    @EpoxyAttribute
    var warnListener: (() -> Unit)? = null

    @EpoxyAttribute
    var log: LogSource? = null

    override fun getDefaultLayout(): Int = R.layout.systemlog_door_logs_item

    override fun SystemlogDoorLogsItemBinding.bind() {
        // A null log leaves the row unbound, including its background.
        log?.let {
            // The background is set only when bgColor is non-null, and the resource id is resolved
            // with ContextCompat.getColor using the row's context.
            root.context?.let { context ->
                bgColor?.let { root.setBackgroundColor(ContextCompat.getColor(context, it)) }
            }
            it.bindTextTime(tvTime)
            it.bindTargetImageLayout(ivAvatar)
            it.bindTextColor(tvTime, tvName, tvType)
            it.bindAvatar(ivAvatar)
            it.bindDoorTypeActorDisplay(tvName)
            it.bindDoorTypeEventDisplay(tvType)
            it.bindCredentialImage(ivProvider)
            it.bindDoorEntryImage(ivType)
            it.bindWarnAction(ivWarn, warnListener)
            it.bindDivider(divider, showDivider)
        }
    }

}
