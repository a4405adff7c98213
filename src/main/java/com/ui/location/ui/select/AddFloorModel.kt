/*
 * Epoxy row for the add-floor layout; each bind attaches a tap listener on tvAdd that calls
 * clickListener.
 */
package com.ui.location.ui.select

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.location.R
import com.privovio.library.epoxy.KotlinEpoxyHolder

abstract class AddFloorModel : EpoxyModelWithHolder<AddFloorModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.location_add_floor_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvAdd.setOnClickListener { clickListener() }
    }

    /**
     * This is lateinit, so binding before the controller assigns it throws.
     */
    lateinit var clickListener: () -> Unit

    class Holder : KotlinEpoxyHolder() {
        val tvAdd by bind<TextView>(R.id.tvAdd)
    }
}
