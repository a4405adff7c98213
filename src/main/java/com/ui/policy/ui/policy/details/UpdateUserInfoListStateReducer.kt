/*
 * Rebuilds the user info list by concatenating groups and users, replacing whatever list the state
 * held.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.policy.PolicyObject

class UpdateUserInfoListStateReducer(
    private val userGroup: List<PolicyObject>,
    private val users: List<PolicyObject>
) : (PolicyDetailsState) -> PolicyDetailsState {

    /**
     * Neither part is sorted here, and an item present in both lists appears twice.
     */
    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {
        // Groups come first, followed by the individual users
        return state.copy(scheduleUserInfos = userGroup + users)
    }

}
