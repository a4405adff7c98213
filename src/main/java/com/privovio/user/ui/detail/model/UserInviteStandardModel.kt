/*
 * Epoxy model for a tappable settings row with a title, action label, optional tip icon and invite
 * icon. The enable and showTip flags together decide what responds to taps. The whole row calls
 * actionClickListener only when it is enabled and no tip is shown, while a visible tip icon calls
 * tipClickListener. When the row is disabled, the action label drops to half opacity, and so does
 * the invite icon if the title is hidden.
 */
package com.privovio.user.ui.detail.model

import android.view.View
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.user.R
import com.privovio.user.databinding.UserSendIdentityStandardEmailItemBinding

/**
 * User invite detail setting item
 */
abstract class UserInviteStandardModel : ComponentViewBindingModel<UserSendIdentityStandardEmailItemBinding>() {
    // title
    var title: String? = null

    // action text
    var actionText: String? = null

    // enable
    var enable = false

    // singleLine
    var singleLine = false
        private set

    // hideTitle
    var hideTitle: Boolean = false

    // showTip
    var showTip = false

    // clickListener
    var actionClickListener: (() -> Unit)? = null

    // tipClickListener
    var tipClickListener: (() -> Unit)? = null

    override fun getDefaultLayout(): Int {
        return R.layout.user_send_identity_standard_email_item
    }

    override fun UserSendIdentityStandardEmailItemBinding.bind() {
        // Runs the base class's component binding on the root view before this model's own fields
        // are applied.
        autoComponentBind(root, null)

        // title
        tvTitle.visibility = if (!hideTitle) View.VISIBLE else View.GONE
        // A null title leaves the view's current text untouched, and a null action text does the
        // same for tvAction.
        title?.let {
            tvTitle.text = it
        }

        // actionLabel
        actionText?.let {
            tvAction.text = it
        }

        tvTitle.isSingleLine = singleLine

        // action
        if(enable && !showTip) {
            // With a tip shown the row itself is not clickable even when enabled; for example,
            // enable=true with showTip=true routes taps only through the tip icon.
            root.setOnClickListener {
                actionClickListener?.invoke()
            }
        }  else {
            root.setOnClickListener(null)
        }

        if(showTip) {
            ivActionTip.visibility = View.VISIBLE
            ivActionTip.setOnClickListener {
                tipClickListener?.invoke()
            }
        } else {
            ivActionTip.visibility = View.GONE
            ivActionTip.setOnClickListener(null)
        }

        // style
        if(hideTitle) {
            // The invite icon dims only when the title is hidden; with a visible title it stays
            // fully opaque whatever enable is.
            ivInvite.alpha = if (enable) 1f else 0.5f
        } else {
            ivInvite.alpha = 1f
        }
        // tvAction is disabled and dimmed to 0.5 whenever enable is false, regardless of showTip
        // or hideTitle.
        tvAction.isEnabled = enable
        tvAction.alpha = if(enable) 1f else 0.5f
    }
}
