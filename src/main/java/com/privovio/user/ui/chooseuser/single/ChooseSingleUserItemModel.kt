/*
 * Binds one list row for a user or a visitor: check mark, divider, background, name, avatar,
 * secondary text and tap handling. Every bind first resets the background, child opacity and
 * enabled state, so those carry nothing over from a recycled view. The user branch runs before the
 * visitor branch, so when both are set the visitor's name, avatar and tap handler win.
 */
package com.privovio.user.ui.chooseuser.single

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.getShowName
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.data.models.user.User
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R.color
import com.privovio.user.R.dimen
import com.privovio.user.R.layout
import com.privovio.user.R.string
import com.privovio.user.databinding.CuChooseSingleUserItemBinding

/**
 * [ChooseSingleUserItemModel] use binding model
 */
@EpoxyModelClass
abstract class ChooseSingleUserItemModel : ViewBindingEpoxyModelWithHolder<CuChooseSingleUserItemBinding>() {

    @EpoxyAttribute
    var user: User? = null

    @EpoxyAttribute
    var visitor: Visitor? = null


    @EpoxyAttribute
    var adoptedByUcsAndSupportManageOrgUser: Boolean = false

    @EpoxyAttribute
    var check: Boolean = false

    @EpoxyAttribute
    var showDivider: Boolean = true

    @EpoxyAttribute
    var selectedUserId: String? = null

    /**
     * Drawable resource for the row background; null falls back to the plain white rectangle.
     */
    @EpoxyAttribute
    var layoutBg: Int? = null

    @EpoxyAttribute
    var email: String = ""

    @EpoxyAttribute
    var showEmailAdd: Boolean = false

    @EpoxyAttribute
    var onVisitorSelected: ((Visitor?) -> Unit)? = null

    @EpoxyAttribute
    var onUserSelected: ((User) -> Unit)? = null

    @EpoxyAttribute
    var addListener: ((String, String) -> Unit)? = null

    @EpoxyAttribute
    var checkListener: ((String?, Boolean) -> Unit)? = null

    @LayoutRes
    override fun getDefaultLayout() = com.privovio.user.R.layout.cu_choose_single_user_item

    override fun CuChooseSingleUserItemBinding.bind() {
        val context = root.context
        // The check shows when check is true, or when selectedUserId is non-empty and equals the
        // user's or visitor's uniqueId; the emptiness test stops a null id from matching an item
        // whose uniqueId is also null. With selectedUserId "a" and a user id of "a" it shows; with
        // "" it never shows unless check is set.
        ivCheck.visibility = if (check || (!selectedUserId.isNullOrEmpty() && (selectedUserId == user?.uniqueId || selectedUserId == visitor?.uniqueId))) View.VISIBLE else View.GONE
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        if (layoutBg == null) {
            ContextCompat.getDrawable(root.context, R.drawable.bg_rectangle_white_item)
                    ?.apply { this@bind.root.setBackgroundCompat(this) }
        } else {
            ContextCompat.getDrawable(root.context, layoutBg!!)
                    ?.apply { this@bind.root.setBackgroundCompat(this) }
        }

        val viewGroup = root
        (0 until viewGroup.childCount).forEach { index ->
            val view = viewGroup.getChildAt(index)
            if (view != divider) {
                view.alpha = 1f
            }
        }
        root.isEnabled = true
        if (user != null) {
            val model = user!!
            // Hidden only when there is no shown email, no email attribute and no add prompt.
            tvInfo.visibility = if (model.getShowEmail().isNullOrEmpty() && email.isEmpty() && !showEmailAdd) View.GONE else View.VISIBLE
            tvInfo.setTextColor(ContextCompat.getColor(context, if (showEmailAdd) color.blue6 else color.text_808893))
            // Priority: the add-email prompt, then a non-empty email attribute, then the user's
            // shown email or an empty string.
            tvInfo.text = if (showEmailAdd) context.getString(string.uum_add_email_address) else if (email.isEmpty()) model.getShowEmail() ?: "" else email
            tvName.text = NameUtils.getShowName(model.firstName, model.lastName, model.fullName)
            ImageLoaderManager.getInstance().loadAvatarForListItem(model.getUserAvatar(), root.resources.getDimensionPixelOffset(dimen.uum_spacing_avatar_size))
                    .firstName(model.firstName)
                    .lastName(model.lastName)
                    .name(model.fullName)
                    .into(ivAvatar)
            onUserSelected?.also { callback ->
                root.setOnClickListener { callback(model) }
            }
            // A check listener, when set, replaces the plain selection click handling
            checkListener?.also { callback ->
                root.setOnClickListener {
                    // In add mode a tap reports the show name and uniqueId (empty if null) instead
                    // of toggling; otherwise it reports the flipped state, so check false sends
                    // true.
                    if (showEmailAdd) {
                        addListener?.invoke(model.getShowName(), model.uniqueId ?: "")
                    } else {
                        callback(model.uniqueId, !check)
                    }
                }
            }
        }

        // tvInfo is not touched here, so it keeps its visibility and text from the user branch or
        // from earlier binds.
        if (visitor != null) {
            tvName.text = NameUtils.getShowName(visitor?.firstName, visitor?.lastName, "")
            // No avatar URL is passed; only the visitor's first and last name go to the loader.
            ImageLoaderManager.getInstance().loadAvatarForListItem("", root.resources.getDimensionPixelOffset(dimen.uum_spacing_avatar_size))
                    .firstName(visitor?.firstName)
                    .lastName(visitor?.lastName)
                    .name("")
                    .into(ivAvatar)
            onVisitorSelected?.also { callback ->
                root.setOnClickListener { callback(visitor) }
            }
        }
    }
}
