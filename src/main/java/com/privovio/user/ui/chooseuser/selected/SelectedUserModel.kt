/*
 * Renders one user row in the selected-people list as an Epoxy model. user must be set before
 * bind; checked and checkedChangeListener are also read there. For an enabled user the checkbox
 * mirrors checked and reports every change to checkedChangeListener, and a tap anywhere on the row
 * toggles the checkbox, so it takes the same path. For a disabled user the row shows the unable
 * drawable, the checkbox is disabled and all listeners are removed.
 */
package com.privovio.user.ui.chooseuser.selected

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.KotlinEpoxyHolder
import com.privovio.user.R
import java.util.concurrent.TimeUnit

abstract class SelectedUserModel : EpoxyModelWithHolder<SelectedUserModel.Holder>() {

    var checked: Boolean = false

    var checkedChangeListener: OnCheckedChangeListener? = null

    lateinit var user: User

    override fun getDefaultLayout(): Int {
        return R.layout.cu_selected_user_item
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (user.isEnabled) {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.uum_check_bg,
                0,
                0,
                0
            )
            // The listener is removed first so that restoring checked on a recycled holder does
            // not fire the callback as if the user had tapped.
            holder.cbCheck.setOnCheckedChangeListener(null)
            holder.cbCheck.isChecked = checked
            holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
                checkedChangeListener?.onCheckedChanged(isChecked)
            }
            holder.cbCheck.isEnabled = true

            // throttleFirst lets the first tap through and ignores further taps for 1500 ms.
            // toggle() then triggers the checkbox listener set above.
            RxView.clicks(holder.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe {
                    holder.cbCheck.toggle()
                }
        } else {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.uum_check_unable,
                0,
                0,
                0
            )
            holder.cbCheck.setOnCheckedChangeListener(null)
            // RxView.clicks installs a click listener on itemView, so a holder recycled from an
            // enabled row would otherwise still toggle.
            holder.itemView.setOnClickListener(null)
            holder.cbCheck.isEnabled = false
        }

        ImageLoaderManager.getInstance().loadAvatar(user.getUserAvatar()).firstName(user.firstName)
            .lastName(user.lastName)
            .name(user.fullName).into(holder.ivAvatar)

        holder.tvName.text = user.fullName
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Detaching here keeps a recycled holder from reporting changes to the listener of the
        // model it showed before.
        holder.cbCheck.setOnCheckedChangeListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        val ivAvatar by bind<ImageView>(R.id.ivAvatar)
        val tvName by bind<TextView>(R.id.tvName)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
        val divider by bind<View>(R.id.divider)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
