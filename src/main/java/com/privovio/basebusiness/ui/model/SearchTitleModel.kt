/*
 * Binds a section title row with optional half transparency, text size and background color.
 */
package com.privovio.basebusiness.ui.model

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumTitleSearchItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class SearchTitleModel : ViewBindingEpoxyModelWithHolder<UumTitleSearchItemBinding>() {

    /**
     * Must be set before binding, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var halfAlpha = false

    @EpoxyAttribute
    var textSize = 0f

    @EpoxyAttribute
    @ColorRes
    var bgRes = 0

    override fun getDefaultLayout(): Int {
        return R.layout.uum_title_search_item
    }

    override fun UumTitleSearchItemBinding.bind() {
        val context = root.context

        tvTitle.text = title
        tvTitle.alpha = if (halfAlpha) 0.5f else 1f
        // Zero keeps the layout's text size; other values go to TextView's textSize, which treats
        // them as sp.
        if (textSize != 0f) {
            tvTitle.textSize = textSize
        }
        // Zero leaves the root's current background untouched; other values are resolved as a
        // color resource.
        if (bgRes != 0) {
            root.setBackgroundColor(ContextCompat.getColor(context, bgRes))
        }
    }

}
