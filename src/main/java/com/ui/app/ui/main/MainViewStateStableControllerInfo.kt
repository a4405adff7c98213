/*
 * Wraps MainViewState.stableControllerInfo, a ControllerInfo, as a one-argument property reference
 * object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateStableControllerInfo : PropertyReference1Impl(MainViewState::class.java, "stableControllerInfo", "getStableControllerInfo()Lcom/privovio/basebusiness/unifi/controller/model/ControllerInfo;", 0) {
  override fun get(receiver: Any?): Any? {
    // Any other receiver, or null, makes this cast throw.
    return (receiver as MainViewState).stableControllerInfo
  }
}
