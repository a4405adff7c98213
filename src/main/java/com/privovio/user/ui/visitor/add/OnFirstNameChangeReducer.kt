/*
 * Builds the next state with the visitor and a length check on the first name, and flips update so
 * the state changes.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddVisitor

internal class OnFirstNameChangeReducer(private val firstName: String, private val visitor: AddVisitor) : Function1<VisitorAddViewState, VisitorAddViewState> {

    override fun invoke(state: VisitorAddViewState): VisitorAddViewState {
        // The name is valid when the trimmed input has at most 30 characters: 31 letters gives
        // false, and an empty name counts as valid.
        return state.copy(
                addVisitor = visitor,
                firstNameValid =  this.firstName.trim().length <= 30,
                update = !state.update
        )
    }
}
