/*
 * Epoxy model that binds the push-notification item layout, showing check as the icon's selected
 * state and reporting taps.
 */
package com.ui.systemlog.ui.v2.notification.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.PushNotificationItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class PushNotificationsModel : ViewBindingEpoxyModelWithHolder<PushNotificationItemBinding>() {

    @EpoxyAttribute
    var check: Boolean = false

    @EpoxyAttribute
    var pushNotificationClicked: ((isCheck: Boolean) -> Unit)? = null

    override fun getDefaultLayout() = R.layout.push_notification_item

    override fun PushNotificationItemBinding.bind() {
        ivIcon.isSelected = check
        // A tap passes the opposite of check to the callback without changing the icon itself; the
        // selection changes only when the model is bound again with a new check.
        ivIcon.setOnClickListener { pushNotificationClicked?.invoke(!check) }
    }
}
