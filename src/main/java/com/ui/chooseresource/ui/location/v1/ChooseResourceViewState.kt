/*
 * Holds the immutable screen state for choosing resources, in the MvRx style: the first eight
 * fields come straight from the launch arguments, and the rest start empty or Uninitialized, with
 * showLoading true, so a fresh screen reads as loading with nothing selected yet.
 */
package com.ui.chooseresource.ui.location.v1

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackArg
import com.privovio.data.models.hotel.AdoptedLockDevice

/**
 * As a data class, each change should be made by copy(), which keeps every other field as it was.
 */
data class ChooseResourceViewState(
    val ids: List<String>,
    val type: Int,
    val option: Int,
    val showHotelLock: Boolean,
    val showDoorGroup: Boolean,
    val showSearch: Boolean,
    val canOnlyFloorIfHasDoor: Boolean,
    val filterResourceWithoutDevice: Boolean,
    val searchKey: String = "",
    val resources: List<DoorGroupDetail> = emptyList(),
    val doorGroupResources: List<DoorGroupDetail> = emptyList(),
    val customResources: List<DoorGroupResource> = emptyList(),
    val customResourcesShowEmpty: Boolean = false,
    val hotelLocks: List<AdoptedLockDevice> = emptyList(),
    val resourcesRequest: Async<List<DoorGroupDetail>> = Uninitialized,
    val showLoading: Boolean = true,
    val hasLockResource: Boolean = false,
    val update: Boolean = false,
    val confirmRequest: Async<ResourceCallBackArg> = Uninitialized,
    val canOnlyFloor: Boolean = false,
) : MvRxState {
    /**
     * Takes the eight leading fields from the arguments in declaration order and leaves the
     * remaining fields at their defaults; MvRx can use such an arguments constructor to build the
     * initial state.
     */
    constructor(args: ChooseResourceArgs) : this(
        args.ids,
        args.type,
        args.option,
        args.showHotelLock,
        args.showDoorGroup,
        args.showSearch,
        args.canOnlyFloorIfHasDoor,
        args.filterResourceWithoutDevice,
    )
}
