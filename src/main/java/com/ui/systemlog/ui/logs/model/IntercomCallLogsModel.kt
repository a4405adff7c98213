/*
 * Renders one intercom call log entry as a list row. bind hands the LogSource to the same helpers
 * the door models use, applied to the device and result views, and skips the warn and entry-type
 * images. Epoxy generates the concrete model from this abstract class.
 */
package com.ui.systemlog.ui.logs.model

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogIntercomCallLogsItemBinding
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@SuppressLint("SetTextI18n")
@EpoxyModelClass
abstract class IntercomCallLogsModel : ViewBindingEpoxyModelWithHolder<SystemlogIntercomCallLogsItemBinding>() {

    @EpoxyAttribute
    var showDivider: Boolean = true

    @EpoxyAttribute
    @DrawableRes
    var bgColor: Int? = null

    @EpoxyAttribute
    var log: LogSource? = null

    override fun getDefaultLayout(): Int = R.layout.systemlog_intercom_call_logs_item

    override fun SystemlogIntercomCallLogsItemBinding.bind() {
        log?.let {
            root.context?.let { context ->
                bgColor?.let { root.setBackgroundColor(ContextCompat.getColor(context, it)) }
            }
            it.bindTextTime(tvTime)
            // ivDevice is passed to both the target image layout helper and the avatar helper, in
            // that order.
            it.bindTargetImageLayout(ivDevice)
            it.bindTextColor(tvTime, tvDevice, tvResult)
            it.bindAvatar(ivDevice)
            it.bindDoorTypeActorDisplay(tvDevice)
            it.bindDoorTypeEventDisplay(tvResult)
            it.bindCredentialImage(ivProvider)
            // showDivider defaults to true when the caller leaves it unset.
            it.bindDivider(divider, showDivider)
        }
    }

}
