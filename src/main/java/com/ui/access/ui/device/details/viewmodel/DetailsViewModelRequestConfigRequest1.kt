/*
 * Merges a list of changed local custom configs into the view state, replacing stored entries that
 * share a key.
 */
package com.ui.access.ui.device.details.viewmodel

import com.privovio.data.models.device.LocalCustomConfig

class DetailsViewModelRequestConfigRequest1(
    private val difLocalCustomConfigs: List<LocalCustomConfig>,
    private val state: DetailsViewState,
    private val model: DetailsViewModel
) : (Any?) -> Unit {
    /**
     * The argument is ignored; only the constructor values decide the result.
     */
    override fun invoke(it: Any?) {
        val keys = difLocalCustomConfigs.map { customConfig ->
            customConfig.key
        }
        // Keep the original configs whose keys were not changed, then append the changed ones.
        val deviceFilter = state.originLocalCustomConfigs.filter { !keys.contains(it.key) }
        val customConfigs = difLocalCustomConfigs
        model.setState {
            // Unchanged originals keep their order and the changed configs follow, so originals
            // [a, b, c] with changes [b2] become [a, c, b2].
            copy(originLocalCustomConfigs = deviceFilter.plus(customConfigs))
        }
    }
}
