/*
 * An Epoxy controller that renders one of three checkable resource lists, chosen by type: a flat
 * list of location or hub resources for 1, elevators with expandable floors for 4, and access
 * groups with expandable member resources for any other value. Callers fill the list fields,
 * hasSearchKey and type, then rebuild; the overridden loading, empty and content builders supply
 * the views for each status. Expansion state lives in expandMap, keyed by elevator resource id or
 * group id, so it persists across rebuilds. Check changes are only forwarded through Callback; the
 * shown checked state always comes from the data's isChecked, so the caller must update the data
 * and rebuild.
 */
package com.ui.chooseresource.ui.location.v2

import android.content.Context
import android.util.ArrayMap
import com.ui.chooseresource.R
import com.ui.chooseresource.ui.GroupResourceModel
import com.ui.chooseresource.ui.GroupResourceModel_
import com.ui.chooseresource.ui.location.v2.loading.SelectLocationLoadingModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.ui.widget.LevelView
import com.privovio.basebusiness.utils.DoorTypeUtils
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.library.epoxy.status.EmptyStatusViewModel_

class ChooseResourceV2Controller(val context: Context) : AccessMultiStatusController() {
    /**
     * 门组list
     */
    var accessGroupTypeResources: List<DoorGroupDetail> = emptyList()

    /**
     * location/hub resources 与搜索列表
     */
    var resourceListTypeResources: List<DoorGroupResource> = emptyList()

    /**
     * 电梯相关resources
     */
    var elevatorListTypeResources: List<DoorGroupResource> = emptyList()

    /**
     * 是否有输入搜索关键字
     */
    var hasSearchKey: Boolean = false

    /**
     * 当前数据列表类型
     */
    var type: Int = 1

    /**
     * 数据列表展开状态
     */
    private val expandMap = ArrayMap<String, Boolean>()

    /**
     * 选中回调
     */
    var callback: Callback? = null

    /**
     * The skeleton model uses a fixed id, so there is only one loading row.
     */
    override fun buildLoadingView() {
        SelectLocationLoadingModel_()
            .id("skeleton loading")
            .addTo(this)
    }

    override fun buildEmptyView() {
        // The text depends on both search state and list type; for example, hasSearchKey true with
        // type 4 gives access_elevator_no_found, while type 2 without a search gives
        // uum_group_empty.
        val empty = when {
            hasSearchKey -> when (type) {
                1 -> context.getString(R.string.access_hub_no_found)
                4 -> context.getString(R.string.access_elevator_no_found)
                else -> context.getString(R.string.uum_group_no_found)
            }
            else -> when (type) {
                1 -> context.getString(R.string.access_hub_empty)
                4 -> context.getString(R.string.access_elevator_empty)
                else -> context.getString(R.string.uum_group_empty)
            }
        }
        // The image ignores hasSearchKey, and hub and elevator lists share the same image.
        val image = when (type) {
            1, 4 -> R.drawable.uum_empty_hub
            else -> R.drawable.uum_empty_device_group
        }
        EmptyStatusViewModel_()
            .id(2)
            .clickListener(retryClickListener)
            .apply {
                empty(empty)
                emptyImageResource(image)
                // Taking the full span keeps the empty view across the whole grid row instead of a
                // single cell.
                spanSizeOverride { _, _, _ ->
                    totalSpanSize
                }
            }.addTo(this)
    }

    /**
     * Values other than 1 and 4, such as 2 or 3, all fall through to the group list.
     */
    override fun buildContentModels() {
        when (type) {
            1 -> showLocationHubsView()
            4 -> showElevatorsView()
            else -> showGroupsView()
        }
    }

    /**
     * A null id or an id never toggled counts as collapsed.
     */
    private fun isExpand(id: String?): Boolean = id?.let { expandMap[it] } ?: false

    /**
     * 展示hub列表, 搜索列表
     */
    private fun showLocationHubsView() {
        // Nested resources of every outer entry are flattened into one list, and the divider is
        // skipped only for the very first row rendered.
        var showDivider = false
        resourceListTypeResources.forEach {
            it.resources?.forEach { resource ->
                val deviceType = resource.resource_extra_type ?: resource.resource_extras?.device?.deviceType
                val iconRes = DoorTypeUtils.getLocationResByDeviceType40dp(deviceType)
                GroupResourceModel_()
                    .id(resource.resource_id)
                    .name(resource.resource_name ?: "")
                    .typeRes(iconRes)
                    .checked(resource.isChecked)
                    .showDivider(showDivider)
                    .checkedChangeListener(object : GroupResourceModel.OnCheckedChangeListener {
                        override fun onCheckedChanged(isChecked: Boolean) {
                            // The outer entry is passed along with the clicked resource so the
                            // receiver knows which parent it belongs to.
                            callback?.onResourceListTypeResourceCheckChanged(it, resource, isChecked)
                        }
                    })
                    .addTo(this)
                showDivider = true
            }
        }
    }

    /**
     * 展示电梯列表
     */
    private fun showElevatorsView() {
        // Each elevator becomes a header row, and when it is expanded its floor rows follow
        // immediately after it.
        elevatorListTypeResources.forEachIndexed { elevatorIndex, elevatorResource ->
            val showDivider = elevatorIndex != 0
            val isExpand: Boolean = isExpand(elevatorResource.resource_id)
            val floorCount = elevatorResource.resources?.size ?: 0
            val canExpand = floorCount != 0
            // Expanded elevators pass their floor count as levelEnd, otherwise 0; for example, an
            // expanded elevator with 3 floors gives 3.
            val levelEnd = if (isExpand) floorCount else 0
            // An elevator without floors is neither expandable nor checkable.
            GroupResourceModel_()
                .id(elevatorResource.resource_id)
                .name(elevatorResource.resource_name ?: "")
                .typeRes(DoorTypeUtils.getLocationResByDeviceType40dp(elevatorResource.resource_type, true))
                .checked(elevatorResource.isChecked)
                .checkAble(!elevatorResource.resources.isNullOrEmpty())
                .showDivider(showDivider)
                .apply {
                    // Level 0 is set only for expandable rows; others keep the model's default
                    // level.
                    if (canExpand) {
                        level(0)
                    }
                }
                .levelExpand(isExpand)
                .levelEnd(levelEnd)
                .levelCanExpand(canExpand)
                .expandListener {
                    // isExpand is the value captured at build time, so each tap inverts what is
                    // currently shown and then rebuilds the models.
                    expandMap[elevatorResource.resource_id] = !isExpand
                    requestModelBuild()
                }
                .checkedChangeListener(object : GroupResourceModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        callback?.onElevatorListTypeResourceCheckChanged(elevatorResource, isChecked)
                    }
                })
                .addTo(this)
            if (isExpand) {
                elevatorResource.resources?.forEachIndexed { floorIndex, floorResource ->
                    val end = LevelView.getLevelEnd(0, 1, floorIndex == floorCount - 1)
                    GroupResourceModel_()
                        .id("${floorResource.resource_id}${elevatorResource.resource_id}")
                        .name(floorResource.resource_name ?: "")
                        .typeRes(R.drawable.icon_floor_24dp)
                        .checked(floorResource.isChecked)
                        .level(1)
                        .levelEnd(end)
                        .levelCanExpand(false)
                        .showDivider(true)
                        .checkedChangeListener(object : GroupResourceModel.OnCheckedChangeListener {
                            override fun onCheckedChanged(isChecked: Boolean) {
                                callback?.onElevatorListTypeResourceItemCheckChanged(elevatorResource, floorResource, isChecked)
                            }
                        })
                        .addTo(this)
                }
            }
        }
    }

    /**
     * 展示门组列表
     */
    private fun showGroupsView() {
        accessGroupTypeResources.forEachIndexed { groupIndex, accessGroup ->
            val groupResources = accessGroup.groupResources
            // The count sums resources across all subgroups; for example, subgroups of 2 and 3
            // give 5, shown as "Name (5)".
            var resourcesCount = 0
            groupResources?.forEach {
                resourcesCount += (it.resources?.size ?: 0)
            }
            val showDivider: Boolean = groupIndex != 0
            val isExpand: Boolean = isExpand(accessGroup.id)
            val canExpand = resourcesCount != 0
            // a group without a resource list stays checkable; only an empty list disables it
            val checkable = groupResources?.isEmpty() != true
            val isChecked = accessGroup.isChecked
            // Like elevators, an expanded group passes its total child count as levelEnd, and a
            // collapsed one passes 0.
            val groupStatus = if (isExpand) {
                resourcesCount
            } else {
                0
            }
            // Prefixing the index keeps row ids distinct even if two groups share an id.
            GroupResourceModel_()
                .id("${groupIndex}${accessGroup.id}")
                .name("${accessGroup.name ?: ""} ($resourcesCount)")
                .typeRes(R.drawable.icon_door_group_24dp)
                .checkAble(checkable)
                .showDivider(showDivider)
                .apply {
                    if (canExpand) {
                        level(0)
                    }
                }
                .levelExpand(isExpand)
                .levelEnd(groupStatus)
                .levelCanExpand(canExpand)
                .checked(isChecked)
                .expandListener {
                    // The toggle uses the build-time state and triggers a rebuild, the same as for
                    // elevator rows.
                    expandMap[accessGroup.id] = !isExpand
                    requestModelBuild()
                }
                .checkedChangeListener(object : GroupResourceModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        callback?.onAccessGroupTypeResourceCheckChanged(accessGroup, isChecked)
                    }
                })
                .addTo(this)
            // level view
            if (isExpand && groupResources != null) {
                // The subgroup count is needed to find the final subgroup for the level end
                // marker.
                val groupSize = groupResources.size
                groupResources.forEachIndexed { subGroupIndex, subGroupResource ->
                    val subGroupResources = subGroupResource.resources
                    val subGroupResourcesSize = subGroupResources?.size ?: 0
                    // Only the last resource of the last subgroup marks the level end; with
                    // subgroups of sizes 2 and 3, that is subgroup 1, resource 2.
                    subGroupResources?.forEachIndexed { resourceIndex, resource ->
                        val levelEnd = LevelView.getLevelEnd(0, 1, subGroupIndex == groupSize - 1 && resourceIndex == subGroupResourcesSize - 1)
                        val deviceType = resource.resource_extra_type ?: resource.resource_extras?.device?.deviceType
                        val iconRes = DoorTypeUtils.getLocationResByDeviceType40dp(deviceType)
                        // Child rows cannot be checked and have no listener; they mirror the
                        // parent group's checked state.
                        GroupResourceModel_()
                            .id("${subGroupIndex}${accessGroup.id}${resource.resource_id}${resource.resource_id}")
                            .name(resource.resource_name ?: "")
                            .typeRes(iconRes)
                            .checkAble(false)
                            .showDivider(true)
                            .checked(isChecked)
                            .level(1)
                            .levelEnd(levelEnd)
                            .levelCanExpand(false)
                            .checked(accessGroup.isChecked)
                            .addTo(this)
                    }
                }
            }
        }
    }

    override fun onClear() {
        // Nulling the callback turns any later listener call into a no-op, because every listener
        // uses a safe call.
        callback = null
        super.onClear()
    }

    /**
     * Elevator headers, floor rows, group headers and flat location rows each report through their
     * own method; group child rows report nothing.
     */
    interface Callback {
        /**
         * access group item check status
         */
        fun onAccessGroupTypeResourceCheckChanged(resource: DoorGroupDetail, isChecked: Boolean)

        /**
         * elevator status view item check
         */
        fun onElevatorListTypeResourceCheckChanged(elevatorResource: DoorGroupResource, isChecked: Boolean)

        /**
         * elevator status view elevator list item child item check
         */
        fun onElevatorListTypeResourceItemCheckChanged(elevatorResource: DoorGroupResource, floorResource: DoorGroupResource, isChecked: Boolean)

        /**
         * location status view call
         */
        fun onResourceListTypeResourceCheckChanged(floorResource: DoorGroupResource, doorResource: DoorGroupResource, isChecked: Boolean)

    }

}
