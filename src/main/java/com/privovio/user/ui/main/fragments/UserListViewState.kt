/*
 * Immutable MvRx state for a user list screen, holding the total count, activation filter, search
 * results holder, search-layout visibility and loading, update and first-load flags, each
 * defaulted so an empty state can be built.
 */
package com.privovio.user.ui.main.fragments

import com.airbnb.mvrx.MvRxState
import com.privovio.base.func.other.DataSearchHolder
import com.privovio.data.models.user.User

data class UserListViewState(
    val userTotalCount: Int = 0,
    val isUserTypeActivated: Boolean = false,
    val userHolder: DataSearchHolder<User> = DataSearchHolder(),
    val isInSearchTab: Boolean = true,
    val isShowSearchLayout: Boolean = false,
    val showLoading: Boolean = true,
    val updateIndex: Int = 0,
    val update: Boolean = true,
    val noMore: Boolean = true,
    val isFirstLoad: Boolean = true,
) : MvRxState
