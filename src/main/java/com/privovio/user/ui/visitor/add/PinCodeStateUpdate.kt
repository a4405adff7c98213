/*
 * Reducer that sets addVisitor and flips update, so the new state differs even when visitor is the
 * same object.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddVisitor

internal class PinCodeStateUpdate(private val visitor: AddVisitor) :
    (VisitorAddViewState) -> VisitorAddViewState {

    override fun invoke(state: VisitorAddViewState) = state.copy(
        addVisitor = visitor,
        update = !state.update
    )
}
