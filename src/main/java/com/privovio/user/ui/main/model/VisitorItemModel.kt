/*
 * Fills one visitor list row from attributes Epoxy sets on the model: bind() writes the merged
 * name, an avatar drawn from first and last name, a status dot picked by status code, an optional
 * background, divider and dot visibility, and a row click handler.
 */
package com.privovio.user.ui.main.model

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.UserVisitorListItemBinding

abstract class VisitorItemModel : ViewBindingEpoxyModelWithHolder<UserVisitorListItemBinding>() {

    /**
     * Both lateinit attributes must be set before bind() runs, or reading them throws.
     */
    @EpoxyAttribute
    lateinit var listener: () -> Unit

    @EpoxyAttribute
    lateinit var visitor: Visitor

    @EpoxyAttribute
    var bgRes: Int? = null

    @EpoxyAttribute
    var showDivider: Boolean = false

    @EpoxyAttribute
    var showStatus: Boolean = false

    override fun UserVisitorListItemBinding.bind() {
        val context = root.context
        tvName.text = NameUtils.getMergeName(visitor.firstName, visitor.lastName)
        ImageLoaderManager.getInstance()
            .loadAvatarForListItem(
                "",
                root.resources.getDimensionPixelOffset(R.dimen.uum_spacing_avatar_size)
            )
            .firstName(visitor.firstName)
            .lastName(visitor.lastName)
            .into(ivAvatar)
        // Code 1 gets the blue dot, 3 and 6 the green one, and every other code, listed or not,
        // the neutral dot.
        val dotDrawable = when (visitor.status) {
            1 -> R.drawable.shape_blue_point
            2 -> R.drawable.shape_point_neutral_05
            3 -> R.drawable.shape_green_point
            4 -> R.drawable.shape_point_neutral_05
            5 -> R.drawable.shape_point_neutral_05
            6 -> R.drawable.shape_green_point
            else -> R.drawable.shape_point_neutral_05
        }
        // A null bgRes leaves the root background unchanged.
        bgRes?.let {
            root.setBackgroundResource(it)
        }
        ivStatus.background = ContextCompat.getDrawable(context, dotDrawable)
        ivStatus.isVisible = showStatus
        divider.isVisible = showDivider
        // The handler reads listener only when the row is clicked, so it calls whichever listener
        // the model holds at that moment.
        root.setOnClickListener {
            listener.invoke()
        }
    }

    override fun getDefaultLayout() = R.layout.user_visitor_list_item

}
