/*
 * Sets the policy name and its validation result together and toggles update, so every name edit
 * yields a distinct state.
 */
package com.ui.policy.ui.policy.details

class UpdateNameStateReducer(
    private val name: String,
    private val validate: Boolean
) : (PolicyDetailsState) -> PolicyDetailsState {

    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {
        val newState = state.copy(
            name = name,
            nameValidate = validate,
            update = !state.update
        )
        return newState
    }

}
