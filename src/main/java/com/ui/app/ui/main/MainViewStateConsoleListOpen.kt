/*
 * Wraps MainViewState.consoleListOpen as a property reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateConsoleListOpen : PropertyReference1Impl(MainViewState::class.java, "consoleListOpen", "getConsoleListOpen()Z", 0) {
  override fun get(receiver: Any?): Any? {
    // The Boolean is returned boxed; a wrong or null receiver throws.
    return (receiver as MainViewState).consoleListOpen
  }
}
