/*
 * Replaces the state's building resource ids with the given list; the update flag is left
 * untouched.
 */
package com.ui.policy.ui.policy.details

class UpdateAccessGroupBuildingStateReducer(
        private val buildingIds: List<String>
) : (PolicyDetailsState) -> PolicyDetailsState {

    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {
        return state.copy(buildingResourcesIds = buildingIds)
    }

}
