/*
 * Callbacks for leaving, finishing, deleting or editing a schedule in the editor.
 */
package com.ui.policy.ui.schedule.widget

import com.privovio.data.models.permission.DaySchedule

interface ScheduleEditListener {

    fun onExit()

    fun onDone()

    fun onDelete(schedule: DaySchedule)

    fun onEdit(schedule: DaySchedule)
}
