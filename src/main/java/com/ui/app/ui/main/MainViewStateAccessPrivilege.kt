/*
 * Wraps MainViewState.accessPrivilege, an AccessPrivilege, as a property reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateAccessPrivilege : PropertyReference1Impl(MainViewState::class.java, "accessPrivilege", "getAccessPrivilege()Lcom/ui/app/ui/main/AccessPrivilege;", 0) {
  override fun get(receiver: Any?): Any? {
    // A wrong or null receiver makes this cast throw.
    return (receiver as MainViewState).accessPrivilege
  }
}
