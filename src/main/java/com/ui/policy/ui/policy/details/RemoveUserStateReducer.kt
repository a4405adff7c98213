/*
 * Replaces the state's user info list with the given users, sorted by name.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.policy.PolicyObject

class RemoveUserStateReducer(
    private val users: List<PolicyObject>
) : (PolicyDetailsState) -> PolicyDetailsState {

    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {
        // The previous list is dropped entirely; for example, users named "bob" and "Al" end up as
        // "Al", then "bob".
        val newState = state.copy(
            scheduleUserInfos = users.sortedWith(UserNameComparator())
        )
        return newState
    }

}
