/*
 * Holds the MvRx state for a screen that lists, searches, selects and assigns policies for a user
 * or group, with Async fields tracking the load, apply, delete and warn requests.
 */
package com.privovio.user.ui.detail.policy

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.policy.Policy

/**
 * Each field has a default, so an instance starts with empty lists, false flags, a USER policy
 * type and Uninitialized requests.
 */
data class UserPolicyState(
    val policySelectIds: List<String> = emptyList(),
    val groupIds: List<String> = emptyList(),
    val userId: String? = null,
    val groupId: String? = null,
    val isSearchMode: Boolean = false,
    val isSearchLoading: Boolean = false,
    val forceSelectPage: Boolean = false,
    val showSelectPageBack: Boolean = false,
    val canEdit: Boolean = false,

    val policyType: PolicyType = PolicyType.USER,
    val policies: List<Policy> = emptyList(),
    val searchPolicies: List<Policy> = emptyList(),
    val hasChanged: Boolean = false,
    val updateIndex: Int = 0,

    val policyRequest: Async<Any> = Uninitialized,

    val assignPolicies: List<Policy> = emptyList(),
    val applyPolicyRequest: Async<Any> = Uninitialized,
    val deletePolicyRequest: Async<Any> = Uninitialized,
    val pendingUIEffect: List<UIEffect> = emptyList(),
    val warnPolicyRequest : Async<Policy> = Uninitialized
) : MvRxState {
    /**
     * Builds the starting state from UserPolicyParam, forcing both search flags to false.
     * Arguments are positional, so reordering same-typed primary fields would silently swap
     * values.
     */
    constructor(args: UserPolicyParam) : this(
        args.policyIds,
        args.groupIds,
        args.userId,
        args.groupId,
        false,
        false,
        args.forceSelectPage,
        args.showSelectPageBack,
        args.canEdit,
        args.policyType
    )
}
