/*
 * Binds a second style of credential row with a type label, up to two icons, a Compose toggle and
 * a divider, all driven by Epoxy attributes set before bind(). The label comes from spannable
 * first, then typeText, then the string resource typeTextRes. Toggle changes go to
 * checkedChangeListener with the new value, and taps on the second icon go to tipListener.
 */
package com.privovio.basebusiness.ui.model

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.compose.runtime.remember
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.core.ui.component.switch_.UiToggle
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumCredentialV2ItemBinding
import com.privovio.basebusiness.ui.compose.AccessTheme

abstract class CredentialV2Model :
    ComponentViewBindingModel<UumCredentialV2ItemBinding>() {
    @Attribute
    var enable: Boolean = true

    @Attribute
    var typeText: String? = null

    /**
     * A value of 0 means no icon, and bind() then hides ivType.
     */
    @Attribute
    var typeIconRes = 0

    /**
     * A value of 0 hides ivTip, and any other value shows it with tipListener attached.
     */
    @Attribute
    var typeIcon2Res = 0

    @EpoxyAttribute
    var spannable: Spannable? = null

    @EpoxyAttribute
    var tipListener: View.OnClickListener? = null

    /**
     * String resource used only when spannable is null and typeText is null or empty.
     */
    @Attribute
    var typeTextRes = 0

    @Attribute
    var checked = false

    @Attribute
    var editable = false

    @Attribute
    var hideDivider = false

    /**
     * Must be assigned before the toggle is switched, because the callback invokes it directly.
     */
    @EpoxyAttribute
    lateinit var checkedChangeListener: (Boolean) -> Unit

    override fun getDefaultLayout(): Int {
        return R.layout.uum_credential_v2_item
    }

    override fun UumCredentialV2ItemBinding.bind() {
        autoComponentBind(root, divider)

        // Dim every child except the switch when the item is not enabled
        root.apply {
            isEnabled = false
            for (i in 0 until childCount) {
                getChildAt(i).apply {
                    if (this != this@bind.composeCheckSwitch) {
                        // enable only changes child alpha between 1 and 0.5, while the toggle's
                        // own enabled state follows editable.
                        alpha = if (enable) {
                            1f
                        } else {
                            0.5f
                        }
                    }
                }
            }
        }

        if (composeCheckSwitch.hasComposition) {
            composeCheckSwitch.disposeComposition()
        }
        composeCheckSwitch.setContent {
            AccessTheme {
                // The remembered callback is keyed only on this model instance, not on the
                // binding.
                UiToggle(
                    checked = checked,
                    enabled = editable,
                    onCheckedChange = remember(this@CredentialV2Model) {
                        { checked ->
                            checkedChangeListener.invoke(checked)
                        }
                    }
                )
            }
        }

        // A spannable gets LinkMovementMethod so any ClickableSpan inside it receives taps.
        if (spannable != null) {
            tvType.apply {
                movementMethod = LinkMovementMethod.getInstance()
                text = spannable
            }
        } else {
            if (typeText.isNullOrEmpty()) {
                tvType.setText(typeTextRes)
            } else {
                tvType.apply {
                    text = typeText
                }
            }
        }

        ivType.apply {
            setImageResource(typeIconRes)
            visibility = if (typeIconRes != 0) View.VISIBLE else View.GONE
        }

        if (typeIcon2Res == 0) {
            ivTip.visibility = View.GONE
        } else {
            ivTip.apply {
                setImageResource(typeIcon2Res)
                visibility = View.VISIBLE
                // If ivTip is a direct child of root, this overrides the 0.5 alpha the loop
                // applied, so the tip icon stays fully opaque.
                alpha = 1f
                setOnClickListener(tipListener)
            }
        }
        divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
    }
}
