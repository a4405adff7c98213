/*
 * Turns a flow into Unit signals: collecting it collects the selector through ModelBuildCollector,
 * with one rebuild per value.
 */
package com.ui.app.ui.main.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModelBuildFlow<T : Any>(
    private val selector: Flow<T>,
    private val fragment: AccessDashboardFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        selector.collect(ModelBuildCollector(collector, fragment))
    }
}
