/*
 * Renders a row with a title, a check mark, an optional description icon, value text and an arrow,
 * all set from Epoxy attributes in bind(). editEnable controls three things: whether the arrow can
 * show for a value, the check mark's alpha, and whether row taps reach itemOnClicked.
 * shouldRootMargin adds the horizontal page margin to the row's RecyclerView layout params.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpInfoCheckItemBinding

@EpoxyModelClass
abstract class ItemCheckModel : ComponentViewBindingModel<UlpInfoCheckItemBinding>() {
    @EpoxyAttribute
    var title: String? = ""

    @EpoxyAttribute
    val showArrow: Boolean = false

    @EpoxyAttribute
    var shouldRootMargin: Boolean = false

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var editEnable: Boolean = false

    @EpoxyAttribute
    val value = ""

    @EpoxyAttribute
    var titleDescRes: Int? = null

    @EpoxyAttribute
    var itemOnClicked: (() -> Unit)? = null

    @EpoxyAttribute
    var titleDescListener: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.ulp_info_check_item

    override fun UlpInfoCheckItemBinding.bind() {
        val binding = this
        val context = binding.root.context
        autoComponentBind(binding.root, binding.divider)
        binding.tvTitle.text = title
        binding.ivCheck.isVisible = checked
        if (titleDescRes == null) {
            binding.ivTitleDesc.isVisible = false
        } else {
            binding.ivTitleDesc.setImageResource(titleDescRes ?: 0)
            binding.ivTitleDesc.isVisible = true
            binding.ivTitleDesc.setOnClickListener(titleDescListener)
        }
        // For example, editEnable true with value "5" shows the arrow, while a blank value hides
        // it unless showArrow is true.
        binding.ivArrow.isVisible = (editEnable && value.isNotBlank()) || showArrow
        binding.tvValue.text = value
        binding.tvValue.isVisible = value.isNotBlank()
        if (shouldRootMargin) {
            val margin =
                context.resources.getDimension(R.dimen.page_horizontal_space).toInt()
            (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                marginStart = margin
                marginEnd = margin
            }
        }
        // The check mark is fully opaque when editable and half transparent when not.
        binding.ivCheck.alpha = if (editEnable) {
            1f
        } else {
            0.5f
        }
        // When not editable the listener is null, so taps on the row do nothing.
        binding.root.setOnClickListener(
            if (editEnable) {
                View.OnClickListener { itemOnClicked?.invoke() }
            } else {
                null
            }
        )
    }
}
