/*
 * Returns the wiring flow to the TEST step so that another door can be tested.
 */
package com.ui.access.ui.device.details.ent

import kotlin.jvm.functions.Function1

internal object TestWiringAnotherReset : Function1<EntDetailsViewState, EntDetailsViewState> {
    override fun invoke(state: EntDetailsViewState): EntDetailsViewState =
        state.copy(curTestWiringStep = TestWiringStep.TEST)
}
