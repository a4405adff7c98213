/*
 * Provides default padding for settings content: 16 dp on the sides and 8 dp on top and bottom.
 */
package com.ui.core.ui.component.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object UiSettingsDefaults {

    /**
     * Builds a new value on every read.
     */
    val ContentPadding: PaddingValues
        @Composable
        get() = PaddingValues(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 8.dp,
        )

}
