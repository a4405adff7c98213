/*
 * Renders one user group as a checkbox row in an Epoxy list and reports check changes through its
 * own listener interface. On bind, the checkbox is set from the node's isChecked. A tap on the
 * whole row toggles the checkbox, so it reaches the same listener. The icon depends on whether the
 * group has an upId.
 */
package com.privovio.user.ui.chooseuser.selected

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.data.models.user.UserGroupNode
import com.privovio.library.epoxy.KotlinEpoxyHolder
import com.privovio.user.R

@EpoxyModelClass
abstract class SelectedDepartmentModel : EpoxyModelWithHolder<SelectedDepartmentModel.Holder>() {


    @EpoxyAttribute
    var userGroup: UserGroupNode? = null

    @EpoxyAttribute
    var checkedChangeListener: OnCheckedChangeListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.cu_selected_department_item
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Removing the listener before restoring isChecked stops that programmatic change from
        // reaching checkedChangeListener as if the user had tapped it, since a reused holder still
        // carries the previous row's listener.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = userGroup?.isChecked ?: false
        holder.cbCheck.setOnCheckedChangeListener {
                _: CompoundButton?,
                isChecked: Boolean, ->
            checkedChangeListener?.onCheckedChanged(isChecked)
        }
        holder.tvName.text = userGroup?.userGroup?.name
        holder.itemView.setOnClickListener {
            holder.cbCheck.toggle()
        }
        holder.ivGroup.setImageResource(
                if (userGroup?.userGroup?.upId.isNullOrEmpty()) {
                    R.drawable.icon_user_group
                } else {
                    R.drawable.icon_user_group_simple
                }
        )

    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    class Holder : KotlinEpoxyHolder() {
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
        val tvName by bind<TextView>(R.id.tvName)
        val ivGroup by bind<ImageView>(R.id.ivGroup)
    }
}
