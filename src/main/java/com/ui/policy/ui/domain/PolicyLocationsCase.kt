/*
 * Supports the policy location picker. One method turns the selected door groups, doors and
 * elevators into a short summary label. The other rebuilds the selected-ID list from those same
 * three lists and opens the choose-location dialog with it. Neither method keeps state, so the
 * caller owns the lists.
 */
package com.ui.policy.ui.domain

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.utils.ResourceUtils
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackV2Arg

class PolicyLocationsCase {

    /**
     * Parts are added in the order door groups, doors, elevators. Each part gets the plural suffix
     * when its count is above one. If every count is zero, the result is an empty string.
     */
    fun fetchPolicyLocationsTip(
        context: Context,
        accessGroupTypeResources: List<DoorGroupDetail>,
        elevatorListTypeResources: List<DoorGroupResource>,
        resourceListTypeResources: List<DoorGroupResource>,
        supportPolicyAllLocation: Boolean,
        hasAllLocationResources: Boolean
    ): String {
        // Every location is selected: show the "all" label instead of counts
        if (supportPolicyAllLocation && (hasAllLocationResources || ResourceUtils.hasAllLocationResources(
                accessGroupTypeResources
            ))
        ) {
            return context.getString(R.string.uum_device_tab_all)
        }
        // Doors are counted by each entry's child resources, and a null child list counts as zero.
        // Elevators and door groups are counted by list entries. For example, entries with 3 and
        // null children give doorCount 3.
        val doorCount = resourceListTypeResources.fold(0) { acc, item ->
            return@fold acc + (item.resources?.size ?: 0)
        }
        val elevatorCount = elevatorListTypeResources.size
        val doorGroupCount = accessGroupTypeResources.size
        val builder = StringBuilder()
        if (doorGroupCount != 0) {
            builder.append(
                context.getString(
                    R.string.uum_location_door_group_count,
                    doorGroupCount
                )
            )
            if (doorGroupCount > 1) {
                builder.append(context.getString(R.string.uum_location_counts))
            }
            // The separator is added only when a later part will follow, so the label never ends
            // with a comma.
            if (elevatorCount != 0 || doorCount != 0) {
                builder.append(", ")
            }
        }
        if (doorCount != 0) {
            builder.append(context.getString(R.string.uum_location_door_count, doorCount))
            if (doorCount > 1) {
                builder.append(context.getString(R.string.uum_location_counts))
            }
            if (elevatorCount != 0) {
                builder.append(", ")
            }
        }
        if (elevatorCount != 0) {
            builder.append(
                context.getString(
                    R.string.uum_location_elevator_count,
                    elevatorCount
                )
            )
            if (elevatorCount > 1) {
                builder.append(context.getString(R.string.uum_location_counts))
            }
        }
        return builder.toString()
    }

    fun goSelectLocations(
        accessGroupTypeResources: List<DoorGroupDetail>,
        elevatorListTypeResources: List<DoorGroupResource>,
        resourceListTypeResources: List<DoorGroupResource>,
        isSupportAllLocationResources: Boolean,
        fragmentManager: FragmentManager,
        serverHolder: ServerHolder,
        callback: ((ResourceCallBackV2Arg) -> Unit)?
    ) {
        // Each door and elevator ID is the parent resource_id followed directly by the child
        // resource_id, with no separator.
        val originSelectedIds = mutableListOf<String>()
        elevatorListTypeResources.forEach {
            it.resources?.map { r ->
                "${it.resource_id}${r.resource_id}"
            }?.let { ids ->
                originSelectedIds.addAll(ids)
            }
        }
        resourceListTypeResources.forEach {
            it.resources?.map { r ->
                "${it.resource_id}${r.resource_id}"
            }?.let { ids ->
                originSelectedIds.addAll(ids)
            }
        }
        // A door group with a null id adds an empty string rather than being skipped.
        accessGroupTypeResources.forEach {
            val ids = it.id.orEmpty()
            originSelectedIds.add(ids)
        }
        // The dialog shows gates, door groups, readers and elevators, and mode 3 is passed through
        // unchanged.
        serverHolder.chooseResourceService
            .showChooseLocationResourceV2Dialog(
                fragmentManager,
                ChooseResourceArgs(
                    originSelectedIds,
                    mode = 3,
                    showGateDevice = true,
                    showDoorGroup = true,
                    showReaderDevice = true,
                    showElevator = true,
                    isSupportAllLocationResources = isSupportAllLocationResources
                )
            ) {
                // The result is forwarded only when a callback was given. With a null callback it
                // is dropped.
                callback?.invoke(it)
            }
    }
}
