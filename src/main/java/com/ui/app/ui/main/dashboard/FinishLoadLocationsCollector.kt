/*
 * Maps each dashboard state it receives to its finishLoadLocations flag and forwards that flag
 * downstream, one emission per state.
 */
package com.ui.app.ui.main.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class FinishLoadLocationsCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<AccessDashboardViewState> {
    override suspend fun emit(value: AccessDashboardViewState) {
        collector.emit(value.finishLoadLocations)
    }
}
