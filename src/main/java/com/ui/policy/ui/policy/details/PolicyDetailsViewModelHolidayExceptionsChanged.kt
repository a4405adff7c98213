/*
 * State reducer that writes the holiday-exceptions checkbox value into the custom schedule
 * parameters.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.permission.CustomScheduleDetailParam

class PolicyDetailsViewModelHolidayExceptionsChanged(private val checked: Boolean) :
    (PolicyDetailsState) -> PolicyDetailsState {
    override fun invoke(it: PolicyDetailsState): PolicyDetailsState {
        // A null customScheduleDetailParam stays null. The update flag is inverted rather than
        // set, so each call yields a state that differs from the last.
        return it.copy(
            customScheduleDetailParam = it.customScheduleDetailParam?.copy(hasHolidayExceptions = checked),
            update = !it.update
        )
    }
}
