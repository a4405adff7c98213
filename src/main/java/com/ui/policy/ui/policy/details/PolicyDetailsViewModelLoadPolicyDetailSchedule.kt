/*
 * Combines a loaded schedule detail with the policy's door group details and pushes the results
 * into the view model. When the V30 access policy API is not in use, it splits the door groups
 * into the policy group and room groups. The policy group supplies resources and an id, and the
 * rooms go to updateResources. It then takes one of two paths. For the default schedule it calls
 * loadCustomScheduleDetail; for any other schedule it computes the parameters directly and applies
 * them through reducers.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.permission.ScheduleDetail

class PolicyDetailsViewModelLoadPolicyDetailSchedule(
    private val viewModel: PolicyDetailsViewModel,
    private val defaultScheduleId: String,
    private val defaultPreScheduleDetail: ScheduleDetail?,
    private val defaultHolidayGroupId: String,
) : (ScheduleDetail, List<DoorGroupDetail>) -> Boolean {
    override fun invoke(
        scheduleDetailResult: ScheduleDetail,
        doorGroupDetailList: List<DoorGroupDetail>
    ): Boolean {
        // This whole resource-splitting block is skipped when isUseAccessPolicyApiV30 returns
        // true.
        if (!viewModel.isUseAccessPolicyApiV30()) {
            val resultRooms = mutableListOf<DoorGroupDetail>()
            val resultRoomResources = mutableListOf<DoorGroupResource>()
            val policyDetail =
                doorGroupDetailList.firstOrNull { it.type == "policy" }
            if (policyDetail != null) {
                policyDetail.groupResources?.let {
                    resultRoomResources.addAll(it)
                }
                viewModel.updateState(PolicyDetailsViewModelLoadPolicyDetailDoorGroupState(policyDetail))
            }
            // Every non-policy group becomes a room. For example, types [policy, room, room] give
            // two rooms plus the policy group's resources.
            resultRooms.addAll(doorGroupDetailList.filter { it.type != "policy" })
            viewModel.updateResources(resultRooms, listOf(), resultRoomResources, true)
        }
        // 查看的是 defaultScheduleId
        if (scheduleDetailResult.uniqueId == defaultScheduleId) {
            viewModel.loadCustomScheduleDetail(defaultPreScheduleDetail, defaultHolidayGroupId)
            viewModel.updateState(PolicyDetailsViewModelLoadPolicyDetailClearDefault)
        } else {
            val customScheduleDetailParam =
                viewModel.scheduleEditCase.getCustomScheduleDetailParam(
                    scheduleDetailResult,
                    defaultHolidayGroupId
                )
            val isPredefinedType = scheduleDetailResult.isPredefinedType
            // A predefined schedule takes the view model's default parameters as its last-checked
            // value. A custom one also saves the raw detail as originCustomScheduleDetail and
            // builds that value from defaultPreScheduleDetail instead.
            val lastCheckPreCustomScheduleDetailParam = if (isPredefinedType) {
                viewModel.getDefaultCustomScheduleDetailParam()
            } else {
                viewModel.updateState(
                    PolicyDetailsViewModelLoadPolicyDetailLastCheck(
                        scheduleDetailResult
                    )
                )
                viewModel.scheduleEditCase.getCustomScheduleDetailParam(
                    defaultPreScheduleDetail,
                    defaultHolidayGroupId
                )
            }
            viewModel.updateState(
                PolicyDetailsViewModelLoadPolicyDetailPredefined(
                    isPredefinedType,
                    customScheduleDetailParam,
                    lastCheckPreCustomScheduleDetailParam
                )
            )
        }
        // Always returns true, whichever branch ran.
        return true
    }
}
