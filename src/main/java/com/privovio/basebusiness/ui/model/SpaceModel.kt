/*
 * Epoxy spacer row whose bind sizes the space view, paints its background and toggles the top and
 * bottom divider views. A drawable background takes precedence over a color background. Each size
 * or background setting is applied only when it differs from its unset default.
 */
package com.privovio.basebusiness.ui.model

import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.R
import com.privovio.library.epoxy.KotlinEpoxyHolder

@EpoxyModelClass
abstract class SpaceModel : EpoxyModelWithHolder<SpaceModel.Holder>() {

    @DrawableRes
    val backgroundRes: Int = 0

    @EpoxyAttribute
    @ColorRes
    var backgroundColor: Int = 0

    val showTopDivider: Boolean = false

    val showBottomDivider: Boolean = false

    @EpoxyAttribute
    var height: Int = -1

    override fun getDefaultLayout(): Int = R.layout.uum_space

    override fun bind(holder: Holder) {
        super.bind(holder)
        // -1 keeps the layout's own height. Any other value is written into the existing layout
        // params, and reassigning them makes the view lay out again with that height.
        if (height != -1) holder.space.layoutParams = holder.space.layoutParams.apply { this.height = this@SpaceModel.height }
        if (backgroundRes != 0) {
            holder.space.setBackgroundResource(backgroundRes)
        } else if (backgroundColor != 0) {
            // backgroundColor is a color resource id, so it is resolved against the view's context
            // before being applied.
            holder.space.setBackgroundColor(ContextCompat.getColor(holder.space.context, backgroundColor))
        }
        holder.topDivider.visibility = if (showTopDivider) View.VISIBLE else View.GONE
        holder.bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }

    class Holder : KotlinEpoxyHolder() {
        val space by bind<View>(R.id.space)
        val topDivider by bind<View>(R.id.topDivider)
        val bottomDivider by bind<View>(R.id.bottomDivider)
    }
}
