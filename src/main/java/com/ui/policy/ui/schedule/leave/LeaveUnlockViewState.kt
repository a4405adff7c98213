/*
 * Holds the screen state for configuring a door's leave-unlock schedule as one immutable MvRx
 * state object. It keeps the current selections next to "org"/"origin" copies loaded at start, for
 * floors, users, groups, holiday exceptions and predefined schedules. Four Async fields track the
 * save, detail-load, back-press and jump requests, and each starts as Uninitialized.
 */
package com.ui.policy.ui.schedule.leave

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.data.args.LeaveUnlockArgs
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.permission.UnlockScheduleBean
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

/**
 * Every property is a val with a default, so any subset can be set and each change is made by
 * copy(), producing a new instance. Nullable fields stay null and lists stay empty until filled.
 */
data class LeaveUnlockViewState(
    val doorId: String = "",
    val originUnlockScheduleBean: UnlockScheduleBean? = null,
    val isElevatorType: Boolean = false,

    val originCustomScheduleDetail: ScheduleDetail? = null,

    val leaveUnlockState: LeaveUnlockState = LeaveUnlockState.NEVER,
    val orgLeaveUnlockState: LeaveUnlockState = LeaveUnlockState.NEVER,

    val floorsState: FloorsState = FloorsState(),

    val scheduleFirstPersonIn: Boolean = false,

    val scheduleUserInfos: List<User> = emptyList(),
    val scheduleGroupInfos: List<UserGroup> = emptyList(),

    val customScheduleDetailParam: CustomScheduleDetailParam? = null,

    val orgHasHolidayExceptions: Boolean = false,
    val lastCheckPreCustomScheduleDetailParam: CustomScheduleDetailParam? = null,
    val isScheduleChanged: Boolean = false,
    val defaultHolidayGroupId: String? = null,
    val defaultScheduleId: String? = null,

    val preSchedules: List<Schedule>? = null,
    val scheduleIsPredefined: Boolean = false,
    val orgScheduleIsPredefined: Boolean = false,

    val saveRequest: Async<Any> = Uninitialized,
    val detailRequest: Async<Any> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized,
    val jumpEventRequest: Async<JumpEvent> = Uninitialized,

    val update: Boolean = false,
) : MvRxState {

    /**
     * MvRx can build the initial state from the screen's argument object through this constructor.
     * Only doorId, the unlock schedule bean and the elevator flag come from the arguments. For
     * example, leaveUnlockState starts as NEVER and every request starts as Uninitialized.
     */
    constructor(args: LeaveUnlockArgs) : this(
        doorId = args.doorId,
        originUnlockScheduleBean = args.unlockScheduleBean,
        isElevatorType = args.isElevator,
    )
}
