/*
 * Reducer that returns a state copy with extensionsLoaded set, leaving every other field
 * unchanged.
 */
package com.ui.access.ui.device.details.ent

internal object MarkExtensionsLoaded : (EntDetailsViewState) -> EntDetailsViewState {

    override fun invoke(state: EntDetailsViewState): EntDetailsViewState {
        return state.copy(extensionsLoaded = true)
    }
}
