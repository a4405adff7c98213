/*
 * Writes the new phone number into the visitor held in the state, then passes that same visitor to
 * the view model through a reducer.
 */
package com.privovio.user.ui.visitor.add

internal class OnPhoneChangeAction(
        private val phone: String,
        private val viewModel: VisitorAddViewModel
) : Function1<VisitorAddViewState, Unit> {

    override fun invoke(state: VisitorAddViewState) {

        // If addVisitor is null, nothing is written and setState is never called.
        state.addVisitor
                ?.apply { this.phone = this@OnPhoneChangeAction.phone }
                ?.run {
                    viewModel.setState(OnPhoneChangeReducer(this))
                }
    }
}
