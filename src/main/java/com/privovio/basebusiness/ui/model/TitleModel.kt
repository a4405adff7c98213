/*
 * Epoxy model for a title row with a top divider and a bottom divider, each shown unless its hide
 * flag is true.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.R
import com.privovio.library.epoxy.KotlinEpoxyHolder

@EpoxyModelClass
abstract class TitleModel : EpoxyModelWithHolder<TitleModel.Holder>() {

  override fun getDefaultLayout(): Int  =  R.layout.uum_title_item_v2

  /**
   * Because title is DoNotHash, a change in title alone does not mark the model as changed when
   * Epoxy diffs, while changes to the two divider flags do.
   */
  @EpoxyAttribute(DoNotHash)
  lateinit var title : String

  @EpoxyAttribute
  var hindDivider : Boolean = false

  @EpoxyAttribute
  var hindBottomDivider: Boolean = false

  override fun bind(holder: Holder) {
    super.bind(holder)
    holder.tvTitle.text = title
    // With the default false the divider is shown; true sets it to GONE, so it takes no space.
    holder.divider.visibility = if (!hindDivider) View.VISIBLE else View.GONE
    holder.bottomDivider.visibility = if (!hindBottomDivider) View.VISIBLE else View.GONE
  }

  class Holder : KotlinEpoxyHolder() {
    val tvTitle by bind<TextView>(R.id.tvTitle)
    val divider by bind<View>(R.id.divider)
    val bottomDivider by bind<View>(R.id.bottomDivider)
  }

}
