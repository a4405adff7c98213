/*
 * Writes the new remarks into the visitor held in the state, then passes that same visitor to the
 * view model through a reducer.
 */
package com.privovio.user.ui.visitor.add

internal class OnRemarksChangeAction(
        private val remarks: String,
        private val viewModel: VisitorAddViewModel
) : Function1<VisitorAddViewState, Unit> {

    override fun invoke(state: VisitorAddViewState) {

        // If addVisitor is null, nothing is written and setState is never called.
        state.addVisitor
                ?.apply { this.remarks = this@OnRemarksChangeAction.remarks }
                ?.run {
                    viewModel.setState(OnRemarksChangeReducer(this))
                }
    }
}
