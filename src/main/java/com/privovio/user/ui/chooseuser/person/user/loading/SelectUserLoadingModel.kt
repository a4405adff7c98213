/*
 * Epoxy model for the choose-user loading row, inflated from choose_user_loading_item; bind is
 * empty, so the row shows no data.
 */
package com.privovio.user.ui.chooseuser.person.user.loading

import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.ChooseUserLoadingItemBinding

abstract class SelectUserLoadingModel : ViewBindingEpoxyModelWithHolder<ChooseUserLoadingItemBinding>() {
    override fun getDefaultLayout(): Int = R.layout.choose_user_loading_item

    override fun ChooseUserLoadingItemBinding.bind() {
    }
}
