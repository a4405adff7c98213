/*
 * Epoxy row for one visit reason that shows a round checked or unchecked image, an optional icon
 * and a name. bind copies the model's attributes into the Holder's views. Tapping the row only
 * invokes itemClickListener, so whoever rebuilds the model has to flip checked.
 */
package com.privovio.user.ui.visitor.add

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.KotlinEpoxyHolder
import com.privovio.user.R

abstract class VisitReasonItemModel : EpoxyModelWithHolder<VisitReasonItemModel.Holder>() {
    @EpoxyAttribute
    lateinit var name: CharSequence

    @EpoxyAttribute
    var iconRes: Int = 0

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    var itemClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var checkedChangeListener: ((Boolean) -> Unit)? = null

    override fun getDefaultLayout(): Int {
        return R.layout.visitor_detail_reason_item
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.cbCheck.setImageResource(if (checked) R.drawable.uum_all_checked_round else R.drawable.uum_un_checked_round)
        // An iconRes of 0 means no icon, so the image view is set to GONE and gets no resource;
        // any nonzero value shows the view with that drawable.
        holder.ivType.visibility = if (iconRes == 0) View.GONE else View.VISIBLE
        if (iconRes != 0) {
            holder.ivType.setImageResource(iconRes)
        }
        holder.tvName.text = name
        // The listener is set again on every bind, so a recycled row calls the current model's
        // callback; a null itemClickListener turns the click into a no-op.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val cbCheck by bind<ImageView>(R.id.cbCheck)
        val ivType by bind<ImageView>(R.id.ivType)
        val tvName by bind<TextView>(R.id.tvName)
    }
}
