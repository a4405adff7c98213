/*
 * Wraps MainViewState.isUsersTabShowSearchIcon, read through its isUsersTabShowSearchIcon()
 * getter, as a property reference.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateIsUsersTabShowSearchIcon : PropertyReference1Impl(MainViewState::class.java, "isUsersTabShowSearchIcon", "isUsersTabShowSearchIcon()Z", 0) {
  override fun get(receiver: Any?): Any? {
    // The Boolean is returned boxed; a wrong receiver throws.
    return (receiver as MainViewState).isUsersTabShowSearchIcon
  }
}
