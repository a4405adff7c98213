/*
 * Epoxy list row that shows a single text resource and calls a supplied callback when the whole
 * row is tapped. Both attributes must be set before binding.
 */
package com.ui.systemlog.ui.capture

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.R
import com.privovio.library.epoxy.KotlinEpoxyHolder

@EpoxyModelClass
abstract class ActivitiesEmptyModel : EpoxyModelWithHolder<ActivitiesEmptyModel.Holder>() {

    /**
     * String resource id passed to setText; the default 0 is not a valid resource.
     */
    @EpoxyAttribute
    var emptyRes: Int = 0

    /**
     * Must be assigned before bind runs, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun getDefaultLayout(): Int {
        return R.layout.systemlog_capture_empty_item
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvEmpty.setText(emptyRes)
        // The listener goes on itemView, so the whole row is clickable, not just the text.
        holder.itemView.setOnClickListener { clickListener.invoke() }
    }

    class Holder : KotlinEpoxyHolder() {
        val tvEmpty: TextView by bind(R.id.tvEmpty)
    }
}
