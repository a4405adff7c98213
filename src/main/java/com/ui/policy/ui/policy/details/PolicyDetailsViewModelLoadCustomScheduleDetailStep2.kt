/*
 * Reducer applied with the Async result of loading a custom schedule. It keeps the Async itself as
 * customScheduleDetailRequest and stores its value as customScheduleDetailParam, which is null
 * when the Async carries no value.
 */
package com.ui.policy.ui.policy.details

import com.airbnb.mvrx.Async
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.ScheduleDetail

class PolicyDetailsViewModelLoadCustomScheduleDetailStep2(
    private val viewModel: PolicyDetailsViewModel,
    private val defaultPreScheduleDetail: ScheduleDetail?,
    private val defaultHolidayGroupId: String?
) : (PolicyDetailsState, Async<CustomScheduleDetailParam?>) -> PolicyDetailsState {
    override fun invoke(
        state: PolicyDetailsState,
        it: Async<CustomScheduleDetailParam?>
    ): PolicyDetailsState {
        // lastCheckPreCustomScheduleDetailParam is rebuilt through scheduleEditCase from the
        // default schedule detail and holiday group. This happens on every emission, including
        // loading.
        return state.copy(
            customScheduleDetailRequest = it,
            customScheduleDetailParam = it.invoke(),
            lastCheckPreCustomScheduleDetailParam = viewModel.scheduleEditCase.getCustomScheduleDetailParam(
                defaultPreScheduleDetail,
                defaultHolidayGroupId
            )
        )
    }
}
