/*
 * Holds the immutable Mavericks state for the floor selection screen: ids to exclude, a parent id,
 * the progress of the load and confirm requests, and the loaded and newly added floors.
 */
package com.ui.location.ui.select

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.AddFloorArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.Floor
import com.privovio.data.models.building.LocationParams

data class SelectFloorViewState(
    val excludeIds: List<String> = emptyList(),
    val upId: String? = null,
    val showExcludeIds: Boolean = false,
    val newFloorNeedAdd2BE: Boolean = true,
    val getFloorsRequest: Async<JsonResult<List<Floor>>> = Uninitialized,
    val confirmRequest: Async<Floor> = Uninitialized,
    val floors: List<Floor> = emptyList(),
    val addFloors: List<LocationParams> = emptyList(),
    val update: Boolean = false,
) : MvRxState {
    /**
     * Maps the arguments by position onto the first four properties, so floorIds becomes
     * excludeIds and isShowAll becomes showExcludeIds; everything else keeps its default.
     */
    constructor(args: AddFloorArgs) : this(
        args.floorIds,
        args.upId,
        args.isShowAll,
        args.newFloorNeedAdd2BE
    )
}
