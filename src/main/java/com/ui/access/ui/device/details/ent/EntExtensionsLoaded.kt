/*
 * Handles a loaded list of door extensions by sorting it, working out which ones still need a
 * wiring test and how many doors there are, then pushing all of this into view state with one
 * reducer.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras

class EntExtensionsLoaded(private val viewModel: EntDetailsViewModel, private val device: Device, private val refreshToTestWiringDoor: Boolean,
                          private val state: EntDetailsViewState) : Function1<List<DeviceExtensionsExtras>, Unit> {
    override fun invoke(it: List<DeviceExtensionsExtras>) {
        val doorExtensionsSorted = it.sortedWith(Comparator { o1, o2 -> DoorExtensionsComparison(o1, o2) })
        val deviceShowExtensions = viewModel.fetchEntDeviceShowExtensions(device, doorExtensionsSorted)
        val doorExtensionTargetValues = deviceShowExtensions.map { extension -> extension.targetValue }
        // An extension is ready for a wiring test when its target value is not among the confirmed
        // ids and is among the target values the view model picked to show for this device.
        val readyTestWiringDoorExtensions = doorExtensionsSorted
                .filter { doorExtension -> !state.confirmedDoorExtensionIds.contains(doorExtension.targetValue) }
                .filter { confirmedExtension -> doorExtensionTargetValues.contains(confirmedExtension.targetValue) }
        // The total counts confirmed doors plus the to-test list the reducer will keep. For
        // example, 2 confirmed, no refresh and 3 existing to-test entries give 5, whatever the new
        // ready list holds.
        val totalDoorCount = state.confirmedDoorCount + if (refreshToTestWiringDoor || state.toTestWiringDoorExtensions.isEmpty()) {
                    readyTestWiringDoorExtensions.size
                } else {
            state.toTestWiringDoorExtensions.size
        }
        viewModel.setState(EntDetailsStateUpdate(refreshToTestWiringDoor, readyTestWiringDoorExtensions, doorExtensionsSorted, totalDoorCount))
    }
}
