/*
 * Reducer that stores the MvRx Async status of the protect devices request as protectDevicesAsync
 * and copies every other field.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async

object ProtectDevicesAsyncState : Function2<EntDetailsViewState, Async<Unit>, EntDetailsViewState> {
    override fun invoke(thisExecute: EntDetailsViewState, it: Async<Unit>): EntDetailsViewState {
        return thisExecute.copy(protectDevicesAsync = it)
    }
}
