/*
 * Stores the visitor with its default locations and flips update, so the state differs even when
 * the visitor is the same mutated instance.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddVisitor

internal class DefaultLocationsReducer(private val visitor: AddVisitor) :
    (VisitorAddViewState) -> VisitorAddViewState {
    override fun invoke(state: VisitorAddViewState): VisitorAddViewState {
        return state.copy(update = !state.update, addVisitor = visitor)
    }
}
