/*
 * Replaces the state's user info list with the given groups, sorted by name.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.policy.PolicyObject

class RemoveUserGroupStateReducer(
    private val groups: List<PolicyObject>
) : (PolicyDetailsState) -> PolicyDetailsState {

    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {
        // The existing scheduleUserInfos are discarded rather than filtered; a group with a null
        // object_name sorts first.
        val newState = state.copy(
            scheduleUserInfos = groups.sortedWith(GroupNameComparator())
        )
        return newState
    }

}
