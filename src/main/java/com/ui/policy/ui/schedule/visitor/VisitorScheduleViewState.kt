/*
 * Holds the immutable MvRx state for a visitor schedule screen: a time-period range, schedule
 * start and end, optional custom schedule parameters, the visitor, edit flags and the status of
 * two async requests. The secondary constructor builds the starting state from
 * VisitorScheduleArgs, which lets MvRx create it from the screen's arguments.
 */
package com.ui.policy.ui.schedule.visitor

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.data.models.visitor.Visitor

/**
 * Time fields default to 0 and both requests to Uninitialized. When built from args, isTimePeriod
 * comes from isOneTimeVisit, and canEdit, hasChange, update, scheduleIsPredefined, preSchedules
 * and lastCheckPreCustomScheduleDetailParam keep their defaults.
 */
data class VisitorScheduleViewState(
    val timePeriodStartTime: Long = 0,
    val timePeriodEndTime: Long = 0,
    val timePeriodStartDate: Long = 0,
    val timePeriodEndDate: Long = 0,
    val isTimePeriod: Boolean = true,
    val scheduleStartTime: Long = 0,
    val scheduleEndTime: Long = 0,
    val customScheduleDetailParam: CustomScheduleDetailParam? = null,
    val lastCheckPreCustomScheduleDetailParam: CustomScheduleDetailParam? = null,
    val visitorScheduleDetail: ScheduleDetail? = null,
    val visitor: Visitor? = null,
    val canEdit: Boolean = true,
    val preSchedules: List<Schedule>? = null,
    val scheduleIsPredefined: Boolean = false,
    val saveRequest: Async<Parcelable> = Uninitialized,
    val defaultParamRequest: Async<Any> = Uninitialized,
    val hasChange: Boolean = false,
    val update: Boolean = false,
) : MvRxState {
    // The date range starts out equal to the time range given in the args.
    constructor(args: VisitorScheduleArgs) : this(
        timePeriodStartTime = args.timePeriodStartTime,
        timePeriodEndTime = args.timePeriodEndTime,
        timePeriodStartDate = args.timePeriodStartTime,
        timePeriodEndDate = args.timePeriodEndTime,
        isTimePeriod = args.isOneTimeVisit,
        scheduleStartTime = args.scheduleStartTime,
        scheduleEndTime = args.scheduleEndTime,
        customScheduleDetailParam = args.customScheduleDetailParam,
        visitorScheduleDetail = args.visitorScheduleDetail,
        visitor = args.visitor,
    )
}
