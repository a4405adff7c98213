/*
 * Wraps MainViewState.accessConfig, an AccessConfig, as a property reference object.
 */
package com.ui.app.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object MainViewStateAccessConfig : PropertyReference1Impl(MainViewState::class.java, "accessConfig", "getAccessConfig()Lcom/privovio/basebusiness/unifi/controller/connector/AccessConfig;", 0) {
  override fun get(receiver: Any?): Any? {
    // Any other receiver, or null, makes this cast throw.
    return (receiver as MainViewState).accessConfig
  }
}
