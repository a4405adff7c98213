/*
 * Takes the visitor-loading Async but ignores it; copy() with no arguments yields a state equal to
 * the old one.
 */
package com.privovio.user.ui.visitor.add

import com.airbnb.mvrx.Async
import com.privovio.data.models.visitor.AddVisitor

internal object InitVisitorExecuteReducer :
    ((VisitorAddViewState, Async<AddVisitor>) -> VisitorAddViewState) {

    override fun invoke(state: VisitorAddViewState, it: Async<AddVisitor>): VisitorAddViewState {
        return state.copy()
    }
}
