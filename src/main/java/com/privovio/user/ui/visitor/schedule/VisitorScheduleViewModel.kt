/*
 * Edits and saves a visitor's access time, either as a one-time period (start and end in epoch
 * seconds) or as a weekly schedule where one day schedule is applied to every checked weekday. The
 * init block turns any existing custom schedule into the editable fields: checked days, displayed
 * day schedule and all-day flag. The setters then change that state and mark it changed.
 * onSaveClicked folds the state back into a VisitorScheduleArgs. When a visitor is present, it
 * validates the times and sends them through VisitorRepository. Before that edit, the schedule is
 * either embedded in the request (V2 API) or first created or updated through the policy service.
 */
package com.privovio.user.ui.visitor.schedule

import android.app.Application
import android.content.Context
import android.os.SystemClock
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToast
import com.privovio.baseservice.policy.IPolicyService
import com.privovio.data.models.permission.AddOrUpdateHolidayTimeZone
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.AddOrUpdateUserTimeZone
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.library.utils.TimeUtils
import com.privovio.user.R
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.utils.VisitorUtils
import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * State flows one way: the setters below copy the state with hasChange set, and onSaveClicked
 * reads a single state snapshot. Its result lands in saveRequest through MvRx execute, so thrown
 * validation errors show up there as a failed request.
 */
class VisitorScheduleViewModel(
    state: VisitorScheduleViewState,
    private val serverHolder: ServerHolder,
    private val appToast: AppToast,
    private val visitorRepository: VisitorRepository,
    private val context: Context
) : MvRxViewModel<VisitorScheduleViewState>(state) {

    init {
        // initScheduleInfo reads state through withState, so the fields it fills come from the
        // state passed to the constructor.
        logStateChanges()
        initScheduleInfo()
    }

    /**
     * Produces the same "HH:mm:ss" text form that isAllDaySchedule compares against
     * DaySchedule.start_time and end_time; Locale.US keeps the digits fixed regardless of device
     * locale.
     */
    private val dayScheduleFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    /**
     * Nullable and read once on first use. A null service makes isSupportV2Api return false and
     * makes getScheduleOb skip the schedule call entirely.
     */
    private val policyService: IPolicyService? by lazy { serverHolder.policyService }

    // Default schedule covers Monday to Friday only
    private fun getDefaultCustomSchedule(): CustomScheduleDetailParam {
        return CustomScheduleDetailParam(
            monSchedules = Collections.singletonList(generateDefaultSchedule()),
            tueSchedules = Collections.singletonList(generateDefaultSchedule()),
            wedSchedules = Collections.singletonList(generateDefaultSchedule()),
            thuSchedules = Collections.singletonList(generateDefaultSchedule()),
            friSchedules = Collections.singletonList(generateDefaultSchedule()),
        )
    }

    /**
     * Builds a fresh 09:00 to 17:00 instance on each call, so the five weekday lists built from it
     * never share one object.
     */
    private fun generateDefaultSchedule(): DaySchedule {
        val daySchedule = DaySchedule()
        daySchedule.setStartTime(9, 0)
        daySchedule.setEndTime(17, 0)
        return daySchedule
    }

    /**
     * Rebuilds the editor fields from the stored custom schedule, or from the Monday to Friday
     * default when none is stored. Example with the default: weekOccursOnList becomes MON..FRI,
     * daySchedule is 09:00 to 17:00 and isAllDaySchedule is false.
     */
    private fun initScheduleInfo() {
        withState { state ->
            val customScheduleDetailParam = state.customScheduleDetailParam ?: getDefaultCustomSchedule()
            val weekOccursList = arrayListOf<WeekOccursOn>()
            // The first day with a schedule provides the displayed day schedule
            var daySchedule: DaySchedule? = null
            // Days are checked Sunday first, so a schedule with both Sunday and Monday entries
            // displays Sunday's first entry. Entries after index 0 of any day are not shown.
            customScheduleDetailParam.sunSchedules.takeIf { it.isNotEmpty() }?.let {
                weekOccursList.add(WeekOccursOn.SUN)
                if (daySchedule == null) daySchedule = it[0]
            }
            customScheduleDetailParam.monSchedules.takeIf { it.isNotEmpty() }?.let {
                weekOccursList.add(WeekOccursOn.MON)
                if (daySchedule == null) daySchedule = it[0]
            }
            customScheduleDetailParam.tueSchedules.takeIf { it.isNotEmpty() }?.let {
                weekOccursList.add(WeekOccursOn.TUE)
                if (daySchedule == null) daySchedule = it[0]
            }
            customScheduleDetailParam.wedSchedules.takeIf { it.isNotEmpty() }?.let {
                weekOccursList.add(WeekOccursOn.WED)
                if (daySchedule == null) daySchedule = it[0]
            }
            customScheduleDetailParam.thuSchedules.takeIf { it.isNotEmpty() }?.let {
                weekOccursList.add(WeekOccursOn.THU)
                if (daySchedule == null) daySchedule = it[0]
            }
            customScheduleDetailParam.friSchedules.takeIf { it.isNotEmpty() }?.let {
                weekOccursList.add(WeekOccursOn.FRI)
                if (daySchedule == null) daySchedule = it[0]
            }
            customScheduleDetailParam.satSchedules.takeIf { it.isNotEmpty() }?.let {
                weekOccursList.add(WeekOccursOn.SAT)
                if (daySchedule == null) daySchedule = it[0]
            }
            val selectedSchedule = daySchedule
            // With no day having any schedule, daySchedule stays null and all-day defaults to
            // false.
            val allDay = selectedSchedule?.let { isAllDaySchedule(it) } ?: false
            setState {
                copy(
                    customScheduleDetailParam = customScheduleDetailParam,
                    weekOccursOnList = weekOccursList,
                    daySchedule = selectedSchedule,
                    isAllDaySchedule = allDay,
                )
            }
        }
    }

    /**
     * Treats a schedule as all-day only when its stored start and end strings exactly equal
     * today's 00:00:00 and 23:59:59 as formatted by dayScheduleFormat. Any exception while
     * formatting or comparing yields false rather than failing the init.
     */
    private fun isAllDaySchedule(daySchedule: DaySchedule) = try {
        val now = Calendar.getInstance()
        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        val startHms = TimeUtils.millis2String(now.timeInMillis, dayScheduleFormat)
        now.set(Calendar.HOUR_OF_DAY, 23)
        now.set(Calendar.MINUTE, 59)
        now.set(Calendar.SECOND, 59)
        val endHms = TimeUtils.millis2String(now.timeInMillis, dayScheduleFormat)
        startHms == daySchedule.start_time && endHms == daySchedule.end_time
    } catch (e: Throwable) {
        false
    }

    /**
     * Switches between the one-time period (true) and the weekly schedule (false); onSaveClicked
     * passes this on as isOneTimeVisit.
     */
    fun visitTimeTypeChange(isTimePeriod: Boolean) {
        setState { copy(isTimePeriod = isTimePeriod, hasChange = true) }
    }

    /**
     * Stores the picked time in whole epoch seconds, dropping milliseconds. Flipping update makes
     * the new state differ from the old one even when the same time is picked again.
     */
    fun setPeriodStartTime(date: Calendar) {
        withState { state ->
            setState { copy(timePeriodStartTime = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis), hasChange = true, update = !update) }
        }
    }

    fun setPeriodEndTime(date: Calendar) {
        withState { state ->
            setState { copy(timePeriodEndTime = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis), hasChange = true, update = !update) }
        }
    }

    /**
     * Only the schedule end is settable here; scheduleStartTime keeps whatever value the initial
     * state carried.
     */
    fun setScheduleEndTime(calendar: Calendar) {
        withState { state ->
            setState { copy(scheduleEndTime = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis), hasChange = true, update = !update) }
        }
    }

    fun setIsAllDaySchedule(checked: Boolean) {
        setState { copy(isAllDaySchedule = checked, hasChange = true) }
    }

    /**
     * Builds a new DaySchedule instead of mutating the one in state, carrying over the current end
     * time. Example: picking 8:30 while the state holds 09:00 to 17:00 gives 08:30 to 17:00. With
     * no current schedule the end falls back to 0:00.
     */
    fun setDayScheduleStart(hour: Int, minute: Int) {
        withState { state ->
            val daySchedule = DaySchedule()
            daySchedule.setStartTime(hour, minute)
            daySchedule.setEndTime(state.daySchedule?.endHour ?: 0, state.daySchedule?.endMinute ?: 0)
            setState { copy(daySchedule = daySchedule, hasChange = true) }
        }
    }

    /**
     * Mirror of setDayScheduleStart: keeps the current start (or 0:00 when there is none) and
     * replaces only the end.
     */
    fun setDayScheduleEnd(hour: Int, minute: Int) {
        withState { state ->
            val daySchedule = DaySchedule()
            daySchedule.setStartTime(state.daySchedule?.startHour ?: 0, state.daySchedule?.startMinute ?: 0)
            daySchedule.setEndTime(hour, minute)
            setState { copy(daySchedule = daySchedule, hasChange = true) }
        }
    }

    /**
     * Checking a day appends it and re-sorts by WeekOccursOn.index, so the list stays in week
     * order. Checking a day that is already present adds a second copy, and unchecking removes
     * only the first occurrence.
     */
    fun weekDayCheckChange(weekDay: WeekOccursOn, isCheck: Boolean) {
        setState {
            copy(
                weekOccursOnList = if (isCheck) weekOccursOnList.plus(weekDay)
                    .sortedBy { it.index } else weekOccursOnList.minus(weekDay),
                hasChange = true
            )
        }
    }


    /**
     * The schedule written for every checked day when the all-day switch is on, regardless of the
     * day schedule held in state.
     */
    private fun allDaySchedule() = DaySchedule().apply {
        setStartTime(0, 0)
        setEndTime(23, 59)
    }

    /**
     * Decides between embedding the schedule in the visitor edit (true) and creating or updating
     * it through the policy service first (false).
     */
    private fun isSupportV2Api(): Boolean {
        return policyService?.isSupportV2Api() == true
    }

    /**
     * Runs as one chain: build the args from the state snapshot, validate when a visitor exists,
     * optionally sync the schedule, then edit the visitor. Every step's outcome, including thrown
     * exceptions, ends up in saveRequest.
     */
    fun onSaveClicked() = withState { state ->
        Single.create<VisitorScheduleArgs> { observable ->
            val daySchedule = if (state.isAllDaySchedule) {
                allDaySchedule()
            } else {
                state.daySchedule
            }
            // Name, uniqueId and holiday schedules are carried over from the stored param so the
            // saved schedule keeps its identity on the server.
            val existingParam = state.customScheduleDetailParam ?: CustomScheduleDetailParam()
            // Each checked weekday gets a one-element list holding the same day schedule, and
            // unchecked days get empty lists. With no day schedule at all, every weekday list is
            // left at the constructor's defaults.
            val customScheduleDetailParam = if (daySchedule != null)
                CustomScheduleDetailParam(
                    name = existingParam.name,
                    uniqueId = existingParam.uniqueId,
                    holidaySchedules = existingParam.holidaySchedules,
                    sunSchedules = if (state.weekOccursOnList.contains(WeekOccursOn.SUN)) Collections.singletonList(
                        daySchedule
                    ) else listOf(),
                    monSchedules = if (state.weekOccursOnList.contains(WeekOccursOn.MON)) Collections.singletonList(
                        daySchedule
                    ) else listOf(),
                    tueSchedules = if (state.weekOccursOnList.contains(WeekOccursOn.TUE)) Collections.singletonList(
                        daySchedule
                    ) else listOf(),
                    wedSchedules = if (state.weekOccursOnList.contains(WeekOccursOn.WED)) Collections.singletonList(
                        daySchedule
                    ) else listOf(),
                    thuSchedules = if (state.weekOccursOnList.contains(WeekOccursOn.THU)) Collections.singletonList(
                        daySchedule
                    ) else listOf(),
                    friSchedules = if (state.weekOccursOnList.contains(WeekOccursOn.FRI)) Collections.singletonList(
                        daySchedule
                    ) else listOf(),
                    satSchedules = if (state.weekOccursOnList.contains(WeekOccursOn.SAT)) Collections.singletonList(
                        daySchedule
                    ) else listOf(),
                ) else CustomScheduleDetailParam(
                    name = existingParam.name,
                    uniqueId = existingParam.uniqueId,
                    holidaySchedules = existingParam.holidaySchedules,
                )

            observable.onSuccess(
                VisitorScheduleArgs(
                    timePeriodStartTime = state.timePeriodStartTime,
                    timePeriodEndTime = state.timePeriodEndTime,
                    isOneTimeVisit = state.isTimePeriod,
                    scheduleStartTime = state.scheduleStartTime,
                    scheduleEndTime = state.scheduleEndTime,
                    customScheduleDetailParam = customScheduleDetailParam
                )
            )
        }.doOnIO().flatMapObservable { args: VisitorScheduleArgs ->
            if (state.visitor == null) {
                // Without a visitor nothing is sent; the args are emitted unchanged as the success
                // value.
                Observable.just(args)
            } else {
                state.visitor.let { visitor ->
                    val (timePeriodStartTime, timePeriodEndTime) = if (args.isOneTimeVisit) {
                        args.timePeriodStartTime to args.timePeriodEndTime
                    } else {
                        val isSupported = VisitorUtils.checkScheduleTime(args.customScheduleDetailParam)
                        if (!isSupported) {
                            throw IllegalStateException(context.getString(R.string.visitor_start_time_not_before_end_time_tip))
                        } else {
                            args.scheduleStartTime to args.scheduleEndTime
                        }
                    }
                    // Times are in seconds, so the clock is divided by 1000 before comparing.
                    // Example: an end of 100 s against a clock of 200,000 ms (200 s) fails with
                    // the end-time message.
                    if (timePeriodEndTime < System.currentTimeMillis() / 1000) {
                        throw IllegalStateException(context.getString(R.string.visitor_end_time_not_more_than_start_time_tip))
                    }
                    // An end equal to the start passes; only a strictly earlier end is rejected.
                    if (timePeriodEndTime < timePeriodStartTime) {
                        throw IllegalStateException(context.getString(R.string.visitor_start_time_not_before_end_time_tip))
                    }
                    (if (isSupportV2Api()) {
                        // Under V2 no schedule call is made, so an empty id is emitted only to
                        // keep the flatMap chain below uniform.
                        Observable.just("")
                    } else {
                        getScheduleOb(args, visitor)
                    }).flatMap { scheduleId ->
                            val addOrUpdateVisitorParam =
                                if (isSupportV2Api()) {
                                    // A one-time visit sends an empty schedule id and no schedule
                                    // body. A weekly visit reuses the visitor's existing schedule
                                    // id, which is null when it has none, and embeds the full
                                    // schedule param.
                                    val scheduleUid = if (args.isOneTimeVisit) {
                                        ""
                                    } else {
                                        visitor.schedule?.uniqueId
                                    }
                                    val scheduleParam = if (args.isOneTimeVisit) {
                                        null
                                    } else {
                                        getAddOrUpdateScheduleParam(args, visitor)
                                    }
                                    AddOrUpdateVisitorParam(
                                        start_time = timePeriodStartTime,
                                        end_time = timePeriodEndTime,
                                        schedule_id = scheduleUid,
                                        schedule = scheduleParam
                                    )
                                } else {
                                    // Legacy path: the id returned by getScheduleOb, possibly
                                    // empty, is the only schedule link sent with the visitor.
                                    AddOrUpdateVisitorParam(
                                        start_time = timePeriodStartTime,
                                        end_time = timePeriodEndTime,
                                        schedule_id = scheduleId,
                                    )
                                }
                            visitorRepository.editVisitor(
                                visitor.uniqueId,
                                addOrUpdateVisitorParam
                            )
                                .errorCheck()
                                .map { it.data ?: throw NullPointerException("") }
                        }
                }
            }
        }.execute {
            // MvRx execute records the request as loading, success or fail in saveRequest.
            copy(saveRequest = it)
        }
    }

    /**
     * Emits the schedule id to attach to the visitor. It emits an empty id when there is no policy
     * service or the visit is one-time. Otherwise it creates a schedule for a visitor without one,
     * or updates the visitor's existing schedule by its uniqueId.
     */
    private fun getScheduleOb(args: VisitorScheduleArgs, visitor: Visitor): Observable<String> {
        if (policyService == null) {
            return Observable.just("")
        }
        return if (args.isOneTimeVisit) {
            Observable.just("")
        } else {
            Observable.create<AddOrUpdateScheduleParam> {
                it.onNext(getAddOrUpdateScheduleParam(args, visitor))
                it.onComplete()
            }.flatMap {
                if (visitor.schedule == null) {
                    policyService!!.createSchedule(it).errorCheck()
                } else {
                    policyService!!.updateSchedule(
                        visitor.schedule?.uniqueId ?: "",
                        it
                    ).errorCheck()
                }
            }.errorCheck().map { it.data?.uniqueId ?: "" }
        }
    }

    /**
     * Converts the args into the server schedule request: a weekday-keyed user time zone, a
     * holiday time zone and a schedule name. When the visitor already has a schedule, the existing
     * time zone names and ids are reused so they are updated in place instead of duplicated.
     */
    private fun getAddOrUpdateScheduleParam(
        args: VisitorScheduleArgs,
        visitor: Visitor
    ): AddOrUpdateScheduleParam {
        val customScheduleDetailParam = args.customScheduleDetailParam
        // Keyed by day of week, "0" is Sunday
        val timeZone = HashMap<String, List<DaySchedule>>()
        timeZone["0"] = customScheduleDetailParam?.sunSchedules ?: listOf()
        timeZone["1"] = customScheduleDetailParam?.monSchedules ?: listOf()
        timeZone["2"] = customScheduleDetailParam?.tueSchedules ?: listOf()
        timeZone["3"] = customScheduleDetailParam?.wedSchedules ?: listOf()
        timeZone["4"] = customScheduleDetailParam?.thuSchedules ?: listOf()
        timeZone["5"] = customScheduleDetailParam?.friSchedules ?: listOf()
        timeZone["6"] = customScheduleDetailParam?.satSchedules ?: listOf()
        val isCreate = visitor.schedule == null
        // New time zones get a generated name from the nanosecond clock; updates keep the stored
        // name and generate one only if it is missing.
        val userTimeZoneName = if (isCreate) {
            "user ${System.nanoTime()}"
        } else {
            visitor.schedule?.userTimezone?.name ?: "user ${System.nanoTime()}"
        }
        // A null id marks the user time zone as new; on update the visitor's stored id is sent,
        // which may itself be null.
        val userTimeZoneUniqueId = if (isCreate) {
            null
        } else {
            visitor.schedule?.userTimezone?.uniqueId
        }
        val userTimeZone = AddOrUpdateUserTimeZone(timeZone, userTimeZoneName, userTimeZoneUniqueId)
        // Same create-or-reuse rule as the user time zone, applied to the holiday time zone.
        val holidayName = if (isCreate) {
            "holiday ${System.nanoTime()}"
        } else {
            visitor.schedule?.holidayTimezone?.name
                ?: "holiday ${System.nanoTime()}"
        }
        val holidayUniqueId = if (isCreate) {
            null
        } else {
            visitor.schedule?.holidayTimezone?.uniqueId
        }
        val holidayTimeZone = AddOrUpdateHolidayTimeZone(
            customScheduleDetailParam?.holidaySchedules ?: listOf(),
            holidayName,
            holidayUniqueId
        )

        // A null or empty name is replaced with "visitor-" plus the current epoch milliseconds, so
        // a schedule is never sent unnamed.
        val scheduleName =
            if (customScheduleDetailParam?.name.isNullOrEmpty()) {
                "visitor-${System.currentTimeMillis()}"
            } else {
                customScheduleDetailParam?.name
            } ?: ""
        return AddOrUpdateScheduleParam(
            scheduleName,
            customScheduleDetailParam?.uniqueId,
            null,
            holidayTimeZone,
            userTimeZone
        )
    }

    /**
     * Lets MvRx build this ViewModel through the Dagger view model factories held by the user
     * component of the running Application.
     */
    companion object :
        DaggerMvRxViewModelFactory<VisitorScheduleViewModel, VisitorScheduleViewState>(
            VisitorScheduleViewModel::class.java,
            { app: Application -> UserInjector.getComponent(app).viewModelFactories() })
}
