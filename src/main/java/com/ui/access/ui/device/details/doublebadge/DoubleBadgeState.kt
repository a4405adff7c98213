/*
 * Holds the double-badge screen's state: the editable badge info, an unchanged origin copy that
 * edits are compared against, the status of each async request, and a flag for unsaved changes.
 */
package com.ui.access.ui.device.details.doublebadge

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.DoubleBadgeArgs
import com.privovio.data.models.user.DoubleBadgeInfo

data class DoubleBadgeState(
    val args: DoubleBadgeArgs? = null,
    val locationId: String = "",
    val doubleBadgeInfo: DoubleBadgeInfo? = null,
    val originBadgeInfo: DoubleBadgeInfo? = null,
    val fetchDoubleBadgeInfoRequest : Async<Any> = Uninitialized,
    val saveRequest : Async<Any> = Uninitialized,
    val jumpEventRequest : Async<JumpEvent> = Uninitialized,

    val settingsChanged: Boolean = false

) : MvRxState{

    /**
     * Seeds both badge copies from the args, so settingsChanged stays false until the first edit.
     */
    constructor(args: DoubleBadgeArgs) : this(
        args = args,
        locationId = args.locationId,
        doubleBadgeInfo = args.doubleBadgeInfo,
        originBadgeInfo = args.doubleBadgeInfo
    )

}
