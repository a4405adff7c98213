/*
 * Maps each loaded ControllerAccessInfo to a copy of the captured AccessConfig with only
 * controllerAccessInfo replaced, leaving the captured instance itself untouched.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.data.models.controller.ControllerAccessInfo
import io.reactivex.rxjava3.functions.Function

internal class AccessConfigWithControllerInfoFunction(private val accessConfig: AccessConfig) :
    Function<ControllerAccessInfo, AccessConfig> {
    override fun apply(it: ControllerAccessInfo) = accessConfig.copy(controllerAccessInfo = it)
}
