/*
 * Builds a state reducer that swaps in a new port extension list and flips the update flag.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras
import kotlin.jvm.functions.Function1

internal class EntExtensionTargetConfigUpdate(
    private val portExtensions: List<DeviceExtensionsExtras>
) : Function1<EntDetailsViewState, EntDetailsViewState> {

    /**
     * Because update is inverted rather than set, each call yields a state unequal to the previous
     * one, even when the extension list is the same.
     */
    override fun invoke(state: EntDetailsViewState): EntDetailsViewState = state.copy(
        portExtension = portExtensions,
        update = state.update.not()
    )

}
