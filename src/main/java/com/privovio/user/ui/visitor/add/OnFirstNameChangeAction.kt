/*
 * Trims the first name, capitalizes its first letter, stores it in the state's visitor, and sends
 * a reducer that also checks the name's length.
 */
package com.privovio.user.ui.visitor.add

internal class OnFirstNameChangeAction(
        private val firstName: String,
        private val viewModel: VisitorAddViewModel
) : Function1<VisitorAddViewState, Unit> {

    override fun invoke(state: VisitorAddViewState) {

        state.addVisitor
                ?.apply {
                    val name = this@OnFirstNameChangeAction.firstName.trim()
                    this.firstName = when {
                        // For example, "  anna " becomes "Anna". Empty or all-blank input is
                        // stored as an empty string.
                        name.isNotEmpty() -> name.substring(0, 1).toUpperCase() + name.substring(1)
                        else -> name
                    }
                }
                ?.run {
                    // The reducer gets the raw, untrimmed input, not the capitalized value stored
                    // on the visitor.
                    viewModel.setState(OnFirstNameChangeReducer(this@OnFirstNameChangeAction.firstName, this))
                }
    }
}
