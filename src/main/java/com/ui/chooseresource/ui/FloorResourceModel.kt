/*
 * Binds one floor row in an Epoxy list: name, an expand or collapse arrow, a check box and an
 * optional divider. The box is set from checked with its listener detached. A listener then passes
 * changes to checkedChangeListener at most once per 500 ms and sets back the rest. Row clicks are
 * handed to clickListener, which the caller must assign before the row is clicked.
 */
package com.ui.chooseresource.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import com.ui.chooseresource.R
import com.privovio.library.epoxy.KotlinEpoxyHolder
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class FloorResourceModel() : EpoxyModelWithHolder<FloorResourceModel.Holder>() {

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    var type: String = ""

    /**
     * true shows the expand icon, false the pack up icon.
     */
    @EpoxyAttribute
    var expand: Boolean = true

    @EpoxyAttribute
    var showDivider = false

    var checkAble: Boolean = true
        private set

    @EpoxyAttribute
    var checked: Boolean = false

    /**
     * lateinit: a row click before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var clickListener: () -> Unit

    var checkedChangeListener: OnCheckedChangeListener? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    /**
     * Epoch time of the last reported change; 0 lets the first change through.
     */
    private var currTime: Long = 0L

    override fun getDefaultLayout(): Int = R.layout.choose_floor_resource_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = name
        holder.cbCheck.apply {
            isEnabled = checkAble
        }
        holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(
            if (!checkAble) R.drawable.uum_check_unable else R.drawable.uum_check_bg, 0, 0, 0
        )
        // Detached so the state set below is not reported as a user change.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            // Ignore check changes that arrive within 500 ms of the last reported one
            currTime.apply {
                val time = System.currentTimeMillis()
                // Reports are at least 500 ms apart. Changes in between are set back and do not
                // reset the timer. Nothing is reported while no listener is set.
                if (checkedChangeListener != null && time - this > 500) {
                    currTime = System.currentTimeMillis()
                    checkedChangeListener?.onCheckedChanged(isChecked)
                } else if (checkedChangeListener != null) {
                    // Runs while the box is still notifying, so CompoundButton does not call this
                    // listener again for the set-back.
                    holder.cbCheck.isChecked = !isChecked
                }
            }
        }

        if (checkAble) {
            RxView.clicks(holder.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                holder.cbCheck.toggle()
            }
        }

        holder.ivArrow.setImageResource(if (expand) R.drawable.icon_expand else R.drawable.icon_pack_up)
        holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            this.clickListener.invoke()
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Stops changes to the recycled box from reaching this model's listener.
        holder.cbCheck.setOnCheckedChangeListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        val tvName: TextView by bind(R.id.tvName)
        val cbCheck: CheckBox by bind(R.id.cbCheck)
        val ivArrow: ImageView by bind(R.id.ivArrow)
        val divider: View by bind(R.id.divider)
    }
}
