/*
 * Holds the schedule list, the chosen schedule's id and the detail request's progress for the
 * selection screen.
 */
package com.ui.policy.ui.schedule.selectv2

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.policy.SelectV2ScheduleArg

data class SelectV2ScheduleViewState(
    val schedules: List<Schedule>,
    val selectScheduleId: String? = null,
    val scheduleDetailRequest: Async<ScheduleDetail> = Uninitialized
) : MvRxState {

    /**
     * Builds the first state from the screen arguments, with the detail request starting
     * Uninitialized.
     */
    constructor(args: SelectV2ScheduleArg) : this(args.schedules, args.selectScheduleId)

}
