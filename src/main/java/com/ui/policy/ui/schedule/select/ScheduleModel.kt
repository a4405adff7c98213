/*
 * Epoxy model that renders one schedule row with an icon, a name and a checkbox. bind fills the
 * views from the attributes, then wires the checkbox so changes reach checkedChangeListener, and
 * makes a tap anywhere on the row toggle the checkbox.
 */
package com.ui.policy.ui.schedule.select

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.policy.R
import com.privovio.library.epoxy.KotlinEpoxyHolder

abstract class ScheduleModel : EpoxyModelWithHolder<ScheduleModel.Holder>() {

    @EpoxyAttribute
    var iconRes: Int = 0

    /**
     * Declared lateinit, so it must be set before bind runs, or reading it in bind throws.
     */
    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    var checkedChangeListener: OnCheckedChangeListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.policy_select_schedule_item
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A zero resource means no icon, so the image view is cleared.
        if (iconRes != 0) {
            holder.ivIcon.setImageResource(iconRes)
        } else {
            holder.ivIcon.setImageDrawable(null)
        }
        holder.tvName.text = name
        // Detach the listener so restoring the checked state does not fire a callback
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            checkedChangeListener?.onCheckedChanged(isChecked)
        }
        // A row tap goes through toggle, so it reaches checkedChangeListener by the same path as a
        // direct checkbox tap.
        holder.itemView.setOnClickListener {
            holder.cbCheck.toggle()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val ivIcon: ImageView by bind(R.id.ivIcon)
        val tvName: TextView by bind(R.id.tvName)
        val cbCheck: CheckBox by bind(R.id.cbCheck)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
