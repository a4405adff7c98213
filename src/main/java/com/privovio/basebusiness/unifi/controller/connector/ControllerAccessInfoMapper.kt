/*
 * Unwraps the ControllerAccessInfo payload from a JsonResult, as an RxJava mapping function.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.data.models.JsonResult
import com.privovio.data.models.controller.ControllerAccessInfo
import io.reactivex.rxjava3.functions.Function

internal object ControllerAccessInfoMapper : Function<JsonResult<ControllerAccessInfo>, ControllerAccessInfo> {
    /**
     * A null data field throws NullPointerException, which fails the stream.
     */
    override fun apply(result: JsonResult<ControllerAccessInfo>): ControllerAccessInfo = result.data!!
}
