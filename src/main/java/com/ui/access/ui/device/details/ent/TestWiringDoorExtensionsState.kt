/*
 * Reducer that marks the given extension as the door currently under wiring test. All other state
 * fields stay unchanged.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras
import kotlin.jvm.functions.Function1

internal class TestWiringDoorExtensionsState(
    private val testDeviceExtensionsExtras: DeviceExtensionsExtras
) :
    Function1<EntDetailsViewState, EntDetailsViewState> {
    override fun invoke(state: EntDetailsViewState): EntDetailsViewState {
        return state.copy(
            curTestWiringDoorExtensions = testDeviceExtensionsExtras,
        )
    }

}
