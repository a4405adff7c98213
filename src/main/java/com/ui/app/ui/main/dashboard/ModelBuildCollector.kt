/*
 * Wraps a downstream collector so that each upstream value requests a model rebuild and then emits
 * Unit. The value itself is discarded.
 */
package com.ui.app.ui.main.dashboard

import kotlinx.coroutines.flow.FlowCollector

/**
 * 每收到一个新值就触发一次 requestModelBuild()，再向下游发出 Unit
 */

internal class ModelBuildCollector<T : Any>(
    private val collector: FlowCollector<Unit>,
    private val fragment: AccessDashboardFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.controller.requestModelBuild()
        collector.emit(Unit)
    }
}
