/*
 * Wraps a prepared multi-device config Observable in a function from any value to an
 * ObservableSource, the shape RxJava's flatMap takes, so a chain can switch to that request after
 * an earlier step.
 */
package com.ui.access.ui.device.details.viewmodel

import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceExtensionsExtras
import io.reactivex.Observable
import io.reactivex.ObservableSource

class DetailsViewModelRequestConfigRequest2(
    private val configMultiDeviceOb: Observable<JsonResult<List<DeviceExtensionsExtras>>>
) : (Any) -> ObservableSource<out JsonResult<List<DeviceExtensionsExtras>>> {
    // Ignores the upstream value and switches to the multi-device config request.
    override fun invoke(it: Any): ObservableSource<out JsonResult<List<DeviceExtensionsExtras>>> {
        return configMultiDeviceOb
    }
}
