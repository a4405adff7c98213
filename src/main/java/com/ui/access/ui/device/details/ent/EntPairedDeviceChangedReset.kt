/*
 * Reducer that sets the port configuration step back to TestWiringStep.WRONG, leaving every other
 * field unchanged.
 */
package com.ui.access.ui.device.details.ent

import kotlin.jvm.functions.Function1

internal object EntPairedDeviceChangedReset : Function1<EntDetailsViewState, EntDetailsViewState> {

    override fun invoke(state: EntDetailsViewState): EntDetailsViewState = state.copy(
        currentPortConfigSate = TestWiringStep.WRONG
    )

}
