/*
 * Holds the target user, the full group tree, and the groups assigned to that user. It also tracks
 * the Async status of the group stream, the user reload and the account update.
 */
package com.privovio.user.ui.department.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.UserGroupListArgs
import com.privovio.data.models.user.UserGroup

data class UserGroupListViewState(
    val userId: String = "",
    val groups: List<UserGroup> = listOf(),
    val userGroupsRequest: Async<Any> = Uninitialized,
    val groupCacheByUpId: Map<String, List<UserGroup>> = mapOf(),
    val userGroupList: List<UserGroup>,
    val updateUserGroupRequest: Async<Any> = Uninitialized,
    val updateRequest: Async<Any> = Uninitialized
) :
    MvRxState {
    /**
     * Starts the screen with the preset groups from the navigation args, before any reload.
     */
    constructor(args: UserGroupListArgs) : this(
        args.targetUserId, userGroupList = args.groups
    )
}
