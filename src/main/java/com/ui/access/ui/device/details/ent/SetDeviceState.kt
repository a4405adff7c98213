/*
 * Reducer that stores a device in the state and starts the wiring test flow the first time a
 * device arrives.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.Device

internal class SetDeviceState(private val device: Device) : (EntDetailsViewState) -> EntDetailsViewState {

    override fun invoke(state: EntDetailsViewState): EntDetailsViewState {
        return state.copy(
            device = device,
            curTestWiringStep = if (state.curTestWiringStep == TestWiringStep.UNINITIALIZED) {
                TestWiringStep.TEST
            } else {
                state.curTestWiringStep
            }
        )
    }
}
