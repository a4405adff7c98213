/*
 * Builds one ScheduleModel row per loaded schedule with single-choice selection: id holds the
 * chosen uniqueId and checkedSchedule the matching Schedule. Checking a row replaces both and
 * rebuilds, which unchecks every other row, while unchecking sets id to an empty string and
 * checkedSchedule to null.
 */
package com.ui.policy.ui.schedule.select

import com.ui.policy.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.permission.Schedule
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty

class SelectScheduleController : AccessMultiStatusController() {

    var schedules: List<Schedule> by MultiStatusEpoxyModelProperty { emptyList() }

    var id: String? = null
    var checkedSchedule: Schedule? = null

    override fun buildContentModels() {
        schedules.forEach { schedule ->
            if (schedule.uniqueId == id) {
                checkedSchedule = schedule
            }

            scheduleModel {
                id(schedule.uniqueId)
                name(schedule.name)
                iconRes(R.drawable.ic_policy_default_schedule)
                checked(schedule.uniqueId == id)
                checkedChangeListener(object : ScheduleModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        this@SelectScheduleController.checkedSchedule = if (isChecked) schedule else null
                        this@SelectScheduleController.id = if (isChecked) schedule.uniqueId else ""
                        this@SelectScheduleController.requestModelBuild()
                    }
                })
            }
        }
    }
}
