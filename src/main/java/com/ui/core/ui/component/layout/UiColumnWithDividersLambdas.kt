/*
 * Holds the default divider: a full-width horizontal line in the theme divider color, 1 dp thick
 * and inset 16 dp at the start.
 */
package com.ui.core.ui.component.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.component.divider.UiDividerHorizontal
import com.ui.core.ui.theme.UiTheme

internal object UiColumnWithDividersLambdas {

    /**
     * Stored once, so every call that uses the default parameter gets this same lambda instance.
     */
    @JvmField
    val defaultDivider: @Composable () -> Unit = {
        UiDividerHorizontal(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = UiTheme.colors.divider,
            thickness = 1.dp,
            paddingStart = 16.dp
        )
    }
}
