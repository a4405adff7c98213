/*
 * Reducer that stores the Async status of the door wiring test request in testWiringDoorRequest.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async
import kotlin.jvm.functions.Function2

internal object TestWiringDoorAsyncState :
    Function2<EntDetailsViewState, Async<String>, EntDetailsViewState> {
    override fun invoke(
        state: EntDetailsViewState,
        it: Async<String>
    ): EntDetailsViewState {
        return state.copy(testWiringDoorRequest = it)
    }

}
