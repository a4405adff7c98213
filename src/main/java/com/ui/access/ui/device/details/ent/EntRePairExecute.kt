/*
 * Reducer that records the Async progress of a re-pair request, whose success value is
 * PairedDeviceArgs, in repairRequest.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async
import com.privovio.baseservice.access.PairedDeviceArgs

internal object EntRePairExecute : (EntDetailsViewState, Async<PairedDeviceArgs>) -> EntDetailsViewState {
    override fun invoke(state: EntDetailsViewState, async: Async<PairedDeviceArgs>): EntDetailsViewState =
        state.copy(repairRequest = async)
}
