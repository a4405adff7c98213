/*
 * Wraps MainPlayerViewState.playerLayoutInfo, a PlayerLayoutInfo, as a one-argument property
 * reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainPlayerViewStatePlayerLayoutInfo : PropertyReference1Impl(MainPlayerViewState::class.java, "playerLayoutInfo", "getPlayerLayoutInfo()Lcom/privovio/basebusiness/domain/PlayerLayoutInfo;", 0) {
  override fun get(receiver: Any?): Any? {
    // Any other receiver, or null, makes this cast throw.
    return (receiver as MainPlayerViewState).playerLayoutInfo
  }
}
