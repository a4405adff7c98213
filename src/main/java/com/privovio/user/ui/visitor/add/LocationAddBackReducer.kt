/*
 * Stores the visitor and flips update, so the state differs even when the visitor is the same
 * mutated instance.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddVisitor

internal class LocationAddBackReducer(private val visitor: AddVisitor) :
    ((VisitorAddViewState) -> VisitorAddViewState) {
    override fun invoke(state: VisitorAddViewState): VisitorAddViewState {
        return state.copy(addVisitor = visitor, update = !state.update)
    }
}
