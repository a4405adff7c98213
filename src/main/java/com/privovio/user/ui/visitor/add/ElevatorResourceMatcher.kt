/*
 * Predicate that accepts a DoorGroupResource whenever its resource_id equals the one held by
 * floorResource.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.building.DoorGroupResource

internal class ElevatorResourceMatcher(private val floorResource: DoorGroupResource) :
    (DoorGroupResource) -> Boolean {
    override fun invoke(it: DoorGroupResource) = it.resource_id == floorResource.resource_id
}
