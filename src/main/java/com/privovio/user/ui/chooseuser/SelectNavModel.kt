/*
 * Epoxy model for one clickable list row that shows a name and an arrow whose image depends on the
 * checked flag. Epoxy fills the annotated attributes, then bind copies them into the views looked
 * up by Holder.
 */
package com.privovio.user.ui.chooseuser

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.KotlinEpoxyHolder
import com.privovio.user.R

abstract class SelectNavModel : EpoxyModelWithHolder<SelectNavModel.Holder>() {

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    lateinit var name: String

    /**
     * Being lateinit, this must be set before bind runs, or Kotlin throws on access.
     */
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.cu_select_nav_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = name
        // Both branches set an image, so a recycled holder never keeps the arrow of the row it
        // showed before.
        if (checked) {
            holder.ivStatus.setImageResource(R.drawable.uum_arrow_expand)
        } else {
            holder.ivStatus.setImageResource(R.drawable.uum_arrow)
        }
        // The listener is attached again on every bind, so a reused row calls the current model's
        // callback.
        holder.itemView.setOnClickListener {
            clickListener.invoke()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val ivStatus by bind<ImageView>(R.id.ivStatus)
    }
}
