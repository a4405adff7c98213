/*
 * Holds the screen state for moving a user group: the group being moved, the candidate groups and
 * their load status, the confirm request, the chosen target id, and paging holders for groups and
 * users.
 */
package com.privovio.user.ui.chooseuser.move

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

data class MoveGroupViewState(
    val userGroup: UserGroup,   // 当前要移动的用户组
    val userGroupsRequest: Async<Any> = Uninitialized,
    val groups: List<UserGroup> = emptyList(),
    val confirmRequest: Async<UserGroup> = Uninitialized,
    val selectGroupId: String = "",                         // 选中的用户组 Id
    val updateIndex: Int = 0,
    val showLoading: Boolean = true,

    val userGroupHolder: PageSearchHolder<Map<String, List<UserGroup>>> = PageSearchHolder(),
    val userHolder: PageSearchHolder<User> = PageSearchHolder(),
) : MvRxState {
    /**
     * Builds the initial state from the passed group and preselects its upId as the target, or an
     * empty id when upId is null.
     */
    constructor(args: UserGroup) : this(
        userGroup = args,
        selectGroupId = args.upId ?: "",
    )
}
