/*
 * Reducer for the wrong-door request that ignores its Async argument and returns an unchanged copy
 * of the state.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object TestWiringDoorWrongAsync :
    Function2<EntDetailsViewState, Async<Unit>, EntDetailsViewState> {
    override fun invoke(
        state: EntDetailsViewState,
        it: Async<Unit>
    ): EntDetailsViewState {
        return state.copy()
    }
}
