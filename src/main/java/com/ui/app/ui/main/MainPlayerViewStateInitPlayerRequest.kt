/*
 * Wraps MainPlayerViewState.initPlayerRequest, an Async, as a property reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainPlayerViewStateInitPlayerRequest : PropertyReference1Impl(MainPlayerViewState::class.java, "initPlayerRequest", "getInitPlayerRequest()Lcom/airbnb/mvrx/Async;", 0) {
  override fun get(receiver: Any?): Any? {
    // Any other receiver, or null, makes this cast throw.
    return (receiver as MainPlayerViewState).initPlayerRequest
  }
}
