/*
 * Wraps MainViewState.controllersRequest, an Async, as a property reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateControllersRequest : PropertyReference1Impl(MainViewState::class.java, "controllersRequest", "getControllersRequest()Lcom/airbnb/mvrx/Async;", 0) {
  override fun get(receiver: Any?): Any? {
    // A wrong or null receiver makes this cast throw.
    return (receiver as MainViewState).controllersRequest
  }
}
