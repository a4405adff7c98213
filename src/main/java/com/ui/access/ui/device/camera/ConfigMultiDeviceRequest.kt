/*
 * Wraps a prebuilt multi-device config observable as a function from any value to that observable,
 * so it can serve as a flatMap-style mapper.
 */
package com.ui.access.ui.device.camera

import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceExtensionsExtras
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Ignores the upstream value and switches to the multi-device config request.
 */
class ConfigMultiDeviceRequest(
    private val configMultiDeviceOb: Observable<JsonResult<List<DeviceExtensionsExtras>>>
) : Function1<Any, ObservableSource<out JsonResult<List<DeviceExtensionsExtras>>>> {

    /**
     * The argument is unused and every call returns the same stored instance, so the request's
     * parameters are fixed when this object is built.
     */
    override fun invoke(it: Any): ObservableSource<JsonResult<List<DeviceExtensionsExtras>>> {
        return configMultiDeviceOb
    }
}
