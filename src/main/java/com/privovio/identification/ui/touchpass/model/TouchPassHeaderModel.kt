/*
 * Epoxy row model for a touch-pass header showing a name, an optional icon, an edit action and an
 * "assigned to" line whose user name is coloured and tappable. The generated builder sets the
 * attributes, and bind copies them into the view binding each time the row is bound. The two
 * lambdas must be assigned before any tap reaches them, because they are lateinit and are read
 * only inside click handlers.
 */
package com.privovio.identification.ui.touchpass.model

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.identification.R
import com.privovio.identification.databinding.IdenticationTouchPassDetailHeaderItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class TouchPassHeaderModel : ViewBindingEpoxyModelWithHolder<IdenticationTouchPassDetailHeaderItemBinding>() {

    @DrawableRes
    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var userName: String? = null

    @EpoxyAttribute
    var canEdit: Boolean = true

    /**
     * Called only from the clickable span on the user name, so a tap before it is assigned throws.
     */
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    @EpoxyAttribute
    lateinit var assignClickListener: () -> Unit

    override fun IdenticationTouchPassDetailHeaderItemBinding.bind() {
        tvName.text = name
        tvConnect.isVisible = !userName.isNullOrEmpty()
        iconRes?.let {
            ivIcon.setImageResource(it)
        }
        // The edit action always calls assignClickListener, but tvAction is shown only when
        // canEdit is true, which is set at the end of bind.
        tvAction.setOnClickListener {
            assignClickListener()
        }
        // When userName is null or empty, tvConnect is hidden and its text is not rewritten.
        if (!userName.isNullOrEmpty()) {
            val string = "${root.context.getString(R.string.uum_touch_pass_setting_assigned_to)} $userName"
            val user = userName!!
            val span = SpannableString(string)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.uiBlue6))
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener()
                }

                // Only the underline is removed; the blue colour comes from the separate
                // ForegroundColorSpan over the same range.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // Both spans cover the first match of the name in the full string. For example, an
            // 11-character prefix plus a space puts a 3-letter name at 12 to 15.
            span.setSpan(
                colorSpan,
                string.indexOf(user),
                string.indexOf(user) + user.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                clickSpan,
                string.indexOf(user),
                string.indexOf(user) + user.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvConnect.text = span
            // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan.
            tvConnect.movementMethod = LinkMovementMethod.getInstance()
        }
        tvAction.isVisible = canEdit
    }

    override fun getDefaultLayout(): Int {
        return R.layout.identication_touch_pass_detail_header_item
    }
}
