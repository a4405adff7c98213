/*
 * Passes the door-group result through unchanged. As a side effect, it sets the visitor's default
 * locations from that result and pushes them into the view state.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail

internal class DefaultLocationsFilter(
    private val state: VisitorAddViewState,
    private val viewModel: VisitorAddViewModel
) : (JsonResult<List<DoorGroupDetail>>) -> JsonResult<List<DoorGroupDetail>> {
    override fun invoke(it: JsonResult<List<DoorGroupDetail>>): JsonResult<List<DoorGroupDetail>> {
        val addVisitor = state.addVisitor
        val data = it.data
        if (data != null) {
            // Keep only the door groups configured to be added to visitors by default
            val list = mutableListOf<DoorGroupDetail>()
            for (item in data) {
                // A group is kept only if its add_to_visitor config value is exactly yes; a
                // missing config list or key drops it.
                val value =
                    item.groupConfigs?.find { groupConfig -> groupConfig.key == "add_to_visitor" }?.value
                if ("yes" == value) {
                    list.add(item)
                }
            }
            addVisitor.accessGroupTypeResources = list
            viewModel.setState(DefaultLocationsReducer(addVisitor))
        }
        // The result is returned unchanged, even when data is null and nothing was set.
        return it
    }
}
