/*
 * Holds the immutable MvRx screen state for viewing and editing one caller's schedule toward a
 * receiver; changes are made by copying it. Its three Async fields track the detail load, the save
 * and the removal, and each starts as Uninitialized.
 */
package com.ui.policy.ui.schedule.caller

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.CallerScheduleArg
import com.privovio.data.args.CallerScheduleEditResult
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail

/**
 * Every field except the six identifiers has a default. A new state therefore starts with the
 * schedule marked as always on and not predefined, and with nothing changed.
 */
data class CallerScheduleViewState(
    val callerId: String,
    val receiverId: String,
    val receiverName: String,
    val receiverType: String,
    val roomId: String?,
    val scheduleId: String?,
    val customScheduleDetailParam: CustomScheduleDetailParam? = null,
    val lastCheckPreCustomScheduleDetailParam: CustomScheduleDetailParam? = null,
    val hasTemplate: Boolean = false,
    val detailRequest: Async<Any> = Uninitialized,
    val scheduleIsAlways: Boolean = true,
    val scheduleIsPredefined: Boolean = false,
    val preSchedules: List<Schedule>? = null,
    val defaultHolidayGroupId: String? = null,
    val isCallerSchedulerChanged: Boolean = false,
    val originCustomScheduleDetail: ScheduleDetail? = null,
    val defaultScheduleId: String? = null,
    val saveRequest: Async<CallerScheduleEditResult> = Uninitialized,
    val saveAsPredefinedSchedule: Boolean = false,
    val saveAsScheduleName: String? = null,
    val removeRequest: Async<Any> = Uninitialized
) : MvRxState {

    /**
     * MvRx uses this constructor to build the initial state from the screen arguments. Only the
     * identifiers and hasTemplate are copied, so every request starts as Uninitialized.
     */
    constructor(args: CallerScheduleArg) : this(
        callerId = args.callerId,
        receiverId = args.receiverId,
        receiverName = args.receiverName,
        receiverType = args.receiverType,
        roomId = args.roomId,
        scheduleId = args.scheduleId,
        hasTemplate = args.hasTemplate
    )
}
