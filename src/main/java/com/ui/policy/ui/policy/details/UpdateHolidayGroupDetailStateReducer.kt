/*
 * Swaps the holiday group detail inside the state's custom schedule and toggles the update flag.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.permission.HolidayGroupDetail

class UpdateHolidayGroupDetailStateReducer(
    private val holidayGroupDetail: HolidayGroupDetail
) : (PolicyDetailsState) -> PolicyDetailsState {

    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {
        var customScheduleDetailParam = state.customScheduleDetailParam
        // When the state has no custom schedule yet, the value stays null and the holiday detail
        // is dropped, yet update is still flipped below.
        customScheduleDetailParam = customScheduleDetailParam?.copy(holidayGroupDetail = holidayGroupDetail)
        val newState = state.copy(
            customScheduleDetailParam = customScheduleDetailParam,
            update = !state.update
        )
        return newState
    }

}
