/*
 * Binds one resource row in an Epoxy list with a name, a type icon, a check box and a divider.
 * Unlike the door and floor rows, each check change goes straight to checkedChangeListener with no
 * time window. The row is clickable only when checkAble is true.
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
import com.privovio.basebusiness.utils.DoorTypeUtils
import com.privovio.library.epoxy.KotlinEpoxyHolder
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class ResourceModel : EpoxyModelWithHolder<ResourceModel.Holder>() {

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    var type: String = ""

    @EpoxyAttribute
    var hideDivider = false

    /**
     * false disables the box, draws it with the unable drawable and clears the row's click
     * listener.
     */
    @EpoxyAttribute
    var checkAble: Boolean = false

    @EpoxyAttribute
    var checked: Boolean = false

    var checkedChangeListener: OnCheckedChangeListener? = null

    override fun getDefaultLayout(): Int = R.layout.choose_resource_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = name
        holder.cbCheck.apply {
            isEnabled = checkAble
        }
        holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(
            if (!checkAble) R.drawable.uum_check_unable else R.drawable.uum_check_bg, 0, 0, 0
        )
        // Detached so applying checked below is not reported.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            checkedChangeListener?.onCheckedChanged(isChecked)
        }

        if (checkAble) {
            RxView.clicks(holder.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                holder.cbCheck.toggle()
            }
        } else {
            // A recycled holder may still carry the throttled click handler from an earlier
            // checkable row; clearing it keeps this row from toggling.
            holder.itemView.setOnClickListener(null)
        }

        // Inverted relative to the other rows: the divider shows unless hideDivider is true.
        holder.divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
        val typeImage = DoorTypeUtils.getDoorTypeIcon(type)
        holder.ivResource.setImageResource(typeImage)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    class Holder : KotlinEpoxyHolder() {
        val ivResource: ImageView by bind(R.id.ivResource)
        val tvName: TextView by bind(R.id.tvName)
        val cbCheck: CheckBox by bind(R.id.cbCheck)
        val divider: View by bind(R.id.divider)
    }
}
