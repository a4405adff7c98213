/*
 * Binds one selectable user row in an Epoxy list: checkbox, avatar, display name, e-mail or an
 * add-email prompt, invite-result icon, optional background and divider. Callers set the public
 * fields before binding, and bind reads them on each call. Checkbox toggles go out through
 * OnCheckedChangeListener. The e-mail text only gets a click listener when the user has no
 * address.
 */
package com.privovio.user.ui.identity.model

import android.view.View
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.UserInviteStandardItemBinding

abstract class InviteUserStandardModel : ViewBindingEpoxyModelWithHolder<UserInviteStandardItemBinding>() {
    var user: User? = null
    var checkedChangeListener: OnCheckedChangeListener? = null
    var emailClickListener: View.OnClickListener? = null
    var showDivider: Boolean = false
    var layoutBg: Int? = null
    var maxLimit: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.user_invite_standard_item

    override fun UserInviteStandardItemBinding.bind() {
        val binding = this
        val context = binding.root.context
        // With no user, bind returns early and leaves the views untouched, so a reused view keeps
        // its previous content.
        val user = user ?: return
        val checked = user.isChecked
        val inviteEmail = user.getInviteEmail()
        // Users without an e-mail can't be selected; once the limit is reached only checked ones stay enabled
        var enable = inviteEmail.isNullOrBlank().not()
        // For example, an e-mail present with maxLimit true disables an unchecked row but keeps a
        // checked row enabled, so it can still be unchecked.
        if (inviteEmail.isNullOrBlank().not() && maxLimit && checked.not()) {
            enable = false
        }
        // The listener is cleared before isChecked is set, so setting the state during binding is
        // not reported as a user toggle.
        binding.cbCheck.setOnCheckedChangeListener(null)
        binding.cbCheck.isChecked = checked
        binding.cbCheck.isEnabled = enable
        binding.cbCheck.alpha = if (enable) 1f else 0.5f
        // Only the new checked value is forwarded; user.isChecked is not updated here.
        binding.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            checkedChangeListener?.onCheckedChanged(isChecked)
        }
        ImageLoaderManager
            .getInstance()
            .loadAvatar(user.getUserAvatar())
            .firstName(user.firstName)
            .lastName(user.lastName)
            .name(user.fullName)
            .into(binding.ivAvatar)
        binding.tvName.text = NameUtils.getShowName(user.firstName, user.lastName, user.fullName)
        // The listener is set or cleared in each branch, so a reused view never keeps a stale
        // add-email click handler.
        if (inviteEmail.isNullOrEmpty()) {
            binding.tvEmail.text = context.getString(R.string.uum_add_email)
            binding.tvEmail.setTextColor(ContextCompat.getColor(context, R.color.uiBlue6))
            binding.tvEmail.setOnClickListener(emailClickListener)
        } else {
            binding.tvEmail.text = inviteEmail
            binding.tvEmail.setTextColor(ContextCompat.getColor(context, R.color.uum2_text_73))
            binding.tvEmail.setOnClickListener(null)
        }
        // isInviteSuccess has three states: null hides the icon, true shows the green check, false
        // the orange warning.
        if (user.isInviteSuccess == null) {
            binding.ivState.visibility = View.GONE
        } else {
            if (user.isInviteSuccess == true) {
                binding.ivState.setImageResource(R.drawable.icon_complete_green)
                binding.ivState.visibility = View.VISIBLE
            } else {
                binding.ivState.setImageResource(R.drawable.icon_orange_warn)
                binding.ivState.visibility = View.VISIBLE
            }
        }
        // The background is only applied when layoutBg is non-null; otherwise the view keeps the
        // background it already had.
        layoutBg?.also {
            binding.clContent.setBackgroundResource(it)
        }
        binding.divider.visibility = if (showDivider.not()) View.GONE else View.VISIBLE
    }
    /**
     * Receives the checkbox's new checked state on each toggle.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
