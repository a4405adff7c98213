/*
 * Starts a fetch of protect devices for the details screen, mapping results through
 * EntProtectDevicesMapper and routing failures to EntProtectDevicesFailure.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Loading
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import kotlin.jvm.functions.Function1

internal class EntLoadProtectDevicesAction(
    private val refresh: Boolean,
    private val model: EntDetailsViewModel
) : Function1<EntDetailsViewState, Unit> {
    override fun invoke(state: EntDetailsViewState) {
        // Returns at once while a request is still loading, so repeated triggers don't start
        // overlapping fetches.
        if (state.protectDeviceRequest is Loading) {
            return
        }
        // The nested with blocks bring the view model and BusinessUtilsK into scope as receivers,
        // which doOnIO and execute below resolve against.
        with(model) {
            with(BusinessUtilsK) {
                // A refresh uses OnlyRemote; otherwise CacheAndRemoteDistinctStrategy is used.
                accessRepository.fetchProtectDevices(if (refresh) RxCacheStrategy.OnlyRemote else RxCacheStrategy.CacheAndRemoteDistinctStrategy)
                    .map(EntProtectDevicesMapper(model))
                    .doOnIO()
                    .execute(EntProtectDevicesFailure)
            }
        }
    }

}
