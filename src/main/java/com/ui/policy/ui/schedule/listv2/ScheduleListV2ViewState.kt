/*
 * State of the predefined schedule list: the full list and its search-filtered copy, each schedule
 * paired with an optional holiday group. It also holds the search key and one Async status per
 * load, search and delete request.
 */
package com.ui.policy.ui.schedule.listv2

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.data.models.permission.Schedule

data class ScheduleListV2ViewState(
    val preSchedulesRequest: Async<Any> = Uninitialized,
    val showLoading: Boolean = false,
    val toShowPreSchedules: List<Pair<Schedule, HolidayGroup?>>? = null,
    val preSchedules: List<Pair<Schedule, HolidayGroup?>>? = null,

    val searchKey: String = "",
    val isSearchMode: Boolean = false,

    val deleteRequest: Async<JsonResult<Any>> = Uninitialized,

    val searchRequest: Async<Any> = Uninitialized
): MvRxState
