/*
 * Epoxy model for a section title row. bind sets the title text and drops it to half opacity when
 * halfAlpha is set. It applies a text size and background color only when they are non-zero, so 0
 * keeps the layout's own values.
 */
package com.privovio.basebusiness.ui.model

import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumTitleItemV3Binding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class TitleV3Model : ViewBindingEpoxyModelWithHolder<UumTitleItemV3Binding>() {

    /**
     * Must be set before bind, which reads it unconditionally; lateinit throws if it is unset.
     */
    lateinit var title: String
    var halfAlpha = false
        private set
    var bgRes = 0
        private set
    var textSize = 0f
        private set

    override fun UumTitleItemV3Binding.bind() {
        val binding = this
        val context = binding.root.context
        binding.tvTitle.text = title
        binding.tvTitle.alpha = if (halfAlpha) 0.5f else 1f
        if (textSize != 0f) {
            binding.tvTitle.textSize = textSize
        }
        if (bgRes != 0) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    bgRes
                )
            )
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.uum_title_item_v3
    }
}
