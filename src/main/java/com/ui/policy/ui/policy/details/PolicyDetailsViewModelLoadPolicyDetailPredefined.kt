/*
 * Reducer for a loaded schedule that is not the default one. It clears scheduleIsAlways and sets
 * the predefined flag together with the two parameter objects computed beforehand by the schedule
 * loader.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.permission.CustomScheduleDetailParam

class PolicyDetailsViewModelLoadPolicyDetailPredefined(
    private val isPredefinedType: Boolean,
    private val customScheduleDetailParam: CustomScheduleDetailParam?,
    private val lastCheckPreCustomScheduleDetailParam: CustomScheduleDetailParam?
) : (PolicyDetailsState) -> PolicyDetailsState {
    override fun invoke(it: PolicyDetailsState): PolicyDetailsState {
        // Both parameters are assigned exactly as given, so passing null clears the corresponding
        // field.
        return it.copy(
            scheduleIsAlways = false,
            scheduleIsPredefined = isPredefinedType,
            customScheduleDetailParam = customScheduleDetailParam,
            lastCheckPreCustomScheduleDetailParam = lastCheckPreCustomScheduleDetailParam,
        )
    }
}
