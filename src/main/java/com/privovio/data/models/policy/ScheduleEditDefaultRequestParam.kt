/*
 * Groups an optional default schedule id, preset schedules, a default schedule detail and a
 * holiday group id, all null by default.
 */
package com.privovio.data.models.policy

import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail

data class ScheduleEditDefaultRequestParam(val defaultScheduleId: String? = null,
                                           val preSchedules: List<Schedule>? = null,
                                           val defaultPreScheduleDetail: ScheduleDetail? = null,
                                           val defaultHolidayGroupId: String? = null)
