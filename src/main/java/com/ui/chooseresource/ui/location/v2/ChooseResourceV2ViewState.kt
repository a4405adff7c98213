/*
 * Holds the immutable MvRx screen state for choosing door-group and elevator resources, built from
 * the screen's launch arguments. Changes produce new copies rather than mutating fields. Two Async
 * fields track the resource load and the confirm result, and both begin as Uninitialized.
 */
package com.ui.chooseresource.ui.location.v2

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackV2Arg

/**
 * The first nine fields have no defaults, so they must come from the caller or the arguments
 * constructor. Every other field starts empty, false or Uninitialized, except showLoading, which
 * starts true, and tabs, which starts as null rather than an empty list.
 */
data class ChooseResourceV2ViewState(
    // args
    val ids: List<String>,
    val type: Int,
    val option: Int,
    val showHotelLock: Boolean,
    val showDoorGroup: Boolean,
    val showLocationHub: Boolean,
    val showElevator: Boolean,
    val showSearch: Boolean,
    val filterBuildingType: Boolean,

    val searchKey: String = "",
    val groupResources: List<DoorGroupDetail> = emptyList(),
    val accessGroupTypeResources: List<DoorGroupDetail> = emptyList(),
    val resourceListTypeResources: List<DoorGroupResource> = emptyList(),
    val elevatorListTypeResources: List<DoorGroupResource> = emptyList(),

    val tabs: List<Int>? = null,

    val toShowAccessGroupTypeResources: List<DoorGroupDetail> = emptyList(),
    val toShowResourceListTypeResources: List<DoorGroupResource> = emptyList(),
    val toShowElevatorListTypeResources: List<DoorGroupResource> = emptyList(),

    val resourcesRequest: Async<List<DoorGroupDetail>> = Uninitialized,
    val showLoading: Boolean = true,

    val hasLockResource: Boolean = false,

    val update: Boolean = false,
    val isEdit: Boolean = false,
    val isAdd: Boolean = false,
    val canSaveWithEmptySelected: Boolean = true,
    val confirmRequest: Async<ResourceCallBackV2Arg> = Uninitialized,
    val orgAccessGroupTypeResources: List<DoorGroupDetail> = emptyList(),
) : MvRxState {
    /**
     * MvRx can build the initial state through a constructor that takes the screen's arguments.
     * This one copies the nine argument fields plus isAdd and canSaveWithEmptySelected. The
     * argument value replaces that field's default of true. It passes false for hasLockResource,
     * update and isEdit, matching their defaults.
     */
    constructor(args: ChooseResourceArgs) : this(
        ids = args.ids,
        type = args.type,
        option = args.option,
        showHotelLock = args.showHotelLock,
        showDoorGroup = args.showDoorGroup,
        showLocationHub = args.showLocationHub,
        showElevator = args.showElevator,
        showSearch = args.showSearch,
        filterBuildingType = args.filterBuildingType,
        hasLockResource = false,
        update = false,
        isEdit = false,
        isAdd = args.isAdd,
        canSaveWithEmptySelected = args.canSaveWithEmptySelected,
    )
}
