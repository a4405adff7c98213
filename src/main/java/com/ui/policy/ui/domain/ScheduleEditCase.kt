/*
 * Builds and edits the schedule editor's CustomScheduleDetailParam: either from a loaded
 * ScheduleDetail, from an earlier param, or as a weekday default. Both loaders call init() on
 * every DaySchedule and then sort it into one mutable list per weekday plus a holiday list. The
 * add, remove and update methods never change the param they get. Each returns a copy in which
 * only the list chosen by DayScheduleType is replaced, so callers must keep the returned value.
 * Any type that is not one of the seven weekday constants targets holidaySchedules.
 */
package com.ui.policy.ui.domain

import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.utils.PolicyUtils
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import java.util.Collections

/**
 * Holds no state, so one instance can be shared and its methods called in any order.
 */
class ScheduleEditCase {
    /**
     * Returns null for a null detail. Otherwise it pulls weekday and holiday schedules out of the
     * detail's userTimezone and holidayTimezone into fresh lists, which hold the same DaySchedule
     * instances as the input after init() has run on them.
     */
    fun getCustomScheduleDetailParam(
        scheduleDetailResult: ScheduleDetail?,
        defaultHolidayGroupId: String?
    ): CustomScheduleDetailParam? {
        scheduleDetailResult ?: return null
        var holidayGroupDetail = scheduleDetailResult.holidayGroup
        // The holiday group is kept only when all three checks pass: it exists, its id differs
        // from defaultHolidayGroupId, and hasNoHoliday() is false. For example, a group whose id
        // equals the default id gives false even if it has holidays.
        val hasHolidayGroup = holidayGroupDetail != null && holidayGroupDetail.id != defaultHolidayGroupId && !holidayGroupDetail.hasNoHoliday()
        val holidayGroup = if(hasHolidayGroup) {
            // Safe to assert non-null here because hasHolidayGroup is true only when
            // holidayGroupDetail is not null.
            holidayGroupDetail!!
        }else{
            // Without a usable group, an empty HolidayGroupDetail is passed on instead of null or
            // the default group.
            holidayGroupDetail = HolidayGroupDetail()
            holidayGroupDetail
        }
        // One list per weekday; a day with no entry in weekSchedule, or a null userTimezone,
        // leaves its list empty.
        val mutableSunSchedules = mutableListOf<DaySchedule>()
        val mutableMonSchedules = mutableListOf<DaySchedule>()
        val mutableTueSchedules = mutableListOf<DaySchedule>()
        val mutableWedSchedules = mutableListOf<DaySchedule>()
        val mutableThuSchedules = mutableListOf<DaySchedule>()
        val mutableFriSchedules = mutableListOf<DaySchedule>()
        val mutableSatSchedules = mutableListOf<DaySchedule>()
        val mutableHolidaySchedules = mutableListOf<DaySchedule>()
        scheduleDetailResult.userTimezone?.run {
            // map is used only for its side effects and its result is dropped.
            weekSchedule?.map {
                it.value.forEach {
                    // init() runs before the key is checked, so schedules under a key outside "0"
                    // to "6" are still initialised but are not copied into any list.
                    it.init()
                }
                // Week day keys run from "0" (Sunday) to "6" (Saturday)
                when (it.key) {
                    "0" ->{
                        mutableSunSchedules.addAll(it.value)
                    }
                    "1" -> {
                        mutableMonSchedules.addAll(it.value)
                    }
                    "2"->{
                        mutableTueSchedules.addAll(it.value)
                    }
                    "3"->{
                        mutableWedSchedules.addAll(it.value)
                    }
                    "4" -> {
                        mutableThuSchedules.addAll(it.value)
                    }
                    "5" -> {
                        mutableFriSchedules.addAll(it.value)
                    }
                    "6" ->{
                        mutableSatSchedules.addAll(it.value)
                    }
                }
            }
        }
        scheduleDetailResult.holidayTimezone?.run {
            // A null holidayTimezone or daySchedule leaves the holiday list empty.
            daySchedule?.also {
                it.forEach { daySchedule ->
                    daySchedule.init()
                }
                mutableHolidaySchedules.addAll(it)
            }
        }
        // Arguments are positional, so their order must match the CustomScheduleDetailParam
        // constructor.
        return CustomScheduleDetailParam(
            hasHolidayGroup, holidayGroup, mutableHolidaySchedules,scheduleDetailResult.name,scheduleDetailResult.uniqueId,mutableSunSchedules,
            mutableMonSchedules, mutableTueSchedules, mutableWedSchedules,
            mutableThuSchedules, mutableFriSchedules, mutableSatSchedules
        )
    }

    /**
     * Rebuilds a param from an existing one. Each day's schedules get init() called and are copied
     * into new mutable lists holding the same instances. Returns null for null input.
     */
    fun getCustomScheduleDetailParam(
        customScheduleDetailParam: CustomScheduleDetailParam?,
    ): CustomScheduleDetailParam? {
        customScheduleDetailParam ?: return null
        // Only a value of true keeps the holiday group; anything else swaps in an empty
        // HolidayGroupDetail, matching the first overload.
        val hasHolidayGroup = customScheduleDetailParam.hasHolidayExceptions == true
        val holidayGroupDetail = if(hasHolidayGroup) {
            customScheduleDetailParam.holidayGroupDetail
        }else{
            HolidayGroupDetail()
        }
        val mutableSunSchedules = mutableListOf<DaySchedule>()
        val mutableMonSchedules = mutableListOf<DaySchedule>()
        val mutableTueSchedules = mutableListOf<DaySchedule>()
        val mutableWedSchedules = mutableListOf<DaySchedule>()
        val mutableThuSchedules = mutableListOf<DaySchedule>()
        val mutableFriSchedules = mutableListOf<DaySchedule>()
        val mutableSatSchedules = mutableListOf<DaySchedule>()
        val mutableHolidaySchedules = mutableListOf<DaySchedule>()

        // The same init-then-copy step repeats for each of the eight lists; a change to one block
        // likely needs the same change in the others.
        customScheduleDetailParam.sunSchedules.forEach {
            it.init()
        }
        mutableSunSchedules.addAll(customScheduleDetailParam.sunSchedules)

        customScheduleDetailParam.monSchedules.forEach {
            it.init()
        }
        mutableMonSchedules.addAll(customScheduleDetailParam.monSchedules)

        customScheduleDetailParam.tueSchedules.forEach {
            it.init()
        }
        mutableTueSchedules.addAll(customScheduleDetailParam.tueSchedules)

        customScheduleDetailParam.wedSchedules.forEach {
            it.init()
        }
        mutableWedSchedules.addAll(customScheduleDetailParam.wedSchedules)

        customScheduleDetailParam.thuSchedules.forEach {
            it.init()
        }
        mutableThuSchedules.addAll(customScheduleDetailParam.thuSchedules)

        customScheduleDetailParam.friSchedules.forEach {
            it.init()
        }
        mutableFriSchedules.addAll(customScheduleDetailParam.friSchedules)

        customScheduleDetailParam.satSchedules.forEach {
            it.init()
        }
        mutableSatSchedules.addAll(customScheduleDetailParam.satSchedules)

        customScheduleDetailParam.holidaySchedules.forEach {
            it.init()
        }
        mutableHolidaySchedules.addAll(customScheduleDetailParam.holidaySchedules)

        // Name and uniqueId are carried over unchanged, so the rebuilt param still refers to the
        // same schedule.
        return CustomScheduleDetailParam(
            hasHolidayGroup, holidayGroupDetail, mutableHolidaySchedules,
            customScheduleDetailParam.name,customScheduleDetailParam.uniqueId,
            mutableSunSchedules,
            mutableMonSchedules, mutableTueSchedules, mutableWedSchedules,
            mutableThuSchedules, mutableFriSchedules, mutableSatSchedules
        )
    }

    /**
     * Gives Monday to Friday one schedule each, built by generateDefaultSchedule. Sunday,
     * Saturday, holidays and the remaining fields come from the constructor defaults.
     */
    fun getDefaultCustomScheduleDetailParam(): CustomScheduleDetailParam {
        // Each day calls generateDefaultSchedule separately, so the five days never share one
        // DaySchedule instance. singletonList is immutable, so these lists are only replaced
        // through copy, never changed in place.
        val monSchedules = Collections.singletonList(generateDefaultSchedule())
        val thuSchedules = Collections.singletonList(generateDefaultSchedule())
        val wedSchedules = Collections.singletonList(generateDefaultSchedule())
        val tueSchedules = Collections.singletonList(generateDefaultSchedule())
        val friSchedules = Collections.singletonList(generateDefaultSchedule())
        return CustomScheduleDetailParam(
            monSchedules = monSchedules,
            tueSchedules = tueSchedules,
            wedSchedules = wedSchedules,
            thuSchedules = thuSchedules,
            friSchedules = friSchedules,
        )
    }

    /**
     * Creates a DaySchedule with start time (9, 0) and end time (17, 0), used for every default
     * weekday.
     */
    private fun generateDefaultSchedule(): DaySchedule {
        return DaySchedule().apply {
            setStartTime(9,  0)
            setEndTime(17, 0)
        }
    }

    /**
     * Appends the new schedule and returns a new list sorted by startTime. For example, starts
     * [13, 9] plus a new 11 give [9, 11, 13]. Because sortedBy is stable, the new entry lands
     * after an existing one with the same startTime.
     */
    private fun addScheduleAfterFindSuitable(
        oldSchedules: List<DaySchedule>,
        addDaySchedule: DaySchedule
    ): List<DaySchedule> =
        oldSchedules.plus(addDaySchedule).sortedBy { it.startTime }

    /**
     * Asks PolicyUtils.findSuitableSchedule for a candidate based on the chosen day's schedules
     * sorted by startTime. It adds the candidate only when its startTime and endTime differ. A
     * candidate such as start 10, end 10 leaves that day's list unchanged.
     */
    fun addSchedule(
        scheduleDetailParam: CustomScheduleDetailParam,
        dayScheduleType: DayScheduleType
    ): CustomScheduleDetailParam {
        return when (dayScheduleType) {
            DayScheduleType.SUN_SCHEDULES -> {
                // The sort here only shapes what findSuitableSchedule sees; the stored list is
                // sorted again when the candidate is added.
                val addDaySchedule = PolicyUtils.findSuitableSchedule(scheduleDetailParam.sunSchedules.sortedBy { it.startTime })
                scheduleDetailParam.copy(
                    sunSchedules = if (addDaySchedule.startTime != addDaySchedule.endTime) {
                        // After an add, the stored list for the day is always sorted by startTime,
                        // even if it was not sorted before.
                        addScheduleAfterFindSuitable(scheduleDetailParam.sunSchedules, addDaySchedule)
                    } else {
                        // When nothing is added, the same list instance is reused in the copy.
                        scheduleDetailParam.sunSchedules
                    }
                )
            }
            DayScheduleType.MON_SCHEDULES -> {
                val addDaySchedule = PolicyUtils.findSuitableSchedule(scheduleDetailParam.monSchedules.sortedBy { it.startTime })
                scheduleDetailParam.copy(
                    monSchedules = if (addDaySchedule.startTime != addDaySchedule.endTime) {
                        addScheduleAfterFindSuitable(scheduleDetailParam.monSchedules, addDaySchedule)
                    } else {
                        scheduleDetailParam.monSchedules
                    }
                )
            }
            DayScheduleType.TUE_SCHEDULES -> {
                val addDaySchedule = PolicyUtils.findSuitableSchedule(scheduleDetailParam.tueSchedules.sortedBy { it.startTime })
                scheduleDetailParam.copy(
                    tueSchedules = if (addDaySchedule.startTime != addDaySchedule.endTime) {
                        addScheduleAfterFindSuitable(scheduleDetailParam.tueSchedules, addDaySchedule)
                    } else {
                        scheduleDetailParam.tueSchedules
                    }
                )
            }
            DayScheduleType.WED_SCHEDULES -> {
                val addDaySchedule = PolicyUtils.findSuitableSchedule(scheduleDetailParam.wedSchedules.sortedBy { it.startTime })
                scheduleDetailParam.copy(
                    wedSchedules = if (addDaySchedule.startTime != addDaySchedule.endTime) {
                        addScheduleAfterFindSuitable(scheduleDetailParam.wedSchedules, addDaySchedule)
                    } else {
                        scheduleDetailParam.wedSchedules
                    }
                )
            }
            DayScheduleType.THU_SCHEDULES -> {
                val addDaySchedule = PolicyUtils.findSuitableSchedule(scheduleDetailParam.thuSchedules.sortedBy { it.startTime })
                scheduleDetailParam.copy(
                    thuSchedules = if (addDaySchedule.startTime != addDaySchedule.endTime) {
                        addScheduleAfterFindSuitable(scheduleDetailParam.thuSchedules, addDaySchedule)
                    } else {
                        scheduleDetailParam.thuSchedules
                    }
                )
            }
            DayScheduleType.FRI_SCHEDULES -> {
                val addDaySchedule = PolicyUtils.findSuitableSchedule(scheduleDetailParam.friSchedules.sortedBy { it.startTime })
                scheduleDetailParam.copy(
                    friSchedules = if (addDaySchedule.startTime != addDaySchedule.endTime) {
                        addScheduleAfterFindSuitable(scheduleDetailParam.friSchedules, addDaySchedule)
                    } else {
                        scheduleDetailParam.friSchedules
                    }
                )
            }
            DayScheduleType.SAT_SCHEDULES -> {
                val addDaySchedule = PolicyUtils.findSuitableSchedule(scheduleDetailParam.satSchedules.sortedBy { it.startTime })
                scheduleDetailParam.copy(
                    satSchedules = if (addDaySchedule.startTime != addDaySchedule.endTime) {
                        addScheduleAfterFindSuitable(scheduleDetailParam.satSchedules, addDaySchedule)
                    } else {
                        scheduleDetailParam.satSchedules
                    }
                )
            }
            else -> {
                // Every type that is not one of the seven weekday constants adds to
                // holidaySchedules.
                val addDaySchedule = PolicyUtils.findSuitableSchedule(scheduleDetailParam.holidaySchedules.sortedBy { it.startTime })
                scheduleDetailParam.copy(
                    holidaySchedules = if (addDaySchedule.startTime != addDaySchedule.endTime) {
                        addScheduleAfterFindSuitable(scheduleDetailParam.holidaySchedules, addDaySchedule)
                    } else {
                        scheduleDetailParam.holidaySchedules
                    }
                )
            }
        }
    }

    /**
     * Kotlin's minus on a List returns a new list without the first element equal to daySchedule
     * under equals. If none matches, the copy holds an equal list and nothing is removed.
     */
    fun removeSchedule(scheduleDetailParam: CustomScheduleDetailParam, daySchedule: DaySchedule, dayScheduleType: DayScheduleType) =
        when (dayScheduleType) {
            DayScheduleType.SUN_SCHEDULES -> scheduleDetailParam.copy(sunSchedules = scheduleDetailParam.sunSchedules - daySchedule)
            DayScheduleType.MON_SCHEDULES -> scheduleDetailParam.copy(monSchedules = scheduleDetailParam.monSchedules - daySchedule)
            DayScheduleType.TUE_SCHEDULES -> scheduleDetailParam.copy(tueSchedules = scheduleDetailParam.tueSchedules - daySchedule)
            DayScheduleType.WED_SCHEDULES -> scheduleDetailParam.copy(wedSchedules = scheduleDetailParam.wedSchedules - daySchedule)
            DayScheduleType.THU_SCHEDULES -> scheduleDetailParam.copy(thuSchedules = scheduleDetailParam.thuSchedules - daySchedule)
            DayScheduleType.FRI_SCHEDULES -> scheduleDetailParam.copy(friSchedules = scheduleDetailParam.friSchedules - daySchedule)
            DayScheduleType.SAT_SCHEDULES -> scheduleDetailParam.copy(satSchedules = scheduleDetailParam.satSchedules - daySchedule)
            else -> scheduleDetailParam.copy(holidaySchedules = scheduleDetailParam.holidaySchedules - daySchedule)
        }

    /**
     * Passes the replace extension the new schedule and a predicate that matches on id. The match
     * is by DaySchedule.id rather than equals, so an edited schedule can still be found. Types
     * other than the weekday constants target holidaySchedules.
     */
    fun updateDaySchedule(scheduleDetailParam: CustomScheduleDetailParam, daySchedule: DaySchedule, dayScheduleType: DayScheduleType) =
        when (dayScheduleType) {
            DayScheduleType.SUN_SCHEDULES -> scheduleDetailParam.copy(sunSchedules = scheduleDetailParam.sunSchedules.replace(daySchedule) { it.id == daySchedule.id })
            DayScheduleType.MON_SCHEDULES -> scheduleDetailParam.copy(monSchedules = scheduleDetailParam.monSchedules.replace(daySchedule) { it.id == daySchedule.id } )
            DayScheduleType.TUE_SCHEDULES -> scheduleDetailParam.copy(tueSchedules = scheduleDetailParam.tueSchedules.replace(daySchedule) { it.id == daySchedule.id })
            DayScheduleType.WED_SCHEDULES -> scheduleDetailParam.copy(wedSchedules = scheduleDetailParam.wedSchedules.replace(daySchedule) { it.id == daySchedule.id })
            DayScheduleType.THU_SCHEDULES -> scheduleDetailParam.copy(thuSchedules = scheduleDetailParam.thuSchedules.replace(daySchedule) { it.id == daySchedule.id })
            DayScheduleType.FRI_SCHEDULES -> scheduleDetailParam.copy(friSchedules = scheduleDetailParam.friSchedules.replace(daySchedule) { it.id == daySchedule.id })
            DayScheduleType.SAT_SCHEDULES -> scheduleDetailParam.copy(satSchedules = scheduleDetailParam.satSchedules.replace(daySchedule) { it.id == daySchedule.id })
            else -> scheduleDetailParam.copy(holidaySchedules = scheduleDetailParam.holidaySchedules.replace(daySchedule) { it.id == daySchedule.id })
        }

}
