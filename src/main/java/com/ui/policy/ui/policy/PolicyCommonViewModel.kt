/*
 * Generic MvRx view-model base, typed by its state class, that declares the location and
 * door-group resource operations subclasses must provide. These cover refreshing the location
 * type, deleting floor/door, access-group and elevator resources, and opening location selection.
 */
package com.ui.policy.ui.policy

import com.airbnb.mvrx.MvRxState
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource

abstract class PolicyCommonViewModel<S : MvRxState>(initialState: S) :
    MvRxViewModel<S>(initialState) {

    abstract fun refreshLocationType(all: Boolean)

    abstract fun onResourceListTypeDelete(
        floorResource: DoorGroupResource,
        doorResource: DoorGroupResource
    )

    abstract fun onAccessGroupResourceTypeDelete(resource: DoorGroupDetail)

    abstract fun onElevatorResourceTypeDelete(resource: DoorGroupResource)

    abstract fun jumpSelectLocations()

}
