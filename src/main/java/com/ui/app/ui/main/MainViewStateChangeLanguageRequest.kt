/*
 * Wraps MainViewState.changeLanguageRequest, an Async, as a one-argument property reference
 * object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateChangeLanguageRequest : PropertyReference1Impl(MainViewState::class.java, "changeLanguageRequest", "getChangeLanguageRequest()Lcom/airbnb/mvrx/Async;", 0) {
  override fun get(receiver: Any?): Any? {
    // A wrong or null receiver makes this cast throw.
    return (receiver as MainViewState).changeLanguageRequest
  }
}
