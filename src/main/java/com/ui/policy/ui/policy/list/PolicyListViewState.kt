/*
 * Holds the immutable MvRx state for the policy list. policies is the sorted full list and
 * toShowPolicy is the subset on screen. Three Async fields track the load, search and delete
 * requests separately.
 */
package com.ui.policy.ui.policy.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.policy.Policy

data class PolicyListViewState(
    val policies: List<Policy> = emptyList(),
    val toShowPolicy: List<Policy> = emptyList(),
    val searchKey: String = "",
    val isSearchMode: Boolean = false,
    val showSearchLayout: Boolean = false,
    val policyRequest: Async<Any> = Uninitialized,
    val searchRequest: Async<Any> = Uninitialized,
    val deleteRequest: Async<JsonResult<String>> = Uninitialized,
    val showLoading: Boolean = false,
    val update: Boolean = false
) : MvRxState
