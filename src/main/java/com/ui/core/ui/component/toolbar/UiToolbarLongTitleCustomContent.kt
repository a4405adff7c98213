/*
 * Builds a long-titled toolbar whose navigation slot shows custom content, here the battery
 * indicator, instead of text.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.runtime.Composable

@Composable
internal fun UiToolbarLongTitleCustomContent() {
    UiToolbar(
        title = "Very Long Toolbar Title Little more",
        navigation = UiToolbar.Navigation.Custom.Content {
            UiToolbarBatteryContent()
        },
    )
}
