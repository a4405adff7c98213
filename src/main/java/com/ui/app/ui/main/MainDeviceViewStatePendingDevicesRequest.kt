/*
 * Wraps MainDeviceViewState.pendingDevicesRequest, an Async, as a one-argument property reference
 * object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainDeviceViewStatePendingDevicesRequest : PropertyReference1Impl(MainDeviceViewState::class.java, "pendingDevicesRequest", "getPendingDevicesRequest()Lcom/airbnb/mvrx/Async;", 0) {
  override fun get(receiver: Any?): Any? {
    // Any other receiver, or null, makes this cast throw.
    return (receiver as MainDeviceViewState).pendingDevicesRequest
  }
}
