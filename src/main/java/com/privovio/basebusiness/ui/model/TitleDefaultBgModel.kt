/*
 * Epoxy model for a title row with an optional description icon and an optional state icon, each
 * hidden with GONE when its drawable resource is null. Every attribute is DoNotHash, so changing
 * only these values does not count as a model change when Epoxy diffs.
 */
package com.privovio.basebusiness.ui.model

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.library.epoxy.KotlinEpoxyHolder

@EpoxyModelClass
abstract class TitleDefaultBgModel : EpoxyModelWithHolder<TitleDefaultBgModel.Holder>() {

  override fun getDefaultLayout(): Int = R.layout.uum_title_default_bg_item

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  lateinit var title: String

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var titleDescRes: Int? = null

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var titleStateRes: Int? = null

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var titleDescListener: View.OnClickListener? = null

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var halfAlpha: Boolean = false

  /**
   * 是否加粗标题
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var titleBold: Boolean = true

  override fun bind(holder: Holder) {
    super.bind(holder)
    // When titleBold is true this branch sets BOLD and yields WithData(Unit); when false it yields
    // Otherwise, and the when below sets NORMAL, so a recycled holder that was bold is reset.
    val ext = if (titleBold) {
      holder.tvTitle.setTypeface(null, Typeface.BOLD)
      WithData(Unit)
    } else {
      Otherwise
    }
    when (ext) {
      is Otherwise -> holder.tvTitle.setTypeface(null, Typeface.NORMAL)
      is WithData -> ext.data
    }

    holder.tvTitle.text = title
    // The alpha is set on every bind, so a reused view that was dimmed to 0.5 returns to 1 when
    // halfAlpha is false.
    holder.tvTitle.alpha = if (halfAlpha) 0.5f else 1f
    if (titleDescRes == null) {
      holder.ivTitleDesc.visibility = View.GONE
    } else {
      // The property is a var, so it cannot be smart-cast; the ?: 0 only meets the type, since
      // this branch runs only for a non-null value.
      holder.ivTitleDesc.setImageResource(titleDescRes ?: 0)
      holder.ivTitleDesc.visibility = View.VISIBLE
      holder.ivTitleDesc.setOnClickListener(titleDescListener)
    }
    if (titleStateRes == null) {
      holder.tvTitleState.visibility = View.GONE
    } else {
      holder.tvTitleState.setImageResource(titleStateRes ?: 0)
      holder.tvTitleState.visibility = View.VISIBLE
    }
  }

  /**
   * Resolves the three views by id through KotlinEpoxyHolder's bind delegate; tvTitleState is an
   * ImageView that takes the state drawable.
   */
  class Holder : KotlinEpoxyHolder() {
    val tvTitle by bind<TextView>(R.id.tvTitle)
    val ivTitleDesc by bind<ImageView>(R.id.ivTitleDesc)
    val tvTitleState by bind<ImageView>(R.id.tvTitleState)
  }

}
