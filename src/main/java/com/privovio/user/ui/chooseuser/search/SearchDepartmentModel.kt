/*
 * Renders one department row in an Epoxy list, filling its name and icon from group and sending
 * row taps to clickListener.
 */
package com.privovio.user.ui.chooseuser.search

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.data.models.user.UserGroup
import com.privovio.library.epoxy.KotlinEpoxyHolder
import com.privovio.user.R

abstract class SearchDepartmentModel : EpoxyModelWithHolder<SearchDepartmentModel.Holder>() {

    /**
     * Must be assigned before bind runs, because the tap handler calls it without any check.
     */
    lateinit var clickListener: () -> Unit

    var group: UserGroup? = null

    override fun getDefaultLayout(): Int {
        return R.layout.cu_search_department_item
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = group?.name
        holder.itemView.setOnClickListener {
            clickListener.invoke()
        }
        // A group with a non-empty upId gets the simple icon, while a null group or an empty upId
        // gets the full group icon.
        holder.ivGroup.setImageResource(if (group?.upId?.isNotEmpty() == true) R.drawable.icon_user_group_simple else R.drawable.icon_user_group)
    }

    class Holder : KotlinEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val ivGroup by bind<ImageView>(R.id.ivGroup)
    }
}
