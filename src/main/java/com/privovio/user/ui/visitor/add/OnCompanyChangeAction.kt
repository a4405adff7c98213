/*
 * Writes the new company into the visitor held in the state, then passes that same visitor to the
 * view model through a reducer.
 */
package com.privovio.user.ui.visitor.add

internal class OnCompanyChangeAction(
        private val company: String,
        private val viewModel: VisitorAddViewModel
) : Function1<VisitorAddViewState, Unit> {

    override fun invoke(state: VisitorAddViewState) {
        // If addVisitor is null, nothing is written and setState is never called.
        state.addVisitor
                ?.apply { this.company = this@OnCompanyChangeAction.company }
                ?.run {
                    viewModel.setState(OnCompanyChangeReducer(this))
                }
    }
}
