/*
 * Wraps MainPlayerViewState.contextByUiMode, an Android Context, as a property reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainPlayerViewStateContextByUiMode : PropertyReference1Impl(MainPlayerViewState::class.java, "contextByUiMode", "getContextByUiMode()Landroid/content/Context;", 0) {
  override fun get(receiver: Any?): Any? {
    // Any other receiver, or null, makes this cast throw.
    return (receiver as MainPlayerViewState).contextByUiMode
  }
}
