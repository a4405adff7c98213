/*
 * Shows an "add" row as an Epoxy model. It puts a text with a leading drawable on the row and
 * calls the supplied lambda when the text is clicked. It sets the row background, falling back to
 * the white rectangle when none is given. It applies equal start and end margins to the content
 * view, but only when that view's layout params are RecyclerView.LayoutParams.
 */
package com.privovio.basebusiness.ui.model

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumAddItemV3Binding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class AddItemV3Model : ViewBindingEpoxyModelWithHolder<UumAddItemV3Binding>() {
    override fun getDefaultLayout(): Int = R.layout.uum_add_item_v3

    @EpoxyAttribute
    lateinit var addTip: String

    @EpoxyAttribute
    @DrawableRes
    val drawable: Int = 0

    @EpoxyAttribute
    @DrawableRes
    var layoutBg: Int? = null

    @EpoxyAttribute
    var margin: Int = 0

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun UumAddItemV3Binding.bind() {
        val context = root.context
        tvAdd.text = addTip
        // Zero for top, end and bottom means no drawable on those sides; only the start side uses
        // drawable.
        tvAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable, 0, 0, 0
        )
        tvAdd.setOnClickListener { clickListener() }

        // A null layoutBg falls back to the default white rectangle.
        root.setBackgroundResource(layoutBg ?: R.drawable.bg_rectangle_white_item)
        (content.layoutParams as? RecyclerView.LayoutParams)?.let {
            it.setMarginStart(margin)
            it.setMarginEnd(margin)
            // Assigning the params back makes the view lay out again with the new margins.
            content.layoutParams = it
        }
    }
}
