/*
 * Immutable MvRx state for the standard identity invite screen: the user total, a searchable user
 * holder, the invite request's async status, the invited users' info and whether the invite
 * maximum is reached. Being a data class, new states are made by copying with changed fields.
 */
package com.privovio.user.ui.identity

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.DataSearchHolder
import com.privovio.data.models.user.IdentityStandardInviteUserInfo
import com.privovio.data.models.user.User

data class InviteUsersStandardViewState(
    val userTotalCount: Int = 0,
    val userHolder: DataSearchHolder<User> = DataSearchHolder(),
    val identityStandardInviteRequest: Async<Any> = Uninitialized,
    val identityStandardInviteUsers: List<IdentityStandardInviteUserInfo> = listOf(),
    val isInviteIdentityStandardMax: Boolean = false,
    private val showLoading: Boolean = true,
    val update: Boolean = true,
    private val noMore: Boolean = true,
) : MvRxState
