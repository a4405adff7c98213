/*
 * Epoxy list row holding a themed Compose toggle for the first-person-in setting, reusing the
 * credential item layout with its type icon hidden and a tip icon shown. The host sets the flags
 * and both listener fields before the row is shown. Each bind reads them, reporting toggle changes
 * to checkedChangeListener and tip taps to tipListener.
 */
package com.ui.policy.ui.schedule.leave

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.ui.core.ui.component.switch_.UiToggle
import com.ui.policy.R
import com.privovio.basebusiness.databinding.UumCredentialItemBinding
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class LeaveUnlockPersonSwitchItemModel : ViewBindingEpoxyModelWithHolder<UumCredentialItemBinding>() {
    /**
     * Lateinit, so it must be assigned before the tip icon is tapped, or the access throws.
     */
    lateinit var tipListener: () -> Unit

    lateinit var checkedChangeListener: (Boolean) -> Unit

    var firstPersonIn: Boolean = true

    var editAble: Boolean = true

    var showDivider: Boolean = true

    @DrawableRes
    var layoutBg: Int? = null

    override fun UumCredentialItemBinding.bind() {
        composeCheckSwitch.setContent {
            AccessTheme {
                UiToggle(checked = firstPersonIn, enabled = editAble, onCheckedChange = {
                    checkedChangeListener(it)
                })
            }
        }
        val context = root.context
        root.setBackgroundResource(layoutBg ?: com.privovio.basebusiness.R.drawable.bg_rectangle_white_item)
        tvType.text = context.getString(R.string.uum_door_first_person)
        divider.isVisible = showDivider
        ivType.isVisible = false
        ivTip.isVisible = true
        ivTip.setImageResource(R.drawable.icon_light_blue_warn)
        ivTip.setOnClickListener {
            tipListener.invoke()
        }

    }

    override fun getDefaultLayout(): Int = R.layout.uum_credential_item

}
