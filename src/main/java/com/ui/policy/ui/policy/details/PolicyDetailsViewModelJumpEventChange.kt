/*
 * Stateless reducer that stores the given Async jump event as jumpEventRequest, whether it is
 * loading, succeeded or failed.
 */
package com.ui.policy.ui.policy.details

import com.airbnb.mvrx.Async

object PolicyDetailsViewModelJumpEventChange :
    (PolicyDetailsState, Async<PolicyDetailsViewModel.JumpEvent>) -> PolicyDetailsState {
    override fun invoke(
        it: PolicyDetailsState,
        jumpEvent: Async<PolicyDetailsViewModel.JumpEvent>
    ): PolicyDetailsState {
        return it.copy(jumpEventRequest = jumpEvent)
    }
}
