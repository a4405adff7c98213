/*
 * Holds the immutable screen state for approving a visitor check-in: identity fields from the
 * notification payload, the access lists, UI flags, and the Async status of each server request.
 */
package com.privovio.user.ui.visitor.approval

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.data.models.visitor.Visitor

/**
 * Request fields start Uninitialized, so no request counts as running or failed until one begins.
 */
data class VisitorCheckInApproveState(
    val id: String,
    val name: String,
    val reason: String? = null,
    val visitor: Visitor? = null,
    val args: VisitorCheckInPayload? = null,
    val accessGroupTypeResources: List<DoorGroupDetail> = emptyList(),
    val elevatorListTypeResources: List<DoorGroupResource> = emptyList(),
    val resourceListTypeResources: List<DoorGroupResource> = emptyList(),
    val hasResources: Boolean = false,
    val shouldEditTime: Boolean = true,
    val showLoading: Boolean = false,
    // Server request
    val visitorRequest: Async<Any?> = Uninitialized,
    val approveRequest: Async<Any?> = Uninitialized,
    val updateVisitorInnerRequest: Async<JsonResult<Visitor>> = Uninitialized,
    val isSubmitting: Boolean = false,
) : MvRxState {

    /**
     * MvRx can build the initial state from screen arguments through this constructor; a null
     * payload gives an empty id and name, and reason becomes an empty string instead of the
     * primary default null.
     */
    constructor(args: VisitorCheckInPayload?) : this(
        id = args?.visitorId ?: "",
        name = args?.visitorName ?: "",
        reason = "",
        args = args,
        visitor = null,
    )
}
