/*
 * Sorts a loaded list of door extensions and stores it in view state, but only while the captured
 * state has no door extensions yet.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras

class DoorExtensionsSortedLoaded(private val state: EntDetailsViewState, private val viewModel: EntDetailsViewModel) : Function1<List<DeviceExtensionsExtras>, Unit> {
    /**
     * The check uses the state captured at construction, so if extensions were already present the
     * call does nothing.
     */
    override fun invoke(it: List<DeviceExtensionsExtras>) = if (state.doorExtensions.isNotEmpty()) {
    } else {
        val doorExtensionsSorted = it.sortedWith(Comparator { o1, o2 -> DoorExtensionsSortOrder(o1, o2) })
        viewModel.setState(DoorExtensionsSortedUpdate(doorExtensionsSorted))
    }
}
