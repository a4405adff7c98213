/*
 * Fetches the reader devices for one door extension by its target value and emits a copy of that
 * extension with those readers attached, for use as a flatMap step.
 */
package com.ui.access.ui.device.details.ent

import com.ui.access.api.AccessRepository
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.data.models.device.DeviceExtensionsExtras

import io.reactivex.ObservableSource

class DoorExtensionReadersFetch(private val viewModel: EntDetailsViewModel, private val strategy: RxCacheStrategy) : Function1<DeviceExtensionsExtras, ObservableSource<out DeviceExtensionsExtras>> {
    /**
     * A null target value is sent as an empty string, so the extension is still fetched instead of
     * being skipped.
     */
    override fun invoke(doorExtension: DeviceExtensionsExtras) = viewModel.accessRepository.featDoorReaders(doorExtension.targetValue
        ?: "", strategy).map(DoorExtensionWithReaders(doorExtension))
}
