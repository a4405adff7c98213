/*
 * Wraps MainViewState.isDevicesTabHasFilter, read through its isDevicesTabHasFilter() getter, as a
 * property reference.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateIsDevicesTabHasFilter : PropertyReference1Impl(MainViewState::class.java, "isDevicesTabHasFilter", "isDevicesTabHasFilter()Z", 0) {
  override fun get(receiver: Any?): Any? {
    // The Boolean is returned boxed; a wrong receiver throws.
    return (receiver as MainViewState).isDevicesTabHasFilter
  }
}
