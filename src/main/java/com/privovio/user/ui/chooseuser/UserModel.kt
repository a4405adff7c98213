/*
 * Binds one selectable user row: avatar, name with optional search highlighting, and a checkbox
 * whose state comes from `checked` and is reported through `checkedChangeListener`. Enabled users
 * get an active checkbox, and a row tap toggles it, which then fires the listener. Disabled users
 * get an inactive style and no row click. `singleSelect` only picks round or square checkbox
 * drawables. Listeners are detached before state is restored and again on unbind, so recycled rows
 * never report stale changes.
 */
package com.privovio.user.ui.chooseuser

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.SearchUtils
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.KotlinEpoxyHolder
import com.privovio.user.R

import java.util.concurrent.TimeUnit

abstract class UserModel : EpoxyModelWithHolder<UserModel.Holder>() {

    lateinit var user: User

    /**
     * Only switches the checkbox artwork; this model does not itself clear other rows' selections.
     */
    var singleSelect = false

    var searchKey: String? = null
        private set

    var checked = false

    var checkedChangeListener: OnCheckedChangeListener? = null

    override fun getDefaultLayout(): Int = R.layout.cu_user_item

    override fun bind(holder: Holder) {
        super.bind(holder)

        val context = holder.itemView.context

        if (user.isEnabled) {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(if (singleSelect) R.drawable.uum_check_round_bg else R.drawable.uum_check_bg, 0, 0, 0)
            // The old listener is removed before `isChecked` is restored, so replaying the model's
            // state on a recycled checkbox does not report a spurious change.
            holder.cbCheck.setOnCheckedChangeListener(null)
            holder.cbCheck.isChecked = checked
            holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
                checkedChangeListener?.onCheckedChanged(isChecked)
            }
            holder.cbCheck.isEnabled = true
            // A row tap toggles the checkbox, and its listener then reports the change.
            // `throttleFirst` drops any further taps within 1500 ms of the first.
            RxView.clicks(holder.itemView)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe {
                    holder.cbCheck.toggle()
                }
        } else {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(if (singleSelect) R.drawable.uum_check_unable_round else R.drawable.uum_check_unable, 0, 0, 0)
            holder.cbCheck.setOnCheckedChangeListener(null)
            holder.cbCheck.isChecked = checked
            // Clearing the row's click listener replaces any listener that an earlier enabled bind
            // of this recycled view installed.
            holder.itemView.setOnClickListener(null)
            holder.cbCheck.isEnabled = false
        }

        ImageLoaderManager.getInstance().loadAvatar(user.getUserAvatar()).firstName(user.firstName)
            .lastName(user.lastName).name(user.fullName).into(holder.ivAvatar)
        holder.tvName.text = user.fullName
        holder.tvMail.visibility = View.GONE
        // A null or blank key skips highlighting. Name and email are matched separately, and a
        // span is applied only where `getMatchIndex` returns a non-null index.
        if (searchKey?.isNotBlank() == true) {
            val nameIndex = SearchUtils.getMatchIndex(user.fullName, searchKey)
            if (nameIndex != null) {
                SearchUtils.setMatchTextSpan(
                    holder.tvName, user.fullName, ContextCompat.getColor(context, R.color.uiBlue6), nameIndex
                )
            }
            val mailIndex = SearchUtils.getMatchIndex(user.email, searchKey)
            if (mailIndex != null) {
                SearchUtils.setMatchTextSpan(
                    holder.tvMail, user.email, ContextCompat.getColor(context, R.color.uiBlue6), mailIndex
                )
            }
        }
    }

    /**
     * Detaching here keeps the reused checkbox from calling this model's listener after the row is
     * bound to another user.
     */
    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.cbCheck.setOnCheckedChangeListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        val ivAvatar by bind<ImageView>(R.id.ivAvatar)
        val tvName by bind<TextView>(R.id.tvName)
        val tvMail by bind<TextView>(R.id.tvMail)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
        private val divider by bind<View>(R.id.divider)
    }

    /**
     * Declared as a `fun interface` so callers can assign a plain lambda.
     */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
