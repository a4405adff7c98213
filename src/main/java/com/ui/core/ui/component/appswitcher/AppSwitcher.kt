/*
 * Routes a composable app switcher to one of two renderings by button style, and defines the
 * view-model contract, state and colors both renderings share. The VM's state flow carries button
 * and popup visibility plus the app list, while popup show, hide and app clicks go back through VM
 * methods.
 */
package com.ui.core.ui.component.appswitcher

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow

object AppSwitcher {
    @Composable
    operator fun invoke(
        vm: VM,
        style: ButtonStyle = ButtonStyle.Legacy,
        colors: Colors = defaultAppSwitcherColors(),
    ) {
        // Both branches get the same vm and colors, and Legacy is the default.
        when (style) {
            ButtonStyle.Legacy -> AppSwitcherLegacy(vm, colors)

            ButtonStyle.New -> AppSwitcherNew(vm, colors)
        }
    }

    interface VM {
        fun showAppSwitcherPopup()
        fun hideAppSwitcherPopup()
        fun onAppClicked(app: App)
        val state: StateFlow<State>
    }

    data class State(
        val buttonVisible: Boolean = false,
        val appDataList: List<AppData> = emptyList(),
        val popupVisible: Boolean = false
    ) {
        /**
         * Pairs an app with its selected flag.
         */
        data class AppData(
            val app: App,
            val selected: Boolean
        )
    }

    enum class App {
        UNIFI,
        PROTECT,
        ACCESS,
        CONNECT,
        TALK,
        WIFIMAN,
        UNIFI_OS,
        ADMINS
    }

    enum class ButtonStyle {
        Legacy,
        New
    }

    data class Colors(
        val buttonTint: Color,
        val buttonTintActive: Color,
        val buttonBackground: Color,
        val popupOutline: Color? = null,
        val appItemBackground: Color,
        val appItemBackgroundActive: Color,
    )
}
