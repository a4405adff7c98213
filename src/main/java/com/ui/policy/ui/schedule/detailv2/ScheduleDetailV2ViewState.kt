/*
 * MvRx state for one schedule, pairing the loaded original detail with an editable custom
 * parameter and tracking load, save and delete as Async values; every field but id has a default,
 * so a fresh state starts Uninitialized.
 */
package com.ui.policy.ui.schedule.detailv2

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.ScheduleArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.ScheduleDetail

data class ScheduleDetailV2ViewState(
    val id: String,
    val name: String = "",
    val detailRequest: Async<Any> = Uninitialized,
    val defaultHolidayGroupId: String? = null,
    val defaultScheduleId: String? = null,
    val originScheduleDetail: ScheduleDetail? = null,
    val customScheduleDetailParam: CustomScheduleDetailParam? = null,
    val deleteRequest: Async<JsonResult<Any>> = Uninitialized,
    val saveRequest: Async<Any> = Uninitialized,
    val isScheduleChanged: Boolean = false,
    val update: Boolean = false
) : MvRxState {
    /**
     * MvRx builds the initial state from ScheduleArgs through this constructor, copying only id
     * and name.
     */
    constructor(arg: ScheduleArgs) : this(id = arg.id, name = arg.name)
}
