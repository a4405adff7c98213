/*
 * Reducer that stores the Async state of the wiring-state request, whose payload is a JsonResult
 * list of DeviceWiringstateBean, in entWiringStateRequest.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceWiringstateBean

internal object EntWiringStateExecute : (EntDetailsViewState, Async<JsonResult<List<DeviceWiringstateBean>>>) -> EntDetailsViewState {
    override fun invoke(
        state: EntDetailsViewState,
        async: Async<JsonResult<List<DeviceWiringstateBean>>>
    ): EntDetailsViewState =
        state.copy(entWiringStateRequest = async)
}
