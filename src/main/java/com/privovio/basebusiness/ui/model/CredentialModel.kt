/*
 * Renders one credential row from the model's mutable fields, applying them to the bound row views
 * each time bind runs. It sets up optional tip and early-access icons, a description whose
 * actionDesc part is highlighted and tappable, a type label and icon, divider visibility and
 * dimming. The trailing slot is Compose content inside the row that shows either a static image or
 * a toggle. Every field is read only during bind, so changes show up after the row is bound again.
 * checkedChangeListener must be assigned before the user flips the toggle.
 */
package com.privovio.basebusiness.ui.model

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.core.content.ContextCompat
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.component.switch_.UiToggle
import com.ui.core.ui.util.img.Image
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumCredentialItemBinding
import com.privovio.basebusiness.extensions.setClickWithFocusable
import com.privovio.basebusiness.ui.compose.AccessTheme

abstract class CredentialModel : ComponentViewBindingModel<UumCredentialItemBinding>() {

    override fun getDefaultLayout(): Int {
        return R.layout.uum_credential_item
    }

    /**
     * When false, the type icon, type text and description are drawn at 0.5 alpha instead of 1.0.
     */
    var withNotAlpha: Boolean = true

    var checked: Boolean = false
    var typeIconRes: Int = 0
    var typeTextRes: Int = 0
    /**
     * A non-null value replaces the toggle with a static image of this resource.
     */
    var composeCheckSwitchRes: Int? = null

    /**
     * A non-empty typeText takes precedence over typeTextRes.
     */
    var typeText: String = ""
    var desc: String? = null
    var actionDesc: String? = null

    var showDesc: Boolean = false

    var editable: Boolean = false
    var descEditable: Boolean = false

    var hideDivider: Boolean = false
    var lockHideDivider: Boolean = false

    var markTextRes: Int = 0
        private set

    var tipRes: Int? = null
    var tipListener: View.OnClickListener? = null

    var earlyAccessRes: Int? = null
    var earlyAccessListener: View.OnClickListener? = null
        private set

    var descActionListener: (() -> Unit)? = null
    /**
     * The toggle's callback reads this at tap time, so an unassigned listener throws only when the
     * toggle changes.
     */
    lateinit var checkedChangeListener: (checked: Boolean) -> Unit
    override fun UumCredentialItemBinding.bind() {
        autoComponentBind(root, divider)

        val context = root.context

        // Copied into a local so the null check smart-casts.
        val tipRes = tipRes
        if (tipRes == null) {
            ivTip.visibility = View.GONE
        } else {
            ivTip.setImageResource(tipRes ?: 0)
            ivTip.visibility = View.VISIBLE

            ivTip.setOnClickListener(tipListener)
        }

        val earlyAccessRes = earlyAccessRes
        if (earlyAccessRes == null) {
            ivEarlyAccess.visibility = View.GONE
        } else {
            ivEarlyAccess.setImageResource(earlyAccessRes ?: 0)
            ivEarlyAccess.visibility = View.VISIBLE

            ivEarlyAccess.setOnClickListener(earlyAccessListener)
        }

        // When showDesc is false, the description is hidden whatever desc holds.
        tvDesc.visibility = if (showDesc) View.VISIBLE else View.GONE
        if (showDesc) {
            val desc = desc
            if (desc != null) {
                tvDesc.visibility = View.VISIBLE

                val spannableTitleText = SpannableString(desc)
                val colorSpan =
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.uiBlue6))
                // Taps on the action text are forwarded only while descEditable is true.
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (descEditable) {
                            descActionListener?.invoke()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }

                val actionDesc = actionDesc
                // indexOf finds the first occurrence; for desc "Tap Edit now" and actionDesc
                // "Edit", both spans cover characters 4 to 8.
                if (actionDesc != null) {
                    spannableTitleText.setSpan(
                        colorSpan,
                        spannableTitleText.indexOf(actionDesc),
                        spannableTitleText.indexOf(actionDesc) + actionDesc.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    spannableTitleText.setSpan(
                        clickSpan,
                        spannableTitleText.indexOf(actionDesc),
                        spannableTitleText.indexOf(actionDesc) + actionDesc.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    tvDesc.text = spannableTitleText
                    // Without LinkMovementMethod the TextView would not deliver taps to the
                    // ClickableSpan.
                    tvDesc.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    tvDesc.text = desc
                }
            }
        }
        if (typeText.isEmpty()) tvType.setText(typeTextRes) else tvType.text = typeText
        ivType.setImageResource(typeIconRes)
        ivType.visibility = if (typeIconRes != 0) View.VISIBLE else View.GONE

        // With lockHideDivider, only a divider that is currently visible may be hidden. Once it is
        // GONE it stays GONE on later binds, even if hideDivider turns false.
        if (lockHideDivider) {
            if (divider.visibility == View.VISIBLE) {
                divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
            }
        } else {
            divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
        }
        ivType.alpha = if (withNotAlpha) 1.0f else 0.5f
        tvType.alpha = if (withNotAlpha) 1.0f else 0.5f
        tvDesc.alpha = if (withNotAlpha) 1.0f else 0.5f

        // Any earlier composition on this view is disposed, so the new content starts without the
        // previous row's state.
        if (composeCheckSwitch.hasComposition) {
            composeCheckSwitch.disposeComposition()
        }
        composeCheckSwitch.setContent {
            AccessTheme {
                val composeCheckSwitchRes = composeCheckSwitchRes
                if (composeCheckSwitchRes != null) {
                    Image(CommonImage.Res(composeCheckSwitchRes),
                        modifier = Modifier.wrapContentWidth().fillMaxHeight(),
                        scale = ContentScale.Inside
                    )
                } else {
                    UiToggle(
                        checked = checked,
                        onCheckedChange = remember(this@CredentialModel) {
                            { isChecked: Boolean -> checkedChangeListener(isChecked) }
                        },
                        enabled = editable
                    )
                }
            }
        }

        // The row itself is enabled only when an image replaces the toggle and descEditable is
        // true.
        root.isEnabled = composeCheckSwitchRes != null && descEditable
        // A click on the row calls the same descActionListener as the highlighted description
        // text.
        root.setClickWithFocusable {
            descActionListener?.invoke()
        }
    }

}
