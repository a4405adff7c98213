/*
 * Renders a selectable row with an optional icon, a title that can carry a trailing warning icon,
 * a check mark and a divider. bind() sets each view from the Epoxy attributes. enable is used
 * twice: it dims the icon, check mark and title, and it gates the row click. The title gets its
 * own click handler only when tipListener is set; otherwise it is made non-clickable.
 */
package com.privovio.basebusiness.ui.model

import android.view.View.GONE
import android.view.View.VISIBLE
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumInfoSelectItemBinding

/**
 * 选择模型
 *
 * @property iconRes icon
 * @property title title
 * @property listener 点击事件
 */
@EpoxyModelClass
abstract class InfoSelectModel : ComponentViewBindingModel<UumInfoSelectItemBinding>() {

    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var showTip = false

    @EpoxyAttribute
    var check = false

    @EpoxyAttribute
    var enable = true

    @EpoxyAttribute
    var listener: (() -> Unit)? = null

    @EpoxyAttribute
    var tipListener: (() -> Unit)? = null

    @EpoxyAttribute
    var hideDivider = false

    override fun getDefaultLayout() = R.layout.uum_info_select_item

    override fun UumInfoSelectItemBinding.bind() {
        val binding = this
        autoComponentBind(rootLayout = binding.root, divider = null)

        val self = this@InfoSelectModel
        // Every view update below runs directly inside bind(), before it returns.
        run {

            // A null iconRes hides ivIcon.
            self.iconRes?.let {
                binding.ivIcon.visibility = VISIBLE
                binding.ivIcon.setImageResource(it)
            } ?: run {
                binding.ivIcon.visibility = GONE
            }

            binding.tvTitle.text = title

            // showTip puts the warning drawable at the end edge of the title, which is the right
            // side in left-to-right layouts; 0 clears it.
            binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (showTip) R.drawable.icon_light_blue_warn else 0,
                0
            )


            binding.ivCheck.visibility = if (check) VISIBLE else GONE

            binding.divider.visibility = if (hideDivider) GONE else VISIBLE

            // One alpha covers the icon, check mark and title: 1 when enabled, 0.5 when not.
            val alpha = if (enable) 1f else .5f

            binding.ivIcon.alpha = alpha
            binding.ivCheck.alpha = alpha
            binding.tvTitle.alpha = alpha
            binding.root.isEnabled = enable
            binding.root.setOnClickListener {
                // enable is checked again when the tap happens, on top of the row being disabled.
                if (self.enable) {
                    self.listener?.invoke()
                }
            }
            // The tip handler runs whether or not enable is set, because only the row listener
            // checks it.
            self.tipListener?.let { tipListener ->
                binding.tvTitle.setOnClickListener {
                    tipListener.invoke()
                }
            } ?: run {
                binding.tvTitle.setOnClickListener(null)
                // Setting a click listener makes a view clickable, and clearing the listener does
                // not undo that, so isClickable is reset to let taps on the title reach the row.
                binding.tvTitle.isClickable = false
            }
        }

    }
}
