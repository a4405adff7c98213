/*
 * Selector returning the state's fetchDoubleBadgeInfoRequest, the async status of loading the
 * info.
 */
package com.ui.access.ui.device.details.doublebadge

import com.airbnb.mvrx.Async

private object LoadingStateGetter : (DoubleBadgeState) -> Async<Any> {
    override fun invoke(state: DoubleBadgeState): Async<Any> {
        return state.fetchDoubleBadgeInfoRequest
    }
}
