/*
 * Renders the visitor header row in an Epoxy list, showing the merged name, an avatar drawn from
 * the first and last name, and a coloured status label. The visitor, click listener and check-in
 * flag are set on the model before binding. Binding reads only the visitor.
 */
package com.privovio.user.ui.visitor.details.general

import androidx.core.content.ContextCompat

import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.VisitorUtils
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.VisitorDetailsHeaderItemBinding

abstract class VisitorHeaderModel(
) : ViewBindingEpoxyModelWithHolder<VisitorDetailsHeaderItemBinding>() {

    var visitor: Visitor? = null
    val editAble: Boolean = true
    var clickListener: (() -> Unit)? = null
    var checkInMode: Boolean = false

    override fun VisitorDetailsHeaderItemBinding.bind() { val binding = this
        // With no visitor set, nothing is written, so a recycled view keeps whatever name, avatar
        // and status it showed before.
        visitor?.also { visitor ->
            val userName = NameUtils.getMergeName(visitor.firstName, visitor.lastName)
            binding.tvName.text = userName
            ImageLoaderManager.getInstance().loadAvatarForListItem("", getDp(44))
                .firstName(visitor.firstName)
                .lastName(visitor.lastName).into(binding.ivAvatar)
            val context = binding.root.context
            // The mapper returns a pair: first is a string resource for the status text, second is
            // a colour resource for that text.
            val pair = VisitorUtils.visitorStateUxMapper(visitor = visitor)
            binding.tvStatus.text = context.getString(pair.first)
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, pair.second))
        }
    }

    override fun getDefaultLayout(): Int = R.layout.visitor_details_header_item
}
