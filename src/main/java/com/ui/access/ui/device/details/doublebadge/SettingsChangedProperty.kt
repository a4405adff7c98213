package com.ui.access.ui.device.details.doublebadge

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for the boolean DoubleBadgeState.settingsChanged. get returns it boxed and
 * casts the receiver.
 */
object SettingsChangedProperty : PropertyReference1Impl(
    DoubleBadgeState::class.java,
    "settingsChanged",
    "getSettingsChanged()Z",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as DoubleBadgeState).settingsChanged
    }
}
