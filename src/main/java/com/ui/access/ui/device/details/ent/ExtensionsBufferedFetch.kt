/*
 * Fetches the readers for each door extension in a list through DoorExtensionReadersFetch and
 * regroups the results into one list, recording the input size in a shared IntRef.
 */
package com.ui.access.ui.device.details.ent

import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.data.models.device.DeviceExtensionsExtras

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref

class ExtensionsBufferedFetch(private val size: Ref.IntRef, private val viewModel: EntDetailsViewModel, private val strategy: RxCacheStrategy) : Function1<List<DeviceExtensionsExtras>, ObservableSource<out List<DeviceExtensionsExtras>>> {
    override fun invoke(it: List<DeviceExtensionsExtras>): ObservableSource<out List<DeviceExtensionsExtras>> {
        size.element = it.size
        // An empty input is emitted unchanged, because RxJava buffer rejects a count of zero.
        if (it.isEmpty()) return Observable.just(it)
        // Buffering by the input size gathers one result per extension into a single list, and
        // flatMap merges them in arrival order rather than input order.
        return Observable.fromIterable(it).flatMap(DoorExtensionReadersFetch(viewModel, strategy)).buffer(size.element)
    }
}
