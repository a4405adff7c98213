/*
 * Builds one clickable row per location group from the state field. Each row shows the group's
 * name, a fixed door-group icon and the total number of resources across all of its group
 * resources. Clicks go to callback with the group of that row. The state field must be set before
 * a build, because a null state adds no content models.
 */
package com.ui.location.ui.group.list

import android.content.Context
import com.privovio.basebusiness.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorGroupResource

class LocationGroupListController(
    val context: Context

) : AccessMultiStatusController() {

    var state: LocationGroupListViewState? = null

    interface Callback {
        fun onLocationGroupClicked(locationGroup: DoorGroupBean)
    }

    var callback: Callback? = null

    override fun buildContentModels() {
        showLocationGroups()
    }

    private fun showLocationGroups() {
        val state = state ?: return
        val models = state.locationGroups.mapIndexed { index, locationGroup ->
            val icon = R.drawable.icon_door_group_24dp
            // Two group resources with 3 and null resources give a count of 3, and null
            // groupResources gives 0.
            val entityCount = locationGroup.groupResources?.run {
                val resourceList = arrayListOf<DoorGroupResource>()
                this.forEach { groupResource ->
                    resourceList.addAll(groupResource.resources ?: emptyList())
                }
                resourceList.size
            } ?: 0
            InfoRoundModel_()
                .id("$index group info")
                .title(locationGroup.name)
                .deviceRes(icon)
                .height(28f)
                .showArrow(true)
                .info("$entityCount")
                .clickListener { _ ->
                    callback?.onLocationGroupClicked(locationGroup)
                }
        }
        addModelsAutoBgDivider(models)
    }
}
