/*
 * Backs the screen that edits when a visitor may visit: either a one-time period or a recurring
 * weekly schedule, which may be a predefined schedule or a custom one with optional holiday
 * exceptions. Construction loads default schedule request parameters and seeds the state from the
 * visitor, or from an already chosen schedule when there is no visitor. The editing methods
 * replace parts of the custom schedule or the time fields, set hasChange, and mostly flip update.
 * onSaveClicked turns the state into VisitorScheduleArgs and validates them. For an existing
 * visitor it resolves a schedule id through one of two API paths, calls editVisitor and stores the
 * outcome in saveRequest.
 */
package com.ui.policy.ui.schedule.visitor

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ui.policy.R
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.domain.ScheduleEditCase
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.VisitorUtils
import com.privovio.baseservice.policy.IPolicyService
import com.privovio.data.models.UniqueId
import com.privovio.data.models.permission.AddOrUpdateHolidayGroup
import com.privovio.data.models.permission.AddOrUpdateHolidayTimeZone
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.AddOrUpdateUserTimeZone
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * State is owned by the MvRx base class. Every method reads it through withState or replaces it
 * through setState with a data-class copy.
 */
@Suppress("UNCHECKED_CAST")
class VisitorScheduleViewModel(
    state: VisitorScheduleViewState,
    private val scheduleEditCase: ScheduleEditCase,
    private val serverHolder: ServerHolder,
    private val policyRepository: PolicyRepository,
    private val appToast: AppToast,
    private val context: Context
) : MvRxViewModel<VisitorScheduleViewState>(state) {
    /**
     * Instances come from the Dagger factories exposed by the policy component. That component is
     * looked up through PolicyInjector and cast to PolicyComponent.
     */
    companion object : DaggerMvRxViewModelFactory<VisitorScheduleViewModel, VisitorScheduleViewState>(
        VisitorScheduleViewModel::class.java,
        { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() }
    )

    /**
     * Resolved on first use and nullable. When it is null, isSupportV2Api reports false and
     * getScheduleOb emits an empty schedule id without any request.
     */
    private val policyService: IPolicyService? by lazy {
        serverHolder.policyService
    }

    private val dayScheduleFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    init {
        logStateChanges()
        initScheduleInfo()
    }

    /**
     * The state is read once here, and the fallback custom parameter is computed before the
     * request. Each value the cached or remote request emits runs the map body again, which calls
     * setState with that emission's defaults.
     */
    private fun initScheduleInfo() = withState { state ->
        val customScheduleDetailParam = state.customScheduleDetailParam
            ?: scheduleEditCase.getDefaultCustomScheduleDetailParam()
        policyRepository.getScheduleEditDefaultRequestParam(true, RxCacheStrategy.CacheAndRemoteDistinctStrategy)
            .scheduler()
            .map {
                // Built from the default predefined schedule and the default holiday group. It is
                // kept as lastCheckPreCustomScheduleDetailParam so that onPreScheduleChecked can
                // swap it back in.
                val localCustomScheduleDetailParam =
                    scheduleEditCase.getCustomScheduleDetailParam(
                        it.defaultPreScheduleDetail,
                        it.defaultHolidayGroupId
                    )
                val visitor = state.visitor
                // When a visitor exists, its own schedule decides the flag and the state's
                // visitorScheduleDetail is ignored. A null schedule gives false.
                val isPredefined =
                    if (visitor == null) {
                        state.visitorScheduleDetail?.isPredefinedType == true
                    } else {
                        visitor.schedule?.isPredefinedType == true
                    }

                var visitorScheduleDetailParam =
                    scheduleEditCase.getCustomScheduleDetailParam(
                        if (visitor == null) {
                            state.visitorScheduleDetail
                        } else {
                            visitor.schedule
                        }, null
                    )
                // When the visitor's or the chosen schedule cannot be converted, this falls back
                // to the state's custom parameter, or to the default one when the state had none.
                if (visitorScheduleDetailParam == null) {
                    visitorScheduleDetailParam =
                        scheduleEditCase.getCustomScheduleDetailParam(customScheduleDetailParam)
                }

                // visitorScheduleDetail is overwritten with the default predefined schedule even
                // when the visitor already has a schedule. Only customScheduleDetailParam and
                // scheduleIsPredefined reflect the visitor.
                setState {
                    copy(
                        customScheduleDetailParam = visitorScheduleDetailParam,
                        lastCheckPreCustomScheduleDetailParam = localCustomScheduleDetailParam,
                        visitorScheduleDetail = it.defaultPreScheduleDetail,
                        preSchedules = it.preSchedules,
                        scheduleIsPredefined = isPredefined
                    )
                }
            }.execute {
                copy(defaultParamRequest = it)
            }
    }

    /**
     * true selects a one-time period and false a recurring schedule. Unlike the setters below,
     * this does not flip update.
     */
    fun visitTimeTypeChange(isTimePeriod: Boolean) = setState {
        copy(isTimePeriod = isTimePeriod, hasChange = true)
    }

    /**
     * Calendar milliseconds become epoch seconds, truncated. For example, 1700000000999 ms is
     * stored as 1700000000. Flipping update makes the new state differ from the old one even when
     * the chosen time is unchanged.
     */
    fun setPeriodStartTime(date: Calendar) = setState {
        copy(
            timePeriodStartTime = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis),
            hasChange = true, update = !update
        )
    }

    fun setPeriodEndTime(date: Calendar) = setState {
        copy(
            timePeriodEndTime = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis),
            hasChange = true, update = !update
        )
    }

    /**
     * Only the calendar day of this value matters on save. combineTime takes the hour and minute
     * from timePeriodStartTime.
     */
    fun setPeriodStartDate(date: Calendar) = setState {
        copy(
            timePeriodStartDate = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis),
            hasChange = true, update = !update
        )
    }

    fun setPeriodEndDate(date: Calendar) = setState {
        copy(
            timePeriodEndDate = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis),
            hasChange = true, update = !update
        )
    }

    /**
     * These bounds are sent as the visit's start and end when the visit is recurring rather than
     * one-time.
     */
    fun setScheduleStartTime(date: Calendar) = setState {
        copy(
            scheduleStartTime = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis),
            hasChange = true, update = !update
        )
    }

    fun setScheduleEndTime(date: Calendar) = setState {
        copy(
            scheduleEndTime = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis),
            hasChange = true, update = !update
        )
    }

    /**
     * Reports false when there is no policy service. The flag picks the schedule-id strategy and
     * the shape of every parameter built below.
     */
    @VisibleForTesting
    internal fun isSupportV2Api() = policyService?.isSupportV2Api() ?: false

    /**
     * Captures one state snapshot for the whole save. Each period bound merges its date field with
     * its time field. The predefined schedule detail is passed only when scheduleIsPredefined is
     * set.
     */
    fun onSaveClicked() = withState { state ->
        Single.create<VisitorScheduleArgs> {
            it.onSuccess(
                VisitorScheduleArgs(
                    timePeriodStartTime = combineTime(
                        state.timePeriodStartDate, state.timePeriodStartTime
                    ),
                    timePeriodEndTime = combineTime(
                        state.timePeriodEndDate, state.timePeriodEndTime
                    ),
                    isOneTimeVisit = state.isTimePeriod,
                    scheduleStartTime = state.scheduleStartTime,
                    scheduleEndTime = state.scheduleEndTime,
                    scheduleIsPredefined = state.scheduleIsPredefined,
                    customScheduleDetailParam = state.customScheduleDetailParam,
                    visitorScheduleDetail = if (state.scheduleIsPredefined)
                        state.visitorScheduleDetail else null
                )
            )
        }.doOnIO().flatMapObservable {
            // Without a visitor, nothing is validated or sent, and saveRequest holds the
            // VisitorScheduleArgs themselves rather than an edited Visitor.
            if (state.visitor == null) {
                Observable.just(it)
            } else {
                val visitor = state.visitor
                var startTimePeriod: Long
                var endTimePeriod: Long
                if (state.isTimePeriod) {
                    startTimePeriod = it.timePeriodStartTime
                    endTimePeriod = it.timePeriodEndTime
                } else {
                    // For a recurring visit, the custom schedule's own times must pass
                    // VisitorUtils.checkScheduleTime before the schedule bounds are used.
                    if (!VisitorUtils.checkScheduleTime(it.customScheduleDetailParam)) {
                        appToast.showError(R.string.visitor_start_time_not_before_end_time_tip)
                        return@flatMapObservable Observable.error<Visitor>(
                            Exception("The start time must be earlier than the end time.")
                        )
                    }
                    startTimePeriod = it.scheduleStartTime
                    endTimePeriod = it.scheduleEndTime
                }
                // Both sides are epoch seconds. The past-end check runs before the ordering check,
                // so a range that fails both shows only the end-time tip. For example, with end
                // 1000, start 2000 and now 1500, the end-time tip is shown.
                if (endTimePeriod < System.currentTimeMillis() / 1000) {
                    appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
                    return@flatMapObservable Observable.error<Visitor>(
                        Exception("The end time must be later than the current time.")
                    )
                }
                // Only a strictly earlier end fails, so equal start and end times are accepted.
                if (endTimePeriod < startTimePeriod) {
                    appToast.showError(R.string.visitor_start_time_not_before_end_time_tip)
                    return@flatMapObservable Observable.error<Visitor>(
                        Exception("The start time must be earlier than the end time.")
                    )
                }
                // V2 makes no schedule request here and uses the predefined schedule's id, or ""
                // for a custom schedule. The older API first creates or updates a schedule through
                // getScheduleOb and emits its id.
                var scheduleObservable = if (isSupportV2Api()) {
                    val preScheduleId =
                        if (state.scheduleIsPredefined) state.customScheduleDetailParam?.uniqueId
                        else ""
                    Observable.just<String>(preScheduleId)
                } else {
                    getScheduleOb(it, visitor!!)
                }
                scheduleObservable.flatMap { scheduleId ->
                    var scheduleIdTemp = scheduleId
                    // On V2 the id survives only for a predefined recurring visit. A one-time
                    // visit or a custom schedule always ends with "", because the custom case
                    // already started as "" on the path above.
                    val param = if (isSupportV2Api()) {
                        val isOneTimeVisit = it.isOneTimeVisit
                        val visitorUniqueId = visitor!!.uniqueId
                        if (!state.scheduleIsPredefined && it.customScheduleDetailParam?.hasHolidayExceptions != true) {
                            scheduleIdTemp = ""
                        } else if (isOneTimeVisit) {
                            scheduleIdTemp = ""
                        }
                        // An inline schedule is attached only for a custom recurring visit.
                        // Predefined schedules and one-time visits send none.
                        val addOrUpdateScheduleParam =
                            if (!state.scheduleIsPredefined && !isOneTimeVisit) {
                                getAddOrUpdateScheduleParam(it, visitor)
                            } else {
                                null
                            }
                        AddOrUpdateVisitorParam(
                            start_time = startTimePeriod,
                            end_time = endTimePeriod,
                            schedule_id = scheduleIdTemp,
                            schedule = addOrUpdateScheduleParam,
                            unique_id = visitorUniqueId
                        )
                    } else {
                        // The older API sends only the bounds and the schedule id. The visitor is
                        // identified solely by the id passed to editVisitor.
                        AddOrUpdateVisitorParam(
                            start_time = startTimePeriod,
                            end_time = endTimePeriod,
                            schedule_id = scheduleId
                        )
                    }
                    // A response whose data is null is turned into an error, so saveRequest ends
                    // in failure instead of carrying a null visitor.
                    serverHolder.visitorService?.editVisitor(visitor!!.uniqueId, param)
                        ?.errorCheck()?.map { it.data ?: throw NullPointerException("") }
                }
            }
        }.execute {
            copy(saveRequest = it)
        }
    }

    /**
     * Both calendars use the access time zone. The result keeps the day of dateTime, takes the
     * hour and minute of time, and zeroes the seconds and milliseconds. For example, a day value
     * at midnight and a time value at 14:30:45 give that day at 14:30:00, in epoch seconds.
     */
    fun combineTime(dateTime: Long, time: Long): Long {
        val tempTime = TimeZoneHelper.getAccessTimeZoneCalendar()
        tempTime.timeInMillis = time * 1000
        val resultTime = TimeZoneHelper.getAccessTimeZoneCalendar()
        resultTime.timeInMillis = dateTime * 1000
        resultTime.set(Calendar.HOUR_OF_DAY, tempTime.get(Calendar.HOUR_OF_DAY))
        resultTime.set(Calendar.MINUTE, tempTime.get(Calendar.MINUTE))
        resultTime.set(Calendar.SECOND, 0)
        resultTime.set(Calendar.MILLISECOND, 0)
        return resultTime.timeInMillis / 1000
    }

    /**
     * Emits "" when there is no policy service or the visit is one-time. Otherwise it builds the
     * schedule parameter and creates a schedule when the visitor has none, or updates the existing
     * one by its id. It then emits the returned unique id, or "" when the response carries none.
     */
    private fun getScheduleOb(
        args: VisitorScheduleArgs,
        visitor: Visitor
    ): Observable<String> {
        return policyService?.let {
            if (args.isOneTimeVisit) {
                Observable.just("")
            } else {
                Observable.create<AddOrUpdateScheduleParam> { emitter ->
                    emitter.onNext(getAddOrUpdateScheduleParam(args, visitor))
                    emitter.onComplete()
                }.flatMap { param ->
                    if (visitor.schedule == null) {
                        it.createSchedule(param).errorCheck()
                    } else {
                        it.updateSchedule(visitor.schedule?.uniqueId ?: "", param).errorCheck()
                    }
                }.errorCheck().map {
                    val data = it.data as UniqueId?
                    data?.uniqueId ?: ""
                }
            }
        } ?: Observable.just("")
    }

    /**
     * The weekly map always gets all seven keys, with an empty list for any day that has no
     * schedule, or for every day when the custom parameter is null.
     */
    @VisibleForTesting
    internal fun getAddOrUpdateScheduleParam(
        args: VisitorScheduleArgs,
        visitor: Visitor
    ): AddOrUpdateScheduleParam {
        val customScheduleDetailParam = args.customScheduleDetailParam
        // Keys are the day of week, "0" being Sunday
        val schedules = HashMap<String, List<DaySchedule>>()
        schedules["0"] =
            customScheduleDetailParam?.sunSchedules ?: emptyList()
        schedules["1"] =
            customScheduleDetailParam?.monSchedules ?: emptyList()
        schedules["2"] =
            customScheduleDetailParam?.tueSchedules ?: emptyList()
        schedules["3"] =
            customScheduleDetailParam?.wedSchedules ?: emptyList()
        schedules["4"] =
            customScheduleDetailParam?.thuSchedules ?: emptyList()
        schedules["5"] =
            customScheduleDetailParam?.friSchedules ?: emptyList()
        schedules["6"] =
            customScheduleDetailParam?.satSchedules ?: emptyList()

        // On the older API a visitor that already has a schedule reuses its user time zone name
        // and id, so the update targets the same record. Every other case gets a name from the
        // current time and a null id.
        val isPreSchedule = visitor.schedule == null
        val uniqueName = if (!isPreSchedule && !isSupportV2Api()) {
            visitor.schedule?.userTimezone?.name ?: "user ${System.currentTimeMillis()}"
        } else {
            "user ${System.currentTimeMillis()}"
        }

        var uniqueId = if (isPreSchedule) {
            null
        } else {
            visitor.schedule?.userTimezone?.uniqueId
        }
        uniqueId = if (isSupportV2Api()) {
            null
        } else {
            uniqueId
        }

        val userTimeZone = AddOrUpdateUserTimeZone(schedules, uniqueName, uniqueId)

        // The holiday time zone follows the same naming and id rule as the user time zone above.
        val uniqueNameHolidayTimezone = if (!isPreSchedule && !isSupportV2Api()) {
            visitor.schedule?.holidayTimezone?.name ?: "holiday ${System.currentTimeMillis()}"
        } else {
            "holiday ${System.currentTimeMillis()}"
        }

        var holidayTimezoneId = if (isPreSchedule) {
            null
        } else {
            visitor.schedule?.holidayTimezone?.uniqueId
        }

        // Holiday schedules are sent only when holiday exceptions are on. With exceptions off, the
        // holiday time zone carries an empty list.
        val hasHolidayExceptions = customScheduleDetailParam?.hasHolidayExceptions ?: false
        val holidayTimezone = AddOrUpdateHolidayTimeZone(
            if (hasHolidayExceptions) {
                customScheduleDetailParam?.holidaySchedules ?: emptyList()
            } else {
                emptyList()
            }, uniqueNameHolidayTimezone,
            if (isSupportV2Api()) null else holidayTimezoneId
        )

        // On V2 the stored name is always replaced by one generated from the current time.
        var name = customScheduleDetailParam?.name
        if (name.isNullOrEmpty() || isSupportV2Api()) {
            name = "visitor-${System.currentTimeMillis()}"
        }
        // This value, not the existing holiday time zone id, becomes the schedule's holiday time
        // zone id: null with holiday exceptions and "" without. The earlier value reaches only
        // AddOrUpdateHolidayTimeZone.
        holidayTimezoneId = if (hasHolidayExceptions) null else ""

        var schedulerUniqueId = visitor.schedule?.uniqueId

        // A holiday group is sent only on V2 with holiday exceptions on, using the holidays of the
        // chosen holiday group or an empty list.
        var addOrUpdateHolidayGroup: AddOrUpdateHolidayGroup? = null
        if (isSupportV2Api() && hasHolidayExceptions) {
            addOrUpdateHolidayGroup = AddOrUpdateHolidayGroup(
                holidays = customScheduleDetailParam?.holidayGroupDetail?.holidays ?: emptyList()
            )
        }

        // schedulerUniqueId is the visitor's existing schedule id and is null when the visitor has
        // no schedule.
        return AddOrUpdateScheduleParam(name ?: "", schedulerUniqueId,
            holidayTimezoneId, holidayTimezone, userTimeZone,
            holidays = addOrUpdateHolidayGroup
        )
    }

    /**
     * The chosen schedule is applied both to the visitor copy, when there is a visitor, and to the
     * editable custom parameter. The custom parameter is converted without a holiday group id.
     */
    fun updatePreSchedule(scheduleDetail: ScheduleDetail?) = setState {
        var newVisitor = visitor
        if (visitor != null) {
            newVisitor = visitor.copy(schedule = scheduleDetail)
        }
        copy(
            customScheduleDetailParam =
            scheduleEditCase.getCustomScheduleDetailParam(scheduleDetail, null),
            visitorScheduleDetail = scheduleDetail, visitor = newVisitor,
            hasChange = true, update = !update
        )
    }

    /**
     * The method does nothing when the flag is unchanged. Otherwise the current custom parameter
     * is saved as the last one and the previous last one takes its place. So checking with current
     * A and last B gives current B and last A.
     */
    fun onPreScheduleChecked(isChecked: Boolean) = withState { state ->
        if (state.scheduleIsPredefined == isChecked) {
            return@withState
        }
        val customScheduleDetailParam = state.customScheduleDetailParam
        val isCanRemovePreSchedule =
            state.visitor?.schedule?.isPredefinedType == true ||
                state.visitorScheduleDetail?.isPredefinedType == true
        // Unchecking while a predefined schedule is present resets the custom parameter to the
        // default and clears visitorScheduleDetail instead of swapping.
        val isSetDefaultSchedule = !isChecked && isCanRemovePreSchedule

        setState {
            copy(
                customScheduleDetailParam =
                if (isSetDefaultSchedule) scheduleEditCase.getDefaultCustomScheduleDetailParam()
                else lastCheckPreCustomScheduleDetailParam ?: customScheduleDetailParam,
                lastCheckPreCustomScheduleDetailParam =
                customScheduleDetailParam?.copy(),
                scheduleIsPredefined = isChecked,
                visitorScheduleDetail =
                if (isSetDefaultSchedule) null else visitorScheduleDetail,
                hasChange = true, update = !update
            )
        }
    }

    /**
     * With no custom parameter this leaves it null but still sets hasChange and flips update.
     */
    fun holidayExceptionsChanged(checked: Boolean) = setState {
        copy(customScheduleDetailParam =
        customScheduleDetailParam?.copy(hasHolidayExceptions = checked),
            hasChange = true, update = !update)
    }

    /**
     * Editing is delegated to scheduleEditCase. With no custom parameter nothing happens at all,
     * not even hasChange, which differs from holidayExceptionsChanged.
     */
    fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) =
            withState { state ->
        val customScheduleDetailParam = state.customScheduleDetailParam
        customScheduleDetailParam?.let {
            setState {
                copy(customScheduleDetailParam = scheduleEditCase.removeSchedule(
                    it, daySchedule, dayScheduleType
                ),
                    hasChange = true, update = !update)
            }
        }
    }

    /**
     * A new entry is added for the given day type through scheduleEditCase. This is skipped
     * entirely when there is no custom parameter.
     */
    fun addSchedule(dayScheduleType: DayScheduleType) = withState { state ->
        val customScheduleDetailParam = state.customScheduleDetailParam
        customScheduleDetailParam?.let {
            setState {
                copy(
                    customScheduleDetailParam = scheduleEditCase.addSchedule(
                        it, dayScheduleType
                    ),
                    hasChange = true, update = !update
                )
            }
        }
    }

    /**
     * Like holidayExceptionsChanged, this still marks a change when the custom parameter is null.
     */
    fun updateHolidayGroupDetail(holidayGroupDetail: HolidayGroupDetail) = setState {
        copy(customScheduleDetailParam =
        customScheduleDetailParam?.copy(holidayGroupDetail = holidayGroupDetail),
            hasChange = true, update = !update)
    }

    /**
     * The given day entry is replaced through scheduleEditCase. As with add and remove, nothing
     * changes while the custom parameter is null.
     */
    fun updateDaySchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) =
            withState { state ->
        val customScheduleDetailParam = state.customScheduleDetailParam
        customScheduleDetailParam?.let {
            setState {
                copy(customScheduleDetailParam = scheduleEditCase.updateDaySchedule(
                    it, daySchedule, dayScheduleType
                ),
                    hasChange = true, update = !update)
            }
        }
    }
}
