/*
 * Copies the given access-group, elevator and resource lists onto the current visitor, then hands
 * the changed visitor to LocationAddBackReducer through setState.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource

internal class LocationAddBackAction(
    private val accessGroupTypeResources: List<DoorGroupDetail>,
    private val elevatorListTypeResources: List<DoorGroupResource>?,
    private val resourceListTypeResources: List<DoorGroupResource>?,
    private val viewModel: VisitorAddViewModel
) : (VisitorAddViewState) -> Unit {
    override fun invoke(state: VisitorAddViewState) {
        val addVisitor = state.addVisitor
        addVisitor.accessGroupTypeResources = accessGroupTypeResources
        // The elevator and resource lists may be null, and a null overwrites any earlier value.
        addVisitor.elevatorListTypeResources = elevatorListTypeResources
        addVisitor.resourceListTypeResources = resourceListTypeResources
        viewModel.setState(LocationAddBackReducer(addVisitor))
    }
}
