/*
 * Sets emailValid to the given flag. Unlike the other reducers here, it leaves addVisitor and
 * update untouched.
 */
package com.privovio.user.ui.visitor.add

internal class OnEmailValidateChangeReducer(private val validate: Boolean) : Function1<VisitorAddViewState, VisitorAddViewState> {

    override fun invoke(state: VisitorAddViewState): VisitorAddViewState {
        return state.copy(
                emailValid = validate
        )
    }
}
