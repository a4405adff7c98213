/*
 * Reducer that marks the current door test as wrongly wired by setting the WRONG step.
 */
package com.ui.access.ui.device.details.ent

import kotlin.jvm.functions.Function1

internal object TestWiringDoorWrongState :
    Function1<EntDetailsViewState, EntDetailsViewState> {
    override fun invoke(state: EntDetailsViewState): EntDetailsViewState {
        return state.copy(curTestWiringStep = TestWiringStep.WRONG)
    }
}
