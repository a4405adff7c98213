/*
 * Describes one schedule as read from JSON by Gson and passed between Android components as a
 * Parcelable. It classifies the schedule by matching its type field and name against fixed
 * patterns. getCustomSchedule turns the week and holiday data into a CustomScheduleDetailParam,
 * with one list per weekday plus a holiday list.
 */
package com.privovio.data.models.permission

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleDetail(
        @SerializedName("unique_id")
        val uniqueId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("create_time")
        val createTime: String,
        @SerializedName("holiday_group")
        val holidayGroup: HolidayGroupDetail?,
        @SerializedName("holiday_timezone")
        val holidayTimezone: ScheduleHolidayTimezone?,
        @SerializedName("user_timezone")
        val userTimezone: ScheduleUserTimezone?,
        @SerializedName("is_default")
        val isDefault: Boolean,
        @SerializedName("schedule_type")
        val scheduleType: String?,
        @SerializedName("is_private")
        val isPrivate: Boolean?,
        @SerializedName("type")
        val type: String?
) : Parcelable {
    /**
     * Used when there is no server data: the current time in milliseconds becomes uniqueId, name
     * and createTime are empty, isDefault is false, and every other field is null.
     */
    constructor() : this(System.currentTimeMillis().toString(), "", "", null, null, null, false, null, null, null)

    val isHotelType: Boolean
        get() {
            // Only the exact scheduleType "lock" counts; a null scheduleType gives false.
            return "lock" == scheduleType;
        }

    val isPredefinedType: Boolean
        get() {
            // The check against false means a null isPrivate is treated like true, so the schedule
            // is not predefined.
            val isLocalSchedule = isPrivate == false
            return isLocalSchedule && !isUnlockWithTimestamp("unlock")
                    && !isUnlockWithTimestamp("visitor")
                    && !Regex(".*-Schedule-\\d{13}").matches(name)
        }

    // True when the name is the given prefix followed by a 13-digit millisecond timestamp
    private fun isUnlockWithTimestamp(str: String): Boolean {
        return Regex("^" + str + "-\\d{13}$").matches(name)
    }

    fun getCustomSchedule(): CustomScheduleDetailParam {
        // A null holidayGroup is replaced by an empty default, so the result always has a holiday
        // group.
        val detailHoliday = holidayGroup ?: HolidayGroupDetail()
        val days0: MutableList<DaySchedule> = ArrayList()
        val days1: MutableList<DaySchedule> = ArrayList()
        val days2: MutableList<DaySchedule> = ArrayList()
        val days3: MutableList<DaySchedule> = ArrayList()
        val days4: MutableList<DaySchedule> = ArrayList()
        val days5: MutableList<DaySchedule> = ArrayList()
        val days6: MutableList<DaySchedule> = ArrayList()
        var dayHoliday: MutableList<DaySchedule> = ArrayList()
        // Keys "0" to "6" fill Sunday to Saturday. Entries under any other key still get init()
        // but are dropped. If userTimezone or weekSchedule is null, every day stays empty.
        userTimezone?.weekSchedule?.forEach {
            it.value.forEach { it.init() }
            when(it.key) {
                "0" -> days0.addAll(it.value)
                "1" -> days1.addAll(it.value)
                "2" -> days2.addAll(it.value)
                "3" -> days3.addAll(it.value)
                "4" -> days4.addAll(it.value)
                "5" -> days5.addAll(it.value)
                "6" -> days6.addAll(it.value)
            }
        }
        // If holidayTimezone is null, the holiday list stays empty.
        holidayTimezone?.daySchedule?.let { list ->
            list.forEach { it.init() }
            dayHoliday.addAll(list)
        }
        return CustomScheduleDetailParam(
                holidayGroupDetail = detailHoliday,
                holidaySchedules = dayHoliday,
                name = name,
                uniqueId = uniqueId,
                sunSchedules = days0,
                monSchedules = days1,
                tueSchedules = days2,
                wedSchedules = days3,
                thuSchedules = days4,
                friSchedules = days5,
                satSchedules = days6
        )
    }
}
