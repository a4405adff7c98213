/*
 * Holds the immutable screen state for a group detail page: the group id and ancestor ids, edit
 * and move permissions, the loaded group, sub-groups, policies and paged users, plus one Async
 * field per request so each load or action carries its own loading, success or failure.
 */
package com.privovio.user.ui.group

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageHolder
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

/**
 * Only the first three fields lack defaults, so changes come from copy(), and each Async starts
 * Uninitialized.
 */
data class GroupDetailViewState(
    val groupId: String,
    val groupUpIds: List<String>,
    val supportSubGroup: Boolean, // 是否支持子分组
    val canEdit: Boolean = true,
    val canEditName: Boolean = true,
    val userGroup: UserGroup? = null,
    val subGroupList: List<UserGroup>? = null,
    val policyList: List<Policy>? = null,
    val userHolder: PageHolder<User> = PageHolder(),
    val update: Boolean = false,
    val requestFinish: Boolean = false,
    val showLoading: Boolean = false,
    val isUpdatePolicy: Boolean = false,
    val canMoveGroup: Boolean = false,
    val canDeleteGroup: Boolean = false,
    val emptySetUserPolices: Boolean = false,
    val groupInfoRequest: Async<Any> = Uninitialized,
    val subGroupRequest: Async<Any> = Uninitialized,
    val userPolicyRequest: Async<Any> = Uninitialized,
    val updatePolicyRequest: Async<Any> = Uninitialized,
    val assignUserRequest: Async<Any> = Uninitialized,
    val actionRequest: Async<Any> = Uninitialized,
    val jumpEventRequest: Async<GroupDetailViewModel.JumpEvent> = Uninitialized
) : MvRxState {
    /**
     * Builds the initial state from GroupDetailArgs, taking only id, upIds and supportSubGroup;
     * canEdit and canEditName start true, everything else false, null or Uninitialized.
     */
    constructor(args: GroupDetailArgs): this(args.id, args.upIds, args.supportSubGroup)
}
