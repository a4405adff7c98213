/*
 * Holds the state of the create-group screen: the typed name, the chosen policies and users, and
 * the progress of the create, policy-link and policy-fetch requests.
 */
package com.privovio.user.ui.group

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.User

data class AddGroupState(val groupName: String = "", val polices: List<Policy> = emptyList(),
                         val users: List<User> = emptyList(), val addGroupRequest: Async<Any> = Uninitialized,
                         val addPolicyRequest: Async<Any> = Uninitialized,
                         val fetchPolicyRequest: Async<Any> = Uninitialized) :
    MvRxState
