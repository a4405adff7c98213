/*
 * Holds the immutable MvRx state for picking people and user groups: the selected user and group
 * ids, loaded groups, the async status of loading groups and of confirming, and the paging holders
 * used in search mode. With the defaults nothing is selected and the loading indicator is on.
 */
package com.privovio.user.ui.chooseuser.person

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

/**
 * Every field has a default, so the state can be built with no arguments and changed field by
 * field through copy().
 */
data class ChoosePersonViewState(
    val userSelectIds: List<String> = emptyList(),
    val userGroupSelectIds: List<String> = emptyList(),

    val userGroupsRequest: Async<Any> = Uninitialized,

    val groups: List<UserGroup> = emptyList(),

    val confirmRequest: Async<ChooseUserArgsV2> = Uninitialized,

    val isBuildByTiled: Boolean = true,
    val isReturnAllGroup: Boolean = true,
    val updateIndex: Int = 0,

    val showLoading: Boolean = true,


    /// 搜索框模式
    val isSearchMode: Boolean = false,
    val isSearchLoading: Boolean = false,
    val userGroupHolder: PageSearchHolder<Map<String, List<UserGroup>>> = PageSearchHolder(),
    val userHolder: PageSearchHolder<User> = PageSearchHolder(),
    val userList: List<User> = emptyList(),
    /// 用户组和用户列表是否有选中变更
    val selectUserAndGroupChanges: Boolean = false
) : MvRxState {

    /**
     * Takes the preselected ids and isReturnAllGroup from the arguments. Every other field keeps
     * its default, so both requests start as Uninitialized and showLoading is true.
     */
    constructor(args: ChooseUserArgsV2) : this (
        userSelectIds = args.userIds,
        userGroupSelectIds = args.userGroupIds,
        isReturnAllGroup = args.isReturnAllGroup,
    )

}
