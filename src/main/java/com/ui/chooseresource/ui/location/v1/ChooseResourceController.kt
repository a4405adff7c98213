/*
 * Builds an Epoxy list for choosing door resources: first one checkable row per door group, then,
 * for each floor in customResources, a collapsible floor header followed by its door rows while
 * expanded. Check changes are not applied here; they are forwarded through the Callback, so the
 * owner updates the data and rebuilds. Expansion state lives in expandMap, keyed by floor resource
 * id, and tapping a header flips its entry and calls requestModelBuild. buildContentModels reads
 * the lists and flags directly, so they should be set before a build is requested.
 */
package com.ui.chooseresource.ui.location.v1

import android.util.ArrayMap
import com.ui.chooseresource.R
import com.ui.chooseresource.ui.DoorResourceModel
import com.ui.chooseresource.ui.DoorResourceModel_
import com.ui.chooseresource.ui.FloorResourceModel
import com.ui.chooseresource.ui.FloorResourceModel_
import com.ui.chooseresource.ui.ResourceModel
import com.ui.chooseresource.ui.ResourceModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.library.epoxy.status.EmptyStatusViewModel_

class ChooseResourceController : AccessMultiStatusController() {

    /**
     * Only chooses which empty-state text buildEmptyView shows.
     */
    var hasSearchKey: Boolean = false

    var doorGroupResources: List<DoorGroupDetail> = emptyList()
    var customResources: List<DoorGroupResource> = emptyList()
    /**
     * A floor with no entry counts as expanded; only an explicit false collapses it.
     */
    val expandMap = ArrayMap<String?, Boolean>()
    var callback: Callback? = null
    /**
     * When true, doors with neither an extra type nor a UEL-type device are dropped, and a floor
     * left with none disappears entirely.
     */
    var filterResourceWithoutDevice: Boolean = false

    override fun buildContentModels() {
        for ((index, item) in doorGroupResources.withIndex()) {
            // Only the last door group row hides its divider; with three groups, index 2 does.
            val hideDivider: Boolean = index == doorGroupResources.size - 1
            // Index and id are joined, so index 0 with id "7" gives "0+7" and repeated item ids
            // still yield distinct model ids.
            ResourceModel_()
                .id_4(index.toString() + "+" + item.id)
                .name(item.name ?: "")
                .type(item.type ?: "")
                .checkAble(true)
                .checked(item.isChecked)
                .hideDivider(hideDivider)
                .checkedChangeListener(object : ResourceModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        callback?.onDoorGroupResourceStatusChanged(item, isChecked)
                    }
                })
                .addTo(this)
        }

        for (floorResource in customResources) {
            // Optionally keep only resources with an extra type or a UEL device
            val resourceList = if (filterResourceWithoutDevice) {
                floorResource.resources?.filter {
                    !it.resource_extra_type.isNullOrEmpty() || DeviceHelper.isUelType(it.resource_type)
                }
            } else {
                floorResource.resources
            }

            // Skips the whole floor, header included, when its list is null, empty, or fully
            // filtered out.
            if (resourceList.isNullOrEmpty()) {
                continue
            }

            // Floors are expanded unless explicitly collapsed
            val isExpand =
                expandMap[floorResource.resource_id] == null || expandMap[floorResource.resource_id] == true
            FloorResourceModel_()
                .id_4(floorResource.resource_id)
                .name(floorResource.resource_name ?: "")
                .type(floorResource.resource_extra_type ?: "")
                .checked(floorResource.isChecked)
                .showDivider(true)
                .expand(isExpand)
                .clickListener {
                    // isExpand is the value captured at this build; each rebuild creates a new
                    // listener with the fresh value, so repeated taps alternate.
                    expandMap[floorResource.resource_id] = !isExpand
                    requestModelBuild()
                }
                .checkedChangeListener(object : FloorResourceModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        callback?.onResourceStatusChanged(floorResource, isChecked)
                    }
                })
                .addTo(this)
            if (isExpand && resourceList != null) {
                for ((index, doorResource) in resourceList.withIndex()) {
                    // Opposite convention to door groups: each door row shows a divider except the
                    // last within its floor.
                    val showDivider = index != resourceList.size - 1
                    DoorResourceModel_()
                        .id_4(floorResource.resource_id + doorResource.resource_id)
                        .showDivider(showDivider)
                        .checked(doorResource.isChecked)
                        .doorGroupResource(doorResource)
                        .checkedChangeListener(object : DoorResourceModel.OnCheckedChangeListener {
                            override fun onCheckedChanged(isChecked: Boolean) {
                                // Door rows pass their parent floor as the third argument, while
                                // floor headers rely on its null default.
                                callback?.onResourceStatusChanged(
                                    doorResource,
                                    isChecked,
                                    floorResource
                                )
                            }
                        })
                        .addTo(this)
                }
            }
        }
    }

    override fun buildEmptyView() {
        // A search with no results gets its own message instead of the general empty hint.
        val empty = if (hasSearchKey) {
            R.string.uum_search_empty
        } else {
            R.string.uum_status_empty_hint
        }
        EmptyStatusViewModel_()
            .id(2)
            .clickListener(retryClickListener)
            .empty(empty)
            .emptyImageResource(R.drawable.ic_empty_door)
            .spanSizeOverride { _, _, _ -> totalSpanSize }
            .addTo(this)
    }

    /**
     * Receives check changes from every row kind; the controller itself never changes isChecked.
     */
    interface Callback {

        /**
         * floorResource is null when a floor header changed and holds the parent floor when a door
         * row changed.
         */
        fun onResourceStatusChanged(
            resource: DoorGroupResource,
            isChecked: Boolean,
            floorResource: DoorGroupResource? = null
        )

        fun onDoorGroupResourceStatusChanged(resource: DoorGroupDetail, isChecked: Boolean)
    }
}
