/*
 * Extracts the schedule detail from a response, returning null when the response carries no data.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.ScheduleDetail

object PolicyDetailsViewModelLoadPolicyDetailScheduleData :
    (JsonResult<ScheduleDetail>) -> ScheduleDetail? {
    override fun invoke(it: JsonResult<ScheduleDetail>): ScheduleDetail? {
        return it.data
    }
}
