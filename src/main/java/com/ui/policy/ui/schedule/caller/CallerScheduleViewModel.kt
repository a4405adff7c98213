/*
 * Holds the editing state for a caller-to-receiver access schedule and sends the chosen schedule
 * to the server. On creation it loads the default request parameters, then either a blank custom
 * schedule or the stored schedule detail, and keeps two working copies: the one being edited and
 * the one stashed for the other mode. The edit methods replace the current copy through
 * ScheduleEditCase and mark the state as changed. onSaveClicked picks between delete,
 * link-predefined and upsert-custom requests from the scheduleIsAlways and scheduleIsPredefined
 * flags that those methods keep.
 */
package com.ui.policy.ui.schedule.caller

import com.airbnb.mvrx.Loading
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.domain.ScheduleEditCase
import com.ui.policy.ui.domain.ScheduleSaveCase
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.CallerScheduleEditResult
import com.privovio.data.models.device.UpdateCallerScheduleParam
import com.privovio.data.models.permission.AddOrUpdateHolidayGroup
import com.privovio.data.models.permission.AddOrUpdateHolidayTimeZone
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.AddOrUpdateUserTimeZone
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable

/**
 * Every mutation goes through setState on immutable CallerScheduleViewState copies, so the edit
 * helpers must return new parameter objects rather than mutate the ones held in state.
 */
class CallerScheduleViewModel(
    state: CallerScheduleViewState,
    private val serverHolder: ServerHolder,
    private val policyRepository: PolicyRepository,
    private val appToast: AppToast,
    private val scheduleEditCase: ScheduleEditCase,
    private val scheduleSaveCase: ScheduleSaveCase
) : MvRxViewModel<CallerScheduleViewState>(state) {
    /**
     * Builds instances through the Dagger factory map taken from the PolicyComponent that
     * PolicyInjector returns for the owning context.
     */
    companion object : DaggerMvRxViewModelFactory<CallerScheduleViewModel, CallerScheduleViewState>(
        CallerScheduleViewModel::class.java,
        { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() }
    )

    /**
     * Loading starts as soon as the view model exists, so the screen sees detailRequest move
     * through Loading before any user action.
     */
    init {
        initScheduleInfo()
    }

    /**
     * Runs a two-stage chain: default request parameters first, then the schedule detail, with
     * state updates as side effects at each stage and the final result held in detailRequest.
     */
    private fun initScheduleInfo() {
        // The captured state is the snapshot taken at start, so scheduleId is read once and later
        // edits do not change which detail is fetched.
        withState { state ->
            policyRepository.getScheduleEditDefaultRequestParam(true).scheduler()
                .doOnNext {
                    setState {
                        copy(
                            preSchedules = it.preSchedules,
                            defaultHolidayGroupId = it.defaultHolidayGroupId,
                            defaultScheduleId = it.defaultScheduleId
                        )
                    }
                }
                .flatMap { requestParam ->
                    //  获取详情
                    val scheduleDetailId = state.scheduleId

                    // Converts the server's default predefined schedule into an editable
                    // parameter; it becomes the stashed alternative whenever the current schedule
                    // is custom.
                    val defaultDetailParam = scheduleEditCase.getCustomScheduleDetailParam(
                        requestParam.defaultPreScheduleDetail, requestParam.defaultHolidayGroupId
                    )
                    // A null or empty scheduleId means no schedule is attached yet, which the
                    // screen treats as always allowed, so editing starts from a blank custom
                    // schedule and stashes the predefined default.
                    if (scheduleDetailId.isNullOrEmpty()) {
                        setState {
                            copy(lastCheckPreCustomScheduleDetailParam = defaultDetailParam, scheduleIsAlways = true)
                        }
                        Observable.just(scheduleEditCase.getDefaultCustomScheduleDetailParam())
                    } else {
                        // errorCheck runs on the response before map reads it.data, which may
                        // still be null.
                        policyRepository.getScheduleDetail(scheduleDetailId).errorCheck()
                            .map {
                                //先判断是否是预设
                                val scheduleDetail = it.data
                                val isPreDefined = scheduleDetail?.isPredefinedType ?: false
                                // For a predefined schedule the stash holds a blank custom
                                // schedule; for a custom one it holds the predefined default, and
                                // the fetched detail is kept as originCustomScheduleDetail so
                                // saving can reuse its ids and names.
                                val detailParam = if (isPreDefined) {
                                    scheduleEditCase.getDefaultCustomScheduleDetailParam()
                                } else {
                                    setState {
                                        copy(originCustomScheduleDetail = scheduleDetail)
                                    }
                                    defaultDetailParam
                                }
                                // This runs inside map, so these flags are set before the detail
                                // parameter reaches the final doOnNext.
                                setState {
                                    copy(
                                        lastCheckPreCustomScheduleDetailParam = detailParam,
                                        scheduleIsAlways = false,
                                        scheduleIsPredefined = isPreDefined
                                    )
                                }
                                // The fetched detail itself becomes the working copy; if it cannot
                                // be converted, a blank custom schedule is used instead.
                                scheduleEditCase.getCustomScheduleDetailParam(
                                    it.data, requestParam.defaultHolidayGroupId
                                ) ?: scheduleEditCase.getDefaultCustomScheduleDetailParam()
                            }
                    }
                }
                .doOnNext { detailParam ->
                    setState {
                        copy(customScheduleDetailParam = detailParam)
                    }
                }
                .execute { copy(detailRequest = it) }
        }
    }

    /**
     * Toggles between predefined and custom mode by swapping the working copy with the stashed
     * one, so switching back and forth keeps each mode's edits.
     */
    fun onPreScheduleChecked(isChecked: Boolean) {
        withState{
            // Ignores repeated events for the mode already active, which would otherwise swap the
            // two copies twice.
            if (it.scheduleIsPredefined == isChecked) return@withState
            val preCustomScheduleDetailParam = it.customScheduleDetailParam

            // 当前参数与上次选中的参数互换
            setState {
                // Example: in custom mode with working copy A and stash P, checking predefined
                // gives working copy P and stash a copy of A; any save-as choice is reset because
                // it only applies to custom schedules.
                copy(scheduleIsPredefined = isChecked,
                    customScheduleDetailParam = lastCheckPreCustomScheduleDetailParam ?: preCustomScheduleDetailParam,
                    lastCheckPreCustomScheduleDetailParam = preCustomScheduleDetailParam?.copy(),
                    isCallerSchedulerChanged = true,
                    saveAsPredefinedSchedule = false,
                    saveAsScheduleName = null
                )
            }
        }

    }

    /**
     * Switching to or from always allowed also clears the save-as options, because the always
     * branch of onSaveClicked deletes the schedule instead of saving it.
     */
    fun refreshScheduleIsAlways(scheduleAlways: Boolean) {
        setState {
            copy(scheduleIsAlways = scheduleAlways,
                isCallerSchedulerChanged = true,
                saveAsPredefinedSchedule = false,
                saveAsScheduleName = null)
        }
    }

    /**
     * Only flips the flag; the holiday schedules and group stay in the parameter and are sent or
     * dropped by getAddOrUpdateScheduleParam depending on it.
     */
    fun holidayExceptionsChanged(checked: Boolean) {
        setState {
            copy(customScheduleDetailParam = customScheduleDetailParam?.copy(hasHolidayExceptions = checked), isCallerSchedulerChanged = true)
        }
    }


    /**
     * Replaces the working copy with the chosen predefined schedule, converted with the default
     * holiday group loaded at start.
     */
    fun updatePreSchedule(scheduleDetail: ScheduleDetail) {
        withState { state ->
            setState {
                copy(customScheduleDetailParam = scheduleEditCase.getCustomScheduleDetailParam(
                    scheduleDetail, state.defaultHolidayGroupId
                ), isCallerSchedulerChanged = true)
            }
        }
    }

    /**
     * Does nothing until the working copy is loaded, because the let skips a null
     * customScheduleDetailParam.
     */
    fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
        withState { state ->
            state.customScheduleDetailParam?.let { customScheduleDetailParam ->
                setState {
                    copy(
                        customScheduleDetailParam = scheduleEditCase.removeSchedule(
                            scheduleDetailParam = customScheduleDetailParam,
                            daySchedule = daySchedule,
                            dayScheduleType = dayScheduleType
                        ),
                        isCallerSchedulerChanged = true
                    )
                }

            }
        }
    }

    /**
     * Adds a slot to the day group named by dayScheduleType through ScheduleEditCase; like the
     * other edits it is skipped while the working copy is null.
     */
    fun addSchedule(dayScheduleType: DayScheduleType) {
        withState { state ->
            state.customScheduleDetailParam?.let { customScheduleDetailParam ->
                setState {
                    copy(
                        customScheduleDetailParam = scheduleEditCase.addSchedule(
                            scheduleDetailParam = customScheduleDetailParam,
                            dayScheduleType = dayScheduleType
                        ),
                        isCallerSchedulerChanged = true
                    )
                }
            }
        }
    }

    /**
     * Replaces an existing day slot with the edited one via ScheduleEditCase, keeping the rest of
     * the working copy.
     */
    fun updateDaySchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
        withState { state ->
            state.customScheduleDetailParam?.let { customScheduleDetailParam ->
                setState {
                    copy(
                        customScheduleDetailParam = scheduleEditCase.updateDaySchedule(
                            scheduleDetailParam = customScheduleDetailParam,
                            daySchedule = daySchedule,
                            dayScheduleType = dayScheduleType
                        ),
                        isCallerSchedulerChanged = true
                    )
                }
            }
        }
    }

    /**
     * The safe call leaves the working copy null if nothing is loaded yet, but the changed flag is
     * still set.
     */
    fun updateHolidayGroupDetail(holidayGroupDetail: HolidayGroupDetail) {
        setState {
            copy(
                customScheduleDetailParam = this.customScheduleDetailParam?.copy(holidayGroupDetail = holidayGroupDetail),
                isCallerSchedulerChanged = true
            )
        }
    }

    /**
     * Marks that the custom schedule should be saved as a named shared schedule;
     * getAddOrUpdateScheduleParam reads this flag to pick the name and isPrivate.
     */
    fun onSaveAsPreScheduleChecked(isChecked: Boolean) {
        setState {
            copy(saveAsPredefinedSchedule = isChecked, isCallerSchedulerChanged = true)
        }
    }

    /**
     * The name is used only while saveAsPredefinedSchedule is true.
     */
    fun onSaveAsPreScheduleNameChanged(name: String?) {
        setState {
            copy(saveAsScheduleName = name, isCallerSchedulerChanged = true)
        }
    }

    /**
     * The Loading check blocks a second request while a save is running; each branch maps the
     * response to a CallerScheduleEditResult carrying the schedule id to return to the caller.
     */
    fun onSaveClicked() {
        withState { state ->
            if (state.saveRequest is Loading) return@withState

            // Always allowed wins over the predefined flag, so no schedule is stored and the
            // caller-receiver schedule is deleted.
            if (state.scheduleIsAlways) {
                serverHolder.accessService?.deleteCallerSchedule(
                    callerId = state.callerId,
                    receiverId = state.receiverId,
                    targetType = state.receiverType,
                    roomId = state.roomId
                )?.map {
                    // An empty id tells the receiver of the result that no schedule is attached.
                    CallerScheduleEditResult(scheduleId = "")
                }?.execute { copy(saveRequest = it) }
            } else if (state.scheduleIsPredefined) {
                // Links the receiver to an existing predefined schedule by id only, without
                // sending any schedule body.
                serverHolder.accessService?.updateCallerSchedule(
                    deviceId = state.callerId,
                    param = UpdateCallerScheduleParam(
                        receiverId = state.receiverId,
                        scheduleId = state.customScheduleDetailParam?.uniqueId,
                        targetType = state.receiverType,
                        roomId = state.roomId
                    )
                )?.map {
                    CallerScheduleEditResult(scheduleId = state.customScheduleDetailParam?.uniqueId
                        ?: "")
                }?.execute { copy(saveRequest = it) }
            } else {
                // Building the parameter inside the stream means it happens on subscription, and
                // an exception thrown while building reaches execute as a failed saveRequest.
                Observable.create<AddOrUpdateScheduleParam> {
                    it.onNext(getAddOrUpdateScheduleParam(state))
                }
                    .flatMap { param ->
                        serverHolder.accessService?.updateCallerSchedule(
                            state.callerId,
                            UpdateCallerScheduleParam(
                                receiverId = state.receiverId,
                                targetType = state.receiverType,
                                roomId = state.roomId,
                                addOrUpdateScheduleParam = param
                            )
                        )
                    }
                    .map {
                        CallerScheduleEditResult(scheduleId = state.customScheduleDetailParam?.uniqueId ?: "")
                    }.execute { copy(saveRequest = it) }
            }
        }
    }

    /**
     * Treats a missing policyService the same as a server without V2 support.
     */
    private fun isSupportV2Api(): Boolean {
        return serverHolder.policyService?.isSupportV2Api() == true
    }

    /**
     * Turns the working copy into the upsert body, reusing ids and names from
     * originCustomScheduleDetail when the server is not V2 and generating fresh ones otherwise.
     */
    private fun getAddOrUpdateScheduleParam(state: CallerScheduleViewState): AddOrUpdateScheduleParam {
        val customScheduleDetailParam = state.customScheduleDetailParam

        // key 为星期序号，"0" 为周日
        val dailySchedule: MutableMap<String, List<DaySchedule>> = HashMap()
        // Missing weekdays become empty lists, so the map always carries all seven keys from "0"
        // to "6".
        dailySchedule["0"] = customScheduleDetailParam?.sunSchedules.orEmpty()
        dailySchedule["1"] = customScheduleDetailParam?.monSchedules ?: emptyList()
        dailySchedule["2"] = customScheduleDetailParam?.tueSchedules.orEmpty()
        dailySchedule["3"] = customScheduleDetailParam?.wedSchedules.orEmpty()
        dailySchedule["4"] = customScheduleDetailParam?.thuSchedules.orEmpty()
        dailySchedule["5"] = customScheduleDetailParam?.friSchedules.orEmpty()
        dailySchedule["6"] = customScheduleDetailParam?.satSchedules.orEmpty()

        val originCustomScheduleDetail = state.originCustomScheduleDetail
        val hasHolidayExceptions = customScheduleDetailParam?.hasHolidayExceptions == true
        val customName = customScheduleDetailParam?.name
        // Example: a custom name "Night" on a non-V2 server is kept; on V2, or with an empty name,
        // the result is "visitor-" plus the current time in milliseconds.
        val scheduleName = if (!customName.isNullOrEmpty() && !isSupportV2Api()) {
            customName
        } else {
            "visitor-" + System.currentTimeMillis()
        }

        // Positional arguments are the name, the original schedule id and a holiday value that is
        // null with exceptions on and an empty string with them off.
        return AddOrUpdateScheduleParam(
            if (state.saveAsPredefinedSchedule) state.saveAsScheduleName else scheduleName,
            originCustomScheduleDetail?.uniqueId,
            if (hasHolidayExceptions) null else "",
            userTimeZone = AddOrUpdateUserTimeZone(
                dailySchedule,
                if (originCustomScheduleDetail != null && !isSupportV2Api()) {
                    // Editing an existing custom schedule keeps its user time zone name, falling
                    // back to a timestamped one when the old name is null.
                    originCustomScheduleDetail.userTimezone?.name
                        ?: ("user " + System.currentTimeMillis())
                } else {
                    "user " + System.currentTimeMillis()
                },
                if (isSupportV2Api()) {
                    // V2 servers get no time zone id, so a new time zone is sent instead of
                    // updating the old one.
                    null
                } else {
                    originCustomScheduleDetail?.userTimezone?.uniqueId
                }
            ),
            holidayTimeZone = AddOrUpdateHolidayTimeZone(
                daySchedule = if (hasHolidayExceptions) customScheduleDetailParam?.holidaySchedules
                    ?: emptyList() else emptyList(),
                name = if (originCustomScheduleDetail != null && !isSupportV2Api()) {
                    originCustomScheduleDetail.holidayTimezone?.name
                        ?: ("holiday " + System.currentTimeMillis())
                } else {
                    "holiday " + System.currentTimeMillis()
                },
                unique_id = if (isSupportV2Api()) {
                    null
                } else {
                    originCustomScheduleDetail?.holidayTimezone?.uniqueId
                }
            ),
            isPrivate = !state.saveAsPredefinedSchedule,
            holidays = if (isSupportV2Api() && hasHolidayExceptions) {
                // Holiday dates are only sent as a group on V2 servers with exceptions on;
                // otherwise holidays is null and only the holiday time zone carries holiday data.
                AddOrUpdateHolidayGroup(
                    holidays = customScheduleDetailParam?.holidayGroupDetail?.holidays
                        ?: emptyList()
                )
            } else null
        )
    }


    /**
     * Deletes the receiver from the caller and publishes the outcome in removeRequest; if
     * accessService is null no request is made and removeRequest is left unchanged.
     */
    fun onRemoveClicked() {
        withState { state ->
            serverHolder.accessService?.deleteReceiver(
                callerId = state.callerId,
                receiverId = state.receiverId,
                targetType = state.receiverType,
                roomId = state.roomId
            )?.execute { copy(removeRequest = it) }
        }

    }

}
