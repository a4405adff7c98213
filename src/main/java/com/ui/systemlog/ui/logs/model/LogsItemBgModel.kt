/*
 * Binds a background-only row: the root is disabled and, when itemBg resolves to a drawable, that
 * drawable is applied to viewBg.
 */
package com.ui.systemlog.ui.logs.model

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogItemModelBgLayoutBinding
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class LogsItemBgModel : ViewBindingEpoxyModelWithHolder<SystemlogItemModelBgLayoutBinding>() {
    @EpoxyAttribute
    var itemBg: Int = 0

    override fun SystemlogItemModelBgLayoutBinding.bind() {
        root.isEnabled = false
        // If no drawable is returned, viewBg keeps the background it already has.
        ContextCompat.getDrawable(root.context, itemBg)?.let {
            viewBg.setBackgroundCompat(it)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.systemlog_item_model_bg_layout
    }
}
