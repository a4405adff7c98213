/*
 * Shows a static tip row in the invite list from its own layout. Bind sets nothing, so all of the
 * row's content comes from that layout.
 */
package com.privovio.user.ui.identity.model

import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.UserInviteUsersStandardTipItemBinding

abstract class InviteUserStandardTipModel : ViewBindingEpoxyModelWithHolder<UserInviteUsersStandardTipItemBinding>() {
    override fun getDefaultLayout(): Int = R.layout.user_invite_users_standard_tip_item

    override fun UserInviteUsersStandardTipItemBinding.bind() {
    }
}
