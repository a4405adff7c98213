/*
 * Emits each upstream MainViewState's selectTab index once per state, with repeated values
 * included.
 */
package com.ui.app.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectTabFlow(private val upstream: Flow<MainViewState>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { collector.emit(it.selectTab) }
    }
}
