/*
 * Immutable MvRx state for the users screen, with separate search holders for users and groups
 * plus group caches mirrored from the repository. Two Async fields track in-flight work, and
 * UsersViewModel reads uosUserCountRequest to skip duplicate requests.
 */
package com.privovio.user.ui.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.DataSearchHolder
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

/**
 * Every field has a default, so the state can be built empty; showLoading and isInSearchTab start
 * true.
 */
data class UsersViewState(
    val userTotalCount: Int = 0,
    val isUserTypeActivated:Boolean = false,
    val userHolder: DataSearchHolder<User> = DataSearchHolder(),
    val groupHolder: DataSearchHolder<UserGroup> = DataSearchHolder(),
    val groupCacheByUpId: Map<String, List<UserGroup>> = mapOf(),
    val groupCache: Map<String, UserGroup> = mapOf(),
    val isBuildByTiled: Boolean = true,
    val groupLiveTask: Async<Any> = Uninitialized,
    val uosUserCountRequest: Async<Any> = Uninitialized,
    val uosUserCountTip: String? = null,
    val isInSearchTab: Boolean = true,
    val isShowSearchLayout: Boolean = false,
    val showLoading: Boolean = true,
    val updateIndex:Int = 0,
    val update:Boolean = true,
    val noMore:Boolean = true
) : MvRxState
