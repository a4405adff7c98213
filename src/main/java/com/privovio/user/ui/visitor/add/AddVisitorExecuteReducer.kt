/*
 * Reducer that records each stage of the add-visitor request in the view state.
 */
package com.privovio.user.ui.visitor.add

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.visitor.Visitor

internal object AddVisitorExecuteReducer :
    ((VisitorAddViewState, Async<JsonResult<Visitor>>) -> VisitorAddViewState) {
    override fun invoke(
        state: VisitorAddViewState, it: Async<JsonResult<Visitor>>
    ): VisitorAddViewState {
        // Only addVisitorAsync changes; all other fields are kept.
        return state.copy(addVisitorAsync = it)
    }
}
