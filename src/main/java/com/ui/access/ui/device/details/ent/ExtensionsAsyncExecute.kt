/*
 * Reducer that stores the MvRx Async status of the door extension load as doorExtensionsAsync and
 * copies every other state field.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async
import com.privovio.data.models.device.DeviceExtensionsExtras

object ExtensionsAsyncExecute : Function2<EntDetailsViewState, Async<List<DeviceExtensionsExtras>>, EntDetailsViewState> {
    override fun invoke(thisExecute: EntDetailsViewState, it: Async<List<DeviceExtensionsExtras>>): EntDetailsViewState {
        return thisExecute.copy(doorExtensionsAsync = it)
    }
}
