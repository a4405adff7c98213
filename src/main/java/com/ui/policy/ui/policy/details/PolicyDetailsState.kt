/*
 * Holds the immutable state of a screen for viewing and editing one policy: its identity and name,
 * the user's edit rights, the chosen location resources, the assigned users, the schedule and
 * holiday settings, and the progress of each request. Each request is an Async field that starts
 * as Uninitialized. Changes are made by copying the state with new values rather than by mutating
 * it.
 */
package com.ui.policy.ui.policy.details

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.policy.ui.policy.create.UserChooseMode
import com.privovio.data.args.IdAndNameArgs
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.policy.PolicyObject
import com.privovio.data.models.policy.PolicySubject

/**
 * Only id has no default, so it must always be supplied. Every other field starts empty, false,
 * null or Uninitialized, except scheduleIsAlways, which starts true, and userChooseMode, which
 * starts as ALL_USER. Because this is a data class, two states are equal only when every field
 * matches, lists and Async values included.
 */
data class PolicyDetailsState(
    val id: String,
    val policy: Policy? = null,
    val name: String = "",
    val nameValidate: Boolean = false,
    val hasEditPrivilege: Boolean = false,
    val hasEditUserPrivilege: Boolean = false,
    val isUaKeepAliveDefaultPolicy: Boolean = false,
    val buildingResourcesIds: List<String> = emptyList(),
    val accessGroupTypeResources: List<DoorGroupDetail> = emptyList(),
    val elevatorListTypeResources: List<DoorGroupResource> = emptyList(),
    val resourceListTypeResources: List<DoorGroupResource> = emptyList(),
    val resourceLocationTip: String = "",
    val isSupportAllLocationResources: Boolean = false,
    val hasAllLocationResources: Boolean = false,
    val isLocationResourceEmpty: Boolean = false,
    val scheduleUserInfos: List<PolicyObject> = emptyList(),
    val oldScheduleUserInfos: List<PolicyObject> = emptyList(),
    val userChooseMode: UserChooseMode = UserChooseMode.ALL_USER,
    val resourceListTypeResourcesId: String = "",
    val subjects: List<PolicySubject> = emptyList(),
    val customScheduleDetailRequest: Async<Any?> = Uninitialized,
    val scheduleDetailRequest: Async<ScheduleDetail?> = Uninitialized,
    val holidaysRequest: Async<Any?> = Uninitialized,
    val scheduleIsAlways: Boolean = true,
    val defaultHolidayGroupId: String? = null,
    val defaultScheduleId: String? = null,
    val originCustomScheduleDetail: ScheduleDetail? = null,
    val preSchedules: List<Schedule>? = null,
    val scheduleIsPredefined: Boolean = false,
    val scheduleIsSaveAs: Boolean = false,
    val isSupportAllUser: Boolean = false,
    val isSupportFabricRoles: Boolean = false,
    val scheduleSaveAsName: String = "",
    val customScheduleDetailParam: CustomScheduleDetailParam? = null,
    val lastCheckPreCustomScheduleDetailParam: CustomScheduleDetailParam? = null,
    val saveRequest: Async<Any?> = Uninitialized,
    val detailRequest: Async<Any?> = Uninitialized,
    val deleteRequest: Async<Any?> = Uninitialized,
    val updateRequest: Async<Any?> = Uninitialized,
    val buildingResourcesRequest: Async<Any?> = Uninitialized,
    val jumpEventRequest: Async<PolicyDetailsViewModel.JumpEvent> = Uninitialized,
    val backPressedRequest: Async<Any?> = Uninitialized,
    val isPolicyChanged: Boolean = false,
    val update: Boolean = false,
) : MvRxState {
    // Builds the starting state from navigation arguments, copying only id and name. Everything
    // else keeps its default, so policy stays null and nameValidate stays false even when the
    // passed name is not empty.
    constructor(arg: IdAndNameArgs) : this(id = arg.id, name = arg.name)
}
