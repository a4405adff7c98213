/*
 * Reducer that saves a loaded schedule detail as originCustomScheduleDetail. The schedule loader
 * applies it only for schedules that are not predefined.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.permission.ScheduleDetail

class PolicyDetailsViewModelLoadPolicyDetailLastCheck(
    private val scheduleDetailResult: ScheduleDetail
) : (PolicyDetailsState) -> PolicyDetailsState {
    override fun invoke(it: PolicyDetailsState): PolicyDetailsState {
        return it.copy(
            originCustomScheduleDetail = scheduleDetailResult
        )
    }
}
