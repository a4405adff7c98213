/*
 * Names the seven weekday schedule lists plus the holiday list.
 */
package com.privovio.data.models.permission

enum class DayScheduleType {
    SUN_SCHEDULES,
    MON_SCHEDULES,
    TUE_SCHEDULES,
    WED_SCHEDULES,
    THU_SCHEDULES,
    FRI_SCHEDULES,
    SAT_SCHEDULES,
    HOLIDAY_SCHEDULES
}
