/*
 * Callback interface for schedule edits: add, update and remove events carry a DayScheduleType,
 * and holiday changes arrive as a toggle or an updated HolidayGroupDetail.
 */
package com.privovio.baseservice.policy

import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail

interface CustomScheduleCallback {
    fun onAddScheduleClicked(dayScheduleType: DayScheduleType)

    fun onUpdateScheduleChanged(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)

    fun onRemoveScheduleClicked(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)

    /**
     * checked carries the toggle's new state.
     */
    fun onHolidayExceptionsChanged(checked: Boolean)

    fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail)
}
