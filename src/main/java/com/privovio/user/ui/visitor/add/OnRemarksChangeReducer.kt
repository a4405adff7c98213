/*
 * Builds the next state with the edited visitor. Flipping update makes it differ from the old
 * state even though the visitor object was changed in place.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddVisitor

internal class OnRemarksChangeReducer(private val visitor: AddVisitor) : Function1<VisitorAddViewState, VisitorAddViewState> {

    override fun invoke(state: VisitorAddViewState): VisitorAddViewState {
        return state.copy(
                addVisitor = visitor,
                update = !state.update
        )
    }
}
