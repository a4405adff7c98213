/*
 * Reducer applied when the viewed schedule is the default one; it sets scheduleIsAlways to true
 * and leaves all other fields untouched.
 */
package com.ui.policy.ui.policy.details

object PolicyDetailsViewModelLoadPolicyDetailClearDefault :
    (PolicyDetailsState) -> PolicyDetailsState {
    override fun invoke(it: PolicyDetailsState): PolicyDetailsState {
        return it.copy(scheduleIsAlways = true)
    }
}
