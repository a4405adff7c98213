/*
 * For each pin list, stores it in the view model state, asks the view model to refresh location
 * data, and only then emits Unit downstream.
 */
package com.ui.app.ui.main.dashboard

import com.privovio.data.models.building.LocationPinWithDevice
import kotlinx.coroutines.flow.FlowCollector

internal class LocationPinFlowCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: AccessDashboardViewModel
) : FlowCollector<List<LocationPinWithDevice>> {
    override suspend fun emit(value: List<LocationPinWithDevice>) {
        viewModel.setState(LocationPinsStateUpdate(value))
        viewModel.refreshLocationData()
        collector.emit(Unit)
    }
}
