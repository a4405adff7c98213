/*
 * Stores the visitor and flips update.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddVisitor

internal class AddInformUserBackReducer(private val visitor: AddVisitor) :
    ((VisitorAddViewState) -> VisitorAddViewState) {
    override fun invoke(state: VisitorAddViewState): VisitorAddViewState {
        // The flip makes the new state differ from the old one even when visitor is the same
        // mutated instance.
        return state.copy(update = !state.update, addVisitor = visitor)
    }
}
