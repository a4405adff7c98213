/*
 * Moves the wiring flow to the TESTING step while a door test runs.
 */
package com.ui.access.ui.device.details.ent

import kotlin.jvm.functions.Function1

internal object TestWiringDoorTesting : Function1<EntDetailsViewState, EntDetailsViewState> {
    override fun invoke(state: EntDetailsViewState): EntDetailsViewState =
        state.copy(curTestWiringStep = TestWiringStep.TESTING)
}
