/*
 * Binds a credential row in an Epoxy list: a description line whose action phrase is colored and
 * clickable, a Compose toggle, a warning tip icon and a divider. Epoxy sets the attribute fields
 * before bind() runs, and bind() reads them all to update the view binding in one pass. The toggle
 * reports changes through checkedChangeListener together with the Compose host view. The tip icon
 * reports taps through tipClickListener, and the action phrase reports taps through
 * descActionListener only while descEditable is true.
 */
package com.privovio.basebusiness.ui.model

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.core.ui.component.switch_.UiToggle
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumCredentialStateItemBinding
import com.privovio.basebusiness.ui.compose.AccessTheme

abstract class CredentialPinCodeModel :
    ComponentViewBindingModel<UumCredentialStateItemBinding>() {
    @Attribute
    var desc: String? = null

    @Attribute
    var actionDesc: String? = null

    @Attribute
    var disabled = false

    @Attribute
    var checked = false

    @Attribute
    var editable = false

    @Attribute
    var descEditable = false

    @Attribute
    var showDesc: Boolean = false

    @Attribute
    var hideDivider = false

    /**
     * Must be assigned before the toggle is switched, because the toggle callback invokes it
     * directly and an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var checkedChangeListener: (View, Boolean) -> Unit

    /**
     * Must be assigned before ivState is tapped, because its click listener calls it directly.
     */
    @EpoxyAttribute
    lateinit var tipClickListener: ((View) -> Unit)

    @EpoxyAttribute
    var descActionListener: (() -> Unit)? = null

    override fun getDefaultLayout(): Int {
        return R.layout.uum_credential_state_item
    }

    override fun UumCredentialStateItemBinding.bind() {
        autoComponentBind(root, divider)
        val context = root.context

        // Plain text is set first, so if actionDesc is null or not found in desc the row shows the
        // description without any link styling.
        tvDesc.apply {
            visibility = if (showDesc) View.VISIBLE else View.GONE
            text = desc
        }
        if (showDesc && desc != null) {
            tvDesc.apply {
                visibility = View.VISIBLE
            }

            // Highlight the action part of the description and make it clickable
            val spanDesc = SpannableString(desc)
            val linkSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.uiBlue6))
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The span is attached even when descEditable is false, in which case a tap on
                    // the phrase does nothing.
                    if (descEditable) {
                        descActionListener?.invoke()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the color from linkSpan but drops the underline that ClickableSpan
                    // would otherwise draw.
                    ds.isUnderlineText = false
                }
            }
            // Only the first occurrence of actionDesc is styled; for example, desc "Set PIN now"
            // with actionDesc "PIN" spans indices 4 to 7.
            if (actionDesc != null && spanDesc.indexOf(actionDesc!!) >= 0) {
                spanDesc.setSpan(
                    linkSpan,
                    spanDesc.indexOf(actionDesc!!),
                    spanDesc.indexOf(actionDesc!!) + actionDesc!!.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanDesc.setSpan(
                    clickableSpan,
                    spanDesc.indexOf(actionDesc!!),
                    spanDesc.indexOf(actionDesc!!) + actionDesc!!.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvDesc.apply {
                    text = spanDesc
                    // The TextView needs LinkMovementMethod to route taps to the ClickableSpan.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        // A recycled view may still hold the previous model's composition, so it is dropped before
        // the new content is set.
        if (composeCheckSwitch.hasComposition) {
            composeCheckSwitch.disposeComposition()
        }
        composeCheckSwitch.setContent {
            AccessTheme {
                // The callback is remembered per model and binding pair, so a rebound view gets a
                // lambda that calls the current model's listener.
                UiToggle(
                    checked = checked,
                    enabled = editable,
                    onCheckedChange = remember(this@CredentialPinCodeModel, this) {
                        { checked ->
                            checkedChangeListener.invoke(composeCheckSwitch, checked)
                        }
                    }
                )
            }
        }

        root.apply {
            // layoutBg comes from the base model, and null falls back to the white rectangle
            // background.
            setBackgroundResource(layoutBg ?: R.drawable.bg_rectangle_white_item)
        }

        // disabled selects the warning variant of the type icon and also shows the ivState tip
        // icon.
        val iconResId = if (disabled) {
            R.drawable.ic_credential_pin_code_warn
        } else {
            R.drawable.ic_credential_pin_code
        }

        ivState.apply {
            visibility = if (disabled) View.VISIBLE else View.GONE
            setOnClickListener { tipClickListener(it) }
        }

        ivType.setImageResource(iconResId)
        divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
    }
}
