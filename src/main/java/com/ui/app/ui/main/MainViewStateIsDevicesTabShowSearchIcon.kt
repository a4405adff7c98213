/*
 * Wraps MainViewState.isDevicesTabShowSearchIcon, read through its isDevicesTabShowSearchIcon()
 * getter, as a property reference.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateIsDevicesTabShowSearchIcon : PropertyReference1Impl(MainViewState::class.java, "isDevicesTabShowSearchIcon", "isDevicesTabShowSearchIcon()Z", 0) {
  override fun get(receiver: Any?): Any? {
    // The Boolean is returned boxed; a wrong or null receiver throws.
    return (receiver as MainViewState).isDevicesTabShowSearchIcon
  }
}
