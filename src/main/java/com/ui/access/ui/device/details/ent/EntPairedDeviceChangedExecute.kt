/*
 * Reducer that stores the latest Async status of the paired-device change request in
 * pairedDeviceChangedRequest.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async
import kotlin.jvm.functions.Function2

internal object EntPairedDeviceChangedExecute : Function2<EntDetailsViewState, Async<String>, EntDetailsViewState> {

    override fun invoke(
        state: EntDetailsViewState,
        async: Async<String>
    ): EntDetailsViewState = state.copy(pairedDeviceChangedRequest = async)

}
