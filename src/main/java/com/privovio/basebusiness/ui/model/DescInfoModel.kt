/*
 * Epoxy model that shows an optional icon and a description, turning one substring of the
 * description into a tappable link.
 */
package com.privovio.basebusiness.ui.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumDescInfoItemBinding
import com.privovio.basebusiness.ui.base.TextViewClickableSpan
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DescInfoModel : ViewBindingEpoxyModelWithHolder<UumDescInfoItemBinding>() {

    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    var descInfo: String? = null

    @EpoxyAttribute
    var clickableText: String? = null

    /**
     * DoNotHash keeps a changed listener from counting as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onTextSpanClicked: View.OnClickListener? = null

    override fun UumDescInfoItemBinding.bind() {
        val context = root.context
        // When descInfo is null, an empty description is bound.
        val info = descInfo ?: ""
        ivIcon.isVisible = iconRes != null
        iconRes?.let { ivIcon.setImageResource(it) }

        // Without clickable text, the description is shown as plain text.
        if (clickableText.isNullOrEmpty()) {
            tvDescInfo.text = info
            return
        }

        val clickableTxt = clickableText!!
        val spanableText = SpannableStringBuilder(info).apply {
            val clickableSpan = TextViewClickableSpan(context) {
                onTextSpanClicked?.onClick(it)
            }
            // The span covers the first occurrence only; for example, "Read the terms" with
            // "terms" spans indexes 9 to 14.
            val startIndex = info.indexOf(clickableTxt)
            if (startIndex >= 0) setSpan(
                clickableSpan,
                startIndex,
                startIndex + clickableTxt.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvDescInfo.text = spanableText
        // LinkMovementMethod is what passes taps to the clickable span.
        tvDescInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getDefaultLayout(): Int = R.layout.uum_desc_info_item
}
