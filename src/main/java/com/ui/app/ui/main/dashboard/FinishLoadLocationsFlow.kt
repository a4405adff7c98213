/*
 * A cold flow of finishLoadLocations flags. Each collect subscribes to the source state flow anew
 * and maps every state through FinishLoadLocationsCollector.
 */
package com.ui.app.ui.main.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FinishLoadLocationsFlow(
    private val source: Flow<AccessDashboardViewState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FinishLoadLocationsCollector(collector))
    }
}
