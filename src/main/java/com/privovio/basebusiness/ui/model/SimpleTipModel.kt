/*
 * Epoxy row that writes the tip string into tvTip of the simple tip layout on every bind, showing
 * empty text when no tip was given.
 */
package com.privovio.basebusiness.ui.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumSimpleTipItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class SimpleTipModel : ViewBindingEpoxyModelWithHolder<UumSimpleTipItemBinding>() {
    @EpoxyAttribute
    var tip: String = ""

    override fun UumSimpleTipItemBinding.bind() {
        tvTip.text = tip
    }

    override fun getDefaultLayout(): Int = R.layout.uum_simple_tip_item
}
