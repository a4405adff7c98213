/*
 * Shares an upstream flow while rethrowing its failures in each collector rather than in the
 * sharing scope: values travel wrapped as FlowItem, a caught exception becomes a last Error item,
 * and the returned flow unwraps them.
 */
package com.ui.sso.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformWhile

/**
 * A shared flow whose errors thrown in the upstream are thrown to the collectors (rather than into the sharing scope)
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.shareInWithErrorsIntoDownstream(scope: CoroutineScope, started: SharingStarted, replay: Int = 0): Flow<T> {
    val mapped = map<T, FlowItem<T>> { FlowItem.Normal(it) }
        .catch { e -> emit(FlowItem.Error(e)) }
        .shareIn(scope, started, replay)
        .transformWhile {
            emit(it)
            // Emitting an Error and then returning false ends this collection, because a shared
            // flow never completes on its own.
            it is FlowItem.Normal
        }

    return object: Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            mapped.collect {
                when (it) {
                    is FlowItem.Normal -> collector.emit(it.item)
                    is FlowItem.Error -> throw it.error // Propagate to downstream
                }
            }
        }
    }

}
