/*
 * Epoxy list row showing either a user or a user group, with an optional delete button, configured
 * through mutable fields the host sets before bind runs. A user fills the title and avatar first;
 * a group, if also set, then overwrites both, so the group wins when both are present. Divider and
 * delete-icon visibility and the background are reapplied on every bind.
 */
package com.ui.policy.ui.schedule.leave

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.ui.policy.R
import com.ui.policy.databinding.PolicyLeaveUnlockPersonItemBinding
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class LeaveUnlockPersonItemModel : ViewBindingEpoxyModelWithHolder<PolicyLeaveUnlockPersonItemBinding>() {

    var deleteOnClicked: (() -> Unit)? = null

    var user: User? = null
    var userGroup: UserGroup? = null

    var showDivider: Boolean = true
    var editAble: Boolean = true

    @DrawableRes
    var layoutBg:Int? = null

    override fun PolicyLeaveUnlockPersonItemBinding.bind() {
        val context = root.context
        user?.let {
            val avatar = it.getUserAvatar()
            val firstName = it.firstName
            val lastName = it.lastName
            val fullName = it.fullName
            tvTitle.text = NameUtils.getShowName(firstName, lastName, it.fullName)
            // The avatar is requested at the pixel size of the avatar dimension, with first, last
            // and full names handed to the loader.
            ImageLoaderManager.getInstance()
                .loadAvatarForListItem(
                    avatar,
                    context.resources.getDimensionPixelOffset(R.dimen.uum_spacing_log_avatar_size)
                )
                .firstName(firstName)
                .lastName(lastName)
                .name(fullName)
                .into(ivType)
        }

        userGroup?.let {
            tvTitle.text = it.name
            ivType.setImageResource(R.drawable.icon_user_common_group)
        }

        divider.isVisible = showDivider
        ivDelete.isVisible = editAble
        // The listener is reattached on each bind; a null deleteOnClicked makes a tap do nothing.
        ivDelete.setOnClickListener {
            deleteOnClicked?.invoke()
        }

        // Without layoutBg the white rectangle item drawable is used.
        root.setBackgroundResource(layoutBg?:com.privovio.basebusiness.R.drawable.bg_rectangle_white_item)
    }

    override fun getDefaultLayout(): Int = R.layout.policy_leave_unlock_person_item
}
