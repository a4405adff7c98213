/*
 * Reducer that records each stage of the access-group request in the view state.
 */
package com.privovio.user.ui.visitor.add

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail

internal object AccessGroupsExecuteReducer :
    ((VisitorAddViewState, Async<JsonResult<List<DoorGroupDetail>>>) -> VisitorAddViewState) {
    override fun invoke(
        state: VisitorAddViewState,
        it: Async<JsonResult<List<DoorGroupDetail>>>
    ): VisitorAddViewState {
        // Only accessGroupsAsync changes; every other field, including addVisitor, is carried
        // over.
        return state.copy(accessGroupsAsync = it)
    }
}
