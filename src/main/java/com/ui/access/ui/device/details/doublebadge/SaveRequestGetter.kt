/*
 * Selector returning the state's saveRequest, the async status of the save call.
 */
package com.ui.access.ui.device.details.doublebadge

import com.airbnb.mvrx.Async

private object SaveRequestGetter : (DoubleBadgeState) -> Async<Any> {
    override fun invoke(state: DoubleBadgeState): Async<Any> {
        return state.saveRequest
    }
}
