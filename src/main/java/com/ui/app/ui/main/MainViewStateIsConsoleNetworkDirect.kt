/*
 * Wraps MainViewState.isConsoleNetworkDirect, read through its isConsoleNetworkDirect() getter, as
 * a property reference.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateIsConsoleNetworkDirect : PropertyReference1Impl(MainViewState::class.java, "isConsoleNetworkDirect", "isConsoleNetworkDirect()Z", 0) {
  override fun get(receiver: Any?): Any? {
    // The Boolean is returned boxed; a wrong receiver throws.
    return (receiver as MainViewState).isConsoleNetworkDirect
  }
}
