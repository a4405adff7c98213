/*
 * Emits the controller id of each upstream state and skips states whose controllerInfo or id is
 * null.
 */
package com.ui.app.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ControllerIdFlow(private val upstream: Flow<MainViewState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { it.controllerInfo?.id?.let { collector.emit(it) } }
    }
}
