/*
 * Holds the schedule picker's screen state: id and isHotelType come from SelectScheduleArg through
 * the secondary constructor, while the list, request status and loading flag start empty.
 */
package com.ui.policy.ui.schedule.select

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.SelectScheduleArg
import com.privovio.data.models.permission.Schedule

data class SelectScheduleViewState(
    val id: String,
    val isHotelType: Boolean,
    val schedules: List<Schedule> = emptyList(),
    val scheduleRequest: Async<List<Schedule>> = Uninitialized,
    val showLoading: Boolean = false
) : MvRxState {
    constructor(arg: SelectScheduleArg) : this(arg.id, arg.isHotelType)
}
