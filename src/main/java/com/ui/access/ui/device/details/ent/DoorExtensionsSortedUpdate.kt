/*
 * Builds a state reducer that replaces the door extension list with the given sorted list and
 * copies every other field.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras

class DoorExtensionsSortedUpdate(private val doorExtensionsSorted: List<DeviceExtensionsExtras>) : Function1<EntDetailsViewState, EntDetailsViewState> {
    override fun invoke(thisState: EntDetailsViewState) = thisState.copy(doorExtensions = doorExtensionsSorted)
}
