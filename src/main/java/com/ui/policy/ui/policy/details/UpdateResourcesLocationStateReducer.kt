/*
 * Stores whether the policy supports all-location resources and whether all-location resources are
 * present; nothing else changes.
 */
package com.ui.policy.ui.policy.details

class UpdateResourcesLocationStateReducer(
    private val supportPolicyAllLocation: Boolean,
    private val hasAllLocationResources: Boolean
) : (PolicyDetailsState) -> PolicyDetailsState {

    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {
        return state.copy(isSupportAllLocationResources = supportPolicyAllLocation, hasAllLocationResources = hasAllLocationResources)
    }

}
