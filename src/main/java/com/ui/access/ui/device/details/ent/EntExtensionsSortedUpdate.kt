/*
 * Either flips the update flag or stores a sorted door extension list, depending on whether the
 * captured state already had door extensions.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras

class EntExtensionsSortedUpdate(private val state: EntDetailsViewState, private val viewModel: EntDetailsViewModel) : Function1<List<DeviceExtensionsExtras>, Unit> {
    override fun invoke(it: List<DeviceExtensionsExtras>) = if (state.doorExtensions.isNotEmpty()) {
        // The incoming list is ignored on this path, and only the flag changes.
        viewModel.setState { copy(update = !update) }
    } else {
        // Sorting uses the natural compareTo, the same as DoorExtensionsSortOrder.
        val doorExtensionsSorted = it.sortedWith(Comparator { o1, o2 -> o1.compareTo(o2) })
        viewModel.setState { copy(doorExtensions = doorExtensionsSorted) }
    }
}
