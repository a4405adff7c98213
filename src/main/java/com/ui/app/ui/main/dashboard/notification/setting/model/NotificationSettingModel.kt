/*
 * Renders one notification setting row in an Epoxy list: a title, a ring icon, an optional tip
 * icon and a divider. The controller sets the attributes, bind applies them to the view, and
 * clicks go back out through the nullable callbacks.
 */
package com.ui.app.ui.main.dashboard.notification.setting.model

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.app.R
import com.ui.app.databinding.UlpNotificationSetitngItemBinding
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel

abstract class NotificationSettingModel : ComponentViewBindingModel<UlpNotificationSetitngItemBinding>() {

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    @StringRes
    var titleRes: Int? = null

    @EpoxyAttribute
    var ringEnable = false

    @EpoxyAttribute
    var emailEnable : Boolean = false


    @EpoxyAttribute
    var showTip = false

    @EpoxyAttribute
    var hideDivider = false


    @EpoxyAttribute
    var tipClickedLicense: (() -> Unit)? = null


    @EpoxyAttribute
    var ringEnableLicense: (() -> Unit)? = null



    @EpoxyAttribute
    var emailEnableLicense: (() -> Unit)? = null




    override fun UlpNotificationSetitngItemBinding.bind() {
        autoComponentBind(root, null)
        val model = this@NotificationSettingModel
        // The row's root view is disabled. Only ivRing and ivTitleTip get click listeners.
        root.isEnabled = false
        root.context.apply {
            tvTitle.text = title
            // titleRes overrides title only when it is non-null and non-zero. For example, title
            // "Door" with titleRes 0 still shows "Door".
            titleRes?.takeIf { it != 0 }?.let {
                tvTitle.setText(it)
            }
            // The selected state only mirrors ringEnable, and a tap does not toggle it here. The
            // callback must rebuild the model with the new value.
            ivRing.isSelected = ringEnable
            divider.isVisible = !model.hideDivider
            // If ringEnableLicense is null, a tap on the ring icon does nothing.
            ivRing.setOnClickListener {
                ringEnableLicense?.invoke()
            }
            ivTitleTip.isVisible = model.showTip
            ivTitleTip.setOnClickListener {
                tipClickedLicense?.invoke()
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_notification_setitng_item
    }
}
