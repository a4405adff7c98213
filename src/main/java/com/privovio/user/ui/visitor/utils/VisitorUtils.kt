/*
 * Decides whether a visitor's custom schedule is usable by checking only the first entry of the
 * earliest non-empty weekday list, Sunday through Saturday.
 */
package com.privovio.user.ui.visitor.utils

import com.privovio.data.models.permission.CustomScheduleDetailParam

object VisitorUtils {

    fun canMangeVisitor(status: Int?): Boolean {
        return true
    }

    fun checkScheduleTime(customScheduleDetailParam: CustomScheduleDetailParam?): Boolean {
        // A null schedule passes, unlike a schedule whose seven day lists are all empty, which
        // falls through to return false.
        if (customScheduleDetailParam == null) return true
        // Days are tried Sunday first, so with empty Sunday and Monday lists and a non-empty
        // Tuesday list, only Tuesday's first entry decides the result.
        val firstSchedule = if (customScheduleDetailParam.sunSchedules.isNotEmpty()) {
            customScheduleDetailParam.sunSchedules.first()
        } else if (customScheduleDetailParam.monSchedules.isNotEmpty()) {
            customScheduleDetailParam.monSchedules.first()
        } else if (customScheduleDetailParam.tueSchedules.isNotEmpty()) {
            customScheduleDetailParam.tueSchedules.first()
        } else if (customScheduleDetailParam.wedSchedules.isNotEmpty()) {
            customScheduleDetailParam.wedSchedules.first()
        } else if (customScheduleDetailParam.thuSchedules.isNotEmpty()) {
            customScheduleDetailParam.thuSchedules.first()
        } else if (customScheduleDetailParam.friSchedules.isNotEmpty()) {
            customScheduleDetailParam.friSchedules.first()
        } else if (customScheduleDetailParam.satSchedules.isNotEmpty()) {
            customScheduleDetailParam.satSchedules.first()
        } else {
            null
        } ?: return false
        // The duration is read only after init() is called on the chosen entry.
        firstSchedule.init()
        return firstSchedule.duration > 0
    }


}
