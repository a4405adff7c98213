/*
 * Holds the immutable MvRx state for choosing a user's groups, and can be built straight from a
 * UserGroupListArgs so the selection starts from the passed-in groups.
 */
package com.privovio.user.ui.department

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.UserGroupListArgs
import com.privovio.data.models.user.UserGroup

/**
 * Every field has a default, so the args constructor sets only the user id and selected ids, while
 * both requests start Uninitialized and the group list, cache and search key start empty.
 */
data class SelectUserGroupsViewState(
    val userId: String = "",
    val selectIds: List<String> = listOf(),
    val userGroupsRequest: Async<Any> = Uninitialized,
    val hasChanged: Boolean = false,
    val updateIndex: Int = 1,
    val groups: List<UserGroup> = listOf(),
    val groupCacheByUpId: Map<String, List<UserGroup>> = mapOf(),
    val searchKey: String = "",
    val searchUpdate: Boolean = false,
    val isBuildByTiled: Boolean = true,
    val updateUserGroupRequest: Async<Any> = Uninitialized
) : MvRxState {

    // Pre-selects the groups passed in with the args.
    constructor(args: UserGroupListArgs) : this(
        args.targetUserId,
        args.groups.map { it.uniqueId }
    )

}
