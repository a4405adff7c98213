/*
 * Wraps a ControllerAccessInfo in UCoreControllerClient.AccessInfo with only controllerAccessInfo
 * set; the other fields take their defaults, mirroring AccessPrefetchInfoFunction.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.data.models.controller.ControllerAccessInfo
import io.reactivex.rxjava3.functions.Function

internal object ControllerAccessInfoFunction : Function<ControllerAccessInfo, UCoreControllerClient.AccessInfo> {

    override fun apply(it: ControllerAccessInfo): UCoreControllerClient.AccessInfo =
        UCoreControllerClient.AccessInfo(controllerAccessInfo = it)
}
