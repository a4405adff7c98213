/*
 * Holds the immutable state of a user and department chooser screen. It combines the caller's
 * arguments (ids, type, option, exclusions, active-only flag) with Async results for the initial
 * load, paging, search, confirm and selected-items requests, and with the lists built from them.
 * As an MvRxState data class, it is changed by copying rather than by mutation.
 */
package com.privovio.user.ui.chooseuser

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.ChooseUserArgs
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.data.models.user.UserGroupNode

data class ChooseUserViewState(
    val ids: List<String>,
    val type: Int,
    val option: Int,
    val excludeIds: List<String> = emptyList(),
    val onlyActive: Boolean = false,
    val usersRequest: Async<Any> = Uninitialized,
    val loadMoreRequest: Async<List<User>> = Uninitialized,
    val searchRequest: Async<Pair<List<UserGroup>, List<User>>> = Uninitialized,
    val departmentsSearch: List<UserGroup> = emptyList(),
    val workersSearch: List<User> = emptyList(),
    val userGroups: List<UserGroupNode> = emptyList(),
    val workers: List<User> = emptyList(),
    val confirmRequest: Async<Pair<List<UserGroup>, List<User>>> = Uninitialized,
    val selectedRequest: Async<Pair<List<UserGroupNode>, List<User>>> = Uninitialized,
    val selectedUserGroups: List<UserGroupNode> = emptyList(),
    val selectedWorkers: List<User> = emptyList(),
    val curSearchKey: String = "",
    val noMore: Boolean = true,
    val update: Boolean = false,
    val showLoading: Boolean = false,
) : MvRxState {
    /**
     * MvRx can build the initial state from the screen's arguments through this constructor. All
     * other fields keep their defaults: requests start Uninitialized, lists start empty, the
     * search key is empty and noMore is true.
     */
    constructor(args: ChooseUserArgs) : this(
        ids = args.ids,
        type = args.type,
        option = args.option,
        excludeIds = args.excludeIds,
        onlyActive = args.onlyActive,
        update = false,
        showLoading = false
    )
}
