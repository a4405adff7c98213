/*
 * Reducer that restarts the wiring test with the given door extensions and moves the step to
 * TestWiringStep.TEST.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras
import kotlin.jvm.functions.Function1

internal class EntResetTestWiring(
    private val readyTestWiringDoorExtensions: List<DeviceExtensionsExtras>
) : Function1<EntDetailsViewState, EntDetailsViewState> {

    /**
     * The tested list, current extension and index are cleared together, so no progress from an
     * earlier run remains alongside the new list.
     */
    override fun invoke(state: EntDetailsViewState): EntDetailsViewState = state.copy(
        doorExtensions = readyTestWiringDoorExtensions,
        testWireDoorExtensions = emptyList(),
        currentTestWireDoorExtension = null,
        currentTestIndex = 0,
        currentPortConfigSate = TestWiringStep.TEST
    )

}
