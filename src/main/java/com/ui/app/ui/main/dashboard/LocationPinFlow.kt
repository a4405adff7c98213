/*
 * A cold Unit flow over location pin lists. Each collect wraps the downstream collector, so every
 * list received updates the view model before a Unit is emitted.
 */
package com.ui.app.ui.main.dashboard

import com.privovio.data.models.building.LocationPinWithDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationPinFlow(
    private val source: Flow<List<LocationPinWithDevice>>,
    private val viewModel: AccessDashboardViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(LocationPinFlowCollector(collector, viewModel))
    }
}
