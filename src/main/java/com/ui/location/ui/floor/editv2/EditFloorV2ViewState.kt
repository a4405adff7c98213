/*
 * Immutable MvRx state for editing a building's floors: the current floor, floor lists split into
 * pending additions, deletions and changes, and Async status for fetch, refresh, save and check
 * requests.
 */
package com.ui.location.ui.floor.editv2

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.building.Floor

data class EditFloorV2ViewState(
    val buildingId: String? = null,
    val curFloor: Floor,
    val isEditMode: Boolean = false,
    val hasChanged: Boolean = false,
    val defaultFloors: List<AddFloor> = emptyList(),
    val floors: List<AddFloor> = emptyList(),
    val ready2AddFloors: List<AddFloor> = emptyList(),
    val ready2DeleteFloors: List<AddFloor> = emptyList(),
    val ready2ChangeFloors: List<AddFloor> = emptyList(),
    val fetchFloorsRequest: Async<Any> = Uninitialized,
    val refreshFloorsRequest: Async<Any> = Uninitialized,
    val saveFloorsRequest: Async<Any> = Uninitialized,
    val checkFloorRequest: Async<AddFloor> = Uninitialized,
    val showLoading: Boolean = false,
    val update: Boolean = false,
) : MvRxState {

    /**
     * Builds initial state from a single Floor: buildingId comes from its upId, and every other
     * field keeps its default.
     */
    constructor(args: Floor) : this(
        buildingId = args.upId,
        curFloor = args
    )

}
