/*
 * Builds a reducer that installs the sorted door extensions, the total door count and a flipped
 * update flag, so each result differs from the previous state.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras

class EntDetailsStateUpdate(private val refreshToTestWiringDoor: Boolean, private val readyTestWiringDoorExtensions: List<DeviceExtensionsExtras>, private val doorExtensionsSorted: List<DeviceExtensionsExtras>, private val totalDoorCount: Int) : Function1<EntDetailsViewState, EntDetailsViewState> {
    /**
     * The to-test wiring list is replaced only on refresh or when it is empty; otherwise it is
     * kept, which matches how EntExtensionsLoaded counts doors.
     */
    override fun invoke(thisState: EntDetailsViewState) = thisState.copy(doorExtensions = doorExtensionsSorted, toTestWiringDoorExtensions = if (refreshToTestWiringDoor || thisState.toTestWiringDoorExtensions.isEmpty()) {
        readyTestWiringDoorExtensions
    } else {
        thisState.toTestWiringDoorExtensions
    }, totalDoorCount = totalDoorCount, update = !thisState.update)
}
