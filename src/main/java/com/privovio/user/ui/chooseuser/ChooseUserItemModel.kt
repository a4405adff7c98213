/*
 * Epoxy model that draws one selectable user row from its public fields. bind() does all view work
 * inside root.post, so it runs on a later main-thread pass rather than during binding. The title
 * comes from NameUtils, and the avatar comes from ImageLoaderManager or, when there is no
 * avatarUrl, from customImageTypeLoad. Views are dimmed when canEdit is false. Taps on the row or
 * the info text either toggle the checkbox or call clickListener, and checkbox changes are
 * reported through checkListener.
 */
package com.privovio.user.ui.chooseuser

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.CuSelectedUserItemV2Binding

abstract class ChooseUserItemModel : ViewBindingEpoxyModelWithHolder<CuSelectedUserItemV2Binding>() {

    var avatarUrl: String? = null
    var avatarFull: String? = null
    var avatarFirst: String? = null
    var avatarLast: String? = null

    var itemId: String? = null
    var check = false
    var showArrow = false
    var showEmailAdd = false
    var email: String? = ""
    var showDivider: Boolean = true
    var canEdit: Boolean = true
    var checkEnable: Boolean = true

    var layoutBg: Int? = null
    var customImageTypeLoad: ((ImageView) -> Unit)? = null

    var clickListener: (() -> Unit)? = null
    var addListener: ((name: String, id: String) -> Unit)? = null
    var checkListener: ((id: String, check: Boolean) -> Unit)? = null

    override fun getDefaultLayout() = R.layout.cu_selected_user_item_v2

    override fun CuSelectedUserItemV2Binding.bind() {
        val context = root.context
        root.post {
            val showName = NameUtils.getShowName(avatarFirst, avatarLast, avatarFull)
            tvTitle.text = showName
            tvInfo.text = if (showEmailAdd) context.getString(R.string.uum_add_email_address) else email
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE

            if (avatarUrl != null) {
                ImageLoaderManager.getInstance().loadAvatarForListItem(avatarUrl, root.resources.getDimensionPixelOffset(R.dimen.uum_spacing_avatar_size))
                    .firstName(avatarFirst).lastName(avatarLast).name(avatarFull)
                    .into(ivType)
            } else if (customImageTypeLoad != null) {
                customImageTypeLoad?.invoke(ivType)
            }
            root.setBackgroundResource(layoutBg ?: BaseR.drawable.bg_rectangle_white_item)

            tvTitle.alpha = if (canEdit) 1F else 0.5F
            // The add-email prompt stays fully opaque even on a row that cannot be edited, so it
            // still looks tappable.
            tvInfo.alpha = if (!canEdit && !showEmailAdd) 0.5F else 1F
            checkbox.alpha = if (canEdit && checkEnable) 1F else 0.5F
            ivType.alpha = if (canEdit) 1F else 0.5F

            ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
            tvInfo.setTextColor(ContextCompat.getColor(context, if (showEmailAdd) R.color.blue6 else R.color.text_808893))
            tvInfo.visibility = if (showEmailAdd || !email.isNullOrEmpty()) View.VISIBLE else View.GONE

            // The old listener is removed before isChecked is restored, so reusing a view for
            // another item does not call checkListener with a stale or earlier value.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = check
            checkbox.isEnabled = canEdit && checkEnable
            root.setOnClickListener {
                if (checkbox.isEnabled && checkbox.visibility == View.VISIBLE && !showArrow) {
                    checkbox.isChecked = !checkbox.isChecked
                } else {
                    clickListener?.invoke()
                }
            }
            tvInfo.setOnClickListener {
                if (showEmailAdd) {
                    // A missing itemId is passed as an empty string.
                    addListener?.invoke(showName!!, itemId ?: "")
                } else {
                    if (checkbox.isEnabled && checkbox.visibility == View.VISIBLE) {
                        checkbox.isChecked = !checkbox.isChecked
                    } else {
                        clickListener?.invoke()
                    }
                }

            }
            // The listener is attached only after the saved state is applied, so only later
            // toggles, from taps or the handlers above, reach checkListener.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                checkListener?.invoke(itemId ?: "", isChecked)
            }
        }
    }
}
