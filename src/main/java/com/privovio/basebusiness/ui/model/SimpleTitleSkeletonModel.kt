/*
 * Epoxy placeholder row for a title, bound through view binding. Its only setting is an optional
 * background drawable for the root view.
 */
package com.privovio.basebusiness.ui.model

import androidx.annotation.DrawableRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumSimpleTitleSkeletonItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class SimpleTitleSkeletonModel: ViewBindingEpoxyModelWithHolder<UumSimpleTitleSkeletonItemBinding>() {

    @EpoxyAttribute
    @DrawableRes
    var layoutBg: Int = -1
    
    override fun UumSimpleTitleSkeletonItemBinding.bind() {
        // -1 means unset, and the root keeps the background from its layout; any other value
        // replaces that background.
        if (layoutBg != -1) {
            root.setBackgroundResource(layoutBg)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.uum_simple_title_skeleton_item

}
