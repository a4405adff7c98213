/*
 * Holds the MvRx screen state for editing a visitor schedule. It keeps the passed-in time bounds
 * and visitor, editing flags, chosen weekdays, day schedule and the async save result. The
 * secondary constructor lets initial state be built from an argument object.
 */
package com.privovio.user.ui.visitor.schedule

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.data.models.visitor.Visitor

data class VisitorScheduleViewState(
    val timePeriodStartTime: Long = 0,
    val timePeriodEndTime: Long = 0,
    val isTimePeriod: Boolean = true,
    val scheduleStartTime: Long = 0,
    val scheduleEndTime: Long = 0,
    val customScheduleDetailParam: CustomScheduleDetailParam? = null,
    val visitor: Visitor? = null,
    val canEdit: Boolean = true,
    val weekOccursOnList: List<WeekOccursOn> = emptyList(),
    val daySchedule: DaySchedule? = null,
    val isAllDaySchedule: Boolean = false,
    val saveRequest: Async<Parcelable> = Uninitialized,
    val hasChange: Boolean = false,
    val update: Boolean = false,
) : MvRxState {

    /**
     * Fills the first seven properties positionally. The remaining properties keep their defaults,
     * for example canEdit true and saveRequest Uninitialized.
     */
    constructor(args: VisitorScheduleArgs) : this(
        args.timePeriodStartTime,
        args.timePeriodEndTime,
        args.isOneTimeVisit,
        args.scheduleStartTime,
        args.scheduleEndTime,
        args.customScheduleDetailParam,
        args.visitor
    )

}
