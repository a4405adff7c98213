/*
 * Holds the state of a screen for choosing hotel resources under MvRx: options fixed at launch,
 * loaded door-group, custom-resource and hotel-lock lists, a search key, loading flags and two
 * async request results. MvRx builds the first state through the secondary constructor.
 */
package com.ui.chooseresource.ui.hotel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackArg
import com.privovio.data.models.hotel.AdoptedLockDevice

/**
 * All fields are read-only, so each change is a new copy of the state. Both requests start
 * Uninitialized, and showLoading starts true so loading shows before any result arrives.
 */
data class ChooseHotelResourceViewState(
    val ids: List<String>,
    val type: Int,
    val option: Int,
    val showHotelLock: Boolean,
    val showDoorGroup: Boolean,
    val showSearch: Boolean,
    val canOnlyFloorIfHasDoor: Boolean,
    val filterResourceWithoutDevice: Boolean,
    val title: String,
    val searchKey: String = "",
    val resources: List<DoorGroupDetail> = emptyList(),
    val doorGroupResources: List<DoorGroupDetail> = emptyList(),
    val customResources: List<DoorGroupResource> = emptyList(),
    val customResourcesShowEmpty: Boolean = false,
    val hotelLocks: List<AdoptedLockDevice> = emptyList(),
    val resourcesRequest: Async<Any> = Uninitialized,
    val showLoading: Boolean = true,
    val hasLockResource: Boolean = false,
    val update: Boolean = false,

    val confirmRequest: Async<ResourceCallBackArg> = Uninitialized,
) : MvRxState {

    /**
     * Copies only the nine launch options from the arguments. The search key and every list start
     * empty.
     */
    constructor(args: ChooseResourceArgs) : this(
        ids = args.ids,
        type = args.type,
        option = args.option,
        showHotelLock = args.showHotelLock,
        showDoorGroup = args.showDoorGroup,
        showSearch = args.showSearch,
        canOnlyFloorIfHasDoor = args.canOnlyFloorIfHasDoor,
        filterResourceWithoutDevice = args.filterResourceWithoutDevice,
        title = args.title,
    )
}
