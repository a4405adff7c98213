/*
 * Turns visitor data into display resources and checks custom schedules. Reason keys become
 * VisitorReason values, and reasons or numeric statuses become string and color resource ids. A
 * custom schedule is tested for a usable time slot. The functions keep no state and can be called
 * in any order.
 */
package com.privovio.basebusiness.utils

import com.privovio.basebusiness.R
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorReason

object VisitorUtils {

    /**
     * A null key, or any key that matches none of the three named reasons, falls back to
     * VisitorReason.Others.
     */
    fun fetchVisitorReason(key: String?): VisitorReason {
        return when (key) {
            VisitorReason.Interview.key -> VisitorReason.Interview
            VisitorReason.Business.key -> VisitorReason.Business
            VisitorReason.Cooperation.key -> VisitorReason.Cooperation
            else -> VisitorReason.Others
        }
    }

    /**
     * A null reason and Others both give the "others" string resource.
     */
    fun fetchVisitorReasonValue(key: VisitorReason?): Int {
        return when (key) {
            VisitorReason.Interview -> R.string.visitor_reason_interview
            VisitorReason.Business -> R.string.visitor_reason_business
            VisitorReason.Cooperation -> R.string.visitor_reason_cooperation
            else -> R.string.visitor_reason_others
        }
    }

    /**
     * Pairs a status text with a color; any status outside 1 to 6, such as 0 or 7, is shown like
     * status 2, visited in neutral8.
     */
    fun visitorStateUxMapper(visitor: Visitor): Pair<Int, Int> {
        return when (visitor.status) {
            1 -> R.string.visitor_status_upcoming to R.color.blue6
            2 -> R.string.visitor_status_visited to R.color.neutral8
            3 -> R.string.visitor_status_visiting to R.color.green6
            4 -> R.string.visitor_status_canceled to R.color.neutral8
            5 -> R.string.visitor_status_not_visited to R.color.neutral8
            6 -> R.string.visitor_status_on_schedule to R.color.green6
            else -> R.string.visitor_status_visited to R.color.neutral8
        }
    }

    /**
     * A missing schedule counts as valid. Otherwise only the first entry of the first non-empty
     * day is tested, scanning Sunday to Saturday, so an empty Sunday plus a zero-duration Monday
     * gives false even if Tuesday has hours.
     */
    fun checkScheduleTime(customScheduleDetailParam: CustomScheduleDetailParam?): Boolean {
        if (customScheduleDetailParam == null) return true
        val daySchedule = when {
            customScheduleDetailParam.sunSchedules.isNotEmpty() -> customScheduleDetailParam.sunSchedules.first()
            customScheduleDetailParam.monSchedules.isNotEmpty() -> customScheduleDetailParam.monSchedules.first()
            customScheduleDetailParam.tueSchedules.isNotEmpty() -> customScheduleDetailParam.tueSchedules.first()
            customScheduleDetailParam.wedSchedules.isNotEmpty() -> customScheduleDetailParam.wedSchedules.first()
            customScheduleDetailParam.thuSchedules.isNotEmpty() -> customScheduleDetailParam.thuSchedules.first()
            customScheduleDetailParam.friSchedules.isNotEmpty() -> customScheduleDetailParam.friSchedules.first()
            customScheduleDetailParam.satSchedules.isNotEmpty() -> customScheduleDetailParam.satSchedules.first()
            else -> null
        }
        if (daySchedule == null) return false
        daySchedule.init()
        return daySchedule.duration > 0
    }

    fun canMangeVisitor(status: Int?): Boolean {
        return true;
    }
}
