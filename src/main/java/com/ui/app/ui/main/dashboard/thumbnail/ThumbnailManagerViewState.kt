/*
 * Immutable state for the thumbnail manager screen: the ids and current thumbnail path it acts on,
 * plus the remove request's progress, which starts as Uninitialized.
 */
package com.ui.app.ui.main.dashboard.thumbnail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.ThumbnailSelectArgs
import com.privovio.data.models.JsonResult

data class ThumbnailManagerViewState(
    val locationId: String? = null,
    val hubId: String? = null,
    val operId: String? = null,
    val thumbnailPath: String? = null,

    val removeRequest: Async<JsonResult<Any>> = Uninitialized
) : MvRxState {

    /**
     * Builds initial state from the ThumbnailSelectArgs passed as the screen argument;
     * removeRequest keeps its default.
     */
    constructor(args: ThumbnailSelectArgs) : this(
        locationId = args.locationId,
        hubId = args.hubId,
        operId = args.operId,
        thumbnailPath = args.thumbnailPath
    )
}
