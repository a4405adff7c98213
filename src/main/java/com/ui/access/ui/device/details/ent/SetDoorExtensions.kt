/*
 * Reducer that stores the given extensions list as passed, without re-sorting it, and marks
 * extensions as loaded in one copy.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras

internal class SetDoorExtensions(
    private val doorExtensionsSorted: List<DeviceExtensionsExtras>
) : (EntDetailsViewState) -> EntDetailsViewState {

    override fun invoke(state: EntDetailsViewState): EntDetailsViewState {
        return state.copy(
            doorExtensions = doorExtensionsSorted,
            extensionsLoaded = true
        )
    }
}
