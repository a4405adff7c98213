/*
 * Stores the current delete request, whether loading, succeeded or failed, into the details
 * state's deleteRequest field and leaves everything else unchanged.
 */
package com.ui.policy.ui.policy.details

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

object RemovePolicyStateReducer : (PolicyDetailsState, Async<JsonResult<String>>) -> PolicyDetailsState {
    override fun invoke(
        state: PolicyDetailsState,
        request: Async<JsonResult<String>>
    ): PolicyDetailsState {
        return state.copy(deleteRequest = request)
    }
}
