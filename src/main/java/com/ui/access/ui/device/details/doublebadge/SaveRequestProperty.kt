package com.ui.access.ui.device.details.doublebadge

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for DoubleBadgeState.saveRequest, an Async. get throws ClassCastException for
 * any other receiver.
 */
object SaveRequestProperty : PropertyReference1Impl(
    DoubleBadgeState::class.java,
    "saveRequest",
    "getSaveRequest()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as DoubleBadgeState).saveRequest
    }
}
