/*
 * Epoxy model for a collapsible section header: a title, an optional icon, and an arrow that
 * points down when expand is true and right otherwise, with a tap anywhere on the row forwarded to
 * listener.
 */
package com.privovio.basebusiness.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumTitleExpandItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class TitleExpandModel : ViewBindingEpoxyModelWithHolder<UumTitleExpandItemBinding>() {

    override fun getDefaultLayout(): Int = R.layout.uum_title_expand_item

    @EpoxyAttribute
    @get:StringRes
    var titleRes: Int? = null

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    @get:DrawableRes
    var iconRes: Int? = null

    @EpoxyAttribute
    var expand: Boolean = false

    @EpoxyAttribute
    var listener: (() -> Unit)? = null

    override fun UumTitleExpandItemBinding.bind() {
        // The plain title is set first and then replaced when titleRes is non-null and non-zero,
        // so the resource takes precedence.
        tvTitle.setText(title)
        if(titleRes != null && titleRes != 0){
            tvTitle.setText(titleRes!!)
        }
        // When iconRes is null the icon view keeps whatever image it already had.
        if (iconRes != null) {
            ivIcon.setImageResource(iconRes!!)
        }
        ivExpand.setImageResource(
            if (expand) {
                R.drawable.ic_title_arrow_down
            } else {
                R.drawable.ic_title_arrow_right
            }
        )
        // The listener is read when the tap happens, and a tap with no listener does nothing.
        root.setOnClickListener {
            if (listener != null) {
                listener?.invoke()
            }
        }
    }

}
