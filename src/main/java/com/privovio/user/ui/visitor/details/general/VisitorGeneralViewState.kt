/*
 * Holds the state of the visitor general-details screen as an immutable MvRx state: the visitor's
 * id, name and a jump flag come from navigation arguments, while the loaded visitor, access
 * resources and the progress of each network request are filled in later by copying the state.
 * Each request field starts as Uninitialized, and the lists start empty.
 */
package com.privovio.user.ui.visitor.details.general

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.VisitorArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.visitor.Visitor

/**
 * The three resource lists split a visitor's access into access groups, elevators and other
 * resources, each kept apart for display.
 */
data class VisitorGeneralViewState(
    val id: String = "",
    val name: String = "",
    val jumpSetting: Boolean = false,

    val visitor: Visitor? = null,
    var requestCheckIn: Boolean = false,
    var defaultSchedule: ScheduleDetail? = null,

    val supportQrCode: Boolean = false,
    val accessGroupTypeResources: List<DoorGroupDetail> = emptyList(),
    val elevatorListTypeResources: List<DoorGroupResource> = emptyList(),
    val resourceListTypeResources: List<DoorGroupResource> = emptyList(),

    val visitorRequest: Async<Any> = Uninitialized,
    val updateVisitorStatusRequest: Async<JsonResult<Visitor>> = Uninitialized,
    val updateVisitorInnerRequest: Async<JsonResult<Visitor>> = Uninitialized,
    val visitorSettingsRequest: Async<Any> = Uninitialized,
    val updateVisitorRequest: Async<Any> = Uninitialized,
    val removeVisitorRequest: Async<Any> = Uninitialized,

    val showLoading: Boolean = false,

    val update: Boolean = false
) : MvRxState {
    /**
     * Builds the initial state from VisitorArgs, turning a null id or name into an empty string;
     * all other fields keep their defaults.
     */
    constructor(args: VisitorArgs) : this(args.id ?: "", args.name ?: "", args.jumpSetting)
}
