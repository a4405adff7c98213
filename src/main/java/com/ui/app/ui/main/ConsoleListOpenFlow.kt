/*
 * Emits each upstream MainViewState's consoleListOpen flag, one Boolean per state, with repeated
 * values included.
 */
package com.ui.app.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConsoleListOpenFlow(private val upstream: Flow<MainViewState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it.consoleListOpen) }
    }
}
