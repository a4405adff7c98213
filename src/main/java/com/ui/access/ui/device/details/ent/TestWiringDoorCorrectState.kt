/*
 * Reducer that records a door as confirmed. It drops the door from the doors still to test, adds
 * its target value to the confirmed ids, and clears the current door. It stores the new count and
 * picks the next step.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras
import kotlin.jvm.functions.Function1

internal class TestWiringDoorCorrectState(
    private val deviceExtensionsExtras: DeviceExtensionsExtras,
    private val confirmedDoorCount: Int,
    private val initialState: EntDetailsViewState
) : Function1<EntDetailsViewState, EntDetailsViewState> {
    override fun invoke(state: EntDetailsViewState): EntDetailsViewState {
        // The step becomes COMPLETE only when the count equals totalDoorCount, for example 3 of 3;
        // 2 of 3 stays on TEST. A null targetValue is added as an empty id. Flipping update makes
        // the new state differ even when the other fields match.
        return state.copy(
            toTestWiringDoorExtensions = state.toTestWiringDoorExtensions.minus(
                deviceExtensionsExtras
            ),
            confirmedDoorExtensionIds =
            state.confirmedDoorExtensionIds.plus(deviceExtensionsExtras.targetValue ?: ""),
            curTestWiringDoorExtensions = null,
            confirmedDoorCount = confirmedDoorCount,
            curTestWiringStep = if (confirmedDoorCount == initialState.totalDoorCount) TestWiringStep.COMPLETE else TestWiringStep.TEST,
            update = state.update.not()
        )
    }

}
