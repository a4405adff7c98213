package com.ui.access.ui.device.details.doublebadge

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for DoubleBadgeState.jumpEventRequest, an Async. get throws
 * ClassCastException for any other receiver.
 */
object JumpEventRequestProperty : PropertyReference1Impl(
    DoubleBadgeState::class.java,
    "jumpEventRequest",
    "getJumpEventRequest()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as DoubleBadgeState).jumpEventRequest
    }
}
