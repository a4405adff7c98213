/*
 * Reducer that fills the state with a policy's user objects, default ids, predefined schedules and
 * the all-user support flag. The same list reference is stored as both scheduleUserInfos and
 * oldScheduleUserInfos, and the user choose mode is derived from that list.
 */
package com.ui.policy.ui.policy.details

import com.ui.policy.ui.policy.create.UserChooseMode
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.policy.PolicyObject

class PolicyDetailsViewModelLoadPolicyDetailMode(
    private val policyObjects: List<PolicyObject>,
    private val defaultHolidayGroupId: String,
    private val defaultScheduleId: String,
    private val preSchedules: List<Schedule>,
    private val isSupportAllUser: Boolean
) : (PolicyDetailsState) -> PolicyDetailsState {
    override fun invoke(state: PolicyDetailsState): PolicyDetailsState {
        // A single object of type "all_users" is enough to select ALL_USER, so [user, all_users]
        // gives ALL_USER. An empty list, or one holding only other types, gives CUSTOM_USER.
        val chooseMode = if (policyObjects.any { it.object_type == "all_users" }) {
            UserChooseMode.ALL_USER
        } else {
            UserChooseMode.CUSTOM_USER
        }
        return state.copy(
            scheduleUserInfos = policyObjects,
            oldScheduleUserInfos = policyObjects,
            userChooseMode = chooseMode,
            defaultHolidayGroupId = defaultHolidayGroupId,
            defaultScheduleId = defaultScheduleId,
            preSchedules = preSchedules,
            isSupportAllUser = isSupportAllUser,
        )
    }
}
