/*
 * Wraps MainPlayerViewState.showPlayer as a property reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainPlayerViewStateShowPlayer : PropertyReference1Impl(MainPlayerViewState::class.java, "showPlayer", "getShowPlayer()Z", 0) {
  override fun get(receiver: Any?): Any? {
    // The Boolean is returned boxed; a wrong or null receiver throws.
    return (receiver as MainPlayerViewState).showPlayer
  }
}
