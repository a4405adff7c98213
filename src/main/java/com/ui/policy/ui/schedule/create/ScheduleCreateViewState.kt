/*
 * Holds the schedule creation form as an immutable MvRx state: the create type, name, validity
 * flags, editable schedule detail and both request statuses.
 */
package com.ui.policy.ui.schedule.create

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.policy.AddCustomParam

data class ScheduleCreateViewState(
    val type: String = "user_entry",
    val schedules: List<Schedule> = listOf(),
    val name: String = "",
    val defaultParamRequest: Async<Any> = Uninitialized,
    val defaultHolidayGroupId: String? = null,
    val isValidate: Boolean = false,
    val performValidate: Boolean = false,
    val customScheduleDetailParam: CustomScheduleDetailParam? = null,
    val createRequest: Async<Any> = Uninitialized,
    val update: Boolean = false
) : MvRxState {
    /**
     * Takes only the existing schedules, which updateName checks names against. A null list
     * becomes empty.
     */
    constructor(param: AddCustomParam) : this(
        schedules = param.schedules ?: listOf()
    )
}
