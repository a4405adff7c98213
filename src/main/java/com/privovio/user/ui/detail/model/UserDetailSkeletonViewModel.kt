/*
 * Epoxy model that inflates the user detail shimmer layout as a loading placeholder; its bind sets
 * nothing, so the layout shows as inflated.
 */
package com.privovio.user.ui.detail.model

import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.UserDetailShimmerBinding

/**
 * User detail loading wrapper
 */
abstract class UserDetailSkeletonViewModel : ViewBindingEpoxyModelWithHolder<UserDetailShimmerBinding>() {
    override fun getDefaultLayout(): Int {
        return R.layout.user_detail_shimmer
    }

    override fun UserDetailShimmerBinding.bind() {}
}
