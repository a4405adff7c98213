/*
 * Writes the new email into the visitor held in the state, then passes that same visitor to the
 * view model through a reducer.
 */
package com.privovio.user.ui.visitor.add

internal class OnEmailChangeAction(
        private val email: String,
        private val viewModel: VisitorAddViewModel
) : Function1<VisitorAddViewState, Unit> {

    override fun invoke(state: VisitorAddViewState) {

        // If addVisitor is null, nothing is written and setState is never called.
        state.addVisitor
                ?.apply { this.email = this@OnEmailChangeAction.email }
                ?.run {
                    viewModel.setState(OnEmailChangeReducer(this))
                }
    }
}
