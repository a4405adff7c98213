/*
 * Epoxy section header bound through ComponentViewBindingModel. It sets the title from a string
 * resource and shows a manage text whose visibility, opacity and click handler follow the model's
 * flags.
 */
package com.privovio.basebusiness.ui.model

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumSimpleTitleItemBinding

@EpoxyModelClass
abstract class SimpleTitleModel : ComponentViewBindingModel<UumSimpleTitleItemBinding>() {

    @EpoxyAttribute
    var titleRes: Int = 0

    val manageRes: Int = 0

    val online: Boolean = true

    @EpoxyAttribute
    var hideManageButton: Boolean = false

    @EpoxyAttribute
    var canManage: Boolean = false

    val manageClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var clickable: Boolean = true

    override fun UumSimpleTitleItemBinding.bind() {
        autoComponentBind(root, null)
        root.isClickable = clickable
        // A resource id of 0 leaves whatever text the layout already holds.
        if (titleRes != 0) tvTitle.setText(titleRes)
        if (manageRes != 0) tvManage.setText(manageRes)
        tvManage.visibility = if (online && !hideManageButton) View.VISIBLE else View.GONE
        // When canManage is false the manage text is dimmed to half alpha.
        tvManage.alpha = if (canManage) 1f else 0.5f
        // In the other case the listener is cleared, so a recycled row does not keep a click
        // handler from an earlier bind.
        if (canManage && online) {
            tvManage.setOnClickListener(manageClickListener)
        } else {
            tvManage.setOnClickListener(null)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.uum_simple_title_item
}
