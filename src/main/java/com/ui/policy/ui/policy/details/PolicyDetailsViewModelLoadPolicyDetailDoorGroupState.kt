/*
 * Reducer that stores the policy-type door group's id as resourceListTypeResourcesId, substituting
 * an empty string when the id is null.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.building.DoorGroupDetail

class PolicyDetailsViewModelLoadPolicyDetailDoorGroupState(private val doorGroupDetail: DoorGroupDetail) :
    (PolicyDetailsState) -> PolicyDetailsState {
    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {
        return state.copy(resourceListTypeResourcesId = doorGroupDetail.id.orEmpty())
    }
}
