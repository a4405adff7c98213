/*
 * Renders a clickable row with a coloured title, optional warning and tip icons and a divider.
 * bind() applies each Epoxy attribute to its view in turn. A null icon resource hides that icon,
 * while a set one shows it and attaches the icon's own listener. halfAlpha is applied last: it
 * dims the title and turns off the row's click handling, but the icon listeners stay attached.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumInfoManageItemBinding

/**
 * 管理模型
 *
 * @property title 标题
 * @property warnRes 警告图标
 * @property clickListener 点击事件
 * @property halfAlpha 二分之一透明度
 */
@EpoxyModelClass
abstract class InfoManageModel : ComponentViewBindingModel<UumInfoManageItemBinding>() {

    /**
     * lateinit, so it must be set before bind or reading it throws.
     */
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    @ColorRes
    var titleColor: Int = R.color.uiBlue6

    @EpoxyAttribute
    var warnRes: Int? = null

    @EpoxyAttribute
    var warnListener: View.OnClickListener? = null

    @EpoxyAttribute
    var tipRes: Int? = null

    @EpoxyAttribute
    var tipListener: View.OnClickListener? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var hideDivider = false

    @EpoxyAttribute
    var halfAlpha: Boolean = false

    @EpoxyAttribute
    val layoutHeight: Float? = null

    @EpoxyAttribute
    val height: Float? = null

    override fun getDefaultLayout() = R.layout.uum_info_manage_item

    override fun UumInfoManageItemBinding.bind() {
        val binding = this
        // No divider is passed here; binding.divider is shown or hidden from hideDivider below.
        autoComponentBind(rootLayout = binding.rootLayout, divider = null)
        val context = binding.root.context
        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, titleColor))

        binding.divider.visibility = if (hideDivider) GONE else VISIBLE
        if (warnRes == null) {
            binding.ivWarn.visibility = GONE
        } else {
            // Only reached when warnRes is non-null, so the 0 fallback is not used.
            binding.ivWarn.setImageResource(warnRes ?: 0)
            binding.ivWarn.visibility = VISIBLE
            binding.ivWarn.setOnClickListener(warnListener)
        }

        if (tipRes == null) {
            binding.ivTip.visibility = GONE
        } else {
            binding.ivTip.setImageDrawable(ContextCompat.getDrawable(context, tipRes!!))
            binding.ivTip.visibility = VISIBLE
            binding.ivTip.setOnClickListener(tipListener)
        }

        binding.tvTitle.alpha = if (halfAlpha) .5f else 1f
        binding.rootLayout.isEnabled = !halfAlpha
        // With halfAlpha the row is disabled and its listener removed, so clickListener is not
        // called for a half-transparent row.
        binding.rootLayout.setOnClickListener(if (halfAlpha) null else clickListener)
    }
}
