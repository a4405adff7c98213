/*
 * Builds display text and default values for access policies and their schedules: a summary of the
 * locations a policy covers, a suggested new time segment for a day, the allowed bounds when
 * editing one segment, holiday start and end instants, and a one-line weekly schedule summary. The
 * weekly summary turns each day's segments into formatted text and then uses
 * groupConsecutiveMapValues to merge runs of days that share the same text. Every method is
 * stateless and takes its strings from the given Context.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import androidx.collection.ArrayMap
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.policy.Policy
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.min
import timber.log.Timber

object PolicyUtils {
    fun fetchPolicyLocationsTip(
        context: Context, policy: Policy?,
        supportPolicyAllLocation: Boolean
    ): String {
        // When all-location display is allowed and the policy covers all locations, the counts
        // below are skipped.
        if (supportPolicyAllLocation && policy != null && policy.hasAllLocationResources()) {
            return context.getString(R.string.uum_all_locations)
        }
        val locationCountFormat = context.getString(R.string.uum_location_count)
        val locationGroupCountFormat = context.getString(R.string.uum_location_group_count)
        val elevatorCountFormat = context.getString(R.string.uum_elevator_count)

        var locationCount = 0
        var locationGroupCount = 0
        var elevatorCount = 0

        // "UEL" resources count as elevators, and a "floor" adds only its "door" sub-resources.
        // Any other type counts as one location group. A null policy or null resources leaves all
        // three counts at zero, so the result is "".
        policy?.resources?.forEach {
            if (it.resource_type == "UEL") {
                elevatorCount++
            } else if (it.resource_type == "floor") {
                locationCount += it.sub_resources?.filter { subResource ->
                    subResource.resource_type == "door"
                }?.size ?: 0
            } else {
                locationGroupCount++
            }
        }

        // Non-zero counts are joined by ", " in the order groups, locations, elevators. For
        // example, 2 groups, 0 doors and 1 elevator gives the group text, ", ", then the elevator
        // text.
        val builder = StringBuilder()
        if (locationGroupCount != 0) {
            builder.append(locationGroupCountFormat.choiceFormat(locationGroupCount))
            if (elevatorCount != 0 || locationCount != 0) {
                builder.append(", ")
            }
        }

        if (locationCount != 0) {
            builder.append(locationCountFormat.choiceFormat(locationCount))
            if (elevatorCount != 0) {
                builder.append(", ")
            }
        }

        if (elevatorCount != 0) {
            builder.append(elevatorCountFormat.choiceFormat(elevatorCount))
        }

        return builder.toString()
    }

    /**
     * Suggests a time for a new segment from the day's existing segments, which are assumed to be
     * in time order.
     */
    fun findSuitableSchedule(schedules: List<DaySchedule>?): DaySchedule {
        val suitableSchedule = DaySchedule()
        // At exactly ten segments it returns an unfilled DaySchedule at once, skipping refresh()
        // and the log.
        if (schedules?.size == 10) {
            return suitableSchedule
        }
        when {
            // With nothing scheduled yet, the suggestion is 9:00 to 17:00.
            schedules.isNullOrEmpty() -> {
                suitableSchedule.startHour = 9
                suitableSchedule.startMinute = 0
                suitableSchedule.endHour = 17
                suitableSchedule.endMinute = 0
            }
            // The day is booked up to its end, so a gap is chosen instead: the space before the
            // first segment, or the space between two neighbours.
            schedules[schedules.size - 1].isEndOfDay -> {
                //最后一段排到当天结束，在空档中寻找合适的时间
                val lastScheduleToday = DaySchedule()
                for (index in schedules.indices) {
                    val schedule = schedules[index]
                    //考虑是否能加最早时间
                    if (index == 0 && (schedule.startHour != 0 || schedule.startMinute != 0)) {
                        lastScheduleToday.startHour = 0
                        lastScheduleToday.startMinute = 0
                        // Ends at 2:00 at the latest, or at the first segment's start hour if that
                        // is earlier.
                        lastScheduleToday.endHour = min(2, schedule.startHour)
                        lastScheduleToday.endMinute = schedule.startMinute
                    }
                    //考虑是否能添加在两段时间内
                    else if (index > 0) {
                        val lastSchedule = schedules[index - 1]
                        when {
                            // 间隔不小于两小时，直接使用该空档并结束查找
                            schedule.startTime - lastSchedule.endTime >= 120 -> {

                                lastScheduleToday.startHour = lastSchedule.endHour
                                lastScheduleToday.startMinute = lastSchedule.endMinute

                                lastScheduleToday.endHour = min(
                                    lastScheduleToday.startHour + 2,
                                    schedule.startHour
                                )
                                lastScheduleToday.endMinute = lastSchedule.endMinute
                                break
                            }
                            //间隔大于当前候选时长，更新候选时间段
                            schedule.startTime - lastSchedule.endTime > lastScheduleToday.duration -> {
                                lastScheduleToday.startHour = lastSchedule.endHour
                                lastScheduleToday.startMinute = lastSchedule.endMinute

                                lastScheduleToday.endHour = min(
                                    lastScheduleToday.startHour + 2,
                                    schedule.startHour
                                )
                                lastScheduleToday.endMinute = schedule.startMinute
                            }
                        }

                    }
                }
                suitableSchedule.startHour = lastScheduleToday.startHour
                suitableSchedule.startMinute = lastScheduleToday.startMinute
                suitableSchedule.endHour = lastScheduleToday.endHour
                suitableSchedule.endMinute = lastScheduleToday.endMinute
            }
            else -> {
                // Otherwise the suggestion starts where the last segment ends and lasts two hours,
                // capped at 24:00. For example, an end at 15:15 gives 15:15–17:15, and an end at
                // 22:30 gives 22:30–24:00, with the minute forced to 0.
                val lastSchedule = schedules[schedules.size - 1]
                suitableSchedule.startHour = lastSchedule.endHour
                suitableSchedule.startMinute = lastSchedule.endMinute
                suitableSchedule.endHour = min(24, suitableSchedule.startHour + 2)
                suitableSchedule.endMinute =
                    if (suitableSchedule.endHour == 24) 0 else suitableSchedule.startMinute
            }
        }
        // Called after the hour and minute fields are set, before start_time and end_time are
        // logged.
        suitableSchedule.refresh()
        Timber.d("setDefaultTime ${suitableSchedule.start_time}  ${suitableSchedule.end_time}")
        return suitableSchedule
    }

    //计算当前时间段可选的范围并回调：最早小时，最早分钟，最晚小时，最晚分钟
    fun calculateTimeRange(
        daySchedules: List<DaySchedule>, daySchedule: DaySchedule,
        limitBlock: (startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) -> Unit
    ) {
        // Sorts the segments so that the neighbours of daySchedule are the segments just before
        // and after it in time.
        val schedules = daySchedules.sortedBy { it.startTime }
        // indexOf relies on equals. If daySchedule is not in the list, index is -1, so the lower
        // bound stays 0:00 and the upper bound becomes the first segment's start.
        val index = schedules.indexOf(daySchedule)
        val preIndex = index - 1
        var startHour = 0
        var startMinute = 0
        if (preIndex >= 0)
            schedules[preIndex].let {
                startHour = it.endHour
                startMinute = it.endMinute
            }
        val nexIndex = index + 1
        // With no later segment, the upper bound is 23:59.
        var endHour = 23
        var endMinute = 59
        if (nexIndex < schedules.size)
            schedules[nexIndex].let {
                endHour = it.startHour
                endMinute = it.startMinute
            }
        limitBlock.invoke(startHour, startMinute, endHour, endMinute)
    }

    fun parseHolidayTime(context: Context, holiday: Holiday): Pair<Long, Long> {
        // Parses first as UTC with the plain ISO 8601 format, then falls back to the format with
        // an offset. A failure on either field switches both fields to the fallback. If both
        // attempts fail, the values stay 0L.
        val holidayDateFormat = DateFormatHelper.ISO_8601_DATE_TIME_FORMAT(context).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val isoHolidayDateFormat = DateFormatHelper.ISO_8601_DATE_TIME_WITH_OFFSET_FORMAT(context)
        var startTime = 0L
        var endTime = 0L
        try {
            startTime = holidayDateFormat.parse(holiday.startTime)?.time ?: 0L
            endTime = holidayDateFormat.parse(holiday.endTime)?.time ?: 0L
        } catch (e: ParseException) {
            e.printStackTrace()
            try {
                startTime = isoHolidayDateFormat.parse(holiday.startTime)?.time ?: 0L
                endTime = isoHolidayDateFormat.parse(holiday.endTime)?.time ?: 0L
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // Calendar.getInstance() uses the device's default time zone, so midnight here is local
        // midnight of the end date. Any end time on a day, such as 00:00 or 15:00, becomes
        // 23:59:59.999 of the previous local day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = endTime
        //结束时间取当天零点再减1毫秒
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val endDelay = calendar.timeInMillis - 1
        return Pair(startTime, endDelay)
    }

    @Suppress("CanBeVal")
    fun <K, V : Any> groupConsecutiveMapValues(
        map: Map<K, V>
    ): Map<List<K>, V> {
        var lastValue: V? = null
        val res: MutableMap<List<K>, V> = mutableMapOf()
        var lastKeys: MutableList<K>? = null
        for ((key, value) in map) {
            if (lastValue != null && lastValue == value) {
                // lastKeys is the same list already stored as a key in res, so adding to it
                // extends that group in place.
                lastKeys?.add(key)
            } else {
                lastKeys = mutableListOf(key)
                res[lastKeys] = value
                lastValue = value
            }
        }
        return res
    }

    /**
     * Returns the no-schedule text when weekSchedule or its inner map is null. Otherwise it
     * returns "every day" text when all seven days match, or comma-joined runs of consecutive days
     * that share the same times.
     */
    fun getRecurringSchedule(
        context: Context,
        schedule: Schedule
    ): String {
        val timeFormat = DateFormatHelper.getTimeFormat(context)
        val weekNames = listOf(
            context.getString(R.string.uum_sunday),
            context.getString(R.string.uum_monday),
            context.getString(R.string.uum_tuesday),
            context.getString(R.string.uum_wednesday),
            context.getString(R.string.uum_thursday),
            context.getString(R.string.uum_friday),
            context.getString(R.string.uum_saturday),
        )
        // ArrayMap keeps its entries ordered by key hash, and the keys "0".."6" have ascending
        // hashes. As a result, the iteration follows day order, which the consecutive grouping
        // depends on.
        val weeklySchedules = ArrayMap<String, MutableList<String>>()
        //key:0-6  每周0开始
        //生成排班数据
        schedule.weekSchedule?.weekSchedule?.let { ws ->
            for (i in 0 until weekNames.size) {
                val currentDaySchedule = mutableListOf<String>()
                val scheduleBuilder = StringBuilder()
                // A day with no segments still gets an entry holding "", so empty days split runs
                // and are then skipped in the output.
                ws["$i"]?.forEachIndexed { index, s ->
                    s.init()
                    val value = minuteToDate(s.startTime, timeFormat) + " - " +
                        minuteToDate(s.endTime, timeFormat)
                    if (index != 0) scheduleBuilder.append(", ")
                    scheduleBuilder.append(value)
                }
                currentDaySchedule.add(scheduleBuilder.toString())
                weeklySchedules["$i"] = currentDaySchedule
            }
        } ?: return context.getString(R.string.uum_no_recurring_schedules)

        val everyDaySchedules = groupConsecutiveMapValues(weeklySchedules)

        //每天相同
        if (everyDaySchedules.size == 1) {
            val value = everyDaySchedules.values.toList()[0]
            val s = value.firstOrNull() ?: ""
            return if (s.isNotEmpty()) {
                context.getString(R.string.uum_schedule_every_day_time, s)
            } else {
                context.getString(R.string.uum_no_recurring_schedules)
            }
        }

        //按连续相同排班的天分组输出
        val scheduleText = StringBuilder()
        // For example, Monday to Friday at 9:00–17:00 with empty weekends gives the groups [0]:"",
        // [1..5]:times, [6]:"". Only the weekday range is printed, using the first and last day
        // names.
        everyDaySchedules.keys.forEachIndexed { index, days ->
            val value = everyDaySchedules.values.toList()[index]
            val s = value.firstOrNull() ?: ""
            if (s.isNotEmpty()) {
                val firstDayName = weekNames[days.first().toInt()]
                val daysText =
                    if (days.size == 1) {
                        firstDayName + " " + s
                    } else {
                        context.getString(
                            R.string.uum_schedule_every_day_time_to_time,
                            firstDayName, weekNames[days.last().toInt()] + " " + s
                        )
                    }

                if (scheduleText.isNotEmpty()) scheduleText.append(", ")
                scheduleText.append(daysText)
            }
        }

        if (scheduleText.isNotEmpty()) {
            return scheduleText.toString()
        }

        return context.getString(R.string.uum_no_recurring_schedules)
    }

    /**
     * Splits a minute count into hours and minutes, for example 570 becomes 9:30. The date fields
     * are left at today's date.
     */
    private fun minuteToDate(minutes: Int, dateFormat: SimpleDateFormat): String {
        var hour = minutes / 60
        var minute = minutes - 60 * hour
        // 1440 (24:00) is shown as 23:59 rather than rolling over to midnight.
        if (hour == 24 && minute == 0) {
            hour = 23
            minute = 59
        }
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return dateFormat.format(calendar.time)
    }
}
