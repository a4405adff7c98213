/*
 * Replaces the state's visitor with the given one without flipping update, unlike the other
 * reducers here.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddVisitor

internal class InitVisitorReducer(private val addVisitor: AddVisitor) :
    ((VisitorAddViewState) -> VisitorAddViewState) {
    override fun invoke(state: VisitorAddViewState): VisitorAddViewState {
        return state.copy(addVisitor = addVisitor)
    }
}
