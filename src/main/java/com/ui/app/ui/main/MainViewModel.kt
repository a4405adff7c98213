package com.ui.app.ui.main

import com.ui.core.ui.component.appswitcher.AppSwitcher
import com.ui.unifi.core.base.net.models.devices.ControllerType

/**
 * Only ACCESS is built with true as the second argument.
 */
private fun ControllerType.toAppData(): AppSwitcher.State.AppData = when (this) {
    ControllerType.PROTECT -> AppSwitcher.State.AppData(AppSwitcher.App.PROTECT, false)
    ControllerType.CONNECT -> AppSwitcher.State.AppData(AppSwitcher.App.CONNECT, false)
    ControllerType.NETWORK -> AppSwitcher.State.AppData(AppSwitcher.App.UNIFI, false)
    ControllerType.ACCESS -> AppSwitcher.State.AppData(AppSwitcher.App.ACCESS, true)
    ControllerType.TALK -> AppSwitcher.State.AppData(AppSwitcher.App.TALK, false)
    // These types have no app switcher entry and throw IllegalStateException, so callers must
    // filter them out first.
    ControllerType.APOLLO, ControllerType.USERS, ControllerType.LED, ControllerType.SETTINGS,
    ControllerType.UNKNOWN -> throw IllegalStateException(
        "Unsupported app switcher controller type $this",
    )
}
