/*
 * Renders one description row in an Epoxy list: an optional icon beside text, part of which can be
 * made tappable. Epoxy fills the four attributes, then bind() applies them to the view binding,
 * whose layout comes from getDefaultLayout().
 */
package com.ui.access.ui.device.camera.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.UumDescInfoItemBinding
import com.privovio.basebusiness.ui.base.TextViewClickableSpan
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class DescInfoModel :
    ViewBindingEpoxyModelWithHolder<UumDescInfoItemBinding>() {

    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    var descInfo: String? = null

    @EpoxyAttribute
    var clickableText: String? = null

    @EpoxyAttribute
    var onTextSpanClicked: View.OnClickListener? = null

    override fun UumDescInfoItemBinding.bind() {
        val context = root.context
        // With no description, bind returns before touching the icon or the text, so those views
        // are left as they were.
        val descInfo = descInfo ?: return
        ivIcon.isVisible = iconRes != null
        iconRes?.let { ivIcon.setImageResource(it) }
        if (clickableText.isNullOrEmpty()) {
            tvDescInfo.text = descInfo
        } else {
            val spannableString = SpannableStringBuilder(descInfo)
            val span = TextViewClickableSpan(context) {
                onTextSpanClicked?.onClick(it)
            }
            // Only the first occurrence is linked; for example, descInfo "Tap here, then here"
            // with clickableText "here" spans indices 4 to 8.
            val startPos = descInfo.indexOf(clickableText!!)
            spannableString.setSpan(
                span,
                startPos,
                startPos + clickableText!!.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvDescInfo.text = spannableString
            // LinkMovementMethod routes touches on the TextView to the clickable span; without it
            // the span would not receive clicks.
            tvDescInfo.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.uum_desc_info_item
    }
}
