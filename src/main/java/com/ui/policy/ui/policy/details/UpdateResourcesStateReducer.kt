/*
 * Stores the three resource lists and the location tip in state, replacing the previous values,
 * and toggles update. Each list is passed through a ChartUtils sort first, so the state never
 * holds the caller's order. The emptiness flag is derived here as well, which keeps it in step
 * with the tip.
 */
package com.ui.policy.ui.policy.details

import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource

class UpdateResourcesStateReducer(
    private val curAccessGroupTypeResources: List<DoorGroupDetail>,
    private val elevatorListTypeResources: List<DoorGroupResource>,
    private val resourceListTypeResources: List<DoorGroupResource>,
    private val locationTip: String
) : (PolicyDetailsState) -> PolicyDetailsState {

    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {

        // The empty flag reflects only the tip text, not the lists: non-empty resource lists
        // paired with an empty tip still mark the location resources as empty.
        val newState = state.copy(
            accessGroupTypeResources = ChartUtils.sortDoorGroupDetail(curAccessGroupTypeResources),
            elevatorListTypeResources = ChartUtils.sortDoorGroupResource(elevatorListTypeResources),
            resourceListTypeResources = ChartUtils.sortDoorGroupResource(resourceListTypeResources),
            resourceLocationTip = locationTip,
            isLocationResourceEmpty = locationTip.isEmpty(),
            update = !state.update
        )
        return newState
    }

}
