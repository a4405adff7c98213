/*
 * Binds a title row in an Epoxy list. The bind extension sets the root padding, an optional icon
 * and background, and the main title from text or a string resource, with its color. It also sets
 * an optional second, clickable title and two dividers. The title's original colors are cached in
 * a view tag, so a recycled row can return to them.
 */
package com.privovio.basebusiness.ui.model

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.method.LinkMovementMethod

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumTitleNoPaddingItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class TitleNoPaddingModel : ViewBindingEpoxyModelWithHolder<UumTitleNoPaddingItemBinding>() {
    @EpoxyAttribute
    var paddingTop: Int = 0

    @EpoxyAttribute
    var paddingBottom: Int = 0

    @EpoxyAttribute
    var title: CharSequence = ""

    @EpoxyAttribute
    @StringRes
    var descRes: Int? = null

    @EpoxyAttribute
    @StringRes
    var titleRes: Int? = null

    @EpoxyAttribute
    @ColorRes
    var titleColor: Int? = null

    @EpoxyAttribute
    @DrawableRes
    var tipRes: Int? = null

    @EpoxyAttribute
    @DrawableRes
    var layoutBg: Int? = null

    /**
     * hindDivider and hindBottomDivider each hide a divider: bind shows a divider only when its
     * flag is false.
     */
    @EpoxyAttribute
    var hindDivider: Boolean = true

    @EpoxyAttribute
    var hindBottomDivider: Boolean = true

    @EpoxyAttribute
    var boldTitle: String? = null

    @EpoxyAttribute
    var boldTitleColor: Int? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var boldTitleListener: (() -> Unit)? = null

    @EpoxyAttribute
    var paddingStart: Int = 0

    override fun getDefaultLayout(): Int {
        return R.layout.uum_title_no_padding_item
    }

    override fun UumTitleNoPaddingItemBinding.bind() {
        // Only top and bottom padding come from attributes; start and end padding are always set
        // to 0.
        root.setPaddingRelative(0, paddingTop, 0, paddingBottom)
        tipRes?.let {
            ivTip.setImageDrawable(ContextCompat.getDrawable(root.context, it))
        }
        ivTip.isVisible = tipRes != null
        layoutBg?.let {
            root.setBackgroundResource(it)
        }
        root.isEnabled = false
        tvTitle.text = title
        tvTitleBold.typeface = Typeface.DEFAULT_BOLD
        // A nonzero titleRes replaces the title text set just above; a null or 0 titleRes keeps
        // title.
        titleRes?.let {
            if (it != 0) {
                tvTitle.setText(it)
            }
        }
        tvTitle.movementMethod = LinkMovementMethod.getInstance()
        // The first bind stores the view's original text colors in a tag keyed by the view's id,
        // before any custom color is applied. Later binds reuse that tag, so a recycled row whose
        // title was recolored gets its original colors back when titleColor is null or 0.
        val defaultTitleColors = tvTitle.getTag(tvTitle.id) as? ColorStateList
            ?: tvTitle.textColors.also { tvTitle.setTag(tvTitle.id, it) }
        val titleColorRes = titleColor ?: 0
        if (titleColorRes != 0) {
            tvTitle.setTextColor(ContextCompat.getColor(root.context, titleColorRes))
        } else {
            tvTitle.setTextColor(defaultTitleColors)
        }
        // The second title keeps the bold typeface set above unless boldTitleColor is a nonzero
        // color resource. In that case it switches to the normal typeface and that color.
        boldTitleColor?.let { colorRes ->
            if (colorRes != 0) {
                tvTitleBold.typeface = Typeface.DEFAULT
                tvTitleBold.setTextColor(ContextCompat.getColor(root.context, colorRes))
            }
        }
        tvTitleBold.setOnClickListener {
            boldTitleListener?.invoke()
        }
        tvTitleBold.isVisible = !boldTitle.isNullOrEmpty()
        tvTitleBold.text = boldTitle
        divider.isVisible = !hindDivider
        bottomDivider.isVisible = !hindBottomDivider
    }
}
