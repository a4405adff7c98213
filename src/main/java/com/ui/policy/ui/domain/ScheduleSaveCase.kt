/*
 * Builds the payloads for saving a schedule and its holiday group, and wraps them in Observables
 * that either emit an existing id or create or update the record through PolicyRepository.
 * getHolidayGroupOb settles a holiday group id, and that id can be passed as holidayGroupId to
 * getScheduleOb, which builds an AddOrUpdateScheduleParam and emits the saved schedule's uniqueId.
 * Both flows emit an empty string when the response carries no id. The repository's V2 support
 * flag decides whether holidays are embedded in the schedule payload or saved as a separate
 * holiday group first.
 */
package com.ui.policy.ui.domain

import android.os.SystemClock

import com.ui.policy.api.PolicyRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.data.models.permission.AddOrUpdateHolidayGroup
import com.privovio.data.models.permission.AddOrUpdateHolidayTimeZone
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.AddOrUpdateUserTimeZone
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.ScheduleDetail

import io.reactivex.Observable

class ScheduleSaveCase(
    private val policyRepository: PolicyRepository,
) {

    fun getHolidayGroupOb(
        customScheduleDetailParam: CustomScheduleDetailParam?,
        defaultHolidayGroupId: String? = null,
        scheduleIsAlways: Boolean = false,
        scheduleIsPredefined: Boolean = false,
        originCustomScheduleDetail: ScheduleDetail? = null,
        nameStart: String = "v-Holiday Group-",
    ): Observable<String> {
        // Nothing is saved for an always-on schedule, a null param, or hasHolidayExceptions that
        // is false or null; the default id is emitted, or "" when there is none.
        return if (scheduleIsAlways || customScheduleDetailParam == null || customScheduleDetailParam.hasHolidayExceptions != true) {
            Observable.just(defaultHolidayGroupId ?: "")
        } else if (scheduleIsPredefined) {
            Observable.just(customScheduleDetailParam?.holidayGroupDetail?.id ?: "")
        } else if (policyRepository.isSupportV2Api()) {
            Observable.just("")
        } else {
            // Building the param inside create defers it to subscription time, so the timestamp in
            // the group name is taken when the chain runs.
            Observable.create<AddOrUpdateHolidayGroup> {
                val holidayGroupParam = getAddOrUpdateHolidayParam(customScheduleDetailParam, originCustomScheduleDetail, nameStart, false)
                it.onNext(holidayGroupParam)
                it.onComplete()
            }.flatMap { holidayGroupParam ->
                return@flatMap if (originCustomScheduleDetail?.holidayGroup?.id != null && originCustomScheduleDetail?.holidayGroup?.id != defaultHolidayGroupId) {
                    // Reached only when the origin group id is non-null and differs from the
                    // default, so a schedule that used the shared default group gets a new group
                    // instead of overwriting the default.
                    val id = originCustomScheduleDetail?.holidayGroup?.id ?: ""
                    policyRepository.updateHolidayGroup(id, holidayGroupParam)
                } else {
                    policyRepository.createHolidayGroup(holidayGroupParam)
                }
            }.errorCheck().map { holidayGroup ->
                return@map holidayGroup.data?.id ?: ""
            }
        }
    }

    fun getScheduleOb(
        customScheduleDetailParam: CustomScheduleDetailParam?,
        holidayGroupId: String,
        scheduleIsPrivate: Boolean,
        getScheduleName: ((Boolean) -> String)? = null,
        scheduleIsAlways: Boolean = false,
        scheduleIsPredefined: Boolean = false,
        originCustomScheduleDetail: ScheduleDetail? = null,
        defaultScheduleId: String? = null,
        createType: String = "user_entry",
        nameStart: String = "v-Holiday Group-",
    ): Observable<String> {
        // True when the origin schedule has no uniqueId or used the default schedule; the schedule
        // is then created rather than updated, and the param builder sends fresh time zone names
        // and null time zone ids.
        val isUseDefaultScheduleBefore = originCustomScheduleDetail?.uniqueId == null || originCustomScheduleDetail?.uniqueId == defaultScheduleId
        return if (scheduleIsAlways) {
            Observable.just(defaultScheduleId ?: "")
        } else if (scheduleIsPredefined) {
            Observable.just(customScheduleDetailParam?.uniqueId ?: "")
        } else {
            Observable.create<AddOrUpdateScheduleParam> {
                // The name callback receives the same flag, so it can name a new schedule
                // differently from an updated one.
                val scheduleParam = getAddOrUpdateScheduleParam(
                    customScheduleDetailParam,
                    isUseDefaultScheduleBefore,
                    originCustomScheduleDetail,
                    getScheduleName?.let { it(isUseDefaultScheduleBefore) },
                    holidayGroupId,
                    scheduleIsPrivate,
                    createType,
                    nameStart
                )
                it.onNext(scheduleParam)
                it.onComplete()
            }.flatMap { scheduleParam ->
                return@flatMap if (isUseDefaultScheduleBefore) {
                    policyRepository.createSchedule(scheduleParam)
                } else {
                    // The update targets the origin uniqueId; the flag being false guarantees it
                    // is non-null here.
                    policyRepository.updateSchedule(originCustomScheduleDetail?.uniqueId ?: "", scheduleParam)
                }
            }.errorCheck().map { schedule ->
                return@map schedule.data?.uniqueId ?: ""
            }
        }
    }

    fun getAddOrUpdateScheduleParam(
        customScheduleDetailParam: CustomScheduleDetailParam?,
        isUseDefaultScheduleBefore: Boolean,
        originCustomScheduleDetail: ScheduleDetail?,
        getScheduleName: String?,
        holidayGroupId: String?,
        scheduleIsPrivate: Boolean,
        createType: String,
        nameStart: String,
        orgHolidayExceptions: Boolean = false,
    ): AddOrUpdateScheduleParam {
        // Keys "0" to "6" run Sunday to Saturday, and a day with no list is sent as an empty list.
        val daySchedulesMap = HashMap<String, List<DaySchedule>>().also {
            it["0"] = customScheduleDetailParam?.sunSchedules ?: emptyList()
            it["1"] = customScheduleDetailParam?.monSchedules ?: emptyList()
            it["2"] = customScheduleDetailParam?.tueSchedules ?: emptyList()
            it["3"] = customScheduleDetailParam?.wedSchedules ?: emptyList()
            it["4"] = customScheduleDetailParam?.thuSchedules ?: emptyList()
            it["5"] = customScheduleDetailParam?.friSchedules ?: emptyList()
            it["6"] = customScheduleDetailParam?.satSchedules ?: emptyList()
        }
        val supportV2Api = policyRepository.isSupportV2Api()
        // A new or V2 save gets "user " plus the current millisecond timestamp; only a non-V2
        // update keeps the origin time zone name, and it falls back to a timestamped name when
        // that name is null.
        val scheduleName = if (isUseDefaultScheduleBefore || supportV2Api) {
            "user ${System.currentTimeMillis()}"
        } else {
            originCustomScheduleDetail?.userTimezone?.name ?: "user ${System.currentTimeMillis()}"
        }
        // A null id makes the server treat the time zone as new; otherwise the origin time zone's
        // id targets the existing one.
        val userId = if (isUseDefaultScheduleBefore) null else originCustomScheduleDetail?.userTimezone?.uniqueId
        val userTimeZone = AddOrUpdateUserTimeZone(
            daySchedulesMap,
            scheduleName,
            userId
        )

        val holidayName = if (isUseDefaultScheduleBefore || supportV2Api) {
            "holiday ${System.currentTimeMillis()}"
        } else {
            originCustomScheduleDetail?.holidayTimezone?.name ?: "holiday ${System.currentTimeMillis()}"
        }
        val holidayId = if (isUseDefaultScheduleBefore) null else originCustomScheduleDetail?.holidayTimezone?.uniqueId
        // With exceptions off, an empty holiday schedule list is sent rather than the param's
        // list.
        val hasHolidayExceptions = customScheduleDetailParam?.hasHolidayExceptions == true
        val holidayTimeZone = AddOrUpdateHolidayTimeZone(
            if (hasHolidayExceptions) customScheduleDetailParam?.holidaySchedules ?: emptyList() else emptyList(),
            holidayName,
            holidayId,
        )

        // True only when the origin schedule has a holiday group that contains holidays
        val originHasNoHoliday = originCustomScheduleDetail?.holidayGroup?.hasNoHoliday()
        // False when there is no origin, no holiday group, or hasNoHoliday returns true or null.
        val originHasHoliday = originHasNoHoliday == false
        // The order matters: a non-empty given id wins; with exceptions off the group is "" ; with
        // exceptions on, an origin group without holidays gives null, otherwise the origin group
        // id is used. Example: id "" with exceptions on and an origin group "g1" holding holidays
        // resolves to "g1".
        val finalHolidayGroupId = when {
            !holidayGroupId.isNullOrEmpty() -> holidayGroupId
            !hasHolidayExceptions -> ""
            !originHasHoliday -> null
            originCustomScheduleDetail != null -> originCustomScheduleDetail.holidayGroup?.id
            else -> null
        }

        // Only in the non-user_entry branch, true when exceptions are on now but
        // orgHolidayExceptions says they were off; it defaults to false.
        val needCreateHoliday = hasHolidayExceptions && !orgHolidayExceptions
        // user_entry keeps the param's uniqueId and, under V2 with exceptions on, embeds the
        // holiday group with the origin group id.
        if (createType == "user_entry") {
            val param = AddOrUpdateScheduleParam(
                name = getScheduleName ?: "",
                uniqueId = customScheduleDetailParam?.uniqueId,
                holidayGroupId = finalHolidayGroupId,
                holidayTimeZone = holidayTimeZone,
                userTimeZone = userTimeZone,
                isPrivate = scheduleIsPrivate,
                type = if (isUseDefaultScheduleBefore) createType else originCustomScheduleDetail?.type,
                holidays = if (policyRepository.isSupportV2Api() && hasHolidayExceptions) {
                    getAddOrUpdateHolidayParam(customScheduleDetailParam, originCustomScheduleDetail, nameStart, false)
                } else {
                    null
                },
            )

            return param
        } else {
            // Other create types always send a null uniqueId and, under V2 with exceptions on,
            // fill exactly one of createHolidayGroup (newly enabled, built with a null unique_id)
            // or holidays (already enabled, carrying the origin group id).
            val createParam = AddOrUpdateScheduleParam(
                name = getScheduleName ?: "",
                uniqueId = null,
                holidayGroupId = finalHolidayGroupId,
                holidayTimeZone = holidayTimeZone,
                userTimeZone = userTimeZone,
                isPrivate = scheduleIsPrivate,
                type = if (isUseDefaultScheduleBefore) createType else originCustomScheduleDetail?.type,
                createHolidayGroup = if (policyRepository.isSupportV2Api() && needCreateHoliday) {
                    getAddOrUpdateHolidayParam(customScheduleDetailParam, originCustomScheduleDetail, nameStart, needCreateHoliday)
                } else {
                    null
                },
                holidays = if (policyRepository.isSupportV2Api() && !needCreateHoliday && hasHolidayExceptions) {
                    getAddOrUpdateHolidayParam(customScheduleDetailParam, originCustomScheduleDetail, nameStart, needCreateHoliday)
                } else {
                    null
                },
            )

            return createParam
        }
    }

    private fun getAddOrUpdateHolidayParam(
        customScheduleDetailParam: CustomScheduleDetailParam?,
        originCustomScheduleDetail: ScheduleDetail?,
        nameStart: String,
        needCreateHoliday: Boolean,
    ): AddOrUpdateHolidayGroup {
        // With the default prefix the name is "v-Holiday Group-" followed by the millisecond
        // timestamp, so repeated saves get different names.
        val groupName = "$nameStart${System.currentTimeMillis()}"
        val holidayTemplateIds = arrayListOf<String>()
        val holidays = arrayListOf<Holiday>()
        // Template holidays are sent only by id, while non-template holidays are sent as full
        // objects in the separate list below.
        customScheduleDetailParam?.holidayGroupDetail?.holidays?.filter { it.isTemplate }?.map { it.id }?.let { list ->
            list.forEach { id ->
                holidayTemplateIds.add(id)
            }
        }
        customScheduleDetailParam?.holidayGroupDetail?.holidays?.filter { !it.isTemplate }?.forEach {
            holidays.add(it)
        }

        // Asking for a new group, or having no origin group, leaves unique_id null, so the payload
        // creates a group instead of updating the origin one.
        val holidayGroupId = if (!needCreateHoliday && originCustomScheduleDetail?.holidayGroup != null) {
            originCustomScheduleDetail.holidayGroup?.id
        } else {
            null
        }
        val holiday = AddOrUpdateHolidayGroup(
            name = groupName,
            holiday_ids = holidayTemplateIds,
            year = "-1",
            holidays = holidays,
            unique_id = holidayGroupId,
        )
        return holiday
    }

}
