/*
 * Renders a horizontal summary strip of the current selection in an Epoxy list: one
 * department-count view when any groups are selected, avatars for the first users, and a round
 * "+N" text badge for the rest. Each bind rebuilds the strip's child views from `users` and
 * `groups`, so the strip always matches the latest lists. Tapping anywhere on the item calls
 * `clickListener`, which is read when the tap happens, not when bind runs.
 */
package com.privovio.user.ui.chooseuser

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.base.TextDrawable
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.epoxy.KotlinEpoxyHolder
import com.privovio.user.R

import kotlin.math.min

abstract class SelectedUserModel: EpoxyModelWithHolder<SelectedUserModel.Holder>() {

    var users: List<User> = emptyList()

    var groups: List<UserGroup> = emptyList()

    /**
     * Must be assigned before the item is tapped; the click lambda reads it at tap time, so an
     * unset value fails only on click.
     */
    lateinit var clickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.cu_selected_people_item

    override fun bind(holder: Holder) {
        super.bind(holder)

        val context = holder.llSelected.context

        holder.itemView.setOnClickListener {
            clickListener()
        }

        // The holder and its layout are recycled between binds, so old children are cleared first;
        // without this, each rebind would append another set of avatars.
        holder.llSelected.removeAllViews()
        holder.llSelected.orientation = LinearLayout.HORIZONTAL
        // Groups appear only as a count, placed before the avatars; an empty group list adds
        // nothing.
        if (groups.isNotEmpty()) {
            val departmentView = SelectedDepartmentView(context)
            departmentView.setDepartmentCount(groups.size)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            layoutParams.marginEnd = Utils.dp2px(context, 10f)
            holder.llSelected.addView(departmentView, layoutParams)
        }
        // At most three avatars are shown; the remainder is summarised as a "+N" badge
        for (i in 0 until min(3, users.size)) {
            val user = users[i]
            val imageView = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(Utils.dp2px(context, 24f),
                Utils.dp2px(context, 24f))
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            layoutParams.marginEnd = Utils.dp2px(context, 10f)
            // Name parts are passed along with the avatar reference to the loader, and the result
            // goes straight into the fresh view.
            ImageLoaderManager.getInstance().loadAvatar(user.getUserAvatar()).firstName(user.firstName)
                .lastName(user.lastName).name(user.fullName).into(imageView)
            holder.llSelected.addView(imageView, layoutParams)
        }
        // Example: with 5 users, the loop above shows 3 avatars and this badge reads "+2". With 3
        // or fewer users, no badge is added.
        if (users.size > 3) {
            val textDrawable = TextDrawable.builder()
                .beginConfig().textColor(Color.WHITE).bold().toUpperCase().endConfig().round()
                .build("+" + (users.size - 3), ContextCompat.getColor(context, R.color.grayMischka))
            val imageView = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(Utils.dp2px(context, 24f),
                Utils.dp2px(context, 24f))
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            layoutParams.marginEnd = Utils.dp2px(context, 10f)
            imageView.setImageDrawable(textDrawable)
            holder.llSelected.addView(imageView, layoutParams)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val llSelected by bind<LinearLayout>(R.id.llSelected)
    }
}
