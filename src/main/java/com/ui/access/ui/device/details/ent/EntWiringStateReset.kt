/*
 * Reducer that clears wiring state: the request is marked as a Success and wiringConfigs is
 * emptied.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Success
import kotlin.jvm.functions.Function1

internal object EntWiringStateReset : Function1<EntDetailsViewState, EntDetailsViewState> {

    override fun invoke(state: EntDetailsViewState): EntDetailsViewState = state.copy(
        entWiringStateRequest = Success(""),
        wiringConfigs = emptyList()
    )

}
