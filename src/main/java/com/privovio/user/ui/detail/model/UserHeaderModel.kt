/*
 * Epoxy model that binds a user header showing the display name, avatar, an optional avatar-edit
 * control and a status label. Callers set mUser, userName, kuaVersion and canEditAvatar before
 * binding. Bind reads these values on every call and resets the avatar click listener and the
 * status visibility each time, so a view recycled from another row picks up this row's state.
 */
package com.privovio.user.ui.detail.model

import android.view.View
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.UserDetailsHeaderItemBinding
import com.privovio.user.utils.StatusHolder

/**
 * User header
 */
abstract class UserHeaderModel : ViewBindingEpoxyModelWithHolder<UserDetailsHeaderItemBinding>() {
    // user
    var mUser: User? = null

    // userName
    var userName: String? = null

    // avatarClickListener
    var avatarClickListener: (() -> Unit)? = null

    // selects which status the user reports
    var kuaVersion = false

    // canEditAvatar
    var canEditAvatar = false

    // statusHolder
    private val statusHolder by lazy {
        // Created on first bind and reused afterwards. setStatusByName returns null when the name
        // gives no status, and the label is then hidden.
        StatusHolder(null)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.user_details_header_item
    }

    override fun UserDetailsHeaderItemBinding.bind() {
        // Without a user nothing is bound, so a recycled view keeps the previous row's name,
        // avatar and status.
        val user = mUser ?: return
        // name
        tvName.text = userName ?: ""

        // userAvatar
        user.run {
            // Loads the avatar at 44 dp into ivAvatar and passes the user's first, last and full
            // names to the loader along with the image.
            ImageLoaderManager.getInstance()
                .loadAvatarForListItem(getUserAvatar(), getDp(44))
                .firstName(firstName)
                .lastName(lastName)
                .name(fullName)
                .into(ivAvatar)
        }

        // maybe can upload avatar
        ivAvatarEdit.visibility = if(canEditAvatar) View.VISIBLE else View.GONE
        if(canEditAvatar) {
            ivAvatar.setOnClickListener {
                avatarClickListener?.invoke()
            }
        } else {
            // Clearing the listener matters because Epoxy reuses views; otherwise a view recycled
            // from an editable header would still fire the avatar callback.
            ivAvatar.setOnClickListener(null)
        }

        // userStatus
        statusHolder.setStatusByName(user.getUserStatus(kuaVersion))?.let { status ->
            tvStatus.visibility = View.VISIBLE
            tvStatus.setText(status.textRes)
            tvStatus.setTextColor(
                ContextCompat.getColor(
                    tvStatus.context,
                    status.textColorRes
                )
            )
        } ?: run {
            // With no matching status the label is hidden rather than left showing text from a
            // recycled view.
            tvStatus.visibility = View.GONE
        }
    }
}
