/*
 * Epoxy model for one user row: it shows a display name built from name parts, loads an avatar
 * when a URL is set, toggles the divider and delete icon, and sets the row background. The caller
 * sets the fields before binding, and bind reads them each time a row is bound.
 */
package com.ui.access.ui.device.details.uah.doorguard

import android.view.View
import com.ui.access.R
import com.ui.access.databinding.AccessDoorGuardItemBinding
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DoorGuardItemModel : ViewBindingEpoxyModelWithHolder<AccessDoorGuardItemBinding>() {

    var avatarFirst: String? = null
    var avatarFull: String? = null
    var avatarLast: String? = null
    var avatarUrl: String? = null

    var deleteOnClicked: (() -> Unit)? = null
    var layoutBg: Int? = null
    var showDivider = true

    /**
     * Defaults to true, so the delete icon shows unless the caller turns edit mode off.
     */
    var editMode = true


    override fun getDefaultLayout(): Int = R.layout.access_door_guard_item

    override fun AccessDoorGuardItemBinding.bind() {
        root.context
        // NameUtils.getShowName builds the label from the first, last and full name parts.
        tvTitle.text = NameUtils.getShowName(avatarFirst, avatarLast, avatarFull)
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // With a null avatarUrl no image request is made; the same name parts go to the loader
        // alongside the URL.
        avatarUrl?.let {
            ImageLoaderManager.getInstance()
                .loadAvatarForListItem(
                    it, root.resources.getDimensionPixelOffset(R.dimen.uum_spacing_avatar_size)
                )
                .firstName(avatarFirst)
                .lastName(avatarLast)
                .name(avatarFull)
                .into(ivType)
        }

        // The callback is read at click time, so a null deleteOnClicked makes the tap do nothing.
        ivDelete.setOnClickListener {
            deleteOnClicked?.invoke()
        }
        ivDelete.visibility = if (editMode) View.VISIBLE else View.GONE
        // A null layoutBg falls back to the white rectangle item drawable.
        root.setBackgroundResource(
            layoutBg ?: com.privovio.basebusiness.R.drawable.bg_rectangle_white_item,
        )
    }

}
