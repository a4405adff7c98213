/*
 * Wraps MainViewState.isShowFreeTouchPass as a property reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateIsShowFreeTouchPass : PropertyReference1Impl(MainViewState::class.java, "isShowFreeTouchPass", "isShowFreeTouchPass()Z", 0) {
  override fun get(receiver: Any?): Any? {
    // The Boolean is returned boxed; a wrong or null receiver throws.
    return (receiver as MainViewState).isShowFreeTouchPass
  }
}
