/*
 * Builds a new details state with one day schedule changed, delegating the edit to the view
 * model's scheduleEditCase and toggling the update flag.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType

class UpdateDayScheduleStateReducer(
    private val viewModel: PolicyDetailsViewModel,
    private val scheduleDetailParam: CustomScheduleDetailParam,
    private val daySchedule: DaySchedule,
    private val dayScheduleType: DayScheduleType
) : (PolicyDetailsState) -> PolicyDetailsState {

    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {

        // The edit is applied to the scheduleDetailParam captured at construction, not to the one
        // currently held in state, and the returned value replaces it.
        val customScheduleDetailParam =
            viewModel.scheduleEditCase.updateDaySchedule(scheduleDetailParam, daySchedule, dayScheduleType)

        // Toggling update makes the new state differ from the old one even if the schedule itself
        // is equal.
        val newState = state.copy(
            customScheduleDetailParam = customScheduleDetailParam,
            update = !state.update
        )
        return newState
    }

}
