/*
 * Holds the immutable screen state for creating a policy with MvRx: the entered name, the chosen
 * location, elevator and resource items, the user or group selection, the schedule choices, and
 * the progress of each async request. Every field except the policy list has a default, so a new
 * form starts empty, with all users chosen and the schedule set to always.
 */
package com.ui.policy.ui.policy.create

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.Id
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.policy.AddCustomParam
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.policy.PolicySubject
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

/**
 * Only polices lacks a default, so every construction must supply it. Each Async field starts as
 * Uninitialized, meaning that request has not run yet, and moves through MvRx's Loading, Success
 * or Fail as its call proceeds.
 */
data class PolicyCreateV2State(
    val name: String = "",
    val nameValidate: Boolean = false,
    val polices: List<Policy>,
    val buildingResourcesIds: List<String> = emptyList(),
    val resourceLocationTip: String = "",
    val isSupportAllLocationResources: Boolean = false,
    val hasAllLocationResources: Boolean = false,
    val isLocationResourceEmpty: Boolean = false,
    val accessGroupTypeResources: List<DoorGroupDetail> = emptyList(),
    val elevatorListTypeResources: List<DoorGroupResource> = emptyList(),
    val resourceListTypeResources: List<DoorGroupResource> = emptyList(),
    val scheduleUserInfos: List<User> = emptyList(),
    val scheduleGroupInfos: List<UserGroup> = emptyList(),
    val userChooseMode: UserChooseMode = UserChooseMode.ALL_USER,
    val subjects: List<PolicySubject> = emptyList(),
    val defaultParamRequest: Async<Any> = Uninitialized,
    val scheduleIsAlways: Boolean = true,
    val defaultHolidayGroupId: String? = null,
    val defaultScheduleId: String? = null,
    val preSchedules: List<Schedule>? = null,
    val scheduleIsPredefined: Boolean = false,
    val scheduleIsSaveAs: Boolean = false,
    val scheduleSaveAsName: String = "",
    val customScheduleDetailParam: CustomScheduleDetailParam? = null,
    val lastCheckPreCustomScheduleDetailParam: CustomScheduleDetailParam? = null,
    val createRequest: Async<JsonResult<Id>> = Uninitialized,
    val jumpEventRequest: Async<PolicyCreateV2ViewModel.JumpEvent> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized,
    val buildingResourcesRequest: Async<Any> = Uninitialized,
    val update: Boolean = false,
    val isSupportAllUser: Boolean = false,
    val hasEditUserPrivilege: Boolean = false,
) : MvRxState {
    // Builds the initial state from an AddCustomParam and copies only its policy list, turning a
    // null list into an empty one. Every other field keeps its default.
    constructor(param: AddCustomParam) : this(
        polices = param.polices ?: emptyList()
    )
}
