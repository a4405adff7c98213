/*
 * Converts a ScheduleDetail into the editable custom schedule form via scheduleEditCase and stores
 * it in state, toggling update.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.permission.ScheduleDetail

class UpdatePreScheduleStateReducer(
    private val viewModel: PolicyDetailsViewModel,
    private val scheduleDetail: ScheduleDetail,
    private val currentState: PolicyDetailsState
) : (PolicyDetailsState) -> PolicyDetailsState {

    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {

        // The default holiday group id comes from currentState captured at construction, so a
        // change made to it before this runs is not seen.
        val customScheduleDetailParam = viewModel.scheduleEditCase.getCustomScheduleDetailParam(scheduleDetail, currentState.defaultHolidayGroupId)

        val newState = state.copy(
            customScheduleDetailParam = customScheduleDetailParam,
            update = !state.update
        )
        return newState
    }

}
