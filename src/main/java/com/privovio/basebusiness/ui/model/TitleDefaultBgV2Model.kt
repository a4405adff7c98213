/*
 * Epoxy model for a title row whose text comes from a string resource or a plain string, with text
 * color, row height and paddings applied on each bind. The color is resolved against
 * contextByUiMode when one is given, otherwise against the view's own context.
 */
package com.privovio.basebusiness.ui.model

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumTitleDefaultBgItemV2Binding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class TitleDefaultBgV2Model :
  ViewBindingEpoxyModelWithHolder<UumTitleDefaultBgItemV2Binding>() {

  override fun getDefaultLayout(): Int = R.layout.uum_title_default_bg_item_v2

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var contextByUiMode: Context? = null

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  lateinit var title: String

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  @StringRes
  var titleRes: Int = 0

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var halfAlpha = false

  /**
   * Height and paddings are written as raw pixel values into layoutParams and setPadding, which is
   * why the defaults pass through getDp.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var height = getDp(48)

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var paddingTop = getDp(16)

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var titlePaddingStart = getDp(0)

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var paddingStart = getDp(8)

  override fun UumTitleDefaultBgItemV2Binding.bind() {
    val bindContext = contextByUiMode ?: root.context
    // A non-zero titleRes takes precedence, and title is read only when titleRes is 0, so title
    // may stay unset as long as titleRes is given.
    if (titleRes != 0) {
      tvTitle.setText(titleRes)
    } else {
      tvTitle.text = title
    }
    tvTitle.alpha = if (halfAlpha) 0.5f else 1f
    tvTitle.setTextColor(
      ContextCompat.getColor(
        bindContext,
        R.color.uum2_text_primary
      )
    )
    // setPadding replaces all four sides, so top, end and bottom padding are zero after each bind.
    tvTitle.setPadding(titlePaddingStart, 0, 0, 0)
    contentLayout.layoutParams.height = height
    contentLayout.setPadding(
      paddingStart,
      paddingTop,
      0,
      0,
    )
  }
}
