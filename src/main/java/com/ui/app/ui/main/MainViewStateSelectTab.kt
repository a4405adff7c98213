/*
 * Wraps MainViewState.selectTab, an Int, as a property reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateSelectTab : PropertyReference1Impl(MainViewState::class.java, "selectTab", "getSelectTab()I", 0) {
  override fun get(receiver: Any?): Any? {
    // The Int is returned boxed; a wrong receiver throws.
    return (receiver as MainViewState).selectTab
  }
}
