/*
 * Epoxy row that writes the description string into tvDescription of the simple description layout
 * on each bind; an unset description shows empty text.
 */
package com.privovio.basebusiness.ui.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumSimpleDescriptionItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class SimpleDescriptionModel : ViewBindingEpoxyModelWithHolder<UumSimpleDescriptionItemBinding>() {
    @EpoxyAttribute
    var description: String = ""

    override fun UumSimpleDescriptionItemBinding.bind() {
        tvDescription.text = description
    }

    override fun getDefaultLayout(): Int = R.layout.uum_simple_description_item
}
