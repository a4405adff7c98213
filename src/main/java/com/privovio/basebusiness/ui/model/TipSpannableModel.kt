/*
 * Epoxy model that shows a caller-built SpannableStringBuilder in the layout's title view and
 * turns on link handling, so that clickable spans the caller put into the text react to taps.
 */
package com.privovio.basebusiness.ui.model

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumTipSpannableBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class TipSpannableModel : ViewBindingEpoxyModelWithHolder<UumTipSpannableBinding>() {

    override fun getDefaultLayout(): Int {
        return R.layout.uum_tip_spannable
    }

    /**
     * Null leaves the title empty; all styling and click handlers come from the spans the caller
     * placed in the builder.
     */
    @EpoxyAttribute
    var spannableStringBuilder: SpannableStringBuilder? = null

    override fun UumTipSpannableBinding.bind() {
        tvTitle.text = spannableStringBuilder
        // Makes clickable spans in the text respond to taps
        tvTitle.movementMethod = LinkMovementMethod.getInstance()
    }
}
